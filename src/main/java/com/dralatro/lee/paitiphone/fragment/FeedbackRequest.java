/*
 * Volley POST request for feedback messages that parses the reply into an array for a callback
 * before the fragment's own listeners run. Its form body is taken from the fragment once, when the
 * request is constructed.
 */
package com.dralatro.lee.paitiphone.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dream.common.request.IRequestCallBack;
import com.google.gson.Gson;

import java.util.Map;

public class FeedbackRequest extends StringRequest {

    private final Map<String, String> params;
    private final IRequestCallBack<FeedBackBean[]> callback;

    public FeedbackRequest(FeedbackFragment fragment, String url, IRequestCallBack<FeedBackBean[]> callback) {
        super(Method.POST, ApiHelper.url(url), fragment.successListener, fragment.errorListener);
        // Built once here, so input that changes after construction is not sent.
        this.params = fragment.buildRequestParams();
        this.callback = callback;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected void deliverResponse(String response) {
        // The callback runs before super, which calls the success listener, so
        // FeedbackSuccessListener scrolls a list that is already updated.
        callback.onSuccess(new Gson().fromJson(response, FeedBackBean[].class));
        super.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The callback logs first; super then hands the error to the fragment's error listener.
        callback.onFailure(error);
        super.deliverError(error);
    }
}
