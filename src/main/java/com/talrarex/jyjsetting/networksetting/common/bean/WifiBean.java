/*
 * Parcelable wrapper that pairs one ScanResult with an optional WifiConfiguration, a
 * connection-state code and a UI flag for showing details. writeToParcel and the Parcel
 * constructor must keep the same field order (int, ScanResult, WifiConfiguration, byte), or
 * unparcelled beans come back with shifted values.
 */
package com.talrarex.jyjsetting.networksetting.common.bean;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * wifi实体类
 */
public class WifiBean implements Parcelable {
    /**
     * Holds one of the STATE_* codes below by convention only, because setConnect stores any int.
     * A bean built from a ScanResult starts at 0, which is STATE_FREE.
     */
    private int connect; // 连接状态
    private ScanResult scanResult;
    private WifiConfiguration wifiConfiguration;
    private boolean isShowInfo = false;

    public static final int STATE_FREE = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_AUTHENTICATING = 3;
    public static final int STATE_OBTAINING_IPADDR = 4;
    public static final int STATE_CONNECTING = 5;
    public static final int STATE_TYPE_PWD_ERROR = 6;
    public static final int STATE_DISCONNECTED = 7;

    /**
     * Parcelable requires this creator, and it rebuilds beans through the protected Parcel
     * constructor.
     */
    public static final Creator<WifiBean> CREATOR = new Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel in) {
            return new WifiBean(in);
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };

    /**
     * Leaves wifiConfiguration null and isShowInfo false until the setters are called.
     */
    public WifiBean(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    protected WifiBean(Parcel in) {
        connect = in.readInt();
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        wifiConfiguration = in.readParcelable(WifiConfiguration.class.getClassLoader());
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        isShowInfo = in.readByte() != 0;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public WifiConfiguration getWifiConfiguration() {
        return wifiConfiguration;
    }

    public void setWifiConfiguration(WifiConfiguration wifiConfiguration) {
        this.wifiConfiguration = wifiConfiguration;
    }

    public int getConnect() {
        return connect;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    public boolean isShowInfo() {
        return isShowInfo;
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(connect);
        dest.writeParcelable(scanResult, flags);
        dest.writeParcelable(wifiConfiguration, flags);
        dest.writeByte((byte) (isShowInfo ? 1 : 0));
    }
}
