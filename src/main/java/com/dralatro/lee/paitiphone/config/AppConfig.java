/*
 * Process-wide settings object that caches whether a network connection was present at the last
 * check.
 */
package com.dralatro.lee.paitiphone.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {

    private static final AppConfig config = new AppConfig();
    /**
     * False until checkNetStatus runs, and it changes only when that method is called again.
     */
    private boolean netAvailable;

    public static AppConfig getAppConfig() {
        return config;
    }

    public void checkNetStatus(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // True only when there is an active network and it reports being connected; no active
        // network gives false.
        netAvailable = info != null && info.isConnected();
    }

    public boolean isNetAvailable() {
        return netAvailable;
    }
}
