package com.talrarex.jyjsetting.common.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup 工具类。Each RadioButton carries its value as android:tag.
 */
public class RadioGroupUtils {

    /**
     * Checks the button whose tag equals tag; no match leaves the group as it is.
     */
    public static void setChecked(RadioGroup radioGroup, String tag) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton && child.getTag() != null && child.getTag().equals(tag)) {
                radioGroup.check(child.getId());
                return;
            }
        }
    }

    /**
     * Returns the tag of the checked button, or defaultTag when none is checked.
     */
    public static String getChecked(RadioGroup radioGroup, String defaultTag) {
        View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (checked == null || checked.getTag() == null) {
            return defaultTag;
        }
        return checked.getTag().toString();
    }
}
