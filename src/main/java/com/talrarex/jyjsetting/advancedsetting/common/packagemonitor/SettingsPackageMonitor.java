package com.talrarex.jyjsetting.advancedsetting.common.packagemonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Watches packages being added, removed, changed or replaced and sends an empty message to the
 * given handler for each, so a page can reload what installed packages provide.
 */
public class SettingsPackageMonitor extends BroadcastReceiver {
    private final Handler mHandler;
    private Context mRegisteredContext;

    public SettingsPackageMonitor(Handler handler) {
        mHandler = handler;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        mRegisteredContext = context;
        context.registerReceiver(this, filter);
    }

    public void unregister() {
        if (mRegisteredContext != null) {
            mRegisteredContext.unregisterReceiver(this);
            mRegisteredContext = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mHandler.obtainMessage().sendToTarget();
    }
}
