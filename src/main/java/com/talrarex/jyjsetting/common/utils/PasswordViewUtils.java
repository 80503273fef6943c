package com.talrarex.jyjsetting.common.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * 密码显示/隐藏切换
 */
public class PasswordViewUtils {

    /**
     * Toggles the password: isShow is the current state (the toggle view's selected state). Shown
     * becomes hidden and hidden becomes shown; the toggle's selected state follows, and the cursor
     * stays at the end.
     */
    public static void changePasswordStatus(EditText editText, boolean isShow, View toggleView) {
        if (isShow) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleView.setSelected(false);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleView.setSelected(true);
        }
        editText.setSelection(editText.getText().length());
    }
}
