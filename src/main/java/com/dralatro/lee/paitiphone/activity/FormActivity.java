/*
 * Base screen for single-field forms: it inflates the form layout, exposes its text field and
 * action button to subclasses, and routes button clicks to the subclass's onClick. A subclass
 * sends its request with itself as both listeners, so success reaches the subclass's onResponse
 * and any failure becomes a short toast here.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.helper.VolleyErrorHelper;
import com.google.gson.JsonObject;

public abstract class FormActivity extends Activity implements View.OnClickListener,
        Response.Listener<JsonObject>, Response.ErrorListener {

    /**
     * Both views are assigned in onCreate, so a subclass must call super.onCreate before it uses
     * them.
     */
    protected EditText text;
    protected Button action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form);
        text = findViewById(R.id.text);
        action = findViewById(R.id.action);
        action.setOnClickListener(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast text comes from VolleyErrorHelper, which picks a message by the error's class.
        Toast.makeText(this, VolleyErrorHelper.getMessage(error, this), Toast.LENGTH_SHORT).show();
    }
}
