/*
 * Shows an enlarged snapshot of a dragged view in its own WindowManager overlay and moves it with
 * the finger. Callers reach the single instance through getInstance, call init with a Context
 * before showDragView, feed touch events to updateViewLayout, and finish with dismissDragView or
 * release. The overlay view, its params and the window manager are shared state reused across
 * drags. Removing the overlay notifies the registered OnDragStatusListener, and getWindowLocation
 * adds the activity window's screen offset so the snapshot lines up with the original view.
 */
package com.talrarex.jyjsetting.generalsetting.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.mainsetting.view.MainActivity;

/**
 * 功能：拖曳时在WindowManager中显示被拖动视图的放大图片
 */
public class DragHelper {

    //拖曳图片的放大倍数（110%）
    private static final float AMP_FACTOR = 1.1F;

    //利用单例完成拖曳中的特效处理
    private static DragHelper INSTANCE;

    //上下文对象
    private Context mContext;

    //拖曳时显示的放大图片View
    private ImageView mDragImageView;

    //定义WindowManager对象
    private WindowManager mWindowManager;

    //WindowManager的参数
    private WindowManager.LayoutParams mDragParams;

    //定义拖曳时监听
    private OnDragStatusListener mListener;
    public void setOnDragStatusListener(OnDragStatusListener mListener)
    {
        this.mListener = mListener;
    }

    /**
     * 功能：私有构造方法，保证单例
     */
    private DragHelper() {

    }

    /**
     * 功能：初始化
     */
    public void init(Context context)
    {
        //上下文对象
        this.mContext = context;

        //拖曳时显示图片的View
        mDragImageView = new ImageView(context);

        //WindowManager的参数
        mDragParams = new WindowManager.LayoutParams();

        //定义WindowManager对象
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 功能：移除拖曳图片并置空上下文对象和相关View
     */
    public void release()
    {
        // release nulls the view and params but keeps mWindowManager, so init must run again
        // before the next showDragView.
        mContext = null;
        dismissDragView();
        mDragImageView = null;
        mDragParams = null;
    }

    /**
     * 功能：静态调用
     */
    public static DragHelper getInstance()
    {
        // Checked again inside the class lock so that two threads racing on the first call still
        // create just one instance.
        if (INSTANCE == null)
        {
            synchronized (DragHelper.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new DragHelper();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * 功能：显示拖曳中的图片
     */
    public void showDragView(View targetView)
    {
        // Removes any snapshot still shown, so at most one overlay view is attached at a time.
        dismissDragView();
        if (targetView == null) return;

        // Dropping the old cache before enabling it makes getDrawingCache build a fresh image of
        // the view's current content.
        targetView.destroyDrawingCache();
        targetView.setDrawingCacheEnabled(true);
        //获取图片
        Bitmap bitmap = Bitmap.createBitmap(targetView.getDrawingCache());

        mDragParams.gravity = Gravity.TOP | Gravity.LEFT;

        //bitmap原始宽高
        int orignalWidth = bitmap.getWidth();
        int orignalHeight = bitmap.getHeight();

        //膨胀以后的的宽高高
        mDragParams.width = (int) (orignalWidth * AMP_FACTOR);
        // For a 200 by 100 view the overlay becomes 220 by 110, with the factor applied and the
        // result cast down to int.
        mDragParams.height = (int) (orignalHeight * AMP_FACTOR);

        //计算拖曳图片的显示位置，使放大后的图片以原View为中心
        int location[] = new int[2];
        targetView.getLocationInWindow(location);
        float xl = 0, yl = 0;
        int[] xy = getWindowLocation();
        if (xy != null)
        {
            xl = xy[0];
            yl = xy[1];
        }
        int offsetX = (int)xl, offsetY = (int)yl;
        // Turns the in-window position into a screen position by adding the decor view's screen
        // offset; when getWindowLocation returns null the offset is 0.
        location[0] += offsetX;
        location[1] += offsetY;
        // Shifts left and up by half the growth so the enlarged image stays centred: when 200 wide
        // becomes 220, x moves back by 10.
        mDragParams.x = (int) (location[0] - (mDragParams.width - orignalWidth) / 2.0f);
        mDragParams.y = (int) (location[1] - (mDragParams.height - orignalHeight) / 2.0f);
        // Not touchable and not focusable, so touches and key input pass through to the views
        // underneath while the overlay is shown.
        mDragParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mDragParams.format = PixelFormat.TRANSLUCENT;
        mDragParams.windowAnimations = 0;    //不使用动画

        //设置显示的bitmap
        mDragImageView.setImageBitmap(bitmap);

        //把该View添加到WindowManager中
        mWindowManager.addView(mDragImageView, mDragParams);
    }

    /**
     * 功能：根据当前手势，动态更新View在画面上的位置
     */
    public void updateViewLayout(MotionEvent event)
    {
        if(mDragImageView != null && mDragImageView.isAttachedToWindow()) {
            // Centres the snapshot under the finger using raw screen coordinates.
            mDragParams.x = (int) (event.getRawX() - mDragImageView.getWidth() / 2);
            mDragParams.y = (int) (event.getRawY() - mDragImageView.getHeight() / 2);
            mWindowManager.updateViewLayout(mDragImageView, mDragParams);
        }
    }

    /**
     * 功能：销毁拖曳效果，该方法在拖曳结束或中断时调用
     */
    public void dismissDragView()
    {
        // The listener fires only when an overlay was actually removed, so calling this again with
        // nothing shown notifies no one.
        if(mDragImageView != null && mDragImageView.isAttachedToWindow()) {
            mWindowManager.removeView(mDragImageView);
            if (mListener != null)
                mListener.dismiss();
        }
    }

    public boolean isShowing() {
        return mDragImageView != null && mDragImageView.isAttachedToWindow();
    }

    /**
     * 功能:接口
     */
    public interface OnDragStatusListener
    {
        void dismiss();
    }

    public int[] getWindowLocation() {
        // Only a MainActivity context gives a window offset; any other context returns null. When
        // the x1 dimension resolves to 2, both coordinates are doubled.
        if (mContext instanceof  MainActivity) {
            android.view.Window window = ((MainActivity) mContext).getWindow();
            View vl = window.getDecorView();
            int [] locations = new int[2];
            vl.getLocationOnScreen(locations);
            float x1 = mContext.getResources().getDimension(R.dimen.x1);
            if ((int)x1 == 2) {
                locations[0] *= 2;
                locations[1] *= 2;
            }
            return locations;
        }
        return null;
    }

    public Animation getMoveAnimation(float xl, float yl) {

        // The end deltas are fractions of the view's own size, so an xl of 1 slides it one full
        // width right; fill-after keeps it at the end position once the 300 ms run finishes.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, xl,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, yl);
        mTranslateAnimation.setFillAfter(true);
        mTranslateAnimation.setDuration(300);
        return mTranslateAnimation;
    }
}
