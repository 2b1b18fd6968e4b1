/*
 * Shows one collected question read-only and lets the user remove it from the collection. The id,
 * question and list position come in as intent extras from the list's item click, and the server's
 * answer is handed back to the caller as an activity result.
 */
package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.google.gson.JsonObject;

/**
 * Removing the collect answers "status" 258 with its "position", or 257 (reload) if it was gone.
 */
public class CollectActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text.setText(getIntent().getStringExtra("question"));
        // Clearing the key listener makes the shared form's text field unable to take typed input,
        // so it only displays the question.
        text.setKeyListener(null);
        action.setText(R.string.remove);
    }

    @Override
    public void onClick(View v) {
        // Sends the stored user id and the collected item's id taken from the launching intent.
        ApiHelper.post("/api/Collects/remove", JsonObject.class, this, this,
                "uid", ApiHelper.getUid(), "id", getIntent().getStringExtra("id"));
    }

    @Override
    public void onResponse(JsonObject response) {
        Intent data = new Intent();
        data.putExtra("status", response.get("success").getAsBoolean() ? 258 : 257);
        // The position falls back to -1 when the extra is absent, which lies outside any valid
        // list index.
        data.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK, data);
        finish();
    }
}
