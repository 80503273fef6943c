/*
 * Base for floating overlay views that are added straight to the WindowManager and can be dragged
 * around the screen. The constructor inflates the subclass's layout into this frame, passes it to
 * initView and asks for a default position. show adds the window at a point, the touch listener
 * moves it, and remove takes it out. isShow stops the same view from being added twice.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BaseView extends FrameLayout implements View.OnTouchListener {
    protected Context mContext;
    protected WindowManager mWindowManager;
    /**
     * True only during a drag. It is set once a single move step exceeds 2 pixels and cleared on
     * both down and up.
     */
    protected boolean isInMove = false;

    /**
     * Last raw screen coordinates seen, used to turn each move event into a delta.
     */
    protected int mLastX;
    protected int mLastY;

    /**
     * Created by show; dragging updates x and y on this same object.
     */
    protected WindowManager.LayoutParams params;
    protected View mRootView;
    protected boolean isAnimating = false;
    protected boolean isShow = false;


    private String positionXKey = "position_x", positionYKey = "position_y";

    private Point mDefaultPoint;

    public BaseView(Context context) {
        super(context);
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The abstract hooks run inside this constructor, before any subclass field initializers,
        // so they must not rely on the subclass's own fields.
        mRootView = LayoutInflater.from(context).inflate(setContentView(), this);
        mRootView.setOnTouchListener(this);
        initView(mRootView);
        mDefaultPoint = setDefaultPosition();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mLastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                mLastY = (int) event.getRawY();
                isInMove = false;
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // The delta is measured from the previous event, not from the press, so the window
                // follows the finger step by step. Example: last x 100 and new x 103 give dx 3, so
                // params.x grows by 3, and because 3 > 2 the gesture counts as a move.
                int dx = x - mLastX;
                int dy = y - mLastY;

                params.x += dx;//更新控件X坐标
                params.y += dy;//更新控件Y坐标

                mWindowManager.updateViewLayout(this, params);
                mLastX = x;
                mLastY = y;
                if (Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                    isInMove = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                isInMove = false;
                break;
        }
        // Not consuming the event lets the root view's own touch handling still receive it.
        return false;
    }

    protected abstract int setContentView();

    protected abstract void initView(View rootView);




    public void showDefaultPosition() {
        show(mDefaultPoint.x, mDefaultPoint.y);
    }

    public void show(int x, int y) {

        // Adding a view that is already in the window manager would throw, so a second show is
        // ignored until remove resets isShow.
        if (isShow) {
            return;
        }
        isShow = true;
        params = new WindowManager.LayoutParams();
        params.x = x;
        params.y = y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With top-start gravity, x and y are offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        // A system alert window draws above other apps and needs the overlay permission.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so key input and touches outside the view go to the
        // windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        setLayoutParams(params);
        mWindowManager.addView(this, params);
    }

    protected abstract Point setDefaultPosition();


    public void remove() {
        isShow = false;
        // Only removes when added to the window manager, so calling remove before show or twice does
        // nothing beyond resetting isShow.
        if (getParent() != null) {
            // Fetched again if the field was cleared, so removal still reaches the window manager.
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            }
            mWindowManager.removeViewImmediate(this);
        }
    }


    public boolean isShow() {
        return isShow;
    }
}
