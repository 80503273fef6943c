package com.talrarex.jyjsetting.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Radio group bean.
 *
 * @param <V> the type parameter
 */
public class RadioGroupBean<V> {
    /**
     * The Text.
     */
    private String text;
    /**
     * The Tag.
     */
    private V tag;

    /**
     * The Sub item.
     */
    private List<RadioButtonEditBean> subItem = new ArrayList<>();

    /**
     * Instantiates a new Radio group bean.
     *
     * @param text the text
     * @param tag  the tag
     */
    public RadioGroupBean(String text, V tag) {
        // Text and tag are stored as given; subItem starts as an empty list.
        this.text = text;
        this.tag = tag;
    }

    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets text.
     *
     * @param text the text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Gets tag.
     *
     * @return the tag
     */
    public V getTag() {
        return tag;
    }

    /**
     * Sets tag.
     *
     * @param tag the tag
     */
    public void setTag(V tag) {
        this.tag = tag;
    }

    /**
     * Gets sub item.
     *
     * @return the sub item
     */
    public List<RadioButtonEditBean> getSubItem() {
        // Returns the list itself, so callers that add or remove items change this bean's sub
        // items.
        return subItem;
    }

    /**
     * Sets sub item.
     *
     * @param subItem the sub item
     */
    public void setSubItem(List<RadioButtonEditBean> subItem) {
        // Stores the given reference; null replaces the default empty list, and getSubItem() then
        // returns null.
        this.subItem = subItem;
    }
}
