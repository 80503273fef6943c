/*
 * Declares the signal-source settings: which source the device starts on, whether a plugged-in
 * source is switched to automatically, wake-on-source, and per-source custom names plus a
 * broadcast announcing name changes.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;

import java.util.List;

public interface SourceListDataSource {
    //获取开机通道项
    List<SourceBean> getSourceChannelOnPowerOn();
    //获取插入时操作项
    String getSourceChannelOnPlugIn();
    //获取自动唤醒
    boolean getSourceAutoWakeUpEnable();
    //设置插入时操作项
    void setSourceChannelOnPlugIn(String enable);
    //设置自动唤醒
    void setSourceAutoWakeUp(boolean enable);
    //获取信号源名称列表
    List<SourceBean> getSourceNameList();
    void setAndroidChannelOnPowerOn();
    void setChannelOnPowerOn(int sourceId);
    void setRememberChannelOnPowerOn();
    void setSourceChannelName(int sourceId,String name);
    void sendSourceNameChangedBroadcast();
}
