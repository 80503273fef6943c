/*
 * Draws a vertical column of index letters, highlights the touched or selected one, and reports
 * touches to a listener. The default listener shows the letter in an optional overlay TextView and
 * scrolls a LinearLayoutManager to the first source item with that tag. Letters are either the
 * fixed A–Z plus "#" set or, in real-index mode, only the tags the data helper extracts.
 * setNeedRealIndex, setSourceDatasAlreadySorted and setDataHelper must come before setSourceDatas,
 * which processes the data at once and, in real-index mode, rebuilds the letters and row height.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.indexbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.bean.BaseIndexPinyinBean;
import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.interfaces.IIndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomIndexBar extends View {
    private static final String TAG = CustomIndexBar.class.getSimpleName();
    /**
     * Letters used when real-index mode is off: 27 entries, so the bar is split into 27 equal
     * rows.
     */
    public static String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Letters currently drawn, one row each; either a fixed-size view over INDEX_STRING or a
     * growable list that the data helper fills.
     */
    private List<String> mIndexDatas;
    private Paint mIndexTextBgStrokePaint;//text bg stroke paint
    private Paint mIndexTextBgPaint;//Pressed text bg paint
    private Paint mIndexTextPaint;
    private Paint mIndexBigTextPaint;
    private int mPressedBackground;//Pressed text bg color
    private int mStorkBackground;//stroke text bg color
    /**
     * Pixel height of one row, which drawing and hit-testing share; it stays zero until the view
     * is sized and has letters.
     */
    private int mGapHeight;
    private int mWidth;
    private int mHeight;

    private onIndexPressedListener mOnIndexPressedListener;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    /**
     * Count of adapter rows before the first source item, added to positions from getPosByTag so
     * scrolling lands on the matching adapter row.
     */
    private int mHeaderViewCount = 0;
    private IIndexBarDataHelper mDataHelper;
    private boolean isSourceDatasAlreadySorted;
    private boolean isNeedRealIndex;
    /**
     * Starting at "A" highlights a row before any touch or setIndexToPosition call.
     */
    private String currentSelectedText = "A";

    public CustomIndexBar(Context context) {
        this(context, null);
    }

    public CustomIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    public CustomIndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public boolean isSourceDatasAlreadySorted() {
        return isSourceDatasAlreadySorted;
    }

    public CustomIndexBar setSourceDatasAlreadySorted(boolean sourceDatasAlreadySorted) {
        isSourceDatasAlreadySorted = sourceDatasAlreadySorted;
        return this;
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    public CustomIndexBar setDataHelper(IIndexBarDataHelper dataHelper) {
        mDataHelper = dataHelper;
        return this;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // COMPLEX_UNIT_PX takes the 16 as raw pixels with no density scaling; a styled text-size
        // attribute replaces it below.
        int indexSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                .getDisplayMetrics());
        // Fully transparent by default, so the selected row gets no visible fill unless the styled
        // color attribute supplies one.
        mPressedBackground = 0x00000000;
        mStorkBackground = ContextCompat.getColor(getContext(), R.color.stroke_grey);

        //读取配置文件
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .CustomIndexBar, defStyle, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // index 1: text size, index 0: pressed background color
            if (attr == 1)
                indexSize = typedArray.getDimensionPixelSize(attr, indexSize);
            else if (attr == 0)
                mPressedBackground = typedArray.getColor(attr, mPressedBackground);
        }
        typedArray.recycle();
        // isNeedRealIndex is still false at this point, so every new bar starts with the fixed
        // alphabet; onMeasure and onDraw need this list to be non-null.
        initIndexDatas();

        mIndexTextBgPaint = new Paint();
        mIndexTextBgPaint.setAntiAlias(true);
        mIndexTextBgPaint.setColor(mPressedBackground);


        mIndexTextBgStrokePaint = new Paint();
        mIndexTextBgStrokePaint.setAntiAlias(true);
        mIndexTextBgStrokePaint.setStyle(Paint.Style.STROKE);
        mIndexTextBgStrokePaint.setColor(mStorkBackground);

        mIndexTextPaint = new Paint();
        mIndexTextPaint.setAntiAlias(true);
        mIndexTextPaint.setTextSize(indexSize);
        mIndexTextPaint.setColor(0xffffffff);

        mIndexBigTextPaint = new Paint();
        mIndexBigTextPaint.setAntiAlias(true);
        int indexBigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40, getResources()
                .getDisplayMetrics());
        mIndexBigTextPaint.setTextSize(indexBigSize);
        mIndexBigTextPaint.setColor(0xffffffff);
        // Replacing this through setOnIndexPressedListener also drops the overlay display and the
        // scrolling below.
        setOnIndexPressedListener(new onIndexPressedListener() {

            @Override
            public void onIndexPressed(int index, String text) {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                if (mLayoutManager != null) {
                    int position = getPosByTag(text);
                    // getPosByTag returns -1 when no source item carries the letter, and the list
                    // then stays where it is.
                    if (position != -1) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
            }
        });
        // Assigned after the listener; setDataHelper must replace it before setSourceDatas,
        // because setSourceDatas uses the helper immediately.
        mDataHelper = new IndexBarDataHelperImpl();
    }

    public CustomIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        Rect r = new Rect();
        int maxWidth = 0;
        int maxHeight = 0;
        // The widest and tallest letter bounds give the natural size of one row.
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String text = mIndexDatas.get(i);
            mIndexTextPaint.getTextBounds(text, 0, text.length(), r);
            maxWidth = Math.max(r.width(), maxWidth);
            maxHeight = Math.max(r.height(), maxHeight);
        }
        // For example, 27 letters with a tallest bound of 12 px give a natural height of 324 px.
        int h = maxHeight * mIndexDatas.size();
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the natural width is used unless the parent allows less, so a 100
                // px limit with 12 px letters gives a width of 12.
                widthSize = Math.min(maxWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                widthSize = maxWidth;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(h, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                heightSize = h;
                break;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        // Row i covers the span from i*gap+paddingTop to (i+1)*gap+paddingTop; touch hit-testing
        // relies on the same layout.
        for (int i = 0, length = mIndexDatas.size(); i < length; i++) {
            String text = mIndexDatas.get(i);
            int iGap = 2;
            // The outline box is inset 2 px on every side so that neighbouring rows' strokes do
            // not touch.
            canvas.drawRect(iGap, i * mGapHeight + paddingTop + iGap, mWidth - iGap, (i + 1) * mGapHeight + paddingTop - iGap, mIndexTextBgStrokePaint);
            Paint.FontMetrics fontMetrics = mIndexTextPaint.getFontMetrics();
            // Centres the text vertically within the row: with a gap of 40, top of -15 and bottom
            // of 4, the baseline is (40-4+15)/2 = 25.
            int baseLine = (int) ((mGapHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            // The selected row gets the full-row fill and the larger paint, shifted 4 px left and
            // down.
            if (text.equals(currentSelectedText)) {
                canvas.drawRect(0, i * mGapHeight + paddingTop, mWidth, (i + 1) * mGapHeight + paddingTop, mIndexTextBgPaint);
                canvas.drawText(text,
                        (mWidth / 2) - mIndexTextPaint.measureText(text) / 2 - 4,
                        i * mGapHeight + paddingTop + baseLine + 4,
                        mIndexBigTextPaint);
            } else {
                canvas.drawText(text,
                        mWidth / 2 - mIndexTextPaint.measureText(text) / 2,
                        i * mGapHeight + paddingTop + baseLine,
                        mIndexTextPaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps the touch y to a row: with padding 10, gap 20 and y 55, (55-10)/20 = 2.25
                // truncates to row 2, which is "C"; values outside the bar are clamped to the
                // first or last row.
                int position = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                if (position < 0) {
                    position = 0;
                } else if (position >= mIndexDatas.size()) {
                    position = mIndexDatas.size() - 1;
                }
                if (mOnIndexPressedListener != null && position > -1 && position < mIndexDatas.size()) {
                    // Stores the selection before notifying the listener, so the invalidate below
                    // redraws with the newly touched letter.
                    currentSelectedText = mIndexDatas.get(position);
                    mOnIndexPressedListener.onIndexPressed(position, mIndexDatas.get(position));
                }
                invalidate();
                break;
            // Any other action, such as lifting or cancelling, ends the press and hides the
            // overlay through the listener.
            default:
                setBackgroundResource(android.R.color.transparent);
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
        }
        // Returning true consumes ACTION_DOWN, so that the later MOVE and UP events keep arriving
        // here.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Skipping the gap calculation when there are no letters avoids dividing by zero; a
        // real-index bar has an empty list until data arrives.
        if (mIndexDatas == null || mIndexDatas.isEmpty()) {
            return;
        }
        computeGapHeight();
    }

    public void setIndexToPosition(int position) {
        // position indexes the source list directly, without the header offset, and setSourceDatas
        // must have been called first.
        currentSelectedText = mSourceDatas.get(position).getBaseIndexTag();
        invalidate();
    }

    public onIndexPressedListener getOnIndexPressedListener() {
        return mOnIndexPressedListener;
    }

    public void setOnIndexPressedListener(onIndexPressedListener onIndexPressedListener) {
        this.mOnIndexPressedListener = onIndexPressedListener;
    }

    public CustomIndexBar setPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    public CustomIndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Resets the letters to the fixed set or to an empty list, so calling this after
     * setSourceDatas leaves a real-index bar empty until setSourceDatas runs again.
     */
    public CustomIndexBar setNeedRealIndex(boolean need) {
        isNeedRealIndex = need;
        initIndexDatas();
        return this;
    }

    private void initIndexDatas() {
        if (isNeedRealIndex)
            mIndexDatas = new ArrayList<>();
        else
            mIndexDatas = Arrays.asList(INDEX_STRING);
    }

    public CustomIndexBar setSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        // Keeps a reference to the caller's list; the helper then works on that same list.
        mSourceDatas = sourceDatas;
        initSourceDatas();
        return this;
    }

    private void initSourceDatas() {
        if (mSourceDatas == null || mSourceDatas.isEmpty())
            return;
        if (!isSourceDatasAlreadySorted)
            mDataHelper.sortSourceDatas(mSourceDatas);
        else {
            mDataHelper.convert(mSourceDatas);// 转拼音
            mDataHelper.fillIndexTag(mSourceDatas);//填充indexTag
        }
        if (isNeedRealIndex) {
            // The helper fills mIndexDatas from the tags; the row count changes, so the row height
            // must be recomputed.
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
            computeGapHeight();
        }
    }

    // 计算每个index块的高度
    private void computeGapHeight() {
        // Example: a height of 560 with 10 px top and bottom padding and 27 letters gives
        // (560-20)/27 = 20 px per row.
        mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    private int getPosByTag(String targetTag) {
        if (mSourceDatas == null || mSourceDatas.isEmpty())
            return -1;
        if (TextUtils.isEmpty(targetTag))
            return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            String tag = mSourceDatas.get(i).getBaseIndexTag();
            if (targetTag.equals(tag)) {
                // Returns the first match only, offset by the headers: with one header and the
                // first "B" at source index 3, the result is 4.
                return i + getHeaderViewCount();
            }
        }
        return -1;
    }


    /**
     * 点击Indexbar的监听
     */
    public interface onIndexPressedListener {
        /**
         * index is the row in the displayed letter list, and text is the letter in that row.
         */
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }
}
