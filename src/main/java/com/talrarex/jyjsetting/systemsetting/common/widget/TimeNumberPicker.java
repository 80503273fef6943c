/*
 * Turns the platform TimePicker into a 24-hour wheel picker: the constructor applies a style,
 * walks the inflated view tree to collect every NumberPicker inside, and then swaps each one's
 * selection divider for a transparent drawable by reflection. Collecting can only happen after
 * super has built the children, and the divider swap only after collecting.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.talrarex.jyjsetting.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 24 小时制的滚轮式时间选择器（hour 和 minute 两个 NumberPicker），不显示分割线
 */
public class TimeNumberPicker extends TimePicker {

    private List<NumberPicker> mPickers;

    public TimeNumberPicker(Context context) {
        this(context, null);
    }

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        // The style gives timePickerMode="spinner"; the clock mode has no NumberPickers.
        super(context, attrs, 0, R.style.SysWidgetTimeNumberPicker);
        setIs24HourView(true);
        mPickers = new ArrayList<>();
        findNumberPickers(this);
        setDividerColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    /**
     * Depth-first: nested groups are searched, while a NumberPicker is added and not searched
     * further.
     */
    private void findNumberPickers(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                mPickers.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                findNumberPickers((ViewGroup) child);
            }
        }
    }

    private void setDividerColor(int pColor) {
        for (NumberPicker $cp : mPickers) {
            try {
                // 通过反射替换 NumberPicker 的分割线
                Field $field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                $field.setAccessible(true);
                $field.set($cp, new ColorDrawable(pColor));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
