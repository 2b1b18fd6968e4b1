/*
 * Opens the camera from the collections screen, expecting a result.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class RightClickListener implements View.OnClickListener {

    private final CollectsListFragment fragment;

    public RightClickListener(CollectsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The result returns to the fragment's onActivityResult under request code 512.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 512);
    }
}
