/*
 * Fragment for the main screen whose public view fields are read and changed by the listener
 * classes in this package, such as the tips and camera listeners.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.view.CameraAnimationView;

import org.androidannotations.annotations.EFragment;

/**
 * The annotation ties the fragment to its layout; MainActivity builds it through the generated
 * MainFragment_ class.
 */
@EFragment(R.layout.fragment_main)
public class MainFragment extends BaseFragment {

    public TextView mCameraTipsEnd;
    public TextView mSearchByWordTextView;
    public TextView mRedDot;
    public TextView mCameraTipsClose;
    public ScrollView mTipsDetailsGroup;
    public TextView mCameraTipsTitle;
    public ImageView mMainXiao2;
    public CameraAnimationView mCamera;
    public LinearLayout mTipsGroupLine;
    public ImageView mMainTips;
    public TextView mCameraTipsDetails;
    public View mCommentView;
}
