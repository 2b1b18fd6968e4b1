/*
 * Replaces the feedback list with the messages the server returned while keeping its first entry,
 * and logs any failure.
 */
package com.dralatro.lee.paitiphone.fragment;

import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;
import com.dream.common.request.IRequestCallBack;

import java.util.Arrays;

import static com.dralatro.lee.api.LogHelper.LOGE;

public class FeedbackCallback implements IRequestCallBack<FeedBackBean[]> {

    private final FeedbackFragment fragment;

    public FeedbackCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FeedBackBean[] result) {
        // Keeps index 0 and drops the rest; with four messages, indices 1 to 3 go. The list must
        // not be empty, because subList(1, 0) throws.
        fragment.messages.subList(1, fragment.messages.size()).clear();
        fragment.messages.addAll(Arrays.asList(result));
        fragment.messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(VolleyError error) {
        LOGE("FeedbackCallback", String.valueOf(error));
    }
}
