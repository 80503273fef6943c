/*
 * DatePicker subclass that reaches into its own child views to restyle the spinner columns.
 * initNumberPicker walks the inner LinearLayout and collects each NumberPicker into mPickers. The
 * other methods then loop over that list to set text size, size and margins, or the divider
 * drawable. The attribute constructor applies a transparent divider and x90 by y180 sizes, and
 * this only works after the pickers are collected.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.talrarex.jyjsetting.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DateNumberPicker extends DatePicker {

    private static final String TAG = "DateNumberPicker";

    /**
     * Filled once, in child order. Every styling method reads it, which is why both constructors
     * call initNumberPicker first.
     */
    private List<NumberPicker> mPickers;

    public DateNumberPicker(Context context) {
        super(context);
        initNumberPicker();
    }

    public DateNumberPicker(Context context, AttributeSet attrs) {
        // Only this constructor applies the light AppCompat theme overlay and the default styling
        // below. The one-argument constructor just collects the pickers.
        super(context, attrs, 0, R.style.ThemeOverlay_AppCompat_Light);
        initNumberPicker();
        int resourceId = android.R.color.transparent;
        int transColor = ContextCompat.getColor(context, resourceId);
        setDividerColor(transColor);
        int width =  (int) getContext().getResources().getDimension(R.dimen.x90);
        int height = (int) getContext().getResources().getDimension(R.dimen.y180);
        setPickerMargin(width,height,0);
    }

    private void initNumberPicker() {

        mPickers = new ArrayList<>();
        // Expects child 0 to be a LinearLayout whose own child 0 holds only NumberPicker columns.
        // Any other child type makes these casts throw ClassCastException.
        LinearLayout group = (LinearLayout) getChildAt(0);
        LinearLayout view = (LinearLayout) group.getChildAt(0);
        for (int i = 0; i < view.getChildCount(); i++) {
            View $child = view.getChildAt(i);
            NumberPicker $cp = (NumberPicker) $child;
            // Adding at index i in ascending order is the same as appending, so the list order
            // matches the on-screen column order.
            mPickers.add(i, $cp);
        }
    }

    public void setTextSize(int tSize) {
        for (NumberPicker $cp : mPickers) {
            int $mCount = $cp.getChildCount();
            for (int i = 0; i < $mCount; i++) {
                View $child = $cp.getChildAt(i);
                if ($child instanceof EditText) {
                    ((EditText) $child).setTextSize(tSize * 2);
                    // A null background removes the underline drawn under each column's input
                    // field.
                    $child.setBackground(null);
                }
            }
        }
    }

    public void setPickerMargin(int width, int height, int margins) {
        for (NumberPicker $cp : mPickers) {
            LinearLayout.LayoutParams $pickerlp = (LinearLayout.LayoutParams) $cp.getLayoutParams();
            $pickerlp.width = width;
            $pickerlp.height = height;
            // The same margin goes on left and right, while top and bottom stay 0. The start and
            // end calls below repeat it for RTL-aware layout from API 17.
            $pickerlp.setMargins(margins,0,margins,0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                $pickerlp.setMarginStart(margins);
                $pickerlp.setMarginEnd(margins);
            }
            // Setting the params back requests a new layout, so the new width, height and margins
            // take effect.
            $cp.setLayoutParams($pickerlp);
        }
    }

    public void setDividerColor(int pColor) {
        for (int i = 0; i < mPickers.size(); i++) {
            NumberPicker $cp = mPickers.get(i);
            try {
                // 通过反射替换 NumberPicker 的分割线
                Field $field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                $field.setAccessible(true);
                ColorDrawable $cd = new ColorDrawable(pColor);
                // Each picker gets its own ColorDrawable, set on that instance only.
                $field.set($cp, $cd);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
