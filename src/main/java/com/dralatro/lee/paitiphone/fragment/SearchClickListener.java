/*
 * Opens the system web search screen with no query filled in.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.view.View;

public class SearchClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_WEB_SEARCH));
    }
}
