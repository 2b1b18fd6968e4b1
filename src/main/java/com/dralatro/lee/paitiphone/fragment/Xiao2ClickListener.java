/*
 * Opens a new feedback fragment over the whole content area.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;

public class Xiao2ClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public Xiao2ClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Using the back stack lets Back remove the fragment. Each click adds another instance.
        fragment.getFragmentManager().beginTransaction()
                .add(android.R.id.content, FeedbackFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }
}
