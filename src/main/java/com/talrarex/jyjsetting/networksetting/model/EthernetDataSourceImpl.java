/*
 * Implements Ethernet settings through the middleware AIDL interface held statically in
 * SystemApplication. It reads the connection mode and address list, switches to DHCP, and applies
 * a static configuration. Each remote call catches a null interface or a RemoteException, prints
 * it and goes on. Reads then fall back to an empty string or an empty list, so callers never
 * receive null.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.GlobalEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EthernetDataSourceImpl implements EthernetDataSource {

    private final String TAG = EthernetDataSourceImpl.class.getSimpleName();

    /**
     * The mode strings the service reports through getEthernetMode; only the dhcp value is
     * compared against in this class.
     */
    public static final String ETHERNET_CONNECT_MODE_PPPOE = "pppoe";
    public static final String ETHERNET_CONNECT_MODE_DHCP = "dhcp";
    public static final String ETHERNET_CONNECT_MODE_MANUAL = "manual";
    public static final String ETHERNET_CONNECT_MODE_NONE = "none";

    private Context mContext;

    public EthernetDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public void setAutoGetIpMode() {
        try {
            // An Ethernet link already in dhcp mode is left alone. A failure while reading the
            // mode skips setEthernetDHCP as well, because both calls share one try block.
            if (ETHERNET_CONNECT_MODE_DHCP.equals(SystemApplication.mMiddleWareAidlInterface.getEthernetMode())) {
                return;
            }
            SystemApplication.mMiddleWareAidlInterface.setEthernetDHCP();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> getEthernetInfo() {
        List<String> list = null;
        try {
            list = SystemApplication.mMiddleWareAidlInterface.getEthernetInfo();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A null interface, a remote failure or a null reply all end in a new empty list, so
        // callers can iterate without checks.
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    @Override
    public void manualSetIpAddress(String ipAddress, String defaultGateway, String subnetMask, String dns1, String dns2) {
        // The event carrying the five values in a Bundle is posted before the remote call, so
        // EventBus subscribers are notified even when setEthernetStatic then fails.
        GlobalEvent<Bundle> event = new GlobalEvent<>(GlobalEvent.EVENT_ETHERNET_MANUAL_SAVE);
        Bundle bundle = new Bundle();
        bundle.putString("IPAddress", ipAddress);
        bundle.putString("DefaultGateway", defaultGateway);
        bundle.putString("SubnetMask", subnetMask);
        bundle.putString("Dns1", dns1);
        bundle.putString("Dns2", dns2);
        event.setParam(bundle);
        EventBus.getDefault().post(event);

        try {
            // The service takes the subnet mask before the gateway, the reverse of this method's
            // parameter order; keep the swap if either signature changes.
            SystemApplication.mMiddleWareAidlInterface.setEthernetStatic(ipAddress, subnetMask, defaultGateway, dns1, dns2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ethernet: pppoe, dhcp, manual, none
     */
    @Override
    public String getEthernetMode() {
        String ethernetMode = null;
        try {
            ethernetMode = SystemApplication.mMiddleWareAidlInterface.getEthernetMode();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (ethernetMode != null) {
            return ethernetMode;
        }
        // Failure or a null reply yields the empty string rather than null.
        return "";
    }

}
