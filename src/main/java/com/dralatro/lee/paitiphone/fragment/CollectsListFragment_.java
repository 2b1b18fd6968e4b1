/*
 * Concrete subclass of CollectsListFragment that keeps the inflated root view and fills the
 * @ViewById fields from it. onCreate installs this instance's OnViewChangedNotifier while the
 * superclass runs and registers itself as listener. onCreateView stores the root view, and
 * onViewCreated fires the notifier so onViewChanged looks up the toolbar, login view, list and
 * empty view. Those fields are therefore set before the superclass's onActivityCreated uses them.
 * FragmentBuilder_ creates instances with an empty argument bundle.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.EmptyAnimationView;
import com.dralatro.lee.paitiphone.view.LoginView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollectsListFragment_
    extends CollectsListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so the swap covers only this
        // fragment's registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // give null fields.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_list, not attached to the container, when the
        // superclass supplies no view.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_list, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before calling super, so findViewById stops returning views from the destroyed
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
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollectsListFragment_.FragmentBuilder_ builder() {
        return new CollectsListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((CustomToolbar) hasViews.findViewById(R.id.toolbar));
        mLoginView = ((LoginView) hasViews.findViewById(R.id.login_view));
        mList = ((ListView) hasViews.findViewById(R.id.listView));
        emptyView = ((EmptyAnimationView) hasViews.findViewById(R.id.collects_empty_view));
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public CollectsListFragment build_() {
            // Returns the subclass typed as CollectsListFragment.
            CollectsListFragment fragment_ = (new CollectsListFragment_());
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

}
