/*
 * Sets the device wall clock from a time of day, a calendar date, or a 12-hour time with an AM/PM
 * flag. Each setter starts from a Calendar for the current moment, changes only the given fields,
 * and applies the result through AlarmManager and SystemClock. It then broadcasts a time tick to
 * the current user and calls the application's middleware interface to sync the RTC. The methods
 * share no state beyond the application context.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;

import com.talrarex.jyjsetting.SystemApplication;

import java.util.Calendar;

public class DateTimeSetDataSourceImpl implements DateTimeSetDataSource {
    private Context mContext;
    private static final String TAG = "DateTimeSetDataSourceIm";
    public DateTimeSetDataSourceImpl() {
        // The static application context is read when the object is built, so SystemApplication
        // must have set it first; otherwise the first getSystemService call fails.
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public void setSystemTime(int hour, int minute) {
        Calendar system = Calendar.getInstance();
        system.set(Calendar.HOUR_OF_DAY, hour);
        system.set(Calendar.MINUTE, minute);
        // Seconds are zeroed but milliseconds keep their current value, so the new clock may be up
        // to a second past the minute.
        system.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long when = system.getTimeInMillis();
        // AlarmManager.setTime is used only while the epoch seconds stay below 2147483647;
        // SystemClock.setCurrentTimeMillis below runs either way.
        if (alarmManager != null && when / 1000 < Integer.MAX_VALUE) {
            alarmManager.setTime(when);
        }
        Log.d(TAG, "setSystemTime: setCurrentTimeMillis"+system.getTimeInMillis());

        SystemClock.setCurrentTimeMillis(system.getTimeInMillis());
        // Receivers of the minute tick update at once instead of waiting up to a minute for the
        // next one.
        mContext.sendBroadcastAsUser(new Intent(Intent.ACTION_TIME_TICK),
                UserHandle.CURRENT);
        try {
            SystemApplication.mMiddleWareAidlInterface.setRTCTimeBySystemTime();
            SystemApplication.mMiddleWareAidlInterface.setSystemTimeByRtcTime();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // Reads System.currentTimeMillis after both middleware calls, so it logs the clock as
        // those calls left it.
        Log.d(TAG, "setSystemTime: setSystemTimeByRtcTime"+System.currentTimeMillis());

    }

    @Override
    public void setSystemDate(int year, int month, int day) {
        Calendar system = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; the time of day keeps its current
        // value, so only the date moves.
        system.set(year, month, day);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long when = system.getTimeInMillis();
        if (alarmManager != null && when / 1000 < Integer.MAX_VALUE) {
            alarmManager.setTime(when);
        }
        Log.d(TAG, "setSystemDate: setCurrentTimeMillis"+system.getTimeInMillis());
        SystemClock.setCurrentTimeMillis(system.getTimeInMillis());
        mContext.sendBroadcastAsUser(new Intent(Intent.ACTION_TIME_TICK),
                UserHandle.CURRENT);
        try {
            SystemApplication.mMiddleWareAidlInterface.setRTCTimeBySystemTime();
            SystemApplication.mMiddleWareAidlInterface.setSystemTimeByRtcTime();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "setSystemDate: setSystemTimeByRtcTime"+System.currentTimeMillis());

    }


    @Override
    public void setHourSystem(int hour, int min, boolean isAm) {
        Calendar c = Calendar.getInstance();
        // HOUR is the 12-hour field and is combined with AM_PM below, e.g. hour 3 with isAm false
        // gives HOUR_OF_DAY 15.
        c.set(Calendar.HOUR, hour);
        c.set(Calendar.MINUTE, min);
        // Calendar.HOUR runs 0-11: 12 PM is HOUR 12 with AM (noon), 12 AM is hour of day 0
        if (hour == 12){
            if (isAm){
                c.set(Calendar.HOUR_OF_DAY, 0);
            }else {
                c.set(Calendar.AM_PM, Calendar.AM);
            }
        }else {
            if (isAm){
                c.set(Calendar.AM_PM, Calendar.AM);
            }else {
                c.set(Calendar.AM_PM, Calendar.PM);
            }
        }
        c.set(Calendar.SECOND, 0);
        long when = c.getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && when / 1000 < Integer.MAX_VALUE) {
            alarmManager.setTime(c.getTimeInMillis());
        }
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        mContext.sendBroadcastAsUser(new Intent(Intent.ACTION_TIME_TICK),
                UserHandle.CURRENT);
        try {
            SystemApplication.mMiddleWareAidlInterface.setRTCTimeBySystemTime();
            SystemApplication.mMiddleWareAidlInterface.setSystemTimeByRtcTime();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

    }
}
