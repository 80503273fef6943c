/*
 * A NestedScrollView whose own touch scrolling can be switched off with setScroll;
 * DragLinearLayout turns it back on after a drag.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragScrollView extends NestedScrollView {
    private boolean mScroll = true;

    public DragScrollView(Context context) {
        super(context);
    }

    public DragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (mScroll) {
            return super.onTouchEvent(ev);
        }

        // While disabled, touches are consumed without scrolling, so they are not passed up to the
        // parent.
        return true;
    }
}
