package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;

/**
 * Plain list of ball functions for the test grid: the ball function list itself. DragLinearLayout routes no
 * drag to that grid, so no item is ever hidden here.
 */
public class BallFunctionTestAdapter extends BallFunctionAdapter {

    public BallFunctionTestAdapter(Context context) {
        super(context);
    }
}
