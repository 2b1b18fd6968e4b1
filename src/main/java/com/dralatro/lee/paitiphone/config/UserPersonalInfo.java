/*
 * Stores the logged-in user's id and nickname in private shared preferences and tells observers
 * when they change. Login state is derived from the stored id, so there is no separate flag to
 * keep in step.
 */
package com.dralatro.lee.paitiphone.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatro.lee.AppController;

import java.util.Observable;

public class UserPersonalInfo extends Observable {

    private static UserPersonalInfo instance;

    public static UserPersonalInfo getInstance() {
        if (instance == null) {
            instance = new UserPersonalInfo();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // Fetched on each call through AppController, so it works only after the application's
        // onCreate has run.
        return AppController.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // A missing uid reads as an empty string, so a user who never logged in counts as logged
        // out.
        return !getUid().isEmpty();
    }

    public String getUid() {
        return preferences().getString("uid", "");
    }

    public String getStoredNickname() {
        return preferences().getString("nickname", "");
    }

    public void login(String uid, String nickname) {
        preferences().edit().putString("uid", uid).putString("nickname", nickname).apply();
        // Observable.notifyObservers does nothing unless setChanged was called first, so this
        // order is required.
        setChanged();
        notifyObservers("uidChanged");
    }
}
