/*
 * Horizontal bar made in code with a back label, a title that fills the middle, and a camera label
 * on the right that starts hidden. Callers set the title and the right label's look and click
 * handling through its setters.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.lee.paitiphone.R;

public class CustomToolbar extends LinearLayout {

    /**
     * These initializers run after super(context, attrs), so getContext() already returns the
     * context here.
     */
    private final TextView back = new TextView(getContext());
    private final TextView title = new TextView(getContext());
    private final TextView right = new TextView(getContext());

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is in raw pixels, not density-independent units.
        setPadding(24, 24, 24, 24);
        back.setText(R.string.back);
        right.setText(R.string.camera);
        right.setVisibility(GONE);
        addView(back);
        // Zero width with weight 1 lets the title take whatever space the two side labels leave.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackGone() {
        back.setVisibility(GONE);
    }

    public void setRightVisibility(int visibility) {
        right.setVisibility(visibility);
    }

    /**
     * Setting a background also makes the right label visible, so no separate visibility call is
     * needed.
     */
    public void setRightTextBackgroundResource(int resId) {
        right.setBackgroundResource(resId);
        right.setVisibility(VISIBLE);
    }

    public void setOnRightClick(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
