/*
 * Turns a Volley error into a user-facing message string.
 */
package com.dralatro.lee.paitiphone.helper;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.R;

public class VolleyErrorHelper {

    public static String getMessage(VolleyError error, Context context) {
        // Checks no connection, then timeout, then server error. Every other error type, and a
        // null error, falls through to the generic message.
        return context.getString(error instanceof NoConnectionError ? R.string.error_no_connection
                : error instanceof TimeoutError ? R.string.error_timeout
                : error instanceof ServerError ? R.string.error_server : R.string.error_other);
    }
}
