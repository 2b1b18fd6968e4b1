/*
 * Lets the user type a feedback message into the shared form and post it to the server, closing
 * with RESULT_OK once the server answers.
 */
package com.dralatro.lee.paitiphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.google.gson.JsonObject;

public class FeedbackActivity extends FormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action.setText(R.string.send);
    }

    @Override
    public void onClick(View v) {
        // Trimming means that input made only of spaces counts as empty and is rejected without a
        // request.
        String content = text.getText().toString().trim();
        if (content.isEmpty()) {
            text.setError(getString(R.string.feedback_empty));
        } else {
            ApiHelper.post("/api/Feedback/add", JsonObject.class, this, this, "uid", ApiHelper.getUid(), "content", content);
        }
    }

    @Override
    public void onResponse(JsonObject response) {
        // The response body is not read; any successful answer closes the screen.
        setResult(RESULT_OK);
        finish();
    }
}
