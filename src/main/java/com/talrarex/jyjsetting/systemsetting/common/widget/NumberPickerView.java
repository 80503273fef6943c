/*
 * Draws a vertical wheel of integers from a min to a max, three rows tall with the current value
 * in the middle row, and handles touch itself. A drag adds up a pixel offset that is turned into
 * whole steps through changeValueBy, which wraps around when there are more than three values and
 * clamps otherwise, and reports only real changes to the listener. setMinValue, setMaxValue and
 * setValue clamp the value silently. Row height and text sizes come from onSizeChanged, so nothing
 * is drawn or handled before the first layout.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talrarex.jyjsetting.R;

/**
 * 滚轮式数字选择器：中间一行是当前值，上下各显示一个相邻值；值多于显示行数时首尾相接。
 * 上下拖动或点击上下两行改变数值；npv_TextArray 给出时按 (value - minValue) 显示其中的文字，
 * 否则显示两位数字。
 */
public class NumberPickerView extends View {

    /**
     * 显示的行数，中间一行为选中值
     */
    private static final int SHOWN_COUNT = 3;

    private int mMinValue = 0;
    private int mMaxValue = 0;
    private int mValue = 0;
    private String[] mDisplayedValues;

    private Paint mSelectedPaint;
    private Paint mNormalPaint;
    private Paint mDividerPaint;

    private int mItemHeight;
    private float mDownY;
    private float mLastY;
    private float mOffsetY;
    private boolean mIsDragging;
    private int mTouchSlop;

    private OnValueChangeListener mOnValueChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int selectedColor = 0xffffffff;
        int normalColor = 0x80ffffff;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView);
            // Label i of the array is shown for value minValue + i.
            CharSequence[] textArray = a.getTextArray(R.styleable.NumberPickerView_npv_TextArray);
            if (textArray != null) {
                mDisplayedValues = new String[textArray.length];
                for (int i = 0; i < textArray.length; i++) {
                    mDisplayedValues[i] = textArray[i].toString();
                }
            }
            selectedColor = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, selectedColor);
            normalColor = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, normalColor);
            a.recycle();
        }
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(selectedColor);
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(normalColor);
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(normalColor);
        // A move shorter than this from the down point still counts as a tap, not a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Raising min above max drags max along so that min <= max holds, then the current value
        // is clamped into the new range without calling the listener.
        if (mMaxValue < mMinValue) {
            mMaxValue = mMinValue;
        }
        setValue(mValue);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // Mirror of setMinValue: lowering max below min pulls min down with it.
        if (mMinValue > mMaxValue) {
            mMinValue = mMaxValue;
        }
        setValue(mValue);
    }

    /**
     * 设置当前值（超出范围时取边界值），不回调监听
     */
    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        mOnValueChangeListener = onValueChangeListener;
    }

    /**
     * 值多于显示行数时首尾相接
     */
    private boolean isWrap() {
        // Example: min 0, max 59 gives 60 values, so the wheel wraps; min 0, max 1 gives 2 values,
        // so it stops at the ends.
        return mMaxValue - mMinValue + 1 > SHOWN_COUNT;
    }

    /**
     * 移动 steps 个值，数值改变时回调监听
     */
    private void changeValueBy(int steps) {
        int count = mMaxValue - mMinValue + 1;
        int oldValue = mValue;
        if (isWrap()) {
            // Adding count before the second modulo keeps the index non-negative on backward
            // steps: with min 0, max 59, value 0 and steps -1, ((-1 % 60) + 60) % 60 = 59.
            mValue = mMinValue + ((mValue - mMinValue + steps) % count + count) % count;
        } else {
            mValue = Math.max(mMinValue, Math.min(mMaxValue, mValue + steps));
        }
        // A step that is clamped at an end leaves the value unchanged, so no callback is made.
        if (oldValue != mValue && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldValue, mValue);
        }
        invalidate();
    }

    private String getText(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        // Values without a label, because there is no array or it is shorter than the range, show
        // at least two digits, e.g. 5 as "05".
        return String.format("%02d", value);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each row gets a third of the height: a 300 px tall view gives 100 px rows, 55 px
        // selected text and 45 px text in the other rows.
        mItemHeight = h / SHOWN_COUNT;
        mSelectedPaint.setTextSize(mItemHeight * 0.55f);
        mNormalPaint.setTextSize(mItemHeight * 0.45f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemHeight <= 0) {
            return;
        }
        int count = mMaxValue - mMinValue + 1;
        float centerX = getWidth() / 2f;
        // centerTop is the top of the middle row, one row height from the top edge; the two
        // dividers mark its top and bottom.
        float centerTop = mItemHeight * (SHOWN_COUNT / 2);
        // One row more on each side, so a row slides in while dragging.
        for (int i = -(SHOWN_COUNT / 2) - 1; i <= SHOWN_COUNT / 2 + 1; i++) {
            int value = mValue + i;
            if (isWrap()) {
                // In wrap mode the neighbours of the ends come from the other end, e.g. with 0 to
                // 59 and value 0 the row above shows 59; without wrap, rows outside the range stay
                // blank.
                value = mMinValue + ((value - mMinValue) % count + count) % count;
            } else if (value < mMinValue || value > mMaxValue) {
                continue;
            }
            float top = centerTop + i * mItemHeight + mOffsetY;
            Paint paint = i == 0 ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // FontMetrics.top is negative and bottom positive, so this baseline centres the text's
            // full height inside the row.
            float baseLine = top + (mItemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(getText(value), centerX, baseLine, paint);
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mDividerPaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mItemHeight <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mOffsetY = 0;
                mIsDragging = false;
                // Keeps a scrolling parent from taking the gesture once it has started on this
                // view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    // The offset is the drag distance not yet turned into steps; past half a row
                    // it becomes one step and a full row is taken back, e.g. 100 px rows and a 130
                    // px drag down give one step back and 30 px left over.
                    mOffsetY += event.getY() - mLastY;
                    // Dragging down brings the smaller values to the middle.
                    while (mOffsetY > mItemHeight / 2f) {
                        // Without wrap the offset is held at half a row at the min, so the wheel
                        // stops instead of stepping.
                        if (!isWrap() && mValue == mMinValue) {
                            mOffsetY = mItemHeight / 2f;
                            break;
                        }
                        mOffsetY -= mItemHeight;
                        changeValueBy(-1);
                    }
                    while (mOffsetY < -mItemHeight / 2f) {
                        if (!isWrap() && mValue == mMaxValue) {
                            mOffsetY = -mItemHeight / 2f;
                            break;
                        }
                        mOffsetY += mItemHeight;
                        changeValueBy(1);
                    }
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mIsDragging) {
                    // A tap on the upper or lower row moves one step towards it.
                    int row = (int) (event.getY() / mItemHeight) - SHOWN_COUNT / 2;
                    if (row != 0) {
                        changeValueBy(row < 0 ? -1 : 1);
                    }
                }
                // fall through: the drag ends as on cancel
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped so the current value snaps back into the middle
                // row.
                mOffsetY = 0;
                mIsDragging = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
