/*
 * Robolectric tests drive the hotspot page through Panel and check what reaches the middleware,
 * the settings store and the screen. Helpers lay out a RecyclerView so its rows exist, flip a menu
 * switch with a touch and then a click, write the device files the page reads, and wait in real
 * time before Panel.settle(). One test turns the hotspot on and off from the menu. One edits the
 * name, password, security and band. One moves a client to and from the blacklist and then cancels
 * an edit.
 */
package com.talrarex.jyjsetting.networksetting;

import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.networksetting.view.HotspotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotspotTest {

    private static void layout(View v) {
        // The view is measured and laid out at exactly 800 by 2000 pixels because a RecyclerView
        // adds its row views only during layout; without this, getChildCount() stays 0 and every
        // row search finds nothing.
        v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 800, 2000);
    }

    /** Flips the menu switch of a sub-item as a user's touch does. */
    private static void flipSwitch(Panel panel, String title) throws InterruptedException {
        RecyclerView rv = panel.find(R.id.sub_item_rv);
        layout(rv);
        // Only rows laid out within the 2000-pixel height are searched, so a title below them ends
        // in the AssertionError.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (Panel.texts(item).contains(title)) {
                View sw = item.findViewById(R.id.setting_switch_btn);
                long t = SystemClock.uptimeMillis();
                // A touch-down at the current uptime reaches the switch before performClick(), in
                // the order a finger gives them.
                sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
                sw.performClick();
                // 700 ms of real time pass before Panel.settle(), so the assertions that follow
                // see the switch's effects only after both a wall-clock wait and a settle.
                Thread.sleep(700);
                Panel.settle();
                return;
            }
        }
        throw new AssertionError(title + " not in the menu");
    }

    private static void write(String name, String text) throws IOException {
        // The files go into a "cache" folder beside the files directory, under the same parent.
        // mkdirs() does nothing when the folder already exists, FileWriter(File) overwrites an
        // existing file, and try-with-resources closes the writer.
        File dir = new File(SystemApplication.applicationContext.getFilesDir().getParentFile(), "cache");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, name))) {
            w.write(text);
        }
    }

    private static void tick() throws InterruptedException {
        // The blacklist test calls this after opening the page and after each blacklist button,
        // before it lays out and checks the device lists.
        Thread.sleep(1200);
        Panel.settle();
    }

    @Test
    public void menuSwitchOpensTheHotspotWithItsDefaultsAndClosesIt() throws Exception {
        Panel panel = Panel.start();
        flipSwitch(panel, "Hotspot");
        // With nothing set up beforehand, switching on gives state 13, the SSID IWB0000, the
        // password 123456789 and channel 9, and the page then shows these values with WPA2 PSK and
        // 2.4 GHz.
        assertEquals(13, Panel.middleware().getWifiAp2State());
        assertEquals("IWB0000", Panel.middleware().getWifiAp2SSID());
        assertEquals("123456789", Panel.middleware().getWifiAp2Password());
        assertEquals(9, Panel.middleware().getWifiAp2apChannle());
        assertTrue(panel.page() instanceof HotspotFragment);
        Panel.idle(10500);
        assertTrue(panel.texts().containsAll(Arrays.asList("IWB0000", "123456789", "WPA2 PSK", "2.4 GHz")));
        // Flipping the same switch again gives state 11, and after the idle the page shows only
        // the off message, with neither the SSID nor the blacklist section.
        flipSwitch(panel, "Hotspot");
        Panel.idle(10500);
        assertEquals(11, Panel.middleware().getWifiAp2State());
        assertTrue(panel.texts().contains("The hotspot is off."));
        assertFalse(panel.texts().contains("IWB0000"));
        assertFalse(panel.texts().contains("Blacklist"));
    }

    @Test
    public void pageSavesNamePasswordSecurityAndBand() throws Exception {
        // The hotspot is started beforehand with key management 4 and channel 9, which the page
        // shows as WPA2 PSK and 2.4 GHz.
        Panel.middleware().enableWifiAp2("Board", "password1", 4, 9);
        Panel panel = Panel.start();
        assertTrue(panel.open("network_hotspot") instanceof HotspotFragment);
        assertTrue(panel.texts().containsAll(Arrays.asList("Board", "password1", "WPA2 PSK", "2.4 GHz")));
        panel.click(R.id.btn_network_modify);
        ((EditText) panel.find(R.id.et_hotspot_name)).setText("Room 12");
        ((EditText) panel.find(R.id.et_hotspot_password)).setText("short");
        // A five-character password keeps Save disabled and a nine-character one enables it; the
        // exact lower bound is not pinned down here.
        assertFalse(panel.find(R.id.btn_network_save).isEnabled());
        ((EditText) panel.find(R.id.et_hotspot_password)).setText("newpass99");
        ((RadioButton) panel.find(R.id.rb_ap_range_5_0)).setChecked(true);
        assertTrue(panel.find(R.id.btn_network_save).isEnabled());
        panel.click(R.id.btn_network_save);
        assertEquals("Room 12", Panel.middleware().getWifiAp2SSID());
        assertEquals("newpass99", Panel.middleware().getWifiAp2Password());
        assertEquals(4, Panel.middleware().getWifiAp2AllowedKeyManagement());
        // The 5 GHz radio saves as channel 149, and the later 2.4 GHz save goes back to 9.
        assertEquals(149, Panel.middleware().getWifiAp2apChannle());
        // The name is also written to Settings.System under hot_spot_name, separately from the
        // middleware SSID.
        assertEquals("Room 12", Settings.System.getString(panel.activity.getContentResolver(), "hot_spot_name"));
        Panel.idle(10500);
        assertTrue(panel.texts().containsAll(Arrays.asList("Room 12", "newpass99", "5 GHz")));
        panel.click(R.id.btn_network_modify);
        ((RadioButton) panel.find(R.id.rb_security_none)).setChecked(true);
        ((RadioButton) panel.find(R.id.rb_ap_range_2_4)).setChecked(true);
        panel.click(R.id.btn_network_save);
        // Choosing no security turns key management 4 into 0.
        assertEquals(0, Panel.middleware().getWifiAp2AllowedKeyManagement());
        assertEquals(9, Panel.middleware().getWifiAp2apChannle());
        // Editing an open hotspot again needs no password to save.
        Panel.idle(10500);
        panel.click(R.id.btn_network_modify);
        assertTrue(panel.find(R.id.btn_network_save).isEnabled());
    }

    @Test
    public void clientsMoveToAndFromTheBlacklist() throws Exception {
        Panel.middleware().enableWifiAp2("Board", "password1", 4, 9);
        // Each ap_device.txt line holds a number, a MAC, an address, a name and one more field,
        // and current_device.txt lists Station lines; both clients then show as "name (MAC)" in
        // the order they were written.
        write("ap_device.txt", "1700000000 aa:bb:cc:dd:ee:01 192.168.43.10 laptop 01:aa\n"
                + "1700000000 aa:bb:cc:dd:ee:02 192.168.43.11 phone 01:bb\n");
        write("current_device.txt", "Station aa:bb:cc:dd:ee:01 (on wlan1)\n\tinactive time: 10 ms\n"
                + "Station aa:bb:cc:dd:ee:02 (on wlan1)\n");
        Panel panel = Panel.start();
        panel.open("network_hotspot");
        tick();
        RecyclerView devices = panel.find(R.id.rv_connected_devices);
        layout(devices);
        assertEquals(Arrays.asList("laptop (aa:bb:cc:dd:ee:01)", "phone (aa:bb:cc:dd:ee:02)"), Panel.texts(devices));
        assertTrue(panel.texts().contains("Connected devices (2)"));
        // The button in the second row (the phone) moves that client: it appears alone in the
        // blacklist, leaves the connected list, is stored under black_list_mac, and an iptables
        // DROP rule for its MAC is recorded.
        devices.getChildAt(1).findViewById(R.id.btn_blacklist_options).performClick();
        tick();
        RecyclerView black = panel.find(R.id.rv_black_list);
        layout(black);
        layout(devices);
        assertEquals(Arrays.asList("phone (aa:bb:cc:dd:ee:02)"), Panel.texts(black));
        assertEquals(Arrays.asList("laptop (aa:bb:cc:dd:ee:01)"), Panel.texts(devices));
        assertEquals("aa:bb:cc:dd:ee:02", SPUtil.getBlackist(SystemApplication.applicationContext, "black_list_mac").get(0).getMac());
        assertTrue(Panel.middleware().rootCommands.contains("iptables -I FORWARD  -m mac --mac-source aa:bb:cc:dd:ee:02 -j DROP"));
        // The same button in the blacklist row undoes this: the blacklist is hidden, both clients
        // are listed again, the stored list reads back as null rather than empty, and an ACCEPT
        // rule is recorded.
        black.getChildAt(0).findViewById(R.id.btn_blacklist_options).performClick();
        tick();
        layout(black);
        layout(devices);
        assertEquals(View.GONE, black.getVisibility());
        assertEquals(2, Panel.texts(devices).size());
        assertNull(SPUtil.getBlackist(SystemApplication.applicationContext, "black_list_mac"));
        assertTrue(Panel.middleware().rootCommands.contains("iptables -I FORWARD  -m mac --mac-source aa:bb:cc:dd:ee:02 -j ACCEPT"));

        panel.click(R.id.btn_network_modify);
        ((EditText) panel.find(R.id.et_hotspot_name)).setText("Other");
        // Cancel restores the edited name to the current SSID, shows Modify again and leaves the
        // middleware untouched.
        panel.click(R.id.btn_network_cancel);
        assertEquals("Board", ((EditText) panel.find(R.id.et_hotspot_name)).getText().toString());
        assertEquals(View.VISIBLE, panel.find(R.id.btn_network_modify).getVisibility());
        assertEquals("Board", Panel.middleware().getWifiAp2SSID());
    }
}
