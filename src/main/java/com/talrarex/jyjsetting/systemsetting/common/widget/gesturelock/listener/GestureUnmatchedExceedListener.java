/*
 * Single callback that fires when unmatched gesture attempts pass a limit.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener;

public interface GestureUnmatchedExceedListener {
    void onUnmatchedExceedBoundary();
}
