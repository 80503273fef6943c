/*
 * Text field that caps input length, counting each character matched by regEx as two units and any
 * other character as one. An InputFilter installed at construction computes the weighted length
 * the text would have after an edit. When that exceeds MAX_LENGTH, the filter trims the inserted
 * text to what still fits.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.talrarex.jyjsetting.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitSSIDEditText extends AppCompatEditText {

    private int MAX_LENGTH = 32;
    private String regEx="[\\u4e00-\\u9fa5]";//匹配中文字符


    public LimitSSIDEditText(Context context) {
        super(context);
        init();
    }

    public LimitSSIDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        // With attributes, the limit comes from index 0 of the MyEditText styleable, read through
        // getColor, with 32 as the default. The other two constructors keep 32.
        MAX_LENGTH = typedArray.getColor(0, 32);
        typedArray.recycle();
    }

    public LimitSSIDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEditTextInhibitInputSpeChat();
    }

    private void setEditTextInhibitInputSpeChat() {
        InputFilter[] filters = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String replaced = dest.subSequence(dstart, dend).toString();
                // Weighted length of the existing text minus the span being replaced, so a
                // replacing edit is measured after removing what it overwrites.
                int destLen = dest.toString().length() + getChineseCount(dest.toString())
                        - (replaced.length() + getChineseCount(replaced));
                int sourceLen = source.toString().length() + getChineseCount(source.toString());
                if (destLen + sourceLen > MAX_LENGTH) {//中文字符按2个计算，判断是否超过最大长度

                    // Example with MAX_LENGTH 32: the existing weight is 30, and a matched
                    // character followed by 'a' (weight 3) is inserted, giving keep 2. The matched
                    // character fits and brings keep to 0, so only it is returned. With keep 1, a
                    // matched character is skipped and the loop ends.
                    int keep = MAX_LENGTH - (destLen);
                    String s = "";
                    int i = 0;
                    while (keep > 0) {
                        if (isChinest("" + source.charAt(i))) {
                            if (keep >= 2) {
                                s += source.charAt(i);
                            }
                            keep -= 2;
                        } else {
                            s += source.charAt(i);
                            keep--;
                        }
                        i++;
                    }
                    return s;

                } else {
                    return source;
                }

            }
        }
        };
        setFilters(filters);
    }

    private int getChineseCount(String s){
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher matcher = p.matcher(s);
        while(matcher.find()){
            // regEx has no capture groups, so groupCount is 0 and each match adds one. The result
            // is the number of matching characters.
            for(int i=0; i<=matcher.groupCount();i++){
                count++;
            }
        }
        return count;
    }

    private boolean isChinest(String s){
        return Pattern.matches(regEx,s);
    }
}
