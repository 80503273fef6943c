/*
 * Abstract holder that pairs an int event code with an optional payload of type T. Subclasses
 * supply the code constants. Any field a constructor leaves unset keeps its default: 0 for the
 * code and null for the payload.
 */
package com.talrarex.jyjsetting.common.event;

/**
 * @Description 事件基类 用于类型的实例化
 */
public abstract class BaseEvent<T> {
    private int event;
    private T param;
    private  String strEvent;

    public BaseEvent() {
    }

    public BaseEvent(int event) {
        this.event = event;
    }

    public BaseEvent(String event) {
        this.strEvent = event;
    }

    public BaseEvent(int event, T param) {
        this.event = event;
        this.param = param;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

}
