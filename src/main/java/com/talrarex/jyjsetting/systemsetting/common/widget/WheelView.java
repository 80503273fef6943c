/*
 * Draws a list of strings as a non-wrapping wheel with mOffset rows above and below the selected
 * row, and changes the selection by dragging or tapping. mSelectedPosition moves during a drag,
 * but the listener is told only once, when the touch ends, and only if the position differs from
 * the one at the down event. setItems, setSeletion and setOffset change state without a callback.
 * Row height depends on both the view height and mOffset, so it is recomputed from onSizeChanged
 * and from setOffset.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮：显示 offset * 2 + 1 行，中间一行为选中项，不首尾相接。
 * 上下拖动或点击其他行改变选中项，手指抬起且选中项改变时回调 OnWheelViewListener，
 * 回调的 selectedIndex 为列表下标加 offset。
 */
public class WheelView extends View {

    private static final int SELECTED_COLOR = 0xffffffff;
    private static final int NORMAL_COLOR = 0x80ffffff;

    /**
     * Starts empty, so onDraw draws only the dividers and onTouchEvent refuses touches until
     * setItems is called.
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * 选中项上下各显示的行数
     */
    private int mOffset = 1;
    /**
     * 选中项在 mItems 中的下标
     */
    private int mSelectedPosition = 0;

    private Paint mSelectedPaint;
    private Paint mNormalPaint;
    private Paint mDividerPaint;

    private int mItemHeight;
    private float mDownY;
    private float mLastY;
    private float mOffsetY;
    private boolean mIsDragging;
    private int mDownPosition;
    private int mTouchSlop;

    private OnWheelViewListener mOnWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(SELECTED_COLOR);
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(NORMAL_COLOR);
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(NORMAL_COLOR);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        // Before the first layout getHeight is 0, so the row height stays 0 until onSizeChanged
        // recomputes it.
        updateItemHeight();
        invalidate();
    }

    public void setItems(List<String> items) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the wheel, and the selection goes back to the first item.
        mItems = new ArrayList<>(items);
        mSelectedPosition = 0;
        invalidate();
    }

    /**
     * 选中 mItems 中下标为 position 的项，不回调监听
     */
    public void setSeletion(int position) {
        // Negative or too large positions, and any position on an empty list, are ignored.
        if (position >= 0 && position < mItems.size()) {
            mSelectedPosition = position;
            invalidate();
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        mOnWheelViewListener = onWheelViewListener;
    }

    private void updateItemHeight() {
        // Height 300 with offset 1 gives 3 rows of 100 px; offset 2 gives 5 rows of 60 px.
        mItemHeight = getHeight() / (mOffset * 2 + 1);
        mSelectedPaint.setTextSize(mItemHeight * 0.5f);
        mNormalPaint.setTextSize(mItemHeight * 0.42f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateItemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerTop = mItemHeight * mOffset;
        for (int i = 0; i < mItems.size(); i++) {
            // Item i sits (i - selected) rows from the middle, e.g. with item 4 selected, item 2
            // is two rows above; rows wholly outside the view are skipped.
            float top = centerTop + (i - mSelectedPosition) * mItemHeight + mOffsetY;
            if (top + mItemHeight < 0 || top > getHeight()) {
                continue;
            }
            Paint paint = i == mSelectedPosition ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseLine = top + (mItemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(mItems.get(i), centerX, baseLine, paint);
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mDividerPaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mItemHeight <= 0 || mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mOffsetY = 0;
                mIsDragging = false;
                // The position at the down event is the reference for deciding whether the release
                // reports a change.
                mDownPosition = mSelectedPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    // Each half row of drag moves the selection one item and takes a full row back
                    // out of the offset; at the first or last item the offset is held at half a
                    // row.
                    mOffsetY += event.getY() - mLastY;
                    // Dragging down brings the items above to the middle; the ends stop it.
                    while (mOffsetY > mItemHeight / 2f) {
                        if (mSelectedPosition == 0) {
                            mOffsetY = mItemHeight / 2f;
                            break;
                        }
                        mOffsetY -= mItemHeight;
                        mSelectedPosition--;
                    }
                    while (mOffsetY < -mItemHeight / 2f) {
                        if (mSelectedPosition == mItems.size() - 1) {
                            mOffsetY = -mItemHeight / 2f;
                            break;
                        }
                        mOffsetY += mItemHeight;
                        mSelectedPosition++;
                    }
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mIsDragging) {
                    // A tap on another row selects the item shown there.
                    int row = (int) (event.getY() / mItemHeight) - mOffset;
                    setSeletion(mSelectedPosition + row);
                }
                // fall through: the drag ends as on cancel
            case MotionEvent.ACTION_CANCEL:
                mOffsetY = 0;
                mIsDragging = false;
                invalidate();
                if (mSelectedPosition != mDownPosition && mOnWheelViewListener != null) {
                    // The reported index is the list position plus offset, e.g. offset 1 and
                    // position 2 give 3; this also runs on cancel, so a cancelled drag that moved
                    // still reports.
                    mOnWheelViewListener.onSelected(mSelectedPosition + mOffset, mItems.get(mSelectedPosition));
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 选中项改变的回调；selectedIndex 为列表下标加 offset
     */
    public static class OnWheelViewListener {
        /**
         * A class with an empty method rather than an interface, so a listener overrides
         * onSelected and the default does nothing.
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
