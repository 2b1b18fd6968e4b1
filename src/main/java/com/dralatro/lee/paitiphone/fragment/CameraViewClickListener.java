/*
 * Opens the device camera's image capture screen without asking for a result.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class CameraViewClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    public CameraViewClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
