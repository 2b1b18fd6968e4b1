/*
 * Concrete subclass of MainFragment that keeps its root view and, once the view exists, binds view
 * fields and attaches click listeners. onCreate registers it with its own OnViewChangedNotifier,
 * onCreateView stores or inflates fragment_main, onViewCreated fires the notifier, and
 * onViewChanged looks up twelve views by id. Each of the six click listeners is attached only when
 * its view was found, so a layout lacking one of these ids leaves that field null without failing
 * here. builder() returns a FragmentBuilder_ whose build_ gives the fragment an empty argument
 * bundle.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.view.CameraAnimationView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainFragment_
    extends MainFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in for the duration of super.onCreate and the
        // previous one restored afterwards, so registerViewListener ties this fragment only to its
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null outside the window between onCreateView and onDestroyView, so any lookup there
        // yields null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Used only when MainFragment.onCreateView returns null; the view is inflated without
        // attaching it to the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_main, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before calling super, so later lookups cannot reach views from the destroyed
        // hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass's onViewCreated has returned, so the view fields are still
        // unbound while that method runs.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainFragment_.FragmentBuilder_ builder() {
        return new MainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCameraTipsEnd = ((TextView) hasViews.findViewById(R.id.camera_tips_end));
        mSearchByWordTextView = ((TextView) hasViews.findViewById(R.id.searchByWord));
        mRedDot = ((TextView) hasViews.findViewById(R.id.red_dot));
        mCameraTipsClose = ((TextView) hasViews.findViewById(R.id.camera_tips_close));
        mTipsDetailsGroup = ((ScrollView) hasViews.findViewById(R.id.tips_group));
        mCameraTipsTitle = ((TextView) hasViews.findViewById(R.id.camera_tips_title));
        mMainXiao2 = ((ImageView) hasViews.findViewById(R.id.main_xiao2));
        mCamera = ((CameraAnimationView) hasViews.findViewById(R.id.camera));
        mTipsGroupLine = ((LinearLayout) hasViews.findViewById(R.id.camera_tips_group));
        mMainTips = ((ImageView) hasViews.findViewById(R.id.main_tips));
        mCameraTipsDetails = ((TextView) hasViews.findViewById(R.id.camera_tips_details));
        // Kept as a plain View, with no cast, since only a click listener is attached to it.
        mCommentView = hasViews.findViewById(R.id.main_comment);
        // Every listener is constructed with this fragment, so its clicks are handled through
        // MainFragment.
        if (mSearchByWordTextView!= null) {
            mSearchByWordTextView.setOnClickListener(new SearchClickListener(this));
        }
        if (mMainXiao2!= null) {
            mMainXiao2.setOnClickListener(new Xiao2ClickListener(this));
        }
        if (mMainTips!= null) {
            mMainTips.setOnClickListener(new TipsClickListener(this));
        }
        if (mCameraTipsClose!= null) {
            mCameraTipsClose.setOnClickListener(new TipsCloseClickListener(this));
        }
        if (mCamera!= null) {
            mCamera.setOnClickListener(new CameraViewClickListener(this));
        }
        if (mCommentView!= null) {
            mCommentView.setOnClickListener(new CommentClickListener(this));
        }
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public MainFragment build_() {
            // Returns the subclass typed as MainFragment, with an empty argument bundle already
            // set.
            MainFragment fragment_ = (new MainFragment_());
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

}
