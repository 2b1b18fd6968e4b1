/*
 * Static helpers for talking to the server: building request URLs, reading the stored user id, and
 * sending form POST requests whose JSON replies Gson turns into a requested type. Every request
 * goes onto the shared queue in AppController, and replies and errors come back through Volley
 * listeners.
 */
package com.dralatro.lee.paitiphone.helper;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dralatro.lee.AppController;
import com.dralatro.lee.paitiphone.bean.response.CollectsResponseBean;
import com.dralatro.lee.paitiphone.config.UserPersonalInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.dralatro.lee.paitiphone.fragment.CollectsRequestListener;

/**
 * The server's calls, all to HOST unless the system property "api.host" names another.
 */
public class ApiHelper {

    public static final String HOST = "http://www.service.example";

    /**
     * The argument must begin with HOST, or at least be as long as it. Its first HOST.length()
     * characters are dropped and the rest is appended to the chosen host, so HOST +
     * "/api/Collects/list" gives host + "/api/Collects/list".
     */
    public static String url(String url) {
        return System.getProperty("api.host", HOST) + url.substring(HOST.length());
    }

    public static String getUid() {
        return UserPersonalInfo.getInstance().getUid();
    }

    /**
     * Reads the address from the current Wi-Fi connection info, using the application context.
     */
    public static String getLocalMacAddress(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
    }

    public static void getCollectsListRequest(Context context, CollectsRequestListener listener) {
        // The same listener gets both the parsed reply and any error.
        post("/api/Collects/list", CollectsResponseBean.class, listener, listener, "uid", getUid());
    }

    public static <T> void post(String path, final Class<T> type, final Response.Listener<T> listener,
                                Response.ErrorListener errorListener, String... keysAndValues) {
        final Map<String, String> params = new HashMap<>();
        // Arguments are read as key, value pairs. An odd count makes the last key read past the
        // array end, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // HOST is added in front of the path so that url() can cut it off again and apply any host
        // override.
        AppController.getRequestQueue().add(new StringRequest(Request.Method.POST, url(HOST + path),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply string is parsed into the requested class before the
                        // caller's listener sees it.
                        listener.onResponse(new Gson().fromJson(response, type));
                    }
                }, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }
}
