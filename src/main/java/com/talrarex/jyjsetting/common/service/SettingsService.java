package com.talrarex.jyjsetting.common.service;

import com.talrarex.jyjsetting.mainsetting.config.Config;

public class SettingsService extends BaseSettingsService {

    @Override
    public boolean isBluetoothEnable() {
        // The Bluetooth overlay is shown only when Config.SHOW_BLUETOOTH is set.
        return Config.SHOW_BLUETOOTH;
    }

}
