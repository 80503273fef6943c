/*
 * Robolectric tests of the Wi-Fi list and of the connect, add and modify pages, fed through the
 * shadow WifiManager. scans() sets the scan results, saveOffice() adds a saved network, and
 * broadcastNetwork() sends a network state change. rows() lays out the list and returns its texts,
 * two per row (name, then status), and clickRow() finds a row by its name and clicks one of its
 * views. Assertions read back the configured networks and the last enabled network that the shadow
 * WifiManager holds.
 */
package com.talrarex.jyjsetting.networksetting;

import android.content.Context;
import android.content.Intent;
import android.net.IpConfiguration;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WlanTest {

    private static ScanResult scan(String ssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        // The last part of the BSSID is 10 plus the SSID's hash modulo 89, which puts it between
        // 10 and 98 and gives the same name the same BSSID in every scan.
        r.BSSID = "00:11:22:33:44:" + (10 + Math.abs(ssid.hashCode()) % 89);
        r.capabilities = caps;
        r.level = level;
        // Every result uses frequency 2412, so all scanned networks share one band.
        r.frequency = 2412;
        return r;
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    private static void scans(ScanResult... results) {
        shadowOf(wifi()).setScanResults(new ArrayList<>(Arrays.asList(results)));
    }

    private static WifiConfiguration saveOffice() {
        WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration keeps the SSID and key wrapped in double quotes, and the list still
        // matches this entry to the unquoted scan name Office, showing it as Saved.
        saved.SSID = "\"Office\"";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        saved.preSharedKey = "\"secret123\"";
        wifi().addNetwork(saved);
        return saved;
    }

    private static List<String> rows(Panel panel) {
        RecyclerView rv = panel.find(R.id.rv_wifi_list);
        // Laying out at 800 by 2000 makes the RecyclerView create its rows; the texts come back
        // flattened, name then status for each row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 2000);
        return Panel.texts(rv);
    }

    /** Clicks a view of the list row that shows ssid. */
    private static void clickRow(Panel panel, String ssid, int id) {
        RecyclerView rv = panel.find(R.id.rv_wifi_list);
        // rows() is called here only for its layout, so the child views exist before they are
        // searched.
        rows(panel);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Rows are matched on the exact text of tv_wifi_name, and a name that is not listed
            // ends in an AssertionError.
            if (((TextView) v.findViewById(R.id.tv_wifi_name)).getText().toString().equals(ssid)) {
                v.findViewById(id).performClick();
                Panel.settle();
                return;
            }
        }
        throw new AssertionError(ssid + " not listed");
    }

    private static void broadcastNetwork(NetworkInfo.DetailedState state) {
        // The state goes into a NetworkInfo of type 1, the value of ConnectivityManager.TYPE_WIFI;
        // it is marked available, and it counts as connected only for CONNECTED.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityType.WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        Panel.settle();
    }

    private interface ConnectivityType {
        int WIFI = 1;
    }

    /** Checks item index of a CustomRadioGroup and returns the edit fields it opened. */
    private static List<EditText> choose(Panel panel, int groupId, int index) {
        // index picks the child item within the group; clicking its radio_button and settling lets
        // the item show its fields.
        ViewGroup item = (ViewGroup) ((ViewGroup) panel.find(groupId)).getChildAt(index);
        item.findViewById(R.id.radio_button).performClick();
        Panel.settle();
        List<EditText> fields = new ArrayList<>();
        // The item's first two children are skipped, and each child from index 2 on gives its
        // radio_sub_item_content field in layout order. For the static IP item this yields the
        // address, gateway, mask and DNS fields, as the modify test fills them.
        for (int i = 2; i < item.getChildCount(); i++) {
            fields.add(item.getChildAt(i).findViewById(R.id.radio_sub_item_content));
        }
        return fields;
    }

    private static void setText(Panel panel, int id, String text) {
        ((EditText) panel.find(id)).setText(text);
    }

    @Test
    public void listShowsScanResultsRefreshesAndFollowsWifiState() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70), scan("Guest", "[ESS]", -40));
        Panel panel = Panel.start();
        assertTrue(panel.page() instanceof WlanFragment);
        // Rows are ordered by signal, Guest at -40 above Office at -70, each followed by its
        // status; an open network reads Open (no password) and WPA2-PSK capabilities read
        // Encrypted WPA2.
        assertEquals(Arrays.asList("Guest", "Open (no password)", "Office", "Encrypted WPA2"), rows(panel));

        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70), scan("Lab", "[WEP][ESS]", -30));
        // The scan button reloads from the new results: Guest drops out, and Lab at -30 comes
        // first as WEP.
        panel.click(R.id.iv_wifi_scan);
        assertEquals(Arrays.asList("Lab", "Encrypted WEP", "Office", "Encrypted WPA2"), rows(panel));

        // A WIFI_STATE_DISABLED broadcast hides the list and shows the not-open panel, and
        // WIFI_STATE_ENABLED brings the list back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        Panel.settle();
        assertEquals(View.VISIBLE, panel.find(R.id.rl_wlan_not_open).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.ll_wifi_list).getVisibility());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        Panel.settle();
        assertEquals(View.VISIBLE, panel.find(R.id.ll_wifi_list).getVisibility());
    }

    @Test
    public void openAndSavedNetworksConnectFromTheirRows() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70), scan("Guest", "[ESS]", -40));
        saveOffice();
        Panel panel = Panel.start();
        // A network found among the configured networks gets Saved in front of its security text.
        assertEquals(Arrays.asList("Guest", "Open (no password)", "Office", "Saved, Encrypted WPA2"), rows(panel));

        // For an open, unsaved network, a click on the row and then on connect adds a
        // configuration with key management NONE and enables it; the new configuration is the last
        // in the list.
        clickRow(panel, "Guest", R.id.rl_item_root);
        clickRow(panel, "Guest", R.id.btn_wifi_connect);
        List<WifiConfiguration> configs = wifi().getConfiguredNetworks();
        WifiConfiguration guest = configs.get(configs.size() - 1);
        assertEquals("\"Guest\"", guest.SSID);
        assertTrue(guest.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals(guest.networkId, (int) shadowOf(wifi()).getLastEnabledNetwork().first);

        // For the saved network a click on the row alone connects it, and the CONNECTED broadcast
        // then moves Office to the top with the Connected status.
        clickRow(panel, "Office", R.id.rl_item_root);
        assertEquals("\"Office\"", wifi().getConnectionInfo().getSSID());
        broadcastNetwork(NetworkInfo.DetailedState.CONNECTED);
        assertEquals(Arrays.asList("Office", "Connected"), rows(panel).subList(0, 2));
    }

    @Test
    public void passwordConnectChecksLengthAndSavesTheKey() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        Panel panel = Panel.start();
        clickRow(panel, "Office", R.id.rl_item_root);
        // An encrypted network with no saved configuration opens the settings page in its connect
        // mode instead.
        clickRow(panel, "Office", R.id.btn_wifi_connect);
        assertTrue(panel.page() instanceof WlanSettingFragment);
        assertTrue(panel.texts().contains("Connect to network"));

        // Five characters keep Save disabled and eleven enable it; saving stores the key in quotes
        // and returns to the list.
        setText(panel, R.id.input_password_et, "short");
        assertFalse(panel.find(R.id.btn_common_save).isEnabled());
        setText(panel, R.id.input_password_et, "longenough1");
        assertTrue(panel.find(R.id.btn_common_save).isEnabled());
        panel.click(R.id.btn_common_save);
        assertTrue(panel.page() instanceof WlanFragment);
        WifiConfiguration config = wifi().getConfiguredNetworks().get(0);
        assertEquals("\"Office\"", config.SSID);
        assertEquals("\"longenough1\"", config.preSharedKey);
    }

    @Test
    public void networkAddedByHandConnectsAndReturnsToTheList() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        Panel panel = Panel.start();
        panel.click(R.id.iv_add_wifi);
        assertTrue(panel.texts().contains("Add network"));
        // Add mode starts with an empty name, the password field hidden and Save disabled.
        assertEquals(View.GONE, panel.find(R.id.input_password_rl).getVisibility());
        assertFalse(panel.find(R.id.btn_common_save).isEnabled());

        // A name pasted over a long one replaces it whole.
        setText(panel, R.id.wifi_ssid_et, "Meeting room on the third floor");
        EditText ssid = panel.find(R.id.wifi_ssid_et);
        // The name is replaced in one edit on the Editable rather than through setText().
        ssid.getText().replace(0, ssid.length(), "Hidden");
        // Choosing the third encryption item shows the password field; seven digits keep Save
        // disabled and eight enable it.
        choose(panel, R.id.encryption_type_rg, 2);
        assertEquals(View.VISIBLE, panel.find(R.id.input_password_rl).getVisibility());
        setText(panel, R.id.input_password_et, "1234567");
        assertFalse(panel.find(R.id.btn_common_save).isEnabled());
        setText(panel, R.id.input_password_et, "12345678");
        panel.click(R.id.btn_common_save);
        WifiConfiguration added = wifi().getConfiguredNetworks().get(0);
        assertEquals("\"Hidden\"", added.SSID);
        assertEquals("\"12345678\"", added.preSharedKey);
        // The page stays open with a Connecting status; only after the shadow is connected and a
        // CONNECTED broadcast arrives does it return to the list.
        assertTrue(((TextView) panel.find(R.id.tv_setting_wifi_state)).getText().toString().startsWith("Connecting"));

        wifi().connect(added, null);
        broadcastNetwork(NetworkInfo.DetailedState.CONNECTED);
        assertTrue(panel.page() instanceof WlanFragment);
    }

    @Test
    public void modifySetsStaticIpAndProxyAndRefusesBadAddresses() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        saveOffice();
        Panel panel = Panel.start();
        clickRow(panel, "Office", R.id.rl_item_root);
        clickRow(panel, "Office", R.id.btn_wifi_modify);
        assertTrue(panel.texts().contains("Modify network"));
        setText(panel, R.id.input_password_et, "secret123");
        panel.click(R.id.show_advance_iv);

        List<EditText> ip = choose(panel, R.id.ip_type_rg, 1);
        ip.get(0).setText("192.168.5.300");
        ip.get(1).setText("192.168.5.1");
        ip.get(2).setText("255.255.0.0");
        ip.get(3).setText("8.8.8.8");
        assertFalse(panel.find(R.id.btn_common_save).isEnabled());
        ip.get(0).setText("192.168.5.20");
        assertTrue(panel.find(R.id.btn_common_save).isEnabled());

        List<EditText> proxy = choose(panel, R.id.proxy_type_rg, 1);
        // A host name containing a space is refused; proxy.local with port 8080 enables Save.
        proxy.get(0).setText("proxy host");
        assertFalse(panel.find(R.id.btn_common_save).isEnabled());
        proxy.get(0).setText("proxy.local");
        proxy.get(1).setText("8080");
        assertTrue(panel.find(R.id.btn_common_save).isEnabled());
        panel.click(R.id.btn_common_save);

        assertTrue(panel.page() instanceof WlanFragment);
        WifiConfiguration config = wifi().getConfiguredNetworks().get(0);
        assertEquals("\"Office\"", config.SSID);
        assertEquals(IpConfiguration.IpAssignment.STATIC, config.getIpAssignment());
        assertEquals("192.168.5.20/16", config.getStaticIpConfiguration().getIpAddress().toString());
        assertEquals("192.168.5.1", config.getStaticIpConfiguration().getGateway().getHostAddress());
        assertEquals("proxy.local", config.getHttpProxy().getHost());
        assertEquals(8080, config.getHttpProxy().getPort());
    }

    @Test
    public void forgetRemovesTheSavedNetwork() {
        scans(scan("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        saveOffice();
        Panel panel = Panel.start();
        clickRow(panel, "Office", R.id.rl_item_root);
        // Forget removes the only saved network, leaving the configured list empty.
        clickRow(panel, "Office", R.id.btn_wifi_forget);
        assertTrue(wifi().getConfiguredNetworks().isEmpty());
    }
}
