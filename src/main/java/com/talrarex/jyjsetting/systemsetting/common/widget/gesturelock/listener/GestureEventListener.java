/*
 * Callback that reports whether each gesture matched, plus a separate connecting notification.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener;

public interface GestureEventListener {

    void onGestureEvent(boolean matched);

    void onConnecting();
}
