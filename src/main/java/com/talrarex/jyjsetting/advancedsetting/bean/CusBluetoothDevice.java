package com.talrarex.jyjsetting.advancedsetting.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A discovered Bluetooth device with the signal strength it was found at. Two entries are equal
 * when their devices have the same address, so a device found again is not listed twice.
 */
public class CusBluetoothDevice {
    private BluetoothDevice device;
    private short rssi;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public short getRssi() {
        return rssi;
    }

    public void setRssi(short rssi) {
        this.rssi = rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CusBluetoothDevice)) return false;
        CusBluetoothDevice other = (CusBluetoothDevice) o;
        String address = device == null ? null : device.getAddress();
        String otherAddress = other.device == null ? null : other.device.getAddress();
        return address == null ? otherAddress == null : address.equals(otherAddress);
    }

    @Override
    public int hashCode() {
        return device == null || device.getAddress() == null ? 0 : device.getAddress().hashCode();
    }
}
