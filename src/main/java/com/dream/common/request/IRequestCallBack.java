/*
 * Receives a request's outcome: a typed result on success, otherwise a VolleyError.
 */
package com.dream.common.request;

import com.android.volley.VolleyError;

public interface IRequestCallBack<T> {

    void onSuccess(T result);

    void onFailure(VolleyError error);
}
