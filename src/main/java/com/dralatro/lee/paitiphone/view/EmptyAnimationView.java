/*
 * Empty-state view that shows an image beside a text heading, each set by its own method.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyAnimationView extends LinearLayout {

    /**
     * Created in field initializers, which run after the superclass constructor, so getContext()
     * is available.
     */
    private final ImageView picture = new ImageView(getContext());
    private final TextView head = new TextView(getContext());

    public EmptyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No orientation is set, so the LinearLayout default places the picture beside the
        // heading, not above it.
        addView(picture);
        addView(head);
    }

    public void setAnimationType(int resId) {
        picture.setImageResource(resId);
    }

    public void setHead(String text) {
        head.setText(text);
    }
}
