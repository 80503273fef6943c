/*
 * Callback for setting a gesture password, covering the first-input length check, the final
 * password and failure.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener;

public interface GesturePasswordSettingListener {

    boolean onFirstInputComplete(int len);

    void onSuccess(String pswd);

    void onFail();
}
