/*
 * Scrolls the feedback list to its last row after a successful load; with five messages it selects
 * row 4.
 */
package com.dralatro.lee.paitiphone.fragment;

import com.android.volley.Response;

public class FeedbackSuccessListener implements Response.Listener<String> {

    private final FeedbackFragment fragment;

    public FeedbackSuccessListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.listView.setSelection(fragment.messages.size() - 1);
    }
}
