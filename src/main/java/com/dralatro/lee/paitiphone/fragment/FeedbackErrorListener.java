/*
 * Shows a short toast for a failed feedback request, choosing its text by the error's class.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.helper.VolleyErrorHelper;

public class FeedbackErrorListener implements Response.ErrorListener {

    private final FeedbackFragment fragment;

    public FeedbackErrorListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Skips the toast when the fragment is detached, since there is no context to show it in.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), VolleyErrorHelper.getMessage(error, fragment.getActivity()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
