/*
 * Extends the base item source by adding a Bluetooth switch item to the advanced list when
 * Config.SHOW_BLUETOOTH is on. Each such call reads the adapter's current enabled state and
 * returns a new list, so the base class's cached list is never changed.
 */
package com.talrarex.jyjsetting.mainsetting.model;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.mainsetting.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据获取模块
 */
public class SubItemDataSourceImpl extends BaseSubItemDataSourceImpl {

    private List<SubItemBean> mData;

    public SubItemDataSourceImpl() {

    }

    @Override
    public List<SubItemBean> getAdvanceSettingItem() {
        // The cached base list is returned unchanged when Bluetooth is hidden.
        List<SubItemBean> others = super.getAdvanceSettingItem();
        if (!Config.SHOW_BLUETOOTH) {
            return others;
        }
        boolean enable = BluetoothModel.getInstance().isEnable();
        SubItemBean bluetooth = new SubItemBean(
                R.mipmap.sub_icon_bluetooth,
                R.string.network_bluetooth,
                "advance_bluetooth",
                enable,
                true);
        // A new copy is made on each call, so the base cache never gains a Bluetooth entry and
        // repeated calls add no duplicates.
        mData = new ArrayList<>();
        if (others != null && others.size() > 0) {
            mData.addAll(others);
        }
        // Bluetooth goes second when the copy has two or more items. For example, printer, source,
        // hdmi, usb becomes printer, bluetooth, source, hdmi, usb. With zero or one item it is
        // appended at the end.
        int index = 1;
        if (mData.size() > 1) {
            mData.add(index, bluetooth);
        } else {
            mData.add(bluetooth);
        }

        return mData;
    }

}
