/*
 * Handles a click on a clickable message row by calling the fragment's onClick with its left view.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;

import com.dralatro.lee.paitiphone.R;

public class MessageActionListener implements View.OnClickListener {

    private final FeedbackFragment fragment;

    public MessageActionListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(fragment.getView().findViewById(R.id.left));
    }
}
