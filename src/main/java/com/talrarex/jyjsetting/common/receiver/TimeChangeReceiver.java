/*
 * Sets the next scheduled power-on and triggers a scheduled power-off from a list of weekly timer
 * entries, driven by clock broadcasts. A single instance, obtained through getInstance, registers
 * itself for time-tick and time-changed broadcasts. Each broadcast becomes a message on a
 * main-looper Handler, which reads the timer switch state and list from PowerManager and passes
 * the minutes until the nearest enabled power-on entry to the middleware. It also sends a
 * power-off broadcast when an enabled power-off entry matches the current weekday, hour and
 * minute. onDestroy unregisters and drops both the Handler and the singleton.
 */
package com.talrarex.jyjsetting.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.systemsetting.model.PowerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TimeChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "TimeTickReceiver";

    /**
     * Private, so instances come only from getInstance. This Context is kept for the life of the
     * singleton and used for the PowerManager lookup and the power-off broadcast.
     */
    private TimeChangeReceiver(Context context) {
        this.mContext = context;
    }

    private static TimeChangeReceiver timeChangeReceiver = null;
    private final Context mContext;
    /**
     * Lets registerTimeTickReceiver register the receiver at most once, and lets
     * unregisterTimeTickReceiver act only while it is registered.
     */
    private boolean isRegisted = false;

    /**
     * Synchronized so that concurrent first calls build one instance. Later calls return that
     * instance and ignore their context argument until onDestroy clears the field.
     */
    public static synchronized TimeChangeReceiver getInstance(Context context) {
        if (timeChangeReceiver == null) {
            timeChangeReceiver = new TimeChangeReceiver(context);
        }

        return timeChangeReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive: action:" + action);
        // After onDestroy the handler is null and broadcasts are dropped. The action goes into the
        // message Bundle because the handler uses its presence to allow the power-off step.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = TIMER_SWICH_ONTIME_CODE;
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    private final int TIMER_SWICH_ONTIME_CODE = 13;
    /**
     * Bound to the main looper, so the schedule is computed on the main thread whichever thread
     * posts. getHandler lets other code send code 13 without an action, which refreshes the
     * power-on time but never powers off.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER_SWICH_ONTIME_CODE:
                    //只有带action的消息才会执行定时关机
                    boolean updateAlarm = false;
                    Bundle data = msg.getData();
                    if (data != null) {
                        String action = data.getString("action");
                        if (!TextUtils.isEmpty(action)) {
                            updateAlarm = true;
                        }
                    }
                    PowerManager powerManager = PowerManager.getInstance(mContext);
                    Log.i(TAG, "handleMessage: powerManager.isTimerSwitchEnable():" + powerManager.isTimerSwitchEnable());
                    List<TimerSwitchBean> timerswitchBeanListForDB = null;
                    // With the timer feature off, powerOnLater(-1) is sent and nothing else is
                    // done. A null middleware interface throws NullPointerException, which is
                    // caught here and at the later call.
                    if (!powerManager.isTimerSwitchEnable()) {
                        try {
                            SystemApplication.mMiddleWareAidlInterface.powerOnLater(-1);
                        } catch (NullPointerException | RemoteException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    timerswitchBeanListForDB = powerManager.getTimerSwitchListFromDB();
                    // A null list from the database leaves the previously set power-on time
                    // untouched.
                    if (timerswitchBeanListForDB == null) {
                        return;
                    }

                    Calendar calendar_set = Calendar.getInstance();
                    Calendar calendar = Calendar.getInstance();
                    // The current date and time fields are read once, so every entry is compared
                    // against the same minute.
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
                    int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    //闹钟设置时间 年月日时分
                    calendar_set.set(year, month, day_of_month, hour, minute);

                    // Holds the minutes from now for each matching power-on weekday, and a 0
                    // marker for each power-off entry due this minute.
                    ArrayList<Long> bootTimeList = new ArrayList();
                    ArrayList<Long> offTimeList = new ArrayList();
                    Log.i(TAG, "handleMessage: timerswitchBeanListForDB.size():" + timerswitchBeanListForDB.size());
                    for (TimerSwitchBean timerSwitchBean : timerswitchBeanListForDB) {
                        Log.i(TAG, "handleMessage: timerSwitchBean:" + timerSwitchBean);
                        //开机数据
                        if (!timerSwitchBean.isPowerOff() && timerSwitchBean.isEnable()) {
                            List<Integer> weeks_boot = timerSwitchBean.getWeeks();
                            int hour_boot = timerSwitchBean.getHour();
                            int minute_boot = timerSwitchBean.getMinute();
                            //换算成中国周几制，周日为7
                            int today_week = day_of_week - 1;
                            today_week = (today_week == 0) ? 7 : today_week;

                            if (weeks_boot != null) {
                                for (int week : weeks_boot) {
                                    //中国周制，controller制周日为0,转换
                                    week = (week == 0) ? 7 : week;
                                    //当前是周几
                                    if (week == today_week) {

                                        //当前小时数和设置小时数
                                        if (hour_boot == hour) {

                                            //分钟相同,01:00:00-01:00:00不进行闹钟设置，否则立即重启
                                            if (minute_boot == minute) {//此处作避免刚开机且读取正常情况下，立即重启的接口
                                                // An entry at exactly the current minute is skipped,
                                                // so a device just booted by that entry is not
                                                // scheduled to power on again at once. The continue
                                                // moves on only to this entry's next weekday.
                                                continue;
                                            }
                                            //分钟大 进行闹钟设置,01:05:00-01:10:00
                                            else if (minute_boot > minute) {
                                                // Example: now 01:05 and entry 01:10 gives 5
                                                // minutes.
                                                long minute_temp = minute_boot * 1L - minute;

                                                bootTimeList.add(minute_temp);

                                            } //分钟小 加七天，进行闹钟设置,01:05:00-01:03:00
                                            else {
                                                // Same weekday with an earlier minute means next
                                                // week: now 01:05 and entry 01:03 gives 10080 - 5 +
                                                // 3 = 10078.
                                                long minute_temp = 7 * 24L * 60 - minute + minute_boot;

                                                bootTimeList.add(minute_temp);

                                            }

                                        }
                                        //小时大，进行闹钟设置
                                        else if (hour_boot > hour) {
                                            // Example: now 08:30 and entry 10:15 gives 615 - 510 =
                                            // 105 minutes.
                                            long minute_temp = hour_boot * 60L + minute_boot - (hour * 60L + minute);

                                            bootTimeList.add(minute_temp);
                                        } //小时小，进行闹钟设置  加七天
                                        else {

                                            // An earlier hour today means the same weekday next
                                            // week: now 10:00 and entry 08:00 gives 10080 - 600 +
                                            // 480 = 9960.
                                            long minute_temp = 7 * 24 * 60L - (hour * 60L + minute) + (hour_boot * 60L + minute_boot);
                                            bootTimeList.add(minute_temp);
                                        }

                                    }
                                    //本周之后的某天
                                    else if (week > today_week) {

                                        // Example: today Wednesday (3), entry Friday (5), now
                                        // 22:00 and entry 07:00 gives 2 * 1440 - 1320 + 420 = 1980
                                        // minutes.
                                        long minute_temp = (week - today_week) * 24 * 60L - (hour * 60L + minute) + (hour_boot * 60L + minute_boot);
                                        bootTimeList.add(minute_temp);
                                    }
                                    //下一周的某天
                                    else {

                                        // An earlier weekday wraps into next week: today Friday
                                        // (5), entry Monday (1), now 12:00 and entry 06:00 gives 3
                                        // * 1440 - 720 + 360 = 3960.
                                        long minute_temp = (7 - (today_week - week)) * 24 * 60L - (hour * 60L + minute) + (hour_boot * 60L + minute_boot);
                                        bootTimeList.add(minute_temp);
                                    }
                                }
                            }
                        }
                        //关机数据
                        if (timerSwitchBean.isPowerOff() && timerSwitchBean.isEnable()) {
                            List<Integer> weeks_boot = timerSwitchBean.getWeeks();
                            int hour_boot = timerSwitchBean.getHour();
                            int minute_boot = timerSwitchBean.getMinute();

                            // Power-off entries are compared against day_of_week - 1 directly, so
                            // Sunday is matched as 0 here. Only an exact hour and minute match
                            // counts, and a 0 is recorded as the marker.
                            if (weeks_boot != null && weeks_boot.contains(day_of_week - 1) && hour_boot == hour && minute_boot == minute) {
                                offTimeList.add(0L);
                            }
                        }

                    }
                    // The ascending sort puts the nearest power-on first. With no enabled entry
                    // the list stays empty and powerOnLater is not called, leaving any earlier
                    // value in place.
                    Collections.sort(bootTimeList);

                    Log.i(TAG, "handleMessage: bootTimeList size:" + bootTimeList + " offTimeList size:" + offTimeList.size());
                    if (!bootTimeList.isEmpty()) {
                        // The nearest offset is narrowed to int and multiplied by 60 before the
                        // call, so 105 minutes is passed as 6300.
                        int bootTimeL = (int) (long) bootTimeList.get(0);
                        Log.i(TAG, "handleMessage: (int)bootTimeL: " + bootTimeL);
                        try {
                            SystemApplication.mMiddleWareAidlInterface.powerOnLater(bootTimeL * 60);
                        } catch (NullPointerException | RemoteException e) {
                            e.printStackTrace();
                        }

                    }


                    // Power-off needs both a due entry and a message that came from a broadcast,
                    // so a bare message posted through getHandler never powers the device off.
                    if (!offTimeList.isEmpty() && offTimeList.contains(0L) && updateAlarm) {
                        Log.d(TAG, "handleMessage: doPowerOffAction");
                        doPowerOffAction();
                    }
                    break;

            }
        }
    };

    /**
     * Picks one of two broadcast actions by the ro.product.customer.code system property and sends
     * it to the owner user. The shutdown itself is left to whoever receives that broadcast.
     */
    private void doPowerOffAction() {
        if ("TCL".equals(SystemProperties.get("ro.product.customer.code", ""))) {
            Intent intent = new Intent("xbh.intent.action.NOTIFY_POWER_LONG_PRESS");
            mContext.sendBroadcastAsUser(intent, UserHandle.OWNER);
        } else {
            Intent intent = new Intent("com.talrarex.action.NAVI_POWER_OFF");
            mContext.sendBroadcastAsUser(intent, UserHandle.OWNER);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Registers this singleton with the given context for minute ticks and clock changes. A second
     * call while registered does nothing.
     */
    public void registerTimeTickReceiver(Context context) {
        if (context == null || isRegisted) {
            return;
        }
        isRegisted = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(this, intentFilter);
    }

    public void unregisterTimeTickReceiver(Context context) {
        // The flag makes a second call (BaseSettingsService.onDestroy, then onDestroy here) a no-op.
        if (context == null || !isRegisted) {
            return;
        }
        context.unregisterReceiver(this);
        isRegisted = false;
    }

    /**
     * Acts only when mContext is set. Afterwards onReceive drops broadcasts because handler is
     * null, and the next getInstance builds a fresh receiver with a new handler.
     */
    public void onDestroy() {
        if (mContext != null) {
            unregisterTimeTickReceiver(mContext);
            isRegisted = false;
            handler = null;
            timeChangeReceiver = null;
        }
    }
}
