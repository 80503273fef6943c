// Stand-in for the vendor middleware service behind IMiddleWareAidlInterface (xbh.platform.middleware), outside
// this project. It keeps what is set and answers gets from it; calls with no getter are recorded in fields.
package xbh.platform.middleware;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemProperties;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.enums.EnumDisplayPresetItem;
import xbh.platform.middleware.enums.EnumSystemPowerLossItem;

public class MiddleWareImpl implements IMiddleWareAidlInterface {

    private static final int WIFI_AP_STATE_DISABLED = 11;
    private static final int WIFI_AP_STATE_ENABLED = 13;

    // Calls with effects that the interface has no getter for.
    public final Map<Integer, Rect> throughZooms = new HashMap<>();
    public final Map<Integer, Integer> touchStates = new HashMap<>();
    public final List<String> rootCommands = new ArrayList<>();
    public int powerOnLaterSeconds = -1;
    public boolean systemSettingsRestored;
    public int restoreCalls;
    public long rtcTimeMillis = System.currentTimeMillis();
    public String otaServerAddress = "";
    public String localUpgradePath;
    public boolean autoBacklightEnable;
    public boolean wosEnable;
    public boolean sntpServerEnable;
    public int noSignalStandbyMinutes;

    private IUpgradeStatusListener upgradeListener;
    private boolean usbDisable;
    private boolean hdmiOutHdcp;
    private boolean touchInduction;
    private EnumSystemPowerLossItem powerLossState = EnumSystemPowerLossItem.ON;
    private boolean autoSourceSwitch = true;
    private final boolean hdmiOutConnected = true;

    private boolean ethernetEnable = true;
    private String ethernetMode = "dhcp";
    private List<String> ethernetInfo = Arrays.asList("", "", "", "", "");

    private int wifiAp2State = WIFI_AP_STATE_DISABLED;
    private String wifiAp2Ssid = "";
    private String wifiAp2Password = "";
    private int wifiAp2KeyManagement = 0;
    private int wifiAp2Channel = 6;

    private int backlight = 50;
    private int contrast = 50;
    private int hue = 50;
    private int sharpness = 50;
    private int soundMode = 0;
    private int bass = 50;
    private int treble = 50;
    private int balance = 50;

    private final int curSourceId = 16;
    /** 10 HDMI1, 11 HDMI2, 13 front HDMI, 14 OPS, 15 DP, 16 Android. */
    private final int[] sources = {10, 11, 13, 14, 15, 16};

    private boolean dcrEnable;
    private EnumDisplayPresetItem preset = EnumDisplayPresetItem.NORMAL;
    private int brightness = 50;

    private final IDisplayAPI displayAPI = new IDisplayAPI() {
        @Override
        public boolean isDCREnable() {
            return dcrEnable;
        }

        @Override
        public void enableDCR(boolean enable) {
            dcrEnable = enable;
        }

        @Override
        public EnumDisplayPresetItem getPreset() {
            return preset;
        }

        @Override
        public void setPreset(EnumDisplayPresetItem item) {
            preset = item;
        }

        @Override
        public int getBrightness() {
            return brightness;
        }

        @Override
        public void setBrightness(int value) {
            brightness = value;
        }
    };

    private final ISourceAPI sourceAPI = new ISourceAPI() {
        @Override
        public boolean getAutoSourceSwitch() {
            return autoSourceSwitch;
        }

        @Override
        public void setAutoSourceSwitch(boolean enable) {
            autoSourceSwitch = enable;
        }

        @Override
        public boolean isHdmiOutConnected() {
            return hdmiOutConnected;
        }

        @Override
        public void setNoSignalStandby(int minutes) {
            noSignalStandbyMinutes = minutes;
        }
    };

    private final ISystemAPI systemAPI = new ISystemAPI() {
        @Override
        public void setWOSStatus(boolean enable) {
            wosEnable = enable;
        }

        @Override
        public boolean getHdmiOutHdcpEnable() {
            return hdmiOutHdcp;
        }

        @Override
        public void executeCommandWithRoot(String cmd) {
            // Recorded, not run.
            rootCommands.add(cmd);
        }

        @Override
        public boolean getTouchInduction() {
            return touchInduction;
        }

        @Override
        public void setTouchInduction(boolean enable) {
            touchInduction = enable;
        }

        @Override
        public EnumSystemPowerLossItem getOnPowerLossState() {
            return powerLossState;
        }

        @Override
        public void setOnPowerLossState(EnumSystemPowerLossItem state) {
            powerLossState = state;
        }

        @Override
        public void setSntpServerEnable(boolean enable) {
            sntpServerEnable = enable;
        }
    };

    @Override
    public IDisplayAPI getDisplayAPI() {
        return displayAPI;
    }

    @Override
    public ISourceAPI getSourceAPI() {
        return sourceAPI;
    }

    @Override
    public ISystemAPI getSystemAPI() {
        return systemAPI;
    }

    @Override
    public void setThroughZoom(int id, int minX, int minY, int maxX, int maxY) {
        throughZooms.put(id, new Rect(minX, minY, maxX, maxY));
    }

    @Override
    public void deleteThroughZoom(int id) {
        throughZooms.remove(id);
    }

    @Override
    public void updateTouchState(int type, int state) {
        touchStates.put(type, state);
    }

    @Override
    public void powerOnLater(int seconds) {
        powerOnLaterSeconds = seconds;
    }

    @Override
    public void restoreSystemSettings() {
        systemSettingsRestored = true;
        restoreCalls++;
    }

    @Override
    public void setRTCTimeBySystemTime() {
        rtcTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void setSystemTimeByRtcTime() {
        // The RTC here only ever takes the system time (setRTCTimeBySystemTime), so the system
        // clock already matches it and is left alone.
    }

    @Override
    public String getSystemValue(String key, String def) {
        return SystemProperties.get(key, def);
    }

    @Override
    public void setSystemValue(String key, String value) {
        SystemProperties.set(key, value);
    }

    @Override
    public String getCurrentPanelResolution() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    @Override
    public String getCurrentModeName() {
        return Build.MODEL;
    }

    @Override
    public String getCurrentBuildTime() {
        return String.valueOf(Build.TIME);
    }

    @Override
    public void setOTAServerAddress(String address) {
        otaServerAddress = address;
    }

    @Override
    public void registerUpgradeListener(IUpgradeStatusListener listener) {
        upgradeListener = listener;
    }

    @Override
    public void startLocalUpgrade(String path) throws android.os.RemoteException {
        localUpgradePath = path;
        if (upgradeListener == null) {
            return;
        }
        // Verifies the package (here: that it can be read) and reports as the listener expects.
        if (path != null && new File(path).canRead()) {
            upgradeListener.notifyMessage(2, 100, 0);
            upgradeListener.notifyMessage(0, 0, 0);
        } else {
            upgradeListener.notifyMessage(1, 0, 0);
        }
    }

    @Override
    public boolean getUSBDisableEnable() {
        return usbDisable;
    }

    @Override
    public void setUSBDisableEnable(boolean enable) {
        usbDisable = enable;
    }

    @Override
    public void setHdmiOutHdcp(boolean enable) {
        hdmiOutHdcp = enable;
    }

    @Override
    public String getEthernetMacAddr() {
        return "02:00:00:00:00:00";
    }

    @Override
    public boolean getEthernetEnable() {
        return ethernetEnable;
    }

    @Override
    public void setEthernetEnable(boolean enable) {
        ethernetEnable = enable;
    }

    @Override
    public String getEthernetMode() {
        return ethernetMode;
    }

    @Override
    public void setEthernetDHCP() {
        ethernetMode = "dhcp";
        // No DHCP server answers here, so there is no lease to report.
        ethernetInfo = Arrays.asList("", "", "", "", "");
    }

    @Override
    public void setEthernetStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        ethernetMode = "manual";
        ethernetInfo = Arrays.asList(ip, mask, gateway, dns1, dns2);
    }

    @Override
    public List<String> getEthernetInfo() {
        return new ArrayList<>(ethernetInfo);
    }

    @Override
    public boolean isWifi2Support() {
        return true;
    }

    @Override
    public int getWifiAp2State() {
        return wifiAp2State;
    }

    @Override
    public void openWifiAp2() {
        wifiAp2State = WIFI_AP_STATE_ENABLED;
    }

    @Override
    public void disableWifiAp2() {
        wifiAp2State = WIFI_AP_STATE_DISABLED;
    }

    @Override
    public void enableWifiAp2(String ssid, String password, int allowedKeyManagement, int channel) {
        wifiAp2Ssid = ssid;
        wifiAp2Password = password;
        wifiAp2KeyManagement = allowedKeyManagement;
        wifiAp2Channel = channel;
        wifiAp2State = WIFI_AP_STATE_ENABLED;
    }

    @Override
    public String getWifiAp2SSID() {
        return wifiAp2Ssid;
    }

    @Override
    public String getWifiAp2Password() {
        return wifiAp2Password;
    }

    @Override
    public int getWifiAp2AllowedKeyManagement() {
        return wifiAp2KeyManagement;
    }

    @Override
    public int getWifiAp2apChannle() {
        return wifiAp2Channel;
    }

    @Override
    public int getBacklight() {
        return backlight;
    }

    @Override
    public void setBacklight(int value) {
        backlight = value;
    }

    @Override
    public void setAutoBacklightEnable(boolean enable) {
        autoBacklightEnable = enable;
    }

    @Override
    public int getContrast() {
        return contrast;
    }

    @Override
    public void setContrast(int value) {
        contrast = value;
    }

    @Override
    public int getHue() {
        return hue;
    }

    @Override
    public void setHue(int value) {
        hue = value;
    }

    @Override
    public int getSharpness() {
        return sharpness;
    }

    @Override
    public void setSharpness(int value) {
        sharpness = value;
    }

    @Override
    public int getSoundMode() {
        return soundMode;
    }

    @Override
    public void setSoundMode(int mode) {
        soundMode = mode;
    }

    @Override
    public int getBass() {
        return bass;
    }

    @Override
    public void setBass(int value) {
        bass = value;
    }

    @Override
    public int getTreble() {
        return treble;
    }

    @Override
    public void setTreble(int value) {
        treble = value;
    }

    @Override
    public int getBalance() {
        return balance;
    }

    @Override
    public void setBalance(int value) {
        balance = value;
    }

    @Override
    public int getCurSourceId() {
        return curSourceId;
    }

    @Override
    public String getAllSourcesToJson() {
        StringBuilder json = new StringBuilder("{\"sources\":[");
        for (int i = 0; i < sources.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"sourceID\":").append(sources[i]).append('}');
        }
        return json.append("]}").toString();
    }
}
