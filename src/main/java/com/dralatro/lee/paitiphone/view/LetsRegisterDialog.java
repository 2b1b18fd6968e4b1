/*
 * Registration dialog that takes a nickname, posts it to the server, and stores the returned uid
 * together with the nickname as the logged-in user. It reuses the shared form layout, and errors
 * leave the dialog open for another try.
 */
package com.dralatro.lee.paitiphone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.config.UserPersonalInfo;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.helper.VolleyErrorHelper;
import com.google.gson.JsonObject;

public class LetsRegisterDialog extends Dialog implements View.OnClickListener,
        Response.Listener<JsonObject>, Response.ErrorListener {

    private final EditText nickname;

    public LetsRegisterDialog(Context context) {
        super(context);
        // The shared form layout supplies the text field and action button found below.
        setContentView(R.layout.form);
        nickname = findViewById(R.id.text);
        nickname.setHint(R.string.nickname_hint);
        ((Button) findViewById(R.id.action)).setText(R.string.login);
        findViewById(R.id.action).setOnClickListener(this);
    }

    private String getNickname() {
        return nickname.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // A nickname of only spaces trims to empty and is rejected without a request.
        if (getNickname().isEmpty()) {
            nickname.setError(getContext().getString(R.string.nickname_empty));
        } else {
            ApiHelper.post("/api/User/register", JsonObject.class, this, this, "nickname", getNickname());
        }
    }

    @Override
    public void onResponse(JsonObject response) {
        // Reads the field again when the reply arrives. login then notifies UserPersonalInfo's
        // observers, and the dialog closes only on success.
        UserPersonalInfo.getInstance().login(response.get("uid").getAsString(), getNickname());
        dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure only a toast appears, so the user can retry from the open dialog.
        Toast.makeText(getContext(), VolleyErrorHelper.getMessage(error, getContext()), Toast.LENGTH_SHORT).show();
    }
}
