package com.talrarex.jyjsetting.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 悬浮窗口参数
 */
public class WindowUtils {

    /**
     * Places the activity window with its top-left corner at (x, y) on the screen. The size is set
     * by the activity itself.
     */
    public static void setFloatWindowParam(Activity activity, int x, int y) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.LEFT;
        attributes.x = x;
        attributes.y = y;
        window.setAttributes(attributes);
    }
}
