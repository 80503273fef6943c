/*
 * A TextView that, when auto-splitting is on, rewrites its own text during measurement so each
 * line fits the content width. On each measure after the view already has a nonzero measured size,
 * onMeasure passes the view to autoSplitText. That method walks the text char by char with the
 * view's Paint and inserts line breaks, adding a hyphen inside runs of letters. It then copies any
 * spans over, and the result is set before the normal measure runs.
 */
package com.talrarex.jyjsetting.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BreakTextView extends TextView {
    /**
     * Toggled by setAutoSplit; when false, onMeasure leaves the text untouched.
     */
    private boolean mEnabled = true;

    public BreakTextView(Context context) {
        super(context);
    }

    public BreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreakTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置是否自动将英文单词截断
     *
     * @param autoSplit
     */
    public void setAutoSplit(boolean autoSplit) {
        mEnabled = autoSplit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size checks read the previous measure pass, so the very first measurement keeps the
        // raw text.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0 && mEnabled) {
            CharSequence newText = autoSplitText(this);
            if (!TextUtils.isEmpty(newText)) {
                setText(newText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 处理文本换行
     *
     * @param tv 要处理的textView
     * @return 换行后的文本
     */
    private CharSequence autoSplitText(final TextView tv) {
        final CharSequence rawText = tv.getText();
        String tvText = rawText.toString();
        final Paint tvPaint = tv.getPaint();
        // Available width in pixels is the measured width minus both paddings and one extra pixel;
        // any line measuring at or under this is kept whole.
        final float tvWidth = tv.getMeasuredWidth() - tv.getPaddingLeft()
                - tv.getPaddingRight() - 1;

        // Carriage returns are dropped so CRLF text splits on the newline alone; each resulting
        // line is wrapped on its own.
        String[] rawTextLines = tvText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(ch);
                    } else {

                        Log.e("BreakTextView", "autoSplitText: rawTextLine =  " + rawTextLine
                                + " , cnt = " + cnt);

                        if (cnt >= 3) {
                            Log.d("BreakTextView", "autoSplitText: rawTextLine1 =  " + rawTextLine.charAt(cnt - 1));
                            Log.d("BreakTextView", "autoSplitText: rawTextLine2 =  " + rawTextLine.charAt(cnt - 2));
                            Log.d("BreakTextView", "autoSplitText: rawTextLine3 =  " + rawTextLine.charAt(cnt - 3));
                        }

                        // Example: inside a long word, if char cnt overflows and the two chars
                        // before it are letters, the last appended letter is removed and a hyphen
                        // plus newline is added; setting cnt to cnt-2 lets the loop's ++cnt
                        // re-measure char cnt-1 as the first char of the next line.
                        if ((cnt - 2 >= 0) && (rawTextLine.charAt(cnt - 1) >= 'A' && rawTextLine.charAt(cnt - 1) <= 'z')
                                && (rawTextLine.charAt(cnt - 2) >= 'A' && rawTextLine.charAt(cnt - 2) <= 'z')) {
                            // 单词中间截断, 用连字符换行
                            sbNewText.deleteCharAt(sbNewText.length() - 1);
                            sbNewText.append("-\n");
                            cnt = cnt - 2;
                            lineWidth = 0;
                        } else if ((cnt - 3 >= 0) && (rawTextLine.charAt(cnt - 1) >= 'A' && rawTextLine.charAt(cnt - 1) <= 'z')
                                && !(rawTextLine.charAt(cnt - 2) >= 'A' && rawTextLine.charAt(cnt - 2) <= 'z')) {
                            // 单词刚开始, 整体移到下一行
                            sbNewText.deleteCharAt(sbNewText.length() - 1);
                            // Here only one letter of a new word fit, so it is taken back and the
                            // word restarts on the next line from char cnt-1.
                            sbNewText.append("\n");
                            cnt = cnt - 2;
                            lineWidth = 0;
                        } else {
                            // The overflowing char was never appended; breaking the line and
                            // stepping cnt back by one makes it the first char of the next line.
                            sbNewText.append("\n");
                            cnt = cnt - 1;
                            lineWidth = 0;
                        }
                    }
                }
            }
            // Every source line gets a trailing newline, and the final one is removed below unless
            // the original text ended in a newline.
            sbNewText.append("\n");
        }

        // Remove the last newline (let's not change the contract of TextView)
        if (!tvText.endsWith("\n")) {
                sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        SpannableString newSpannableText = new SpannableString(sbNewText.toString());
        // Spans from the original text are copied at their original offsets onto the rewritten
        // string.
        if (rawText instanceof Spanned) {
            // Copy the spans from the original text into the new one
            TextUtils.copySpansFrom((Spanned) rawText, 0, rawText.length(), null, newSpannableText, 0);
        }
        return newSpannableText;
    }

}
