package com.talrarex.jyjsetting.advancedsetting.common.contentobserver;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Observes the secure setting that holds which print services are disabled, so a page can reload
 * its print service list when that setting changes.
 */
public class BaseSettingsContentObserver extends ContentObserver {

    public BaseSettingsContentObserver(Handler handler) {
        super(handler);
    }

    public void register(ContentResolver contentResolver) {
        contentResolver.registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.DISABLED_PRINT_SERVICES), false, this);
    }

    public void unregister(ContentResolver contentResolver) {
        contentResolver.unregisterContentObserver(this);
    }
}
