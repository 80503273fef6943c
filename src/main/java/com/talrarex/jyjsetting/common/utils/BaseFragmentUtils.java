/*
 * Turns string keys into new settings Fragment instances, so every call builds a fresh fragment.
 * initFragment dispatches on the key prefix: "general", "system" and "advance" keys go to
 * FragmentUtils, and only "network" keys use this class's own initNetworkFragment.
 * initParamFragment builds second-level screens whose constructors need values carried by a
 * ChangeFragmentEvent. An unknown key gives null in every method.
 */
package com.talrarex.jyjsetting.common.utils;

import android.support.v4.app.Fragment;

import com.talrarex.jyjsetting.advancedsetting.view.HdmiSettingFragment;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListFragment;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListSetFragment;
import com.talrarex.jyjsetting.advancedsetting.view.UDiskLockFragment;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.generalsetting.view.FloatBallFragment;
import com.talrarex.jyjsetting.generalsetting.view.LightModeFragment;
import com.talrarex.jyjsetting.generalsetting.view.SubjectFragment;
import com.talrarex.jyjsetting.generalsetting.view.VolumeLightFragment;
import com.talrarex.jyjsetting.generalsetting.view.VolumeModeFragment;
import com.talrarex.jyjsetting.generalsetting.view.WallpaperFragment;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.view.EthernetFragment;
import com.talrarex.jyjsetting.networksetting.view.HotspotFragment;
import com.talrarex.jyjsetting.networksetting.view.NetworkStatusFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanSettingFragment;
import com.talrarex.jyjsetting.systemsetting.view.AboutFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.GestureFragment;
import com.talrarex.jyjsetting.systemsetting.view.LangInputFragment;
import com.talrarex.jyjsetting.systemsetting.view.OtaServerSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.OtaUpdateFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordVerifyFragment;
import com.talrarex.jyjsetting.systemsetting.view.PowerStatusFragment;
import com.talrarex.jyjsetting.systemsetting.view.PrivacyFragment;
import com.talrarex.jyjsetting.systemsetting.view.RestoreFragment;
import com.talrarex.jyjsetting.systemsetting.view.SecurityFragment;
import com.talrarex.jyjsetting.systemsetting.view.StandByFragment;
import com.talrarex.jyjsetting.systemsetting.view.TimeSwitchFragment;
import com.talrarex.jyjsetting.systemsetting.view.TimeZoneFragment;

public class BaseFragmentUtils {

    /**
     * Prefixes are tested in order, and the key must be non-null. Example: "network_hotspot" gives
     * a HotspotFragment, while "network_wlan_setting" gives null here because only
     * initParamFragment knows it. A key with no known prefix also gives null.
     */
    public static Fragment initFragment(String key) {
        Fragment fragment = null;
        if (key.startsWith("general")) {
            fragment = FragmentUtils.initGeneralFragment(key);
        } else if (key.startsWith("system")) {
            fragment = FragmentUtils.initSystemFragment(key);
        } else if (key.startsWith("advance")) {
            fragment = FragmentUtils.initAdvanceFragment(key);
        } else if (key.startsWith("network")) {
            fragment = initNetworkFragment(key);
        }
        return fragment;
    }

    public static Fragment initAdvanceFragment(String key) {
        Fragment fragment;
        // Matching is exact and case-sensitive: "advance_usb" gives UDiskLockFragment,
        // "Advance_usb" gives null. A null key throws NullPointerException in a String switch.
        switch (key) {
            case "advance_source":
                fragment = new SourceListFragment();
                break;
            case "advance_printer":
                fragment = new PrinterFragment();
                break;
            case "advance_usb":
                fragment = new UDiskLockFragment();
                break;
            case "advance_source_set":
                fragment = new SourceListSetFragment();
                break;
            case "advance_hdmi":
                fragment = new HdmiSettingFragment();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    public static Fragment initGeneralFragment(String key) {
        Fragment fragment;
        // Six exact keys. A near miss such as "general_volumelight" falls to the default and gives
        // null.
        switch (key) {
            case "general_subject":
                fragment = new SubjectFragment();
                break;
            case "general_wallpaper":
                fragment = new WallpaperFragment();
                break;
            case "general_ball":
                fragment = new FloatBallFragment();
                break;
            case "general_volumeLight":
                fragment = new VolumeLightFragment();
                break;
            case "general_volumeMode":
                fragment = new VolumeModeFragment();
                break;
            case "general_lightMode":
                fragment = new LightModeFragment();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    private static Fragment initNetworkFragment(String key) {
        // Typed as BaseFragment, so all four network screens must extend it; the caller still
        // receives a plain Fragment.
        BaseFragment fragment;
        switch (key) {
            case "network_wlan":
                fragment = new WlanFragment();
                break;
            case "network_ethernet":
                fragment = new EthernetFragment();
                break;
            case "network_networkStatus":
                fragment = new NetworkStatusFragment();
                break;
            case "network_hotspot":
                fragment = new HotspotFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    public static Fragment initSystemFragment(String key) {
        Fragment fragment;
        // Thirteen exact keys. "system_gestureSet" here uses the no-argument newInstance, while
        // initParamFragment builds the same key with an int parameter.
        switch (key) {
            case "system_systemUpdate":
                fragment = new OtaUpdateFragment();
                break;
            case "system_dateTime":
                fragment = new DateTimeFragment();
                break;
            case "system_powerStatus":
                fragment = new PowerStatusFragment();
                break;
            case "system_standBy":
                fragment = new StandByFragment();
                break;
            case "system_langKeyboard":
                fragment = new LangInputFragment();
                break;
            case "system_systemSafe":
                fragment = new SecurityFragment();
                break;
            case "system_aboutInfo":
                fragment = new AboutFragment();
                break;
            case "system_restore":
                fragment = new RestoreFragment();
                break;
            case "system_privacyAgreement":
                fragment = new PrivacyFragment();
                break;
            case "system_dateTimeSet":
                fragment = new DateTimeSetFragment();
                break;
            case "system_timeZoneSet":
                fragment = new TimeZoneFragment();
                break;
            case "system_gestureSet":
                fragment = GestureFragment.newInstance();
                break;
            case "system_otaServer":
                fragment = new OtaServerSetFragment();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    //初始化二级界面
    public static Fragment initParamFragment(ChangeFragmentEvent event) {
        Fragment fragment;
        // Each key here needs event data. Password verify takes the int and string params,
        // password setting and gesture take the int, and the time switch receives the whole event.
        switch (event.getKey()) {
            case "system_passwordVerify":
                fragment = PasswordVerifyFragment.newInstance(event.getIntParam(),
                        event.getStringParam());
                break;
            case "system_passwordSetting":
                fragment = PasswordSetFragment.newInstance(event.getIntParam());
                break;
            case "system_gestureSet":
                fragment = GestureFragment.newInstance(event.getIntParam());
                break;
            case "system_time_switch":
                fragment = TimeSwitchFragment.newInstance(event);
                break;
            case "network_wlan_setting":
                // The raw param is cast to WifiBean, so an event carrying another object type
                // throws ClassCastException; a null raw param passes the cast.
                fragment = WlanSettingFragment.newInstance((WifiBean) event.getRawParam(), event.getIntParam());
                break;
            default:
                fragment = null;
        }
        return fragment;
    }
}
