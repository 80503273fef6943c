/*
 * Builds the sub-menu item lists for each settings section and looks up the Ethernet MAC address.
 * The network list is rebuilt on every call from live switch states read through NetworkUtil and
 * two preference flags, so it always shows the current radio states. The general, advanced and
 * system lists are built once, kept in fields, and the same list object is returned afterwards.
 * The system list is still partly refreshed: its fourth entry is replaced on every call so the
 * update tip follows the stored flag. Subclasses can override any getter and reuse these cached
 * lists through super.
 */
package com.talrarex.jyjsetting.mainsetting.model;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.mainsetting.config.Config;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据获取模块
 */
public abstract class BaseSubItemDataSourceImpl implements SubItemDataSource {


    /**
     * The application-wide context, taken at construction; here it is used only for preference
     * reads and writes through SPUtil.
     */
    protected Context mContext;
    /**
     * Lazily filled caches, one per section, each null until its getter first runs. They are
     * package-private, so other classes in this package can reach them directly.
     */
    List<SubItemBean> mGeneralSettingData;
    List<SubItemBean> mAdvanceSettingData;
    List<SubItemBean> mSystemSettingData;

    /**
     * Reads the static application context, so SystemApplication must have set it before any
     * instance is created; otherwise mContext is null.
     */
    public BaseSubItemDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public List<SubItemBean> getNetworkSettingItem() {
        // A fresh list on every call, so callers get the current on/off states rather than a
        // cached snapshot.
        List<SubItemBean> tempData = new ArrayList<>();
        // 获取选中项
        boolean curEthernet = NetworkUtil.getInstance().getEthernetEnable();
        boolean curWifi = NetworkUtil.getInstance().getWifiEnable();
        boolean curAP = NetworkUtil.getInstance().getWifiApEnable();
        // The casts assume SPUtil returns a Boolean when given a Boolean default. The presenter
        // sets hotspot_opening while the hotspot is being switched, and its 10-second timeout
        // clears both flags.
        Boolean hotspot_edit = (Boolean) SPUtil.get(mContext, "hotspot_editor", false);
        Boolean hotspot_opening = (Boolean) SPUtil.get(mContext, "hotspot_opening", false);
        // The hotspot item is enabled only when neither flag is set. For example, editor false and
        // opening true gives enableAp false, and that value goes in as the last constructor
        // argument. The WLAN and Ethernet items always get true there.
        boolean enableAp = !hotspot_edit && !hotspot_opening;

        // Each item is added only when its Config flag is on, so the count and positions vary. The
        // string keys are what FragmentUtils maps to a page when an item is clicked.
        if (Config.SHOW_WIFI) {
            SubItemBean wlan = new SubItemBean(
                    R.mipmap.sub_icon_wlan,
                    R.string.network_wlan,
                    "network_wlan",
                    curWifi,
                    true);
            tempData.add(wlan);
        }

        if(Config.SHOW_ETHERNET) {
            SubItemBean ethernet = new SubItemBean(
                    R.mipmap.sub_icon_ethernet,
                    R.string.network_ethernet,
                    "network_ethernet",
                    curEthernet,
                    true);
            tempData.add(ethernet);
        }

        if(Config.SHOW_AP) {
            SubItemBean hotSpot = new SubItemBean(
                    R.mipmap.sub_icon_hotpoint,
                    R.string.network_hotspot,
                    "network_hotspot",
                    curAP, enableAp);
            tempData.add(hotSpot);
        }

        // The status entry is listed whenever WLAN or Ethernet is shown. It uses the
        // three-argument constructor, so no checked state is passed.
        if(Config.SHOW_WIFI || Config.SHOW_ETHERNET) {
            SubItemBean networkStatus = new SubItemBean(
                    R.mipmap.sub_icon_network_status,
                    R.string.network_status,
                    "network_networkStatus"
            );
            tempData.add(networkStatus);
        }

        return tempData;
    }

    @Override
    public List<SubItemBean> getGeneralSettingItem() {
        // Built on the first call only. Later calls return the same instance, so any change a
        // caller makes to the list persists.
        if (mGeneralSettingData == null) {
            mGeneralSettingData = new ArrayList<>();
            SubItemBean wallpaper = new SubItemBean(
                    R.mipmap.sub_icon_wallpaper,
                    R.string.general_wallpaper,
                    "general_wallpaper"
            );
            mGeneralSettingData.add(wallpaper);
            SubItemBean blueBall = new SubItemBean(
                    R.mipmap.sub_icon_ball,
                    R.string.general_ball,
                    "general_ball"
            );
            mGeneralSettingData.add(blueBall);
            SubItemBean time = new SubItemBean(
                    R.mipmap.sub_icon_volume_light,
                    R.string.general_volume_light,
                    "general_volumeLight"
            );
            mGeneralSettingData.add(time);

            SubItemBean system_theme = new SubItemBean(
                    R.mipmap.sub_icon_theme,
                    R.string.general_subject,
                    "general_subject"
            );
            mGeneralSettingData.add(system_theme);
        }
        return mGeneralSettingData;
    }

    @Override
    public List<SubItemBean> getAdvanceSettingItem() {
        // Uses the same lazy caching as the general list. SubItemDataSourceImpl copies this list
        // instead of changing it when it adds Bluetooth.
        if (mAdvanceSettingData == null) {
            mAdvanceSettingData = new ArrayList<>();
            SubItemBean power_status = new SubItemBean(
                    R.mipmap.sub_icon_printer,
                    R.string.advance_printer_title,
                    "advance_printer"
            );
            mAdvanceSettingData.add(power_status);

            SubItemBean source = new SubItemBean(
                    R.mipmap.sub_icon_source,
                    R.string.advance_source_title,
                    "advance_source"
            );
            mAdvanceSettingData.add(source);

            SubItemBean hdmi = new SubItemBean(
                    R.mipmap.sub_icon_hdmi,
                    R.string.advance_hdmi_title,
                    "advance_hdmi"
            );
            mAdvanceSettingData.add(hdmi);

            SubItemBean usb = new SubItemBean(
                    R.mipmap.sub_icon_usb,
                    R.string.advance_usb_title,
                    "advance_usb"
            );
            mAdvanceSettingData.add(usb);
        }
        return mAdvanceSettingData;
    }

    @Override
    public List<SubItemBean> getSystemSettingItem() {
        // Order matters here: the update entry must stay at index 3, because the code after this
        // block overwrites that position on every call.
        if (mSystemSettingData == null) {
            mSystemSettingData = new ArrayList<>();
            SubItemBean date_time = new SubItemBean(
                    R.mipmap.sub_icon_date_time,
                    R.string.system_date_time_title,
                    "system_dateTime"
            );
            mSystemSettingData.add(date_time);

            SubItemBean lang_keyboard = new SubItemBean(
                    R.mipmap.sub_icon_lang_keyboard,
                    R.string.system_lang_input_title,
                    "system_langKeyboard"
            );
            mSystemSettingData.add(lang_keyboard);

            SubItemBean power_status = new SubItemBean(
                    R.mipmap.sub_icon_power_status,
                    R.string.system_power_status_title,
                    "system_powerStatus"
            );
            mSystemSettingData.add(power_status);

            // The four-argument constructor takes the show-update-tip flag as its boolean. It
            // starts false and is replaced just below.
            SubItemBean system_update = new SubItemBean(
                    R.mipmap.sub_icon_system_update,
                    false,
                    R.string.system_ota_update_title,
                    "system_systemUpdate"
            );
            mSystemSettingData.add(system_update);

            SubItemBean system_safe = new SubItemBean(
                    R.mipmap.sub_icon_system_safe,
                    R.string.system_security_title,
                    "system_systemSafe"
            );

            mSystemSettingData.add(system_safe);

            SubItemBean system_restore = new SubItemBean(
                    R.mipmap.sub_icon_restore,
                    R.string.system_restore_title,
                    "system_restore"
            );

            mSystemSettingData.add(system_restore);

            SubItemBean system_about_info = new SubItemBean(
                    R.mipmap.sub_icon_about_info,
                    R.string.system_about_title,
                    "system_aboutInfo"
            );
            mSystemSettingData.add(system_about_info);

        }

        // 检查OTA版本更新
        boolean mShowUpdateTip = (boolean) SPUtil.get(mContext, "ota_update_is_has_new_flag", false);
        // Runs on every call, even when the list is cached, so the tip follows the stored flag.
        // The presenter calls this getter again on an UpdateItemEvent for system_systemUpdate to
        // refresh it. Inserting or removing items before index 3 would overwrite the wrong entry.
        mSystemSettingData.set(3, new SubItemBean(
                R.mipmap.sub_icon_system_update,
                mShowUpdateTip,
                R.string.system_ota_update_title,
                "system_systemUpdate")
        );
        return mSystemSettingData;
    }

    @Override
    public String getMacAddress() {
        String macAddress = null;
        // The catch covers both a null middleware interface, which raises NullPointerException,
        // and a failed remote call; either way macAddress stays null.
        try {
            macAddress = SystemApplication.mMiddleWareAidlInterface.getEthernetMacAddr();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // A null result, whether from the service or from a caught error, falls back to a fixed
        // address string, so callers never receive null.
        if (macAddress != null) {
            return macAddress;
        } else {
            return "8C:0D:78:82:A0:A8";
        }
    }
}
