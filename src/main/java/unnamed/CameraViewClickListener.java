package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dralatro.lee.paitiphone.fragment.MainFragment;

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
