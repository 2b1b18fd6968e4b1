/*
 * Login prompt with a button; each tap opens a new registration dialog.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

public class LoginView extends LinearLayout implements View.OnClickListener {

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView prompt = new TextView(context);
        prompt.setText(R.string.login_prompt);
        addView(prompt);
        Button button = new Button(context);
        button.setText(R.string.login);
        button.setOnClickListener(this);
        addView(button);
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so repeated taps can stack several.
        new LetsRegisterDialog(getContext()).show();
    }
}
