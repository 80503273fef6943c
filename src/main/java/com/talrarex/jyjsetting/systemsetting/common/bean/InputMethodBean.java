/*
 * Mutable holder for one input method's display data: an id, a name, a description, a selected
 * flag, a clickable flag, a settings activity name, and the platform InputMethodInfo it describes.
 * Every field is set and read through plain getters and setters that do no checks, so a field that
 * is never set stays null or false.
 */
package com.talrarex.jyjsetting.systemsetting.common.bean;

import android.view.inputmethod.InputMethodInfo;

/**
 * @describe :输入法属性
 */

public class InputMethodBean {

    private String inputMethodId;//属性ID
    private String inputMethodName;//属性名
    private String inputMethodDescName;//描述
    private boolean isSelected;//是否被选中
    private boolean canClick;//是否可以被点击
    private String settingsActivityName;//设置页面名称
    /**
     * Kept next to the separate id and name fields, and setting it does not update them, so
     * callers must fill each one themselves.
     */
    private InputMethodInfo inputMethodInfo;

    public String getInputMethodId() {
        return inputMethodId;
    }

    public void setInputMethodId(String inputMethodId) {
        this.inputMethodId = inputMethodId;
    }

    public String getInputMethodName() {
        return inputMethodName;
    }

    public void setInputMethodName(String inputMethodName) {
        this.inputMethodName = inputMethodName;
    }

    public String getInputMethodDescName() {
        return inputMethodDescName;
    }

    public void setInputMethodDescName(String inputMethodDescName) {
        this.inputMethodDescName = inputMethodDescName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSettingsActivityName() {
        return settingsActivityName;
    }

    public void setSettingsActivityName(String settingsActivityName) {
        this.settingsActivityName = settingsActivityName;
    }

    public InputMethodInfo getInputMethodInfo() {
        return inputMethodInfo;
    }

    public void setInputMethodInfo(InputMethodInfo inputMethodInfo) {
        this.inputMethodInfo = inputMethodInfo;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
