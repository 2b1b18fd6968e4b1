/*
 * Dismisses a dialog only if it exists and is showing, so a null or already closed dialog is
 * ignored.
 */
package com.dralatro.lee.paitiphone.helper;

import android.app.Dialog;

public class Utils {

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
