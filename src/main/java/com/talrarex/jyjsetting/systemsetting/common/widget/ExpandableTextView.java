/*
 * Text view that toggles on each tap between a limited, end-ellipsized line count and no limit;
 * the limit is read once from the XML maxLines in the constructor.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开的文本：收起时最多显示 android:maxLines 行（未设置时 3 行），末尾省略；点击在收起与展开间切换。
 */
@SuppressLint("AppCompatCustomView")
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private int mCollapsedLines;
    private boolean mIsExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getMaxLines is read after super has applied the XML attributes; a non-positive value or
        // Integer.MAX_VALUE means no limit was given, so 3 is used.
        mCollapsedLines = getMaxLines() > 0 && getMaxLines() != Integer.MAX_VALUE
                ? getMaxLines() : DEFAULT_COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(mCollapsedLines);
        // The view is its own click listener, so a later setOnClickListener call replaces the
        // toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mIsExpanded = !mIsExpanded;
        setMaxLines(mIsExpanded ? Integer.MAX_VALUE : mCollapsedLines);
    }
}
