/*
 * Exposes the wired network settings to a view: it reads the current address fields, switches to
 * automatic addressing, applies a manual configuration and reads the connection mode. Each of
 * these is a direct call into an EthernetDataSourceImpl that is created while the presenter is
 * constructed.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import android.content.Context;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.contract.EthernetContract;
import com.talrarex.jyjsetting.networksetting.model.EthernetDataSource;
import com.talrarex.jyjsetting.networksetting.model.EthernetDataSourceImpl;

public class EthernetPresenter<V extends EthernetContract.IEthernetView> implements EthernetContract.IEthernetPresenter {

    /**
     * Names for the wired connection modes; no method here reads them, so they serve as shared
     * names for callers that compare against the value from getEthernetMode.
     */
    public static final String ETHERNET_CONNECT_MODE_NONE = "none";
    public static final String ETHERNET_CONNECT_MODE_DHCP = "dhcp";
    public static final String ETHERNET_CONNECT_MODE_MANUAL = "manual";
    public static final String ETHERNET_CONNECT_MODE_PPPOE = "pppoe";

    private V mView;
    private EthernetDataSource mModel;
    private Context mContext;

    public EthernetPresenter(V view) {
        this.mView = view;
        this.mContext = SystemApplication.applicationContext;
        init();
    }

    @Override
    public void init() {
        mModel = new EthernetDataSourceImpl();
    }

    public void setAutoGetIpMode() {
        mModel.setAutoGetIpMode();
    }

    /**
     * The five address getters each fetch a fresh list from the model and pick one slot by
     * position: 0 is the address, 1 the subnet mask, 2 the gateway, 3 the first DNS and 4 the
     * second DNS. A caller that reads all five triggers five lookups.
     */
    public String getIPAddress() {
        return (String) mModel.getEthernetInfo().get(0);
    }

    public String getDefaultGateway() {
        return (String) mModel.getEthernetInfo().get(2);
    }

    public String getSubnetMask() {
        return (String) mModel.getEthernetInfo().get(1);
    }

    public String getDns1() {
        return (String) mModel.getEthernetInfo().get(3);
    }

    public String getDns2() {
        return (String) mModel.getEthernetInfo().get(4);
    }

    public void manualSetIpAddress(String ip, String mask, String gateway, String dns1, String dns2) {
        mModel.manualSetIpAddress(ip, mask, gateway, dns1, dns2);
    }

    /**
     * The enabled state comes from the shared NetworkUtil instance, not from the model.
     */
    public boolean getEthernetEnable() {
        return NetworkUtil.getInstance().getEthernetEnable();
    }

    public String getEthernetMode() {
        return mModel.getEthernetMode();
    }
}
