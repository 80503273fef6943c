package com.talrarex.jyjsetting.common.event;

import java.io.Serializable;

/**
 * @Description 切换右侧设置页的事件。key names the page; with hasParam set the page is built from
 * the int, string and raw parameters. Serializable, because a page may keep the whole event in its
 * arguments, so a raw parameter must be Serializable too.
 */
public class ChangeFragmentEvent<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private boolean hasParam;
    private int intParam;
    private String stringParam;
    private T rawParam;

    public ChangeFragmentEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isHasParam() {
        return hasParam;
    }

    public void setHasParam(boolean hasParam) {
        this.hasParam = hasParam;
    }

    public int getIntParam() {
        return intParam;
    }

    public void setIntParam(int intParam) {
        this.intParam = intParam;
    }

    public String getStringParam() {
        return stringParam;
    }

    public void setStringParam(String stringParam) {
        this.stringParam = stringParam;
    }

    public T getRawParam() {
        return rawParam;
    }

    public void setRawParam(T rawParam) {
        this.rawParam = rawParam;
    }
}
