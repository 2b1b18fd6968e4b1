/*
 * Holds the one Application object and the one Volley request queue that the rest of the app
 * reaches through static getters. Both values are set in onCreate, so the getters are usable only
 * after the platform has created the application.
 */
package com.dralatro.lee;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    /**
     * Set in onCreate and never cleared, so it stays valid for the whole process once created.
     */
    private static AppController instance;
    /**
     * One queue is shared by every request that ApiHelper and BaseFragment send.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Dereferences instance directly, so a call made before onCreate throws NullPointerException.
     */
    public static RequestQueue getRequestQueue() {
        return instance.requestQueue;
    }
}
