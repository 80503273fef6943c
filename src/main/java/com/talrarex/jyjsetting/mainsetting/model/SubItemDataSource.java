/*
 * Contract through which the presenter gets each settings section's sub-menu items and the
 * Ethernet MAC address.
 */
package com.talrarex.jyjsetting.mainsetting.model;

import com.talrarex.jyjsetting.common.bean.SubItemBean;

import java.util.List;

public interface SubItemDataSource {


    List<SubItemBean> getNetworkSettingItem();

    List<SubItemBean> getGeneralSettingItem();

    List<SubItemBean> getAdvanceSettingItem();

    List<SubItemBean> getSystemSettingItem();

    String getMacAddress();
}
