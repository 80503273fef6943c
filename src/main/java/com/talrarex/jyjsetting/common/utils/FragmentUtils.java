/*
 * Turns settings-menu keys into newly created Fragment instances. initFragment checks the key's
 * prefix (general, system, advance or network) and hands the key to that section's switch, which
 * matches whole keys exactly. initParamFragment covers keys whose fragments need arguments taken
 * from a ChangeFragmentEvent. A key that no switch matches yields null, so callers must check the
 * result before showing it. Every call builds a new fragment, and the singleton holds no state
 * because all the factory methods are static.
 */
package com.talrarex.jyjsetting.common.utils;

import android.support.v4.app.Fragment;

import com.talrarex.jyjsetting.advancedsetting.view.BluetoothFragment;
import com.talrarex.jyjsetting.advancedsetting.view.HdmiSettingFragment;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListFragment;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListSetFragment;
import com.talrarex.jyjsetting.advancedsetting.view.UDiskLockFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.generalsetting.view.CustomBallFragment;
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

/**
 * 根据 key 创建对应的设置页 Fragment
 */

public class FragmentUtils {

    /**
     * volatile makes a fully constructed instance visible to other threads once the double-checked
     * lock in getInstance publishes it.
     */
    private static volatile FragmentUtils instance;

    private FragmentUtils() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     * The second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static FragmentUtils getInstance() {
        if (instance == null) {
            synchronized (FragmentUtils.class) {
                if (instance == null) {
                    instance = new FragmentUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The prefixes are tested in order and the first match wins. A key with none of them returns
     * null, and a null key throws from startsWith. Keys handled only by initParamFragment, such as
     * system_passwordSetting, get null here because their section's switch has no case for them.
     */
    public static Fragment initFragment(String key) {
        if (key.startsWith("general")) {
            return initGeneralFragment(key);
        } else if(key.startsWith("system")) {
            return initSystemFragment(key);
        } else if(key.startsWith("advance")) {
            return initAdvanceFragment(key);
        } else if(key.startsWith("network")) {
            return initNetworkFragment(key);
        }
        return null;
    }


    public static Fragment initAdvanceFragment(String key) {
        Fragment fragment;
        // A String switch matches whole keys with equals, so advance_source and advance_source_set
        // reach different fragments even though one is a prefix of the other.
        switch (key) {
            case "advance_printer":
                fragment = new PrinterFragment();
                break;
            // This key is recognized but maps to null, the same result a caller sees for an
            // unknown key.
            case "advance_microphone":
                fragment = null;
                break;
            case "advance_source":
                fragment = new SourceListFragment();
                break;
            case "advance_source_set":
                fragment = new SourceListSetFragment();
                break;
            case "advance_hdmi":
                fragment = new HdmiSettingFragment();
                break;
            case "advance_usb":
                fragment = new UDiskLockFragment();
                break;
            case "advance_bluetooth":
                fragment = new BluetoothFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    public static Fragment initGeneralFragment(String key) {
        Fragment fragment;
        // For example, general_ball gives a FloatBallFragment and general_ball_custom gives a
        // CustomBallFragment; any other general key gives null.
        switch (key) {
            case "general_volumeMode":
                fragment = new VolumeModeFragment();
                break;
            case "general_volumeLight":
                fragment = new VolumeLightFragment();
                break;
            case "general_ball":
                fragment = new FloatBallFragment();
                break;
            case "general_ball_custom":
                fragment = new CustomBallFragment();
                break;
            case "general_wallpaper":
                fragment = new WallpaperFragment();
                break;
            case "general_lightMode":
                fragment = new LightModeFragment();
                break;
            case "general_subject":
                fragment = new SubjectFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Unlike the other section methods this one is private, so network keys are reachable only
     * through initFragment. network_wlan_setting has no case here and must go through
     * initParamFragment.
     */
    private static Fragment initNetworkFragment(String key) {
        Fragment fragment;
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
        // Most cases call the no-argument constructor; system_gestureSet goes through
        // GestureFragment.newInstance() instead.
        switch (key) {
            case "system_dateTime":
                fragment = new DateTimeFragment();
                break;
            case "system_dateTimeSet":
                fragment = new DateTimeSetFragment();
                break;
            case "system_timeZoneSet":
                fragment = new TimeZoneFragment();
                break;
            case "system_langKeyboard":
                fragment = new LangInputFragment();
                break;
            case "system_powerStatus":
                fragment = new PowerStatusFragment();
                break;
            case "system_standBy":
                fragment = new StandByFragment();
                break;
            case "system_systemUpdate":
                fragment = new OtaUpdateFragment();
                break;
            case "system_otaServer":
                fragment = new OtaServerSetFragment();
                break;
            case "system_systemSafe":
                fragment = new SecurityFragment();
                break;
            case "system_restore":
                fragment = new RestoreFragment();
                break;
            case "system_privacyAgreement":
                fragment = new PrivacyFragment();
                break;
            case "system_aboutInfo":
                fragment = new AboutFragment();
                break;
            // The same key also appears in initParamFragment, where newInstance takes an int from
            // the event; which path runs depends on the caller.
            case "system_gestureSet":
                fragment = GestureFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }

        return fragment;
    }

    /**
     * Builds fragments that need data from the event: its int parameter, its string parameter or
     * its raw object. Switching on a null key throws NullPointerException, and an unknown key
     * returns null.
     */
    public static Fragment initParamFragment(ChangeFragmentEvent fragmentEvent) {
        Fragment fragment;
        switch (fragmentEvent.getKey()) {
            case "system_passwordSetting" :
                fragment = PasswordSetFragment.newInstance(fragmentEvent.getIntParam());
                break;
            case "system_passwordVerify" :
                fragment = PasswordVerifyFragment.newInstance(fragmentEvent.getIntParam(),
                        fragmentEvent.getStringParam());
                break;
            case "system_gestureSet" :
                fragment = GestureFragment.newInstance(fragmentEvent.getIntParam());
                break;
            case "network_wlan_setting" :
                // The raw parameter is cast to WifiBean, so an event for this key carrying any
                // other type throws ClassCastException here.
                fragment = WlanSettingFragment.newInstance((WifiBean) fragmentEvent.getRawParam(), fragmentEvent.getIntParam());
                break;
            case "system_time_switch" :
                // This fragment receives the whole event rather than single values taken from it.
                fragment = TimeSwitchFragment.newInstance(fragmentEvent);
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }
}
