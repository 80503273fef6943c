/*
 * Lets a caller watch a content URI and receive changes through a small callback interface.
 * registerContentObserver stores the listener and registers this observer with the Context's
 * ContentResolver. The system then calls onChange, which logs the change and forwards the URI and
 * selfChange flag to the listener. Changes are delivered on the thread of the Handler given to the
 * constructor. unregisterContentObserver removes the registration but keeps the stored listener.
 */
package com.talrarex.jyjsetting.common.provider;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * 继承内容解析器监听者,处理数据库变更
 */
public class XBHContentObserver extends ContentObserver {
    private static final String TAG = "XBHContentObserver";
    private final Context context;
    /**
     * Set only by registerContentObserver. While it is null, onChange still logs but notifies
     * nobody.
     */
    private OnDatabaseChangeListenner onDatabaseChangeListenner;
    private Uri uri;

    public XBHContentObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    /**
     * 当数据库变更时调用此方法
     *
     * @param selfChange 是否为自身引起的变更
     * @param uri        数据库的uri
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Log.i(TAG, "onChange: selfChange:" + selfChange + " uri:" + uri);
        //通知监听数据库变更的监听者
        if (onDatabaseChangeListenner != null) {
            onDatabaseChangeListenner.onChange(uri, selfChange);
        }

    }

    /**
     * 向系统注册内容解析器监听者
     *
     * @param uri                       要监听的uri
     * @param notifyForDescendants      是否同时监听子uri
     * @param onDatabaseChangeListenner 数据库变更监听者
     */
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, OnDatabaseChangeListenner onDatabaseChangeListenner) {
        this.uri = uri;
        this.onDatabaseChangeListenner = onDatabaseChangeListenner;

        // The listener is stored before registering, so a change reported right after registration
        // already reaches it.
        context.getContentResolver().registerContentObserver(uri, notifyForDescendants, this);
    }


    /**
     * 从系统中解绑内容解析器监听者
     */
    public void unregisterContentObserver() {
        context.getContentResolver().unregisterContentObserver(this);
    }


    public interface OnDatabaseChangeListenner {
        void onChange(Uri uri, boolean selfChange);
    }
}
