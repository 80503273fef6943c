/*
 * Keeps an in-memory copy of the scheduled power-on and power-off entries and of the schedule's
 * on/off flag, both read through ContentProviderImpl, and writes edited entries back as one
 * bracketed text string. getInstance builds a single instance, whose constructor registers a
 * content observer first and then parses the stored string and reads the flag. The observer
 * callback re-parses the list or re-reads the flag when the changed URI matches one of the two
 * timer URIs, so getTimerSwitchListFromDB and isTimerSwitchEnable return cached values without
 * querying the provider. onDestroy unregisters the observer and clears the singleton, so the next
 * getInstance builds a fresh instance.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.common.provider.ContentProviderImpl;
import com.talrarex.jyjsetting.common.provider.XBHContentObserver;
import com.talrarex.jyjsetting.common.service.SettingsService;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务实现类, 维护定时开关机的数据
 */
public class PowerManager {
    private static final String TAG = "PowerManager";
    private final Context mContext;
    @SuppressLint("StaticFieldLeak")
    private static PowerManager powerManager = null;
    /**
     * Cached result of parseTimerSwitch; it is replaced when the observer sees the list URI
     * change, set to null by onDestroy and rebuilt lazily by getTimerSwitchListFromDB.
     */
    private ArrayList<TimerSwitchBean> timerSwitchBeanList;
    /**
     * Cached copy of the provider's enable flag, refreshed only in the constructor and when the
     * observer sees the enable URI change.
     */
    private boolean timerSwitchEnable = false;//定时开关机状态
    private XBHContentObserver xbhContentObserver;

    private PowerManager(Context context) {
        // Keeps the application context rather than the caller's, because the instance lives on in
        // a static field beyond any single caller.
        mContext = context.getApplicationContext();
        // The handler field initialiser at the end of the class runs before this constructor body,
        // so the observer gets a non-null handler here.
        registerTimerSwitchContentObserver();
        timerSwitchBeanList = parseTimerSwitch();
        timerSwitchEnable = getTimerSwitchEnableFromDB();
    }

    /**
     * 获取单例
     */
    public static synchronized PowerManager getInstance(Context context) {
        // The check and the creation both run under the class lock, so concurrent first calls
        // produce one instance; the context of the first caller is the one kept.
        if (powerManager == null) {
            powerManager = new PowerManager(context);
        }
        return powerManager;
    }

    //格式: [{[off=1/boot=0,h=10,m=20,weeks=1234567]};{[boot=1/off=0,h=10,m=20,weeks=1234567]}], 多条用;分隔 (boot是开,off是关,看这个标签判断)
    //weeks 是1234567这样的字符串
    private ArrayList<TimerSwitchBean> parseTimerSwitch() {
        // Returns a new list that is never null: it is empty when the stored string is null, empty
        // or not wrapped in brackets. Trace for "[{[boot=0,h=7,m=5,weeks=12]}]": the outer
        // brackets are stripped, there is no ';' so there is one entry, the braces and inner
        // brackets are stripped, and splitting on ',' gives boot=0, h=7, m=5 and weeks=12. That
        // yields powerOff false, enable false (the value is not "1"), hour 7, minute 5 and weeks
        // [1,2].
        ArrayList<TimerSwitchBean> timerSwitchList = new ArrayList<>();
        try {
            String timerSwitchMachinesList = ContentProviderImpl.getTimerSwitchMachinesList(mContext);
            Log.i(TAG, "parseTimerSwitch: timerSwitchMachinesList:" + timerSwitchMachinesList);
            if (timerSwitchMachinesList == null || timerSwitchMachinesList.isEmpty()) {
                return timerSwitchList;
            }
            if (timerSwitchMachinesList.startsWith("[") && timerSwitchMachinesList.endsWith("]")) {
                String subTimerList = timerSwitchMachinesList.substring(1, timerSwitchMachinesList.length() - 1);
                if (subTimerList.isEmpty()) {
                    return timerSwitchList;
                }
                Log.i(TAG, "parseTimerSwitch: subTimerList:" + subTimerList);
                String[] subTimerSwitchList;
                // Empty pieces from doubled or leading separators are dropped by the emptiness
                // check below, and Java's split already discards trailing empty pieces.
                if (subTimerList.contains(";")) {
                    subTimerSwitchList = subTimerList.split(";");
                } else {
                    subTimerSwitchList = new String[]{subTimerList};
                }
                if (subTimerSwitchList.length <= 0) {
                    return timerSwitchList;
                }

                for (String subTimerSwitch : subTimerSwitchList) {
                    // A piece not wrapped in braces is skipped without adding an entry.
                    if (subTimerSwitch.isEmpty() || !subTimerSwitch.startsWith("{") || !subTimerSwitch.endsWith("}")) {
                        continue;
                    }
                    String subtimerSwitchBean = subTimerSwitch.substring(1, subTimerSwitch.length() - 1);
                    Log.i(TAG, "parseTimerSwitch: subtimerSwitchBean:" + subtimerSwitchBean);
                    // From here on an entry is always added, even when the inner text is not
                    // bracketed, has no comma, or starts with neither "boot=" nor "off="; such
                    // entries keep TimerSwitchBean's default field values.
                    if (!subtimerSwitchBean.isEmpty()) {
                        TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                        if (subtimerSwitchBean.startsWith("[") && subtimerSwitchBean.endsWith("]")) {
                            String subTimerSwitchBean = subtimerSwitchBean.substring(1, subtimerSwitchBean.length() - 1);
                            if (!subTimerSwitchBean.isEmpty() && subTimerSwitchBean.contains(",")) {
                                String[] split = subTimerSwitchBean.split(",");
                                if (split != null && split.length > 0) {
                                    // The first comma-separated token decides the direction. The
                                    // value after its prefix sets enable only when it is exactly
                                    // "1", tokens with unknown prefixes are ignored, and a
                                    // repeated key overwrites the earlier value.
                                    if (split[0].startsWith("boot=")) {
                                        timerSwitchBean.setPowerOff(false);
                                        for (String bean : split) {
                                            if (bean != null) {
                                                if (bean.startsWith("boot=")) {
                                                    bean = bean.replace("boot=", "");
                                                    if (bean != null) {
                                                        timerSwitchBean.setEnable(bean.equals("1"));
                                                    }
                                                } else if (bean.startsWith("h=")) {
                                                    bean = bean.replace("h=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        timerSwitchBean.setHour(Integer.valueOf(bean));
                                                    }
                                                } else if (bean.startsWith("m=")) {
                                                    bean = bean.replace("m=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        timerSwitchBean.setMinute(Integer.valueOf(bean));
                                                    }
                                                } else if (bean.startsWith("weeks=")) {
                                                    bean = bean.replace("weeks=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        ArrayList<Integer> weekIndex = new ArrayList<>();
                                                        int length = bean.length();
                                                        // Each character is read as one day number, so "135"
                                                        // becomes [1,3,5]; a non-digit character throws
                                                        // NumberFormatException.
                                                        for (int i = 0; i < length; i++) {
                                                            String index = String.valueOf(bean.charAt(i));
                                                            weekIndex.add(Integer.valueOf(index));
                                                        }
                                                        timerSwitchBean.setWeeks(weekIndex);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (split[0].startsWith("off=")) {
                                        timerSwitchBean.setPowerOff(true);
                                        for (String bean : split) {
                                            if (bean != null) {
                                                if (bean.startsWith("off=")) {
                                                    bean = bean.replace("off=", "");
                                                    if (bean != null) {
                                                        timerSwitchBean.setEnable(bean.equals("1"));
                                                    }
                                                } else if (bean.startsWith("h=")) {
                                                    bean = bean.replace("h=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        timerSwitchBean.setHour(Integer.valueOf(bean));
                                                    }
                                                } else if (bean.startsWith("m=")) {
                                                    bean = bean.replace("m=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        timerSwitchBean.setMinute(Integer.valueOf(bean));
                                                    }
                                                } else if (bean.startsWith("weeks=")) {
                                                    bean = bean.replace("weeks=", "");
                                                    if (bean != null && !bean.isEmpty()) {
                                                        ArrayList<Integer> weekIndex = new ArrayList<>();
                                                        int length = bean.length();
                                                        for (int i = 0; i < length; i++) {
                                                            String index = String.valueOf(bean.charAt(i));
                                                            weekIndex.add(Integer.valueOf(index));
                                                        }
                                                        timerSwitchBean.setWeeks(weekIndex);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Log.i(TAG, "parseTimerSwitch: timerSwitchBean:" + timerSwitchBean);
                        timerSwitchList.add(timerSwitchBean);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric hour, ends parsing, but entries added before
            // the failing one are still returned below.
            e.printStackTrace();
            Log.i(TAG, "parseTimerSwitch: Exception:" + e.getMessage());
        }
        return timerSwitchList;
    }

    //[{[boot=1,h=4,m=25,weeks=1234567]};{[off=1,h=6,m=25,weeks=135]}]
    //               开机                  关机
    private String formatTimerSwitch(ArrayList<TimerSwitchBean> timerSwitchBeanList) {
        // Writes the inverse of parseTimerSwitch: each bean becomes {[off= or boot= plus 1/0,
        // h=hour, m=minute, weeks=days]}, the beans are joined by ';' and the whole is wrapped in
        // brackets. Null or empty input gives "".
        if (timerSwitchBeanList == null || timerSwitchBeanList.isEmpty()) {
            return "";
        }
        StringBuilder map = new StringBuilder();
        map.append("[");
        int position = 0;
        int timerListSize = timerSwitchBeanList.size();
        for (TimerSwitchBean timerSwitchBean : timerSwitchBeanList) {
            map.append("{");
            map.append("[");
            String bootOrOff = timerSwitchBean.isPowerOff() ? "off=" : "boot=";
            map.append(bootOrOff);
            map.append(timerSwitchBean.isEnable() ? "1" : "0");
            map.append(",");

            map.append("h=");
            map.append(timerSwitchBean.getHour());
            map.append(",");

            map.append("m=");
            map.append(timerSwitchBean.getMinute());
            map.append(",");

            map.append("weeks=");
            map.append(getOpenWeeks(timerSwitchBean));

            map.append("]");
            map.append("}");
            // The separator goes only between entries: with three beans, positions 0 and 1 get ';'
            // and position 2 does not.
            if (position < (timerListSize - 1)) {
                map.append(";");
            }
            position++;
        }
        map.append("]");
        return map.toString();
    }

    /**
     * 获取周几的字符串, 如1234567
     */
    private String getOpenWeeks(TimerSwitchBean timerSwitchBean) {
        // Concatenates the day numbers with no separator, so [2,4,6] becomes "246";
        // parseTimerSwitch reads one character per day, so values must stay single digits to be
        // read back unchanged. A null bean or null/empty weeks gives "", which is written as
        // "weeks=" and skipped on parsing, so weeks stays unset.
        if (timerSwitchBean == null) {
            return "";
        }
        List<Integer> weeks = timerSwitchBean.getWeeks();
        if (weeks == null || weeks.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Integer week : weeks) {
            sb.append(week);
        }
        return sb.toString();
    }

    /**
     * Reads the flag from the provider; any exception is logged and yields false.
     */
    private boolean getTimerSwitchEnableFromDB() {
        try {
            return ContentProviderImpl.getTimerSwitchEnable(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "PowerManager: Exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * 获取定时开关机的数据
     */
    public List<TimerSwitchBean> getTimerSwitchListFromDB() {
        // Returns the cached list itself, not a copy, so changes the caller makes alter the cache.
        // The cache is null only after onDestroy, and in that case it is rebuilt by parsing.
        if (timerSwitchBeanList == null) {
            timerSwitchBeanList = parseTimerSwitch();
        }
        return timerSwitchBeanList;
    }

    /**
     * 保存定时开关机的数据
     */
    public void saveTimerSwitchBeanListToDB(ArrayList<TimerSwitchBean> list) {
        // A null list is ignored, and an empty list stores "" so that later parsing gives no
        // entries. The cached list is not updated here; it changes only when the observer reports
        // the list URI. SettingsService is started after the write, so the service starts once the
        // new string is stored.
        if (list == null) {
            return;
        }

        if (list.isEmpty()) {
            ContentProviderImpl.setTimerSwitchMachinesList(mContext, "");
        } else {
            String format = formatTimerSwitch(list);
            Log.i(TAG, "saveTimerSwitchBeanListToDB: format:" + format);
            ContentProviderImpl.setTimerSwitchMachinesList(mContext, format);
        }
        Intent intent = new Intent(mContext, SettingsService.class);
        mContext.startService(intent);
    }

    /**
     * 注册监听定时开关机数据ContentProvider
     */
    private void registerTimerSwitchContentObserver() {
        // The observer is created once and watches OTHERS_INFO_URI with descendants included. The
        // callback compares whole URI strings, so only an exact match of the list URI or the
        // enable URI refreshes a cache; other changes under that URI are only logged.
        if (xbhContentObserver == null) {
            xbhContentObserver = new XBHContentObserver(handler, mContext);
        }
        xbhContentObserver.registerContentObserver(ContentProviderImpl.OTHERS_INFO_URI, true, (uri, selfChange) -> {
            if (mContext == null) {
                return;
            }
            Log.i(TAG, "onChange: uri:" + uri);
            if (ContentProviderImpl.TIMER_SWITCH_MACHINES_LIST_URI.toString().equals(uri.toString())) {
                timerSwitchBeanList = parseTimerSwitch();
            } else if (ContentProviderImpl.TIMER_SWITCH_URI.toString().equals(uri.toString())) {
                timerSwitchEnable = getTimerSwitchEnableFromDB();
            }
        });
    }

    /**
     * 解除对定时开关机数据ContentProvider的监听
     */
    private void unRegisterTimerSwitchContentObserver() {
        if (xbhContentObserver != null) {
            xbhContentObserver.unregisterContentObserver();
        }
    }

    /**
     * 获取定时开关机状态
     */
    public boolean isTimerSwitchEnable() {
        return timerSwitchEnable;
    }

    /**
     * After this call the old instance no longer receives provider changes, so its enable flag
     * stays at its last value; getInstance then constructs a new instance with its own observer.
     */
    public void onDestroy() {
        unRegisterTimerSwitchContentObserver();
        timerSwitchBeanList = null;
        xbhContentObserver = null;
        handler = null;
        powerManager = null;
    }

    /**
     * Main-looper handler passed to the observer; it is declared last but is initialised before
     * the constructor body runs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
}
