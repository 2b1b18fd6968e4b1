/*
 * Layout that detects an upward drag ending while its first child cannot scroll further down, and
 * reports it to a footer listener. Every touch event is still passed on, so the children keep
 * scrolling normally.
 */
package com.dralatro.lee.paitiphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PullToRefreshView extends LinearLayout {

    /**
     * Callback for a refresh triggered at the top of the layout.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnFooterRefreshListener footerListener;
    /**
     * Y position of the last touch-down, compared with the release point.
     */
    private float downY;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Fires on release when the finger ended higher than it started and the first child is at
        // its bottom; for example, down at 500 and up at 300 with the list fully scrolled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < downY
                && !getChildAt(0).canScrollVertically(1)) {
            // A footer listener must be set and a child must exist before such a gesture, or this
            // throws NullPointerException.
            footerListener.onFooterRefresh(this);
        }
        // Calling super on every event keeps normal touch delivery to the children.
        return super.dispatchTouchEvent(event);
    }
}
