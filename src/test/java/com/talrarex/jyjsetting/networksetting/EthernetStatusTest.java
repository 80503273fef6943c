/*
 * Robolectric tests of Ethernet address settings and the network status page. The Ethernet tests
 * switch to manual mode and fill the address fields through type. They check whether Save is
 * enabled, the mode and address list the middleware received, and the values shown when the page
 * is reopened. The status test fakes the active connection through the shadowed
 * ConnectivityManager and WifiManager, first Ethernet with a static address and then Wi-Fi, and
 * checks that the page shows each network's addresses.
 */
package com.talrarex.jyjsetting.networksetting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.networksetting.view.EthernetFragment;
import com.talrarex.jyjsetting.networksetting.view.NetworkStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EthernetStatusTest {

    private static String text(Panel panel, int id) {
        return ((TextView) panel.find(id)).getText().toString();
    }

    /**
     * Fills only the IP, gateway, mask and first DNS; the second DNS field is left as it is.
     */
    private static void type(Panel panel, String ip, String gateway, String mask, String dns1) {
        ((EditText) panel.find(R.id.et_ip_address)).setText(ip);
        ((EditText) panel.find(R.id.et_default_gateway)).setText(gateway);
        ((EditText) panel.find(R.id.et_subnet_mask)).setText(mask);
        ((EditText) panel.find(R.id.et_dns1)).setText(dns1);
    }

    @Test
    public void staticAddressReachesMiddlewareAndShowsOnReopen() {
        Panel panel = Panel.start();
        assertTrue(panel.open("network_ethernet") instanceof EthernetFragment);
        // Automatic addressing is the default.
        assertTrue(((RadioButton) panel.find(R.id.rb_auto_get)).isChecked());

        panel.click(R.id.rb_manual_set);
        type(panel, "192.168.1.50", "192.168.1.1", "255.255.255.0", "8.8.8.8");
        assertTrue(panel.find(R.id.btn_network_save).isEnabled());
        panel.click(R.id.btn_network_save);
        // The middleware list puts the mask before the gateway, unlike the field order, and ends
        // with the untyped second DNS as 0.0.0.0.
        assertEquals("manual", Panel.middleware().getEthernetMode());
        assertEquals(Arrays.asList("192.168.1.50", "255.255.255.0", "192.168.1.1", "8.8.8.8", "0.0.0.0"),
                Panel.middleware().getEthernetInfo());
        assertEquals("192.168.1.50", text(panel, R.id.tv_ip_address_save));

        // Going to WLAN and back rebuilds the Ethernet page, which must read manual mode and the
        // saved addresses back.
        panel.open("network_wlan");
        panel.open("network_ethernet");
        assertTrue(((RadioButton) panel.find(R.id.rb_manual_set)).isChecked());
        assertEquals("192.168.1.50", text(panel, R.id.tv_ip_address_save));
        assertEquals("192.168.1.1", text(panel, R.id.tv_default_gateway_save));
        assertEquals("255.255.255.0", text(panel, R.id.tv_subnet_mask_save));

        // Choosing automatic applies DHCP at once, with no Save.
        panel.click(R.id.rb_auto_get);
        assertEquals("dhcp", Panel.middleware().getEthernetMode());
    }

    @Test
    public void invalidAddressesKeepSaveDisabled() {
        Panel panel = Panel.start();
        panel.open("network_ethernet");
        panel.click(R.id.rb_manual_set);
        // Each call breaks one rule: an octet above 255, a mask whose one bits are not contiguous,
        // an empty first DNS.
        type(panel, "300.1.1.1", "192.168.1.1", "255.255.255.0", "8.8.8.8");
        assertFalse(panel.find(R.id.btn_network_save).isEnabled());
        type(panel, "192.168.1.50", "192.168.1.1", "255.0.255.0", "8.8.8.8");
        assertFalse(panel.find(R.id.btn_network_save).isEnabled());
        type(panel, "192.168.1.50", "192.168.1.1", "255.255.255.0", "");
        assertFalse(panel.find(R.id.btn_network_save).isEnabled());
        // Cancel leaves the mode at dhcp, so nothing was sent.
        panel.click(R.id.btn_network_cancel);
        assertEquals("dhcp", Panel.middleware().getEthernetMode());
    }

    @Test
    public void statusShowsTheConnectedNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A first panel is started before Panel.middleware() is used. The static address and the
        // active Ethernet network are set before the second panel starts, and that panel reads
        // them when its status page opens.
        Panel.start();
        Panel.middleware().setEthernetStatic("10.0.0.5", "255.255.0.0", "10.0.0.1", "1.1.1.1", "0.0.0.0");
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        Panel panel = Panel.start();
        assertTrue(panel.open("network_networkStatus") instanceof NetworkStatusFragment);
        assertTrue(panel.texts().containsAll(Arrays.asList("Ethernet", "10.0.0.5", "10.0.0.1", "255.255.0.0", "1.1.1.1")));

        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x3201A8C0; // 192.168.1.50
        // The other DhcpInfo fields give the gateway and the first DNS, which the page must show
        // as the dotted strings checked at the end.
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        shadowOf(wm).setDhcpInfo(dhcp);
        LinkProperties lp = new LinkProperties();
        // The mask is not taken from DhcpInfo here; the /24 prefix on the link address gives
        // 255.255.255.0.
        lp.addLinkAddress(new LinkAddress("192.168.1.50/24"));
        shadowOf(cm).setLinkProperties(wm.getCurrentNetwork(), lp);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // No reopen: after the active network switches to Wi-Fi, the open page must refresh on its
        // own within the 5.1 s idle.
        Panel.idle(5100);
        assertTrue(panel.texts().containsAll(Arrays.asList("WLAN", "192.168.1.50", "192.168.1.1", "255.255.255.0", "8.8.8.8")));
    }
}
