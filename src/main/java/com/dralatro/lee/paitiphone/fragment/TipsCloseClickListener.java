/*
 * Hides the tips details panel; the red dot is left as it is.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;

public class TipsCloseClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public TipsCloseClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mTipsDetailsGroup.setVisibility(View.GONE);
    }
}
