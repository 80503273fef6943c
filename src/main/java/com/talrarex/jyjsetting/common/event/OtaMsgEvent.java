/*
 * Standalone holder for an int event code and an optional payload. It does not extend BaseEvent,
 * so it stays a distinct type from MainEvent and GlobalEvent.
 */
package com.talrarex.jyjsetting.common.event;

public class OtaMsgEvent<T> {
    private int event;
    private T param;

    public OtaMsgEvent(int event) {
        this.event = event;
    }

    public OtaMsgEvent(int event, T param) {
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
