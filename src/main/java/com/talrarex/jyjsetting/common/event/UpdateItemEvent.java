package com.talrarex.jyjsetting.common.event;

/**
 * @Description 刷新左侧菜单条目的事件, key names the item to refresh.
 */
public class UpdateItemEvent<T> {

    private String key;

    public UpdateItemEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
