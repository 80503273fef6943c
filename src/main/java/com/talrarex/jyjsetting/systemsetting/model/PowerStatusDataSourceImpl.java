/*
 * Implements PowerStatusDataSource by keeping most values as string keys in Settings.System, the
 * sleep timeout in Settings.Secure, and the power-loss restart state in the middleware system API
 * held by SystemApplication. Setters write their value and then send the power config changed
 * broadcast for the current user, except setTemperatureDetect, which sends its own action. Standby
 * minutes are resolved in two steps: a config name such as STAND_BY_30M is read with a default,
 * then either mapped through a fixed table or replaced by a stored custom minute count. The
 * PowerManager singleton serves the timer switch list.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;

import java.util.List;

import xbh.platform.middleware.enums.EnumSystemPowerLossItem;

/**
 * PowerStatusDataSource接口的实现类
 * 获取各个配置项数据的具体方式
 */
public class PowerStatusDataSourceImpl implements PowerStatusDataSource {

    // 日志标识
    private static final String TAG = "PowerStatusDataSourceIm";

    /**
     * Sleep config names stored under "SystemSleepConfig"; getSleepTime maps each of them to a
     * timeout in milliseconds.
     */
    public static final String SYSTEM_SLEEP_1M = "SYSTEM_SLEEP_1M";
    public static final String SYSTEM_SLEEP_5M = "SYSTEM_SLEEP_5M";
    public static final String SYSTEM_SLEEP_10M = "SYSTEM_SLEEP_10M";
    public static final String SYSTEM_SLEEP_15M = "SYSTEM_SLEEP_15M";
    public static final String SYSTEM_SLEEP_30M = "SYSTEM_SLEEP_30M";
    public static final String SYSTEM_NO_SLEEP = "SYSTEM_NO_SLEEP";

    /**
     * Read once when the instance is created, so SystemApplication.applicationContext must already
     * be set by then.
     */
    private Context mContext = SystemApplication.applicationContext;

    /***************************************************************
     * 描述: 获取系统断电后恢复的电源配置：从中间件读取
     *
     * @return
     **************************************************************/
    @Override
    public String getPowerOnConfig() {
        // Ordinal 1 maps to standby; any other ordinal maps to boot, including the 0 kept when the
        // middleware is null or the call fails.
        int onPowerLossState = 0;
        try {
            onPowerLossState = SystemApplication.mMiddleWareAidlInterface.getSystemAPI().getOnPowerLossState().ordinal();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (1 == onPowerLossState) {
            return "STANDBY_AT_POWER_ON";
        } else {
            return "BOOT_AT_POWER_ON";
        }
    }

    /***************************************************************
     * 描述: 设置系统断电后的重新启动之后的电源配置
     *      for 断电重启后工作
     * @param config 选择好的配置
     *  存储到了SPUtil中
     **************************************************************/
    @Override
    public void setPowerOnConfig(String config) {
        //判断当前的设置配置是待机还是开机，存储到SPUtil中
        SPUtil.put(mContext, "PowerOnConfig", config);

        // The SPUtil write comes before this block, so it happens even when the middleware call
        // fails. A null config throws on equals here and is caught, so no power-loss state is set,
        // but the broadcast below still goes out.
        try {
            if (config.equals("STANDBY_AT_POWER_ON")) {//设置断电后是待机
                // Standby after power loss maps to OFF and anything else to ON. setStandByStatus
                // writes the same middleware state, so getPowerOnConfig reflects whichever of the
                // two ran last.
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.OFF);
            } else {//设置断电后自动开机
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.ON);
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        sendPowerConfigChangeBroadCast();
    }

    /***************************************************************
     * 描述: 获取系统的Sleep配置（ContentProvider数据库KV对）
     * @return
     **************************************************************/
    @Override
    public String getSystemSleepConfig() {
        String sleepConfig = Settings.System.getString(mContext.getContentResolver(), "SystemSleepConfig");
        LogUtils.d(TAG, "getSystemSleepConfig: " + sleepConfig);
        // A null or empty stored value falls back to SYSTEM_NO_SLEEP.
        if (isValid(sleepConfig)) {
            return sleepConfig;
        }
        return SYSTEM_NO_SLEEP;
    }

    /***************************************************************
     * 描述: 设置系统的Sleep配置,传入的数据是字符串类型，存储到ContentProvider数据库KV对；
     * @param config 要设置的配置，string类型
     *
     **************************************************************/
    @Override
    public void setSystemSleepConfig(String config) {
        // config must be non-null, because a switch on a null String throws NullPointerException.
        // An unknown name gives -1, which is written to SLEEP_TIMEOUT as it is.
        int sleepTime = getSleepTime(config);
        Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.SLEEP_TIMEOUT, sleepTime);
        Settings.System.putString(mContext.getContentResolver(), "SystemSleepConfig", config);
        sendPowerConfigChangeBroadCast();
    }

    /***************************************************************
     * 描述: 获取是否选中无操作待机
     *
     * @return
     **************************************************************/
    @Override
    public boolean getSystemStandByStatus() {
        String standBy = Settings.System.getString(mContext.getContentResolver(), "SystemStandByEnable");
        if (isValid(standBy)) {
            // Boolean.valueOf gives true only for "true" in any letter case; any other text reads
            // as false.
            return Boolean.valueOf(standBy);
        }
        return false;
    }

    /***************************************************************
     * 描述: 获取系统的待机时间，返回字符串类型,未设置待机时间默认30分钟
     *
     * @return
     **************************************************************/
    @Override
    public String getSystemStandByConfig() {
        String standBy = Settings.System.getString(mContext.getContentResolver(), "SystemStandByConfig");
        if (isValid(standBy)) {
            return standBy;
        }
        // Same key and default as getSleepConfig, which getStandByTime uses for SLEEP_STANDBY.
        return "STAND_BY_30M";

    }

    /***************************************************************
     * 描述: 设置是否选中无操作待机
     *
     * @param status 无操作待机开关设置，是true or false
     *               getSystemStandByStatus读的也是这个值（对应同一个key)
     **************************************************************/
    @Override
    public void setStandByStatus(boolean status) {
        // The settings flag is written first, so it changes even if a later middleware call fails.
        // A failure at any step skips the remaining calls in this try block.
        Settings.System.putString(mContext.getContentResolver(), "SystemStandByEnable", String.valueOf(status));
        try {
            if(status) {
                // 获取无信号待机的时间并下发
                String standbyTime = getStandByTime("NO_SIGN_STANDBY");
                // With nothing stored, getNoSignConfig gives STAND_BY_15M, so 15 is sent to the
                // middleware. The stored custom time must be numeric text, because parseInt's
                // NumberFormatException is not among the caught exceptions.
                if(standbyTime != null && !standbyTime.isEmpty()) {
                    SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setNoSignalStandby(Integer.parseInt(standbyTime));
                }
                // 设置persist.standby.enable为true
                SystemPropertiesUtil.set("persist.standby.enable", "true");


                // 设置断电后待机
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.OFF);

            }else {
                // Turning standby off sends 0 to the middleware and sets the power-loss state back
                // to ON.
                SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setNoSignalStandby(0);
                // 设置persist.standby.enable为false
                SystemPropertiesUtil.set("persist.standby.enable", "false");

                // 设置断电后开机
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.ON);

            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.talrarex.powerStatus.configChanged");
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
        sendPowerConfigChangeBroadCast();
    }

    /***************************************************************
     * 描述: 设置系统的待机时间
     *
     * @param config
     **************************************************************/
    @Override
    public void setSystemStandByConfig(String config) {
        Settings.System.putString(mContext.getContentResolver(), "SystemStandByConfig", config);
        sendPowerConfigChangeBroadCast();
    }

    /***************************************************************
     * 描述: 设置自定义的待机时间
     *
     * @param min
     **************************************************************/
    @Override
    public void setCustomStandBy(int min) {
        // Stored as an int under the key that getSleepCustomTime reads as text, so the minutes set
        // here become the SLEEP_STANDBY time when that config is STAND_BY_CUSTOM.
        Settings.System.putInt(mContext.getContentResolver(), "StandByCustomTime", min);
        sendPowerConfigChangeBroadCast();
    }

    /***************************************************************
     * 描述: 获取自定义的待机时间
     *
     * @return
     **************************************************************/
    @Override
    public Integer getCustomStandBy() {
        // Defaults to 5 when the key is missing.
        return Settings.System.getInt(mContext.getContentResolver(), "StandByCustomTime", 5);
    }

    /***************************************************************
     * 描述: 设置温度监控
     *
     * @param enable
     **************************************************************/
    @Override
    public void setTemperatureDetect(boolean enable) {
        Settings.System.putString(mContext.getContentResolver(), "KEY_TEMPERATURE_DETECT", String.valueOf(enable));
        // Uses a plain sendBroadcast with its own action, not the power config changed broadcast
        // that the other setters send.
        mContext.sendBroadcast(new Intent("com.action.xbhTempDetectChanged"));
    }

    /***************************************************************
     * 描述: 获取温度监控开关
     *
     * @return
     **************************************************************/
    @Override
    public boolean getTemperatureDetect() {
        String standBy = Settings.System.getString(mContext.getContentResolver(), "KEY_TEMPERATURE_DETECT");
        if (isValid(standBy)) {
            return Boolean.valueOf(standBy);
        }
        return false;
    }


    /***************************************************************
     * 描述: 获取开启待机的方式
     *
     * @return
     **************************************************************/
    @Override
    public String getStandByType() {
        String type = Settings.System.getString(mContext.getContentResolver(), "StandByType");
        // A null or empty value falls back to NO_SIGN_STANDBY.
        if (TextUtils.isEmpty(type)) {
            return "NO_SIGN_STANDBY";
        }
        return type;
    }

    /***************************************************************
     * 描述: 根据待机方式获取待机时间(分钟)
     *
     * @return
     **************************************************************/
    @Override
    public String getStandByTime(String type) {
        // "15" is returned for any type other than the two handled, and a null type throws on
        // equals. Example: SLEEP_STANDBY with SystemStandByConfig set to STAND_BY_CUSTOM and
        // StandByCustomTime set to 20 returns "20".
        String time = "15";
        if (type.equals("NO_SIGN_STANDBY")) {
            String noSignConfig = getNoSignConfig();
            time = noSignConfig.equals("STAND_BY_CUSTOM") ? getNoSignCustomTime() : getStandByMinTime(noSignConfig);
        } else if (type.equals("SLEEP_STANDBY")) {
            String sleepConfig = getSleepConfig();
            time = sleepConfig.equals("STAND_BY_CUSTOM") ? getSleepCustomTime() : getStandByMinTime(sleepConfig);
        }
        return time;
    }

    private String getStandByMinTime(String conf) {
        // Unknown names, STAND_BY_CUSTOM included, give "5"; both callers check for
        // STAND_BY_CUSTOM before calling this.
        String time = "5";
        switch (conf) {
            case "STAND_BY_5M":
                time = "5";
                break;
            case "STAND_BY_15M":
                time = "15";
                break;
            case "STAND_BY_30M":
                time = "30";
                break;
            case "STAND_BY_60M":
                time = "60";
                break;
            case "STAND_BY_90M":
                time = "90";
                break;
        }
        return time;
    }

    /**************************************************
     * 描述: 将休眠配置转换为毫秒, 未知配置返回-1
     * @param config
     * 
     **************************************************/
    public static int getSleepTime(String config) {
        // Example: SYSTEM_SLEEP_5M gives 5 × 60000 = 300000. An unknown name gives -1, and a null
        // name throws NullPointerException from the String switch.
        int sleepTime = -1;
        switch (config) {
            case SYSTEM_SLEEP_1M:
                sleepTime = 60000;
                break;
            case SYSTEM_SLEEP_5M:
                sleepTime = 300000;
                break;
            case SYSTEM_SLEEP_10M:
                sleepTime = 600000;
                break;
            case SYSTEM_SLEEP_15M:
                sleepTime = 900000;
                break;
            case SYSTEM_SLEEP_30M:
                sleepTime = 1800000;
                break;
            case SYSTEM_NO_SLEEP:
                sleepTime = 1728000000;
                break;
        }
        LogUtils.d(TAG, "getSleepTime: " + sleepTime);
        return sleepTime;
    }

    /***************************************************************
     * 描述: 获取无信号待机自定义时间,上面的getStandByTime会调用该函数;
     *  若获取的值为空，则返回5min默认值；
     *
     * @return
     **************************************************************/
    private String getNoSignCustomTime() {
        // Used only when the no-signal config is STAND_BY_CUSTOM; a missing or empty value gives
        // "5".
        String time = Settings.System.getString(mContext.getContentResolver(), "NoSignStandByTime");
        if (TextUtils.isEmpty(time)) {
            return "5";
        }
        return time;
    }


    /***************************************************************
     * 描述: 获取自定义Sleep时间,上面的getStandByTime会调用该函数;
     *  如果未设置，返回默认值 5min;
     *
     * @return
     **************************************************************/
    private String getSleepCustomTime() {
        // Reads the key that setCustomStandBy writes as an int; Settings keeps values as text, so
        // the number comes back as its decimal string.
        String time = Settings.System.getString(mContext.getContentResolver(), "StandByCustomTime");
        if (TextUtils.isEmpty(time)) {
            return "5";
        }
        return time;
    }

    /***************************************************************
     * 描述: 获取无信号待机的配置，如果未设置，返回默认STAND_BY_15M
     *
     * @return
     **************************************************************/
    private String getNoSignConfig() {
        // A separate key from getSleepConfig, so the no-signal and sleep standby configs are set
        // independently.
        String config = Settings.System.getString(mContext.getContentResolver(), "SystemNoSignStandByConfig");
        if (TextUtils.isEmpty(config)) {
            return "STAND_BY_15M";
        }
        return config;
    }

    /***************************************************************
     * 描述: 获取待机的配置，如果未设置，返回默认STAND_BY_30M
     *
     * @return
     **************************************************************/
    private String getSleepConfig() {
        String config = Settings.System.getString(mContext.getContentResolver(), "SystemStandByConfig");
        if (TextUtils.isEmpty(config)) {
            return "STAND_BY_30M";
        }
        return config;
    }

    /**
     * Same test as !TextUtils.isEmpty, applied to values read from Settings.
     */
    public static boolean isValid(String string) {
        return string != null && !string.isEmpty();
    }


    /***************************************************************
     * 描述: 发送电源配置改变的广播
     *
     **************************************************************/
    private void sendPowerConfigChangeBroadCast() {
        // Every setter in this class except setTemperatureDetect ends with this call, sent for
        // UserHandle.CURRENT.
        Intent intent = new Intent("com.talrarex.powerStatus.configChanged");
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }

    @Override
    public List<TimerSwitchBean> getTimeOpenSwitch() {
        // Returns PowerManager's cached list itself, which is never null and follows provider
        // changes seen by its observer.
        return PowerManager.getInstance(SystemApplication.applicationContext).getTimerSwitchListFromDB();
    }
}
