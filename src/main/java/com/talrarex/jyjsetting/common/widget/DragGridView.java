/*
 * A GridView that measures to its full content height and, while a drag callback is set, reports
 * which cell lies under the finger on each move and on release. The cell is found by subtracting
 * the grid's window location and DragHelper's drag window offset from the raw touch point.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.talrarex.jyjsetting.generalsetting.model.DragHelper;

public class DragGridView extends GridView {
    private OnDragPositionCallBack mCallBack;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // 展开全部高度
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST the grid
        // measures every row, so it does not scroll itself inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (mCallBack != null) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE
                    || ev.getAction() == MotionEvent.ACTION_UP) {
                int[] xy = new int[2];
                getLocationInWindow(xy); // 获得GridView在window中的坐标

                int[] windowLocation = DragHelper.getInstance().getWindowLocation(); // 获得window中移动View中的坐标
                float windowX = 0;
                float windowY = 0;
                if (windowLocation != null) {
                    windowX = windowLocation[0];
                    windowY = windowLocation[1];
                }

                // The offset combines the grid's window position with the drag window offset,
                // which counts as 0 when DragHelper has none.
                int dx = xy[0] + (int) windowX;
                int dy = xy[1] + (int) windowY;

                // Local coordinates go to pointToPosition, which yields INVALID_POSITION (-1) when
                // the point is over no item; the callback gets that value too.
                int position = pointToPosition((int) ev.getRawX() - dx, (int) ev.getRawY() - dy);
                mCallBack.onDragPosition(ev.getAction() == MotionEvent.ACTION_UP, position);
            }
        }

        // The event still reaches the normal GridView handling.
        return super.onTouchEvent(ev);

    }

    public void setOnDragPositionCallBack(OnDragPositionCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface OnDragPositionCallBack {
        void onDragPosition(boolean isUp, int pos);
    }
}
