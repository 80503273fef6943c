/*
 * Contract for saving the list of timed power switch entries.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;

import java.util.ArrayList;

public interface TimeSwitchSettingDataSource {
    void saveTime(ArrayList<TimerSwitchBean> sourceList) ;
}
