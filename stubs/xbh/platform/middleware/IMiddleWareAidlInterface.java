// Stand-in for the vendor middleware service's interface (xbh.platform.middleware), outside this project.
// Only the methods this project calls, with the signatures its call sites use.
package xbh.platform.middleware;

import android.os.RemoteException;

import java.util.List;

public interface IMiddleWareAidlInterface {

    // Sub-interfaces
    IDisplayAPI getDisplayAPI() throws RemoteException;

    ISourceAPI getSourceAPI() throws RemoteException;

    ISystemAPI getSystemAPI() throws RemoteException;

    // Touch
    void setThroughZoom(int id, int minX, int minY, int maxX, int maxY) throws RemoteException;

    void deleteThroughZoom(int id) throws RemoteException;

    void updateTouchState(int type, int state) throws RemoteException;

    // Power, time and system
    void powerOnLater(int seconds) throws RemoteException;

    void restoreSystemSettings() throws RemoteException;

    void setRTCTimeBySystemTime() throws RemoteException;

    void setSystemTimeByRtcTime() throws RemoteException;

    String getSystemValue(String key, String def) throws RemoteException;

    void setSystemValue(String key, String value) throws RemoteException;

    String getCurrentPanelResolution() throws RemoteException;

    String getCurrentModeName() throws RemoteException;

    String getCurrentBuildTime() throws RemoteException;

    void setOTAServerAddress(String address) throws RemoteException;

    void registerUpgradeListener(IUpgradeStatusListener listener) throws RemoteException;

    void startLocalUpgrade(String path) throws RemoteException;

    boolean getUSBDisableEnable() throws RemoteException;

    void setUSBDisableEnable(boolean enable) throws RemoteException;

    void setHdmiOutHdcp(boolean enable) throws RemoteException;

    // Ethernet
    String getEthernetMacAddr() throws RemoteException;

    boolean getEthernetEnable() throws RemoteException;

    void setEthernetEnable(boolean enable) throws RemoteException;

    /** "dhcp", "manual", "pppoe" or "none". */
    String getEthernetMode() throws RemoteException;

    void setEthernetDHCP() throws RemoteException;

    void setEthernetStatic(String ip, String mask, String gateway, String dns1, String dns2) throws RemoteException;

    /** ip, mask, gateway, dns1, dns2 in that order. */
    List<String> getEthernetInfo() throws RemoteException;

    // Second Wi-Fi (hotspot) chip
    boolean isWifi2Support() throws RemoteException;

    /** 10 disabling, 11 disabled, 12 enabling, 13 enabled, 14 failed. */
    int getWifiAp2State() throws RemoteException;

    void openWifiAp2() throws RemoteException;

    void disableWifiAp2() throws RemoteException;

    void enableWifiAp2(String ssid, String password, int allowedKeyManagement, int channel) throws RemoteException;

    String getWifiAp2SSID() throws RemoteException;

    String getWifiAp2Password() throws RemoteException;

    int getWifiAp2AllowedKeyManagement() throws RemoteException;

    int getWifiAp2apChannle() throws RemoteException;

    // Picture and sound
    int getBacklight() throws RemoteException;

    void setBacklight(int value) throws RemoteException;

    void setAutoBacklightEnable(boolean enable) throws RemoteException;

    int getContrast() throws RemoteException;

    void setContrast(int value) throws RemoteException;

    int getHue() throws RemoteException;

    void setHue(int value) throws RemoteException;

    int getSharpness() throws RemoteException;

    void setSharpness(int value) throws RemoteException;

    /** 0 standard, 1 meeting, 2 classroom, 3 video, 5 custom. */
    int getSoundMode() throws RemoteException;

    void setSoundMode(int mode) throws RemoteException;

    int getBass() throws RemoteException;

    void setBass(int value) throws RemoteException;

    int getTreble() throws RemoteException;

    void setTreble(int value) throws RemoteException;

    int getBalance() throws RemoteException;

    void setBalance(int value) throws RemoteException;

    // Sources
    int getCurSourceId() throws RemoteException;

    /** {"sources":[{"sourceID":10},...]} */
    String getAllSourcesToJson() throws RemoteException;
}
