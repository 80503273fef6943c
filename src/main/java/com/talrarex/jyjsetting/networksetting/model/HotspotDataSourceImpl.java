/*
 * Backs the hotspot settings screen. AP settings go to NetworkUtil, to Settings.System and to
 * SharedPreferences, and the device limit also goes to a system property through the middleware
 * AIDL service. Connected devices are found by asking that service to run root shell commands,
 * which dump the dnsmasq lease file and the iw station list into the app cache; the files are then
 * read back. getDeviceList repeats this every second and keeps devices whose MAC is absent from
 * the blacklist. The blacklist is held in mBlackList, loaded once in the constructor and rewritten
 * to SharedPreferences after each add or remove, next to an iptables rule for that MAC.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HotspotDataSourceImpl implements HotspotDataSource {
    private static final String TAG = "HotspotDataSourceImpl";
    /**
     * SharedPreferences key of the blacklist; the constructor reads it and both blacklist methods
     * rewrite it.
     */
    private static final String KEY_BLACKLIST = "black_list_mac";
    private Context mContext;

    // 黑名单
    private List<DeviceBean> mBlackList;

    public HotspotDataSourceImpl() {
        mContext = SystemApplication.applicationContext;

        mBlackList = SPUtil.getBlackist(mContext, KEY_BLACKLIST);
        // With no stored list an empty one is used, so later loops and adds never meet null.
        if (mBlackList == null) {
            mBlackList = new ArrayList<>();
        }
    }

    @Override
    public void saveConfig(String ssid, String psw, int security, boolean hiddenSSID, String deviceNums) {
        // 用于 Hotspot界面刷新时判断
        SPUtil.put(mContext, "hotspot_editor", true);

        // 设置wifi
        NetworkUtil.getInstance().configAp(ssid, psw, security, hiddenSSID);
        // The SSID is also kept in Settings.System under hot_spot_name, apart from the AP
        // configuration handed to NetworkUtil.
        Settings.System.putString(mContext.getContentResolver(), "hot_spot_name", ssid);

        // 最大可连接数量
        SPUtil.put(mContext, "MOSTCONNECT", deviceNums);
        try {
            // The limit is already stored in SharedPreferences above, so getAPInfo("MOSTCONNECT")
            // returns it even when this property write fails. That failure resets hotspot_editor
            // to false.
            SystemApplication.mMiddleWareAidlInterface.setSystemValue("persist.sys.softap.limit", deviceNums);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
            // 设置失败
            SPUtil.put(mContext, "hotspot_editor", false);
        }
    }

    @Override
    public String getAPInfo(String key) {
        // Values are read from a raw Map and cast to String. A null map, an unknown key or an
        // unmapped code all return "".
        Map apInfo = NetworkUtil.getInstance().getAPInfo();
        LogUtils.d(TAG, "getAPInfo apInfo= " + apInfo);
        if (apInfo != null) {
            if ("SSID".equals(key)) {
                return (String) apInfo.get("SSID");
            }
            if ("PASSWORD".equals(key)) {
                return (String) apInfo.get("PASSWORD");
            }
            if ("ALLOWEDKEY".equals(key)) {
                // Security code 0 maps to the none string and 4 to the wpa string; any other code
                // falls through to "". A missing or non-numeric value makes Integer.valueOf throw
                // NumberFormatException out of this method.
                int security = Integer.valueOf((String) apInfo.get("ALLOWEDKEY"));
                if (security == 0) {
                    return mContext.getResources().getString(R.string.network_hotspot_security_none);
                }
                if (security == 4) {
                    return mContext.getResources().getString(R.string.network_hotspot_security_wpa);
                }
            } else if ("APBAND".equals(key)) {
                // Band code 0 maps to the ap_range_24 string and 1 to ap_range_50; other codes
                // return "".
                int frequencyRange = Integer.valueOf((String) apInfo.get("APBAND"));
                if (frequencyRange == 0) {
                    return mContext.getResources().getString(R.string.network_hotspot_ap_range_24);
                }
                if (frequencyRange == 1) {
                    return mContext.getResources().getString(R.string.network_hotspot_ap_range_50);
                }
            } else if ("MOSTCONNECT".equals(key)) {
                // The limit comes from SharedPreferences with "8" as the default, not from the AP
                // map.
                return (String)SPUtil.get(mContext, "MOSTCONNECT", "8");
            }
        }
        return "";
    }

    // 每秒获取已连接设备的列表（mac，名称，排除黑名单）
    @Override
    public Observable<List<DeviceBean>> getDeviceList() {
        // The first tick comes after one second, and every tick runs both root dumps again. The
        // stream never completes by itself, so the subscriber must dispose it.
        return Observable.interval(1, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    List<DeviceBean> mList = new ArrayList<>();

                    List<String> connectedList = getConnectedDevicesInfo();
                    // mac
                    List<String> macList = getCurrentDevicesInfo();

                    // Each station MAC is matched by substring against every lease line. A MAC
                    // found in two lease lines yields two beans.
                    for (String macItem : macList) {

                        for (String infoItem : connectedList) {
                            if (infoItem.contains(macItem)) {
                                String[] tokens = infoItem.split("\\s+");
                                if (tokens.length >= 5) {
                                    DeviceBean bean = new DeviceBean();
                                    bean.setMac(tokens[1]);
                                    bean.setName(tokens[3]);

                                    // A true result here means the MAC is not in the blacklist, so
                                    // only non-blacklisted devices are emitted.
                                    if (deviceExistInList(bean, mBlackList)) {
                                        mList.add(bean);
                                    }
                                }
                            }
                        }
                    }
                    return Observable.just(mList);
                })
                .compose(RxSchedulersHelper.io_main());
    }

    // --------------------------------黑名单需要从SP文件中获取
    @Override
    public List<DeviceBean> getDeviceBlackList() {
        // Returns the live field, not a copy, so a caller's changes reach the list that the add
        // and remove methods persist.
        return mBlackList;
    }

    /**
     * 以root权限把/data/misc/dhcp/dnsmasq.leases复制到缓存目录后逐行读取
     */
    @Override
    public List<String> getConnectedDevicesInfo() {
        List<String> outList = new ArrayList<>();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // The file goes in the app's cache directory. cmd1 must run before cmd2, because the
            // redirect creates the file that chmod then opens for reading here.
            String fileName = mContext.getFilesDir().getParentFile().getPath() + "/cache/" + "ap_device.txt";
            // 权限问题，需要返回客户端执行root
            String cmd1 = "cat /data/misc/dhcp/dnsmasq.leases > " + fileName;
            String cmd2 = "chmod 777 " + fileName;

            SystemApplication.mMiddleWareAidlInterface
                .getSystemAPI()
                .executeCommandWithRoot(cmd1);
            SystemApplication.mMiddleWareAidlInterface
                .getSystemAPI()
                .executeCommandWithRoot(cmd2);

            fis = new FileInputStream(new File(fileName));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = "";

            // Lines are kept raw. Any failure (null service, failed command, missing file) is
            // caught, and the lines read so far are returned, possibly none.
            while ((str = br.readLine()) != null) {
                outList.add(str);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outList;
    }

    /**
     * 以root权限把iw station dump的结果写入缓存目录，并读取其中Station后的mac地址
     */
    @Override
    public List<String> getCurrentDevicesInfo() {
        List<String> outList = new ArrayList<>();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            String fileName = mContext.getFilesDir().getParentFile().getPath() + "/cache/" + "current_device.txt";
            String cmd;
            // The stations are dumped from wlan1 when isWifi2Support reports true, otherwise from
            // wlan0.
            if (NetworkUtil.getInstance().isWifi2Support()) {
                cmd = "iw dev wlan1 station dump > " + fileName;
            } else {
                cmd = "iw dev wlan0 station dump > " + fileName;
            }
            // 权限问题，需要返回客户端执行root
            String cmd2 = "chmod 777 " + fileName;

            SystemApplication.mMiddleWareAidlInterface
                .getSystemAPI()
                .executeCommandWithRoot(cmd);
            SystemApplication.mMiddleWareAidlInterface
                .getSystemAPI()
                .executeCommandWithRoot(cmd2);


            fis = new FileInputStream(new File(fileName));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = "";

            while ((str = br.readLine()) != null) {
                if (str.contains("Station")) {
                    // For "Station aa:bb:cc:dd:ee:ff (on wlan0)" the split gives "" and
                    // "aa:bb:cc:dd:ee:ff (on wlan0)". The empty piece is skipped, and the first
                    // word of the second piece is the MAC.
                    String[] strings = str.split("Station ");
                    for (String s : strings) {
                        if (s.length() > 0 && s.split(" ").length > 0) {
                            outList.add(s.split(" ")[0]);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outList;
    }

    @Override
    public void addDeviceToBlacklist(DeviceBean bean) {
        LogUtils.d(TAG, "addToBlackList mac = " + bean.getMac());
        // The iptables rule is built only for a well-formed MAC, so a malformed value never
        // reaches the root shell command. The bean is still added to the list either way.
        if (isMacAddress(bean.getMac())) {
            // -I inserts at the head of FORWARD, so this DROP is checked before older rules for
            // the same MAC.
            String cmd = "iptables -I FORWARD  -m mac --mac-source " + bean.getMac() + " -j DROP";
            try {
                SystemApplication.mMiddleWareAidlInterface
                    .getSystemAPI()
                    .executeCommandWithRoot(cmd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 存到黑名单SP中
        if (deviceExistInList(bean, mBlackList)) {
            mBlackList.add(bean);
        }
        // The stored list is removed and then rewritten in full from mBlackList.
        SPUtil.remove(mContext, KEY_BLACKLIST);
        SPUtil.setDataList(mContext, KEY_BLACKLIST, mBlackList);
    }

    @Override
    public void removeDeviceFromBlacklist(DeviceBean bean) {
        LogUtils.d(TAG, "removeDeviceFromBlacklist mac = " + bean.getMac());
        if (isMacAddress(bean.getMac())) {
            // Unblocking inserts an ACCEPT at the head instead of deleting the DROP. iptables
            // stops at the first matching terminal rule, so the newest ACCEPT takes effect.
            String cmd = "iptables -I FORWARD  -m mac --mac-source " + bean.getMac() + " -j ACCEPT";
            try {
                SystemApplication.mMiddleWareAidlInterface
                    .getSystemAPI()
                    .executeCommandWithRoot(cmd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With an empty blacklist nothing is removed or persisted.
        if (mBlackList != null && mBlackList.size() > 0) {
            int tmp = -1;
            // The loop keeps the last matching index, so at most one entry is removed per call.
            for (int i = 0; i < mBlackList.size(); i++) {
                if (bean.getMac().equals(mBlackList.get(i).getMac())) {
                    tmp = i;
                }
            }
            if (tmp != -1) {
                mBlackList.remove(tmp);
            }
            SPUtil.remove(mContext, KEY_BLACKLIST);
            SPUtil.setDataList(mContext, KEY_BLACKLIST, mBlackList);
        }
    }

    @Override
    public boolean getQrCodeStatus() {
        // The flag is stored as the string "true" or "false". Boolean.valueOf gives false for null
        // or any other text, so an unset flag reads as hidden.
        return Boolean.valueOf(Settings.System.getString(mContext.getContentResolver(), "IS_SHOW_QR_CODE"));
    }

    @Override
    public void setQrCodeStatus(boolean enable) {
        Settings.System.putString(mContext.getContentResolver(), "IS_SHOW_QR_CODE", String.valueOf(enable));
    }

    // iptables --mac-source 接受的格式 XX:XX:XX:XX:XX:XX
    private static boolean isMacAddress(String mac) {
        // "aa:BB:01:23:45:67" matches; dashes, missing pairs or extra characters do not.
        return mac != null && mac.matches("[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}");
    }

    // 设备不在列表中时返回true
    private boolean deviceExistInList(DeviceBean bean, List<DeviceBean> deviceBeans) {
        // A null or empty list returns true, as does a list without the bean's MAC.
        if (deviceBeans != null && deviceBeans.size() > 0) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (bean.getMac().equals(deviceBeans.get(i).getMac())) {
                    return false;
                }
            }
        }
        return true;
    }
}
