/*
 * Forwards the collections request's success and failure to the fragment's loaded and error
 * handlers.
 */
package com.dralatro.lee.paitiphone.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.bean.response.CollectsResponseBean;

public class CollectsRequestListener implements Response.Listener<CollectsResponseBean>,
        Response.ErrorListener {

    private final CollectsListFragment fragment;

    public CollectsRequestListener(CollectsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CollectsResponseBean response) {
        fragment.onCollectsLoaded(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onCollectsError(error);
    }
}
