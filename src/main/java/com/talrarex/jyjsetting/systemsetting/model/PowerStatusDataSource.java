/*
 * Declares the power settings operations: power-loss restart behaviour, the sleep timeout, the
 * standby switch and standby times, temperature monitoring, and the scheduled power switch list;
 * PowerStatusDataSourceImpl supplies the storage behind each one.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;

import java.util.List;

/**
 * 电源管理相关的业务模型
 * 功能：
 *       电源管理相关的各个配置项，,内部实现数据源的获取
 *
 */
public interface PowerStatusDataSource {
    String getPowerOnConfig();

    void setPowerOnConfig(String config);

    String getSystemSleepConfig();

    void setSystemSleepConfig(String config);

    boolean getSystemStandByStatus();

    String getSystemStandByConfig();

    void setStandByStatus(boolean status);

    void setSystemStandByConfig(String config);

    void setCustomStandBy(int min);

    Integer getCustomStandBy();

    void setTemperatureDetect(boolean enable);

    boolean getTemperatureDetect();

    String getStandByType();

    /**
     * The type chooses which stored config the minutes come from, and the result is a minute count
     * as text.
     */
    String getStandByTime(String type);

    List<TimerSwitchBean> getTimeOpenSwitch();
}
