package com.talrarex.jyjsetting.common.bean;

/**
 * One editable sub-row (title and input) under an item of CustomRadioGroup.
 */
public class RadioButtonEditBean {

    private String title;
    private String content;
    private String tag;
    /**
     * The EditText input type of the row (android.text.InputType values).
     */
    private int inputType;

    public RadioButtonEditBean(String title, String content, String tag, int inputType) {
        this.title = title;
        this.content = content;
        this.tag = tag;
        this.inputType = inputType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }
}
