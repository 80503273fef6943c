package com.talrarex.jyjsetting.advancedsetting.common.bean;

/**
 * One input source row: its middleware index, its display name, the user's custom name and whether
 * it is the selected boot source.
 */
public class SourceBean {
    private int index;
    private String name;
    private String customName;
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
