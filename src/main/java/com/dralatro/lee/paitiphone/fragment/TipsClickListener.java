/*
 * Shows the tips details and hides the red dot.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;

public class TipsClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public TipsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mTipsDetailsGroup.setVisibility(View.VISIBLE);
        // Nothing in TipsCloseClickListener shows the dot again, so it stays hidden after the
        // first tap.
        fragment.mRedDot.setVisibility(View.GONE);
    }
}
