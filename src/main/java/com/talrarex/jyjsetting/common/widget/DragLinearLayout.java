/*
 * A root layout that, while DragHelper shows a drag view, moves that view with the finger and
 * forwards touch events to the GridViews under it. On first touch it collects the GridViews in its
 * tree and the DragScrollView, and caches the drag window offset. On release it dismisses the drag
 * view and re-enables the scroll view after 500 ms. Touches outside a grid go to the
 * OnTouchEventListener through onTouchEvent.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.model.DragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 根布局, 主要用于处理拖动事件
 */

public class DragLinearLayout extends LinearLayout {
    // 需要转发拖动事件的GridView列表
    private List<View> mViews = null;

    // 布局内的DragScrollView, 拖动结束后恢复其滑动
    private DragScrollView mDragScrollView;

    /**
     * Drag window offset from DragHelper, read once on the first touch and kept for later events.
     */
    private float windowX = 0;
    private float windowY = 0;

    private OnTouchEventListener mListener;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The view tree is scanned only once, so GridViews added after the first touch are never
        // found.
        if (mViews == null) {

            // 获取所有的GridView
            mViews = getAllGridViews(this);
            // 获取window中的坐标
            int[] windowLocation = DragHelper.getInstance().getWindowLocation();
            if (windowLocation != null) {
                windowX = windowLocation[0];
                windowY = windowLocation[1];
            }
        }

        if (DragHelper.getInstance().isShowing()) { // 是否需要处理Drag
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                DragHelper.getInstance().updateViewLayout(event);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                DragHelper.getInstance().dismissDragView();
                // 延迟500ms后恢复DragScrollView的滑动
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDragScrollView != null) {
                            mDragScrollView.setScroll(true);
                        }
                    }
                }, 500);
            }
            for (View view : mViews) {
                // Raw screen coordinates minus the cached offset give the finger position in the
                // same window coordinates as the grid.
                float x = event.getRawX() - windowX; // 手指在window中的坐标
                float y = event.getRawY() - windowY;

                int[] locations = new int[2];
                view.getLocationInWindow(locations); // 获得GridView在window中的坐标
                float dx = locations[0];
                float dy = locations[1];

                // Bounds are strict, so a finger exactly on a grid's left or top edge counts as
                // outside.
                if (x - dx > 0 && x - dx < view.getWidth()
                        && y - dy > 0
                        && y - dy < view.getHeight()) { // 在GridView范围内
                    // 触发该view的onTouchEvent
                    view.dispatchTouchEvent(event);

                    // A move forwarded to a grid is consumed here: the loop stops, and neither the
                    // remaining grids nor the normal dispatch see it.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                } else {
                    // Runs once for each grid the finger is outside, so with several grids the
                    // listener may get the same event more than once.
                    onTouchEvent(event);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mListener != null) {
            mListener.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    private List<View> getAllGridViews(View view) {
        List<View> views = new ArrayList<>();

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof GridView) {
                    // The grid with id dgv_custom_test is left out of forwarding.
                    if (child.getId() != R.id.dgv_custom_test) {
                        views.add(child);
                    }
                } else if (child instanceof DragScrollView) {
                    // The scroll view is recorded but still recursed into below, so grids inside
                    // it are collected.
                    mDragScrollView = (DragScrollView)child;
                }

                views.addAll(getAllGridViews(child));
            }
        }

        return views;
    }

    public void setOnTouchEventListener(OnTouchEventListener li) {
        mListener = li;
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }
}
