/*
 * Adapts TextWatcher so subclasses inherit an empty beforeTextChanged and only have to implement
 * onTextChanged and afterTextChanged, which stay abstract here.
 */
package com.talrarex.jyjsetting.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * description: 输入监听文本监听类
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public abstract void afterTextChanged(Editable s);
}
