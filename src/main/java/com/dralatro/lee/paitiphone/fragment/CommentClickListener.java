/*
 * Opens a store details page for a fixed app id through an ACTION_VIEW intent.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class CommentClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public CommentClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.readyboy.dreamwork")));
    }
}
