/*
 * Serves the signal-source settings by combining three stores. The middleware AIDL binding
 * supplies the hardware source list, plug-in switching and wake-on-source. The content provider
 * wrapper holds boot mode, boot source and custom names. System properties hold the disable-TV and
 * wake-up flags. Source lists come from the middleware's JSON parsed with Gson into Sources, and
 * each entry gets a display name from SourceNameUtil. Boot behavior is a mode (0 fixed source, 1
 * remember) plus a boot source id, and the three boot setters write both.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.os.UserHandle;

import com.google.gson.Gson;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;
import com.talrarex.jyjsetting.common.utils.SourceNameUtil;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceListDataSourceImpl implements SourceListDataSource {

    private static final String TAG = "SourceListDataSourceImpl";
    private Context mContext;

    public SourceListDataSourceImpl() {
        mContext = SystemApplication.applicationContext;

    }

    @Override
    public List<SourceBean> getSourceChannelOnPowerOn() {
        //获取当前开机Source
        int curBootSource = XBHContentProviderImpl.getCurBootSourceFromContentProvider(mContext);
        //获取当前开机Source模式,0为指定Source,1为记住信号源
        //默认值为0
        int channelOnPowerOn = 0;
        try {
            // If reading the mode throws, the default 0 stays, so selection falls back to matching
            // the boot source.
            channelOnPowerOn = XBHContentProviderImpl.getBootChannelMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<SourceBean> sourceBeanList = new ArrayList<>();
        //生成Android项
        SourceBean android = new SourceBean();
        SourceBean closeChannel = new SourceBean();
        android.setIndex(16);
        android.setName(SourceNameUtil.getNameByIndex(mContext,16));
        //伪造一个记住信号源项
        closeChannel.setIndex(-1);
        closeChannel.setName(SourceNameUtil.getNameByIndex(mContext,-1));
        //如果开机模式为0并且当前开机Source为Android,则选中Android
        //如果开机模式为1，则选中记住信号源项
        if (channelOnPowerOn == 0 && curBootSource == 16) {
            android.setSelected(true);
        } else if (channelOnPowerOn == 1) {
            closeChannel.setSelected(true);
        }
        sourceBeanList.add(android);
        Sources sources = null;

        String device = null;
        // 获取硬件所有信号源
        try {
            device = SystemApplication.mMiddleWareAidlInterface.getAllSourcesToJson();
            // A null JSON string makes Gson return null, which the check below treats like a
            // failed call.
            sources = new Gson().fromJson(device, Sources.class);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (sources != null) {
            for (Sources.Source source : sources.getSources()) {
                int sourceID = source.sourceID;
                // 如果关闭TV，TV和Video就不添加到列表
                if (SystemProperties.getBoolean("persist.sys.disabletv", false) && (0 == sourceID || 2 == sourceID)) {
                    continue;
                }
                //Android项已被添加，则跳过
                if (16 == sourceID) {
                    continue;
                }
                SourceBean sourceBean = new SourceBean();
                sourceBean.setIndex(sourceID);
                sourceBean.setName(SourceNameUtil.getNameByIndex(mContext, sourceID));
                //如果开机模式为0并且当前source与开机source一致，则选中此项
                if (channelOnPowerOn == 0 && curBootSource == sourceID) {
                    sourceBean.setSelected(true);
                }
                sourceBeanList.add(sourceBean);
            }
        }
        sourceBeanList.add(closeChannel);
        return sourceBeanList;
    }

    @Override
    public String getSourceChannelOnPlugIn() {
        //获取当前插入时Source
        //默认值为自动切换
        String value = "AUTO_SWITCH";
        // Defaults to true so a failed middleware read reports AUTO_SWITCH.
        boolean hotPluginSource = true;
        try {
            hotPluginSource = SystemApplication.mMiddleWareAidlInterface.getSourceAPI().getAutoSourceSwitch();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (!hotPluginSource) {
            value = "ALERT_NOTIFY";
        }

        return value;
    }

    @Override
    public void setSourceChannelOnPlugIn(String value) {
        //设置当前插入时Source
        if (value.equals("AUTO_SWITCH")) {
            try {
                SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setAutoSourceSwitch(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setAutoSourceSwitch(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean getSourceAutoWakeUpEnable() {
        // Reads the property written by setSourceAutoWakeUp. When it was never set, wake-up
        // reports enabled.
        boolean autoWakeUp = SystemProperties.getBoolean("persist.hardware.wakeup", true);
        return autoWakeUp;
    }

    @Override
    public void setSourceAutoWakeUp(boolean enable) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setWOSStatus(enable);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // The property is written whether or not the middleware call above succeeded, and it alone
        // feeds getSourceAutoWakeUpEnable.
        if (enable) {
            SystemPropertiesUtil.set("persist.hardware.wakeup", "true");
        } else {
            SystemPropertiesUtil.set("persist.hardware.wakeup", "false");
        }
    }

    @Override
    public List<SourceBean> getSourceNameList() {
        Sources sources = null;
        String device = null;
        // 获取硬件所有信号源
        try {
            device = SystemApplication.mMiddleWareAidlInterface.getAllSourcesToJson();
            sources = new Gson().fromJson(device, Sources.class);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        List<SourceBean> sourceBeanList = new ArrayList<>();
        if (sources != null) {
            for (Sources.Source source : sources.getSources()) {
                int sourceID = source.sourceID;
                // 如果关闭TV，TV和Video就不添加到列表
                if (SystemProperties.getBoolean("persist.sys.disabletv", false) && (0 == sourceID || 2 == sourceID)) {
                    continue;
                }
                SourceBean sourceBean = new SourceBean();
                sourceBean.setIndex(sourceID);
                sourceBean.setName(SourceNameUtil.getNameByIndex(mContext, sourceID));
                //查询当前信号源的自定义名称
                String customName = "";
                try {
                    customName = XBHContentProviderImpl.getCustomSourceNameBySourceID(mContext, sourceID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sourceBean.setCustomName(customName);
                // 将当前信号源加入到信号源列表
                sourceBeanList.add(sourceBean);
            }
        }
        return sourceBeanList;
    }

    @Override
    public void setAndroidChannelOnPowerOn() {
        //开机设置为Android
        XBHContentProviderImpl.setBootChannelMode(mContext, 0);
        // Same writes as setChannelOnPowerOn(16).
        XBHContentProviderImpl.setCurSourceToBootSource(mContext, 16);
    }

    @Override
    public void setChannelOnPowerOn(int sourceId) {
        //开机设置为选中的source
        XBHContentProviderImpl.setBootChannelMode(mContext, 0);
        XBHContentProviderImpl.setCurSourceToBootSource(mContext, sourceId);
    }

    @Override
    public void setRememberChannelOnPowerOn() {
        //开机设置为记住信号源
        XBHContentProviderImpl.setCurSourceToBootSource(mContext, 16);
        // The boot source is reset to 16 and mode 1 is written, so getSourceChannelOnPowerOn
        // selects only the remember entry whatever source was stored.
        XBHContentProviderImpl.setBootChannelMode(mContext, 1);
    }

    @Override
    public void setSourceChannelName(int sourceId, String name) {
        // Only stores the name. Callers announce the change separately through
        // sendSourceNameChangedBroadcast.
        XBHContentProviderImpl.setCustomSourceNameBySourceID(mContext, name, sourceId);
    }

    @Override
    public void sendSourceNameChangedBroadcast() {
        Intent intent = new Intent("com.talrarex.SourceChannelNameChanged");
        // Sent to the current user with no extras, so the new names are available only from the
        // provider.
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }
}
