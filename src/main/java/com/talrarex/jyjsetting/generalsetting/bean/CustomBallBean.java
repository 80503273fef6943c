package com.talrarex.jyjsetting.generalsetting.bean;

import android.graphics.drawable.Drawable;

/**
 * One function of the float ball. type: 0 app, 1 tool, 2 source. select is set while the function
 * sits in one of the ball's fixed slots.
 */
public class CustomBallBean {

    private int type;
    private String name;
    private Drawable icon;
    private String packageName;
    private boolean select;

    public CustomBallBean(int type, String name, Drawable icon, boolean select) {
        this(type, name, icon, null, select);
    }

    public CustomBallBean(int type, String name, Drawable icon, String packageName, boolean select) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
