/*
 * An ImageView subclass with only the constructor the layout inflater uses; it adds no behaviour
 * of its own.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CameraAnimationView extends ImageView {

    public CameraAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
