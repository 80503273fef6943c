/*
 * Keeps the float ball's hide time and hide type as strings in Settings.System under fixed keys,
 * read and written through the application context. Each getter returns a built-in default while
 * its key has never been written.
 */
package com.talrarex.jyjsetting.generalsetting.model;

import android.provider.Settings;

import com.talrarex.jyjsetting.SystemApplication;

public class FloatBallDataSourceImpl implements FloatBallDataSource{
    private static final String TAG = "FloatBallDataSourceImpl";
    @Override
    public String getHideTimeConfig() {
        // Settings.System.getString gives null for a missing key, which maps to "ALWAYS_SHOW"; a
        // missing hide type likewise maps to "TYPE_FOLD".
        String hideTimeConfig = Settings.System.getString(SystemApplication.applicationContext.getContentResolver(), "xbh_ball_hide_time");
        if (hideTimeConfig != null) {
            return hideTimeConfig;
        }else {
            return "ALWAYS_SHOW";
        }
    }

    @Override
    public String getHideTypeConfig() {
        String hideTypeConfig = Settings.System.getString(SystemApplication.applicationContext.getContentResolver(), "xbh_ball_hide_type");
        if (hideTypeConfig != null) {
            return hideTypeConfig;
        }else {
            return "TYPE_FOLD";
        }
    }

    @Override
    public void updateHideTimeConfig(String hideTime) {
        Settings.System.putString(SystemApplication.applicationContext.getContentResolver(), "xbh_ball_hide_time", hideTime);
    }

    @Override
    public void updateHideTypeConfig(String hideType) {
        Settings.System.putString(SystemApplication.applicationContext.getContentResolver(), "xbh_ball_hide_type", hideType);

    }
}
