/*
 * Runs a 3x3 pattern lock that paints its own points and lines instead of laying out children.
 * Touches add point indices 0 to 8 to mSelected through selectPointAt, and the finger position is
 * kept for a trailing line; on release onGestureComplete turns the indices into a digit string and
 * either checks it against mPassword or runs the two-step setup, setting mState, which onDraw uses
 * to colour the pattern. The selection and state stay as drawn until the next down, a cancel,
 * resetView or resetUser.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GestureEventListener;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GesturePasswordSettingListener;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GestureUnmatchedExceedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势锁。点按行优先编号 1 到 9，一次手势即连过的点的编号串，如 "1235"。
 * 设置了密码时为验证模式：手指抬起后与密码比较，结果交给 GestureEventListener；
 * 密码为空时为设置模式：第一次输入交给 onFirstInputComplete 判断，第二次与第一次相同则 onSuccess，否则 onFail。
 * 开始连线时回调 onConnecting。连线保留到下一次按下或 resetView。
 */
public class GestureLockViewGroup extends ViewGroup {

    private static final int COUNT = 3;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_MATCHED = 1;
    private static final int STATE_UNMATCHED = 2;

    private static final int COLOR_NORMAL = 0xffbbbbbb;
    private static final int COLOR_SELECTED = 0xff2196f3;
    private static final int COLOR_UNMATCHED = 0xfff44336;

    /**
     * 9 个点的圆心，下标即编号减一
     */
    private final float[][] mCenters = new float[COUNT * COUNT][2];
    private float mRadius;
    private final List<Integer> mSelected = new ArrayList<>();
    private float mMoveX;
    private float mMoveY;
    private boolean mIsTouching;
    /**
     * onDraw uses COLOR_UNMATCHED for the pattern in the unmatched state and COLOR_SELECTED in the
     * other two.
     */
    private int mState = STATE_NORMAL;

    private String mPassword;
    /**
     * 设置模式下第一次输入的手势，尚未输入时为 null
     */
    private String mFirstInput;
    private boolean mEnable = true;
    /**
     * Counts consecutive mismatches in verification mode; only a match sets it back to 0,
     * resetView does not.
     */
    private int mUnmatchedBoundary;
    private int mUnmatchedCount;

    private final Paint mCirclePaint;
    private final Paint mDotPaint;
    private final Paint mLinePaint;

    private GestureEventListener mGestureEventListener;
    private GesturePasswordSettingListener mGesturePasswordSettingListener;
    private GestureUnmatchedExceedListener mGestureUnmatchedExceedListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared, and all points and lines here are
        // painted in onDraw.
        setWillNotDraw(false);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 验证用的手势密码；null 或空串进入设置模式
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    public void setGestureEventListener(GestureEventListener gestureEventListener) {
        mGestureEventListener = gestureEventListener;
    }

    public void setGesturePasswordSettingListener(GesturePasswordSettingListener gesturePasswordSettingListener) {
        mGesturePasswordSettingListener = gesturePasswordSettingListener;
    }

    /**
     * 验证模式下连续 boundary 次不匹配时回调 listener
     */
    public void setGestureUnmatchedExceedListener(int boundary, GestureUnmatchedExceedListener listener) {
        // The count is at least 1 after a mismatch, so a boundary of 1 or less fires on every
        // mismatch.
        mUnmatchedBoundary = boundary;
        mGestureUnmatchedExceedListener = listener;
    }

    /**
     * false 时不响应触摸，已画的连线保留
     */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /**
     * 清除当前连线
     */
    public void resetView() {
        mSelected.clear();
        mIsTouching = false;
        mState = STATE_NORMAL;
        invalidate();
    }

    /**
     * 重新开始设置：丢弃第一次输入并清除连线
     */
    public void resetUser() {
        // With mFirstInput null the next gesture is taken as a new first input; resetView alone
        // keeps it, so clearing the lines does not restart setup.
        mFirstInput = null;
        resetView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No children: the points are drawn.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        // The grid is a square centred in the view: for 900x1200, side 900, cell 300, top 150, the
        // middle point at (450, 600) and radius 90.
        float cell = side / COUNT;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < COUNT * COUNT; i++) {
            mCenters[i][0] = left + cell * (i % COUNT) + cell / 2;
            mCenters[i][1] = top + cell * (i / COUNT) + cell / 2;
        }
        mRadius = cell * 0.3f;
        // Stroke widths follow the radius but have floors: radius 90 gives 7.5 px circles and 15
        // px lines.
        mCirclePaint.setStrokeWidth(Math.max(2, mRadius / 12));
        mLinePaint.setStrokeWidth(Math.max(3, mRadius / 6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = mState == STATE_UNMATCHED ? COLOR_UNMATCHED : COLOR_SELECTED;
        mLinePaint.setColor(activeColor);
        for (int i = 1; i < mSelected.size(); i++) {
            float[] from = mCenters[mSelected.get(i - 1)];
            float[] to = mCenters[mSelected.get(i)];
            canvas.drawLine(from[0], from[1], to[0], to[1], mLinePaint);
        }
        // While the finger is down, one more segment runs from the last point to the finger.
        if (mIsTouching && !mSelected.isEmpty()) {
            float[] last = mCenters[mSelected.get(mSelected.size() - 1)];
            canvas.drawLine(last[0], last[1], mMoveX, mMoveY, mLinePaint);
        }
        for (int i = 0; i < COUNT * COUNT; i++) {
            boolean selected = mSelected.contains(i);
            mCirclePaint.setColor(selected ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(mCenters[i][0], mCenters[i][1], mRadius, mCirclePaint);
            mDotPaint.setColor(selected ? activeColor : COLOR_NORMAL);
            // Selected points get an inner dot of a third of the radius, the others a sixth.
            canvas.drawCircle(mCenters[i][0], mCenters[i][1], selected ? mRadius / 3 : mRadius / 6, mDotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            // A disabled view still consumes the events, so they stop here, but nothing changes.
            return true;
        }
        mMoveX = event.getX();
        mMoveY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down clears the previous pattern and state before any point is taken.
                resetView();
                mIsTouching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                selectPointAt(mMoveX, mMoveY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(mMoveX, mMoveY);
                break;
            case MotionEvent.ACTION_UP:
                mIsTouching = false;
                // A release with no point selected reports nothing and the state stays normal.
                if (!mSelected.isEmpty()) {
                    onGestureComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetView();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 选中 (x, y) 所在的点；跳过的中间点（同行、同列或对角线上）一并选中
     */
    private void selectPointAt(float x, float y) {
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - mCenters[i][0];
            float dy = y - mCenters[i][1];
            // A point counts only when the touch is inside its circle and it is not yet in the
            // pattern; only the first such point per event is taken.
            if (dx * dx + dy * dy > mRadius * mRadius || mSelected.contains(i)) {
                continue;
            }
            if (mSelected.isEmpty()) {
                if (mGestureEventListener != null) {
                    mGestureEventListener.onConnecting();
                }
            } else {
                int last = mSelected.get(mSelected.size() - 1);
                int rowSum = last / COUNT + i / COUNT;
                int columnSum = last % COUNT + i % COUNT;
                // A grid point lies halfway only when both sums are even: from 0 to 8 both are 2,
                // so point 4 is added first; 0 to 1 has column sum 1 and no middle; 0 to 2 adds 1.
                if (rowSum % 2 == 0 && columnSum % 2 == 0) {
                    int middle = rowSum / 2 * COUNT + columnSum / 2;
                    if (!mSelected.contains(middle)) {
                        mSelected.add(middle);
                    }
                }
            }
            mSelected.add(i);
            return;
        }
    }

    private void onGestureComplete() {
        StringBuilder builder = new StringBuilder();
        for (int index : mSelected) {
            // Indices are shifted by one, so [0, 4, 8] becomes "159".
            builder.append(index + 1);
        }
        String gesture = builder.toString();
        if (TextUtils.isEmpty(mPassword)) {
            // In setup mode without a setting listener the gesture is dropped and the state stays
            // normal.
            if (mGesturePasswordSettingListener == null) {
                return;
            }
            if (mFirstInput == null) {
                // The listener gets the number of points and decides whether the first input is
                // kept; a refusal shows the error colour and the next gesture is again a first
                // input.
                if (mGesturePasswordSettingListener.onFirstInputComplete(mSelected.size())) {
                    mFirstInput = gesture;
                } else {
                    mState = STATE_UNMATCHED;
                }
            } else if (mFirstInput.equals(gesture)) {
                mState = STATE_MATCHED;
                mGesturePasswordSettingListener.onSuccess(gesture);
            } else {
                // mFirstInput is kept after a mismatch, so later attempts are compared with the
                // same first input until resetUser.
                mState = STATE_UNMATCHED;
                mGesturePasswordSettingListener.onFail();
            }
        } else {
            boolean matched = mPassword.equals(gesture);
            mState = matched ? STATE_MATCHED : STATE_UNMATCHED;
            // A match resets the count and each mismatch adds one; once the boundary is reached
            // the exceed listener is called on every further mismatch, e.g. boundary 5 fires on
            // the fifth, sixth and so on.
            mUnmatchedCount = matched ? 0 : mUnmatchedCount + 1;
            if (mGestureEventListener != null) {
                mGestureEventListener.onGestureEvent(matched);
            }
            if (!matched && mGestureUnmatchedExceedListener != null && mUnmatchedCount >= mUnmatchedBoundary) {
                mGestureUnmatchedExceedListener.onUnmatchedExceedBoundary();
            }
        }
    }
}
