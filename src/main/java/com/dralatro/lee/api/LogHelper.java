/*
 * Thin static wrappers that send a message to android.util.Log at debug or error level under the
 * given tag.
 */
package com.dralatro.lee.api;

import android.util.Log;

public class LogHelper {

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, message);
    }
}
