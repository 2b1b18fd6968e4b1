/*
 * Reloads the collections list whenever it receives a broadcast, passing true to refreshList.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CollectionUpdateReceiver extends BroadcastReceiver {

    private final CollectsListFragment fragment;

    public CollectionUpdateReceiver(CollectsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshList(true);
    }
}
