/*
 * Saves timer-switch entries by passing the whole list to the PowerManager singleton, obtained
 * with the application context; the class keeps no state of its own.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;

import java.util.ArrayList;

public class TimeSwitchSettingDataSourceImpl implements TimeSwitchSettingDataSource {
    private static final String TAG = "TimeSwitchSettingDataSourceImpl";
    private Context mContext;

    public TimeSwitchSettingDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public void saveTime(ArrayList<TimerSwitchBean> sourceList) {
        // PowerManager resolves to a class in this package, not android.os.PowerManager, because
        // that class is not imported.
        PowerManager.getInstance(mContext).saveTimerSwitchBeanListToDB(sourceList);
    }
}
