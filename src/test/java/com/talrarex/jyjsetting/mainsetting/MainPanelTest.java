/*
 * Robolectric tests of the settings panel's main screen. They cover where the launch bundle places
 * the window and which page it opens, the category buttons and their rows, the WLAN, Ethernet,
 * Hotspot and Bluetooth switch rows, hiding and closing the panel, and the System update badge.
 * Rows are found by their visible title through row, which scans only the RecyclerView children
 * currently attached. Switches are flipped with toggle, which also sends the Wi-Fi and Bluetooth
 * state broadcasts Robolectric's managers omit, so the activity's receivers see each change as on
 * a device. Panel.middleware() supplies the Ethernet state and the rectangles recorded in
 * throughZooms that the tests check.
 */
package com.talrarex.jyjsetting.mainsetting;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.view.BluetoothFragment;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.common.event.UpdateItemEvent;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.view.EthernetFragment;
import com.talrarex.jyjsetting.networksetting.view.HotspotFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainPanelTest {

    /**
     * Builds the launch bundle: the panel's x and y position, plus a model key naming the page to
     * open, omitted when model is null.
     */
    private static Bundle bundle(String model) {
        Bundle bundle = new Bundle();
        bundle.putInt("xLocation", 100);
        bundle.putInt("yLocation", 60);
        if (model != null) {
            bundle.putString("model", model);
        }
        return bundle;
    }

    private static RecyclerView list(Panel panel) {
        return panel.find(R.id.sub_item_rv);
    }

    /** The menu row showing title, or null. */
    private static View row(Panel panel, String title) {
        // Only attached children are searched, so a row out of view gives null and callers
        // chaining findViewById on it fail with a NullPointerException.
        RecyclerView rv = list(panel);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Panel.texts(rv.getChildAt(i)).contains(title)) {
                // Returns the inner item view, the one whose selected state and switch the tests
                // read, not the outer child.
                return rv.getChildAt(i).findViewById(R.id.system_setting_rv_item);
            }
        }
        return null;
    }

    private static SwitchCompat switchOf(Panel panel, String title) {
        return row(panel, title).findViewById(R.id.setting_switch_btn);
    }

    /**
     * Flips a row's switch as a finger does and lets the delayed report and its results run; then sends the
     * state broadcasts Android sends when Wi-Fi or Bluetooth changed (Robolectric's managers send none).
     */
    private static void toggle(Panel panel, String title) {
        boolean wifiWas = wifi().isWifiEnabled();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothWas = bluetooth.isEnabled();
        SwitchCompat sw = switchOf(panel, title);
        // A DOWN then a CANCEL gives the switch a touch sequence without completing a tap, so only
        // performClick below changes its state.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        sw.performClick();
        // 600 ms covers the delayed report before its results are settled.
        Panel.idle(600);
        Panel.settle();
        // Compares with the states read before the flip, so a broadcast goes out only for a radio
        // that really changed, carrying the new state in the extra a device would use.
        if (wifi().isWifiEnabled() != wifiWas) {
            panel.activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(
                    WifiManager.EXTRA_WIFI_STATE, wifi().getWifiState()));
        }
        if (bluetooth.isEnabled() != bluetoothWas) {
            panel.activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(
                    BluetoothAdapter.EXTRA_STATE, bluetooth.getState()));
        }
        Panel.settle();
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void bundleOpensThePanelAtItsPlaceOnTheModelsPage() {
        // The window origin follows xLocation and yLocation, and the rectangle recorded at
        // throughZooms index 4 starts at the same point.
        Panel panel = Panel.start(bundle("network_hotspot"));
        WindowManager.LayoutParams attributes = panel.activity.getWindow().getAttributes();
        assertEquals(100, attributes.x);
        assertEquals(60, attributes.y);
        assertEquals(new Rect(100, 60, 1101, 758), Panel.middleware().throughZooms.get(4));
        assertTrue(panel.find(R.id.network_setting).isSelected());
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof HotspotFragment);
        assertTrue(row(panel, "Hotspot").isSelected());

        // One model from each other category shows that the bundle selects the category button,
        // the page and the row together.
        Panel bluetooth = Panel.start(bundle("advance_bluetooth"));
        assertTrue(bluetooth.find(R.id.advance_setting).isSelected());
        assertTrue(String.valueOf(bluetooth.page()), bluetooth.page() instanceof BluetoothFragment);
        assertTrue(row(bluetooth, "Bluetooth").isSelected());
        Panel dateTime = Panel.start(bundle("system_dateTime"));
        assertTrue(dateTime.find(R.id.system_setting).isSelected());
        assertTrue(String.valueOf(dateTime.page()), dateTime.page() instanceof DateTimeFragment);
        assertTrue(row(dateTime, "Date and time").isSelected());

        // Without a bundle the window x falls back to the x460 dimension; the delta of 0 demands
        // an exact match.
        Panel plain = Panel.start();
        assertEquals(panel.activity.getResources().getDimension(R.dimen.x460),
                plain.activity.getWindow().getAttributes().x, 0);
    }

    @Test
    public void eachModelSentAgainSelectsItsCategoryAndPage() {
        Panel panel = Panel.start();
        // Insertion order is kept, so each model arrives while the previous model's page is open,
        // and several steps cross from one category to another.
        Map<String, Object[]> models = new LinkedHashMap<>();
        models.put("network_ethernet", new Object[]{R.id.network_setting, EthernetFragment.class, "Ethernet"});
        models.put("system_dateTime", new Object[]{R.id.system_setting, DateTimeFragment.class, "Date and time"});
        models.put("network_hotspot", new Object[]{R.id.network_setting, HotspotFragment.class, "Hotspot"});
        models.put("advance_bluetooth", new Object[]{R.id.advance_setting, BluetoothFragment.class, "Bluetooth"});
        models.put("network_wlan", new Object[]{R.id.network_setting, WlanFragment.class, "WLAN"});
        for (Map.Entry<String, Object[]> model : models.entrySet()) {
            // Models reach the running activity as a new intent, with the bundle under
            // param_bundle.
            panel.controller.newIntent(new Intent(panel.activity, panel.activity.getClass())
                    .putExtra("param_bundle", bundle(model.getKey())));
            Panel.settle();
            String at = model.getKey() + ": ";
            // Each value array holds the category button id, the page class and the row title.
            assertTrue(at + panel.page(), ((Class<?>) model.getValue()[1]).isInstance(panel.page()));
            assertTrue(at, panel.find((int) model.getValue()[0]).isSelected());
            assertTrue(at + panel.texts(), row(panel, (String) model.getValue()[2]).isSelected());
        }
        // A bundle with no model must keep the very same fragment instance, checked by identity,
        // and WLAN, the last model sent, stays selected.
        Fragment before = panel.page();
        panel.controller.newIntent(new Intent(panel.activity, panel.activity.getClass())
                .putExtra("param_bundle", bundle(null)));
        Panel.settle();
        assertTrue(before == panel.page());
        assertTrue(row(panel, "WLAN").isSelected());
    }

    @Test
    public void eachCategoryAndRowOpensItsPageAndMarksTheRow() {
        Panel panel = Panel.start();
        // Each entry is a category button id followed by title and page-class-name pairs, so the
        // row count is (length - 1) / 2: 4 for Network's 9 entries, 7 for System's 15.
        Object[][] menus = {
                {R.id.network_setting, "WLAN", "WlanFragment", "Ethernet", "EthernetFragment", "Hotspot",
                        "HotspotFragment", "Network status", "NetworkStatusFragment"},
                {R.id.general_setting, "Wallpaper", "WallpaperFragment", "Float ball", "FloatBallFragment",
                        "Volume and light", "VolumeLightFragment", "Theme", "SubjectFragment"},
                {R.id.advance_setting, "Printer", "PrinterFragment", "Bluetooth", "BluetoothFragment",
                        "Input source", "SourceListFragment", "HDMI output", "HdmiSettingFragment",
                        "USB lock", "UDiskLockFragment"},
                {R.id.system_setting, "Date and time", "DateTimeFragment", "Language and input",
                        "LangInputFragment", "Power", "PowerStatusFragment", "System update", "OtaUpdateFragment",
                        "Security", "SecurityFragment", "Factory reset", "RestoreFragment", "About", "AboutFragment"},
        };
        for (Object[] menu : menus) {
            panel.click((int) menu[0]);
            assertTrue(panel.find((int) menu[0]).isSelected());
            assertEquals(menu[0] + ": " + panel.texts(), (menu.length - 1) / 2, list(panel).getAdapter().getItemCount());
            for (int i = 1; i < menu.length; i += 2) {
                row(panel, (String) menu[i]).performClick();
                Panel.settle();
                assertEquals((String) menu[i], menu[i + 1], panel.page().getClass().getSimpleName());
                assertTrue((String) menu[i], row(panel, (String) menu[i]).isSelected());
                // Another row must not be selected: the first row, or the second when the clicked
                // row is the first.
                assertFalse((String) menu[i], row(panel, (String) menu[i == 1 ? 3 : 1]).isSelected());
            }
        }
    }

    @Test
    public void wifiAndEthernetSwitchesExcludeEachOtherAndWorkAgain() {
        Panel panel = Panel.start();
        // Wi-Fi starts on; turning WLAN off turns Ethernet on in the middleware.
        assertTrue(wifi().isWifiEnabled());
        toggle(panel, "WLAN");
        assertFalse(wifi().isWifiEnabled());
        assertFalse(switchOf(panel, "WLAN").isChecked());
        assertTrue(Panel.middleware().getEthernetEnable());

        // Turning WLAN back on turns Ethernet off and opens the WLAN page.
        toggle(panel, "WLAN");
        assertTrue(wifi().isWifiEnabled());
        assertFalse(Panel.middleware().getEthernetEnable());
        assertTrue(switchOf(panel, "WLAN").isChecked());
        assertTrue(panel.page() instanceof WlanFragment);

        // Turning Ethernet on turns Wi-Fi off, and it opens and selects the Ethernet page.
        toggle(panel, "Ethernet");
        assertTrue(Panel.middleware().getEthernetEnable());
        assertFalse(wifi().isWifiEnabled());
        assertTrue(switchOf(panel, "Ethernet").isChecked());
        assertTrue(panel.page() instanceof EthernetFragment);
        assertTrue(row(panel, "Ethernet").isSelected());

        // Ethernet alone can be switched off and on again.
        toggle(panel, "Ethernet");
        assertFalse(Panel.middleware().getEthernetEnable());
        assertFalse(switchOf(panel, "Ethernet").isChecked());
        toggle(panel, "Ethernet");
        assertTrue(Panel.middleware().getEthernetEnable());
        assertTrue(switchOf(panel, "Ethernet").isChecked());

        // A switch left showing off while Ethernet is on: turning it on keeps Ethernet on.
        panel.activity.updateCurrentEthernetStatus(false);
        Panel.idle(100);
        toggle(panel, "Ethernet");
        assertTrue(Panel.middleware().getEthernetEnable());
    }

    @Test
    public void hotspotSwitchIsLockedWhileItStarts() {
        Panel panel = Panel.start();
        // Switching the hotspot on opens its page and disables the switch until the 10 s idle
        // passes.
        toggle(panel, "Hotspot");
        assertTrue(NetworkUtil.getInstance().getWifiApEnable());
        assertTrue(panel.page() instanceof HotspotFragment);
        assertFalse(switchOf(panel, "Hotspot").isEnabled());
        Panel.idle(10000);
        assertTrue(switchOf(panel, "Hotspot").isEnabled());

        // Off, then a 10 s idle before switching on again, shows the switch still works a second
        // time.
        toggle(panel, "Hotspot");
        assertFalse(NetworkUtil.getInstance().getWifiApEnable());
        assertFalse(switchOf(panel, "Hotspot").isChecked());
        Panel.idle(10000);
        toggle(panel, "Hotspot");
        assertTrue(NetworkUtil.getInstance().getWifiApEnable());
        assertTrue(switchOf(panel, "Hotspot").isChecked());
    }

    @Test
    public void bluetoothSwitchTurnsTheAdapterOnAndOff() {
        Panel panel = Panel.start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        panel.click(R.id.advance_setting);
        // Starts from whatever state the adapter has; each of three toggles must invert it, with
        // switch and adapter agreeing after the 1.3 s idle.
        boolean on = adapter.isEnabled();
        for (int i = 0; i < 3; i++) {
            toggle(panel, "Bluetooth");
            Panel.idle(1300);
            on = !on;
            assertEquals(on, adapter.isEnabled());
            assertEquals(on, switchOf(panel, "Bluetooth").isChecked());
            assertTrue(panel.page() instanceof BluetoothFragment);
        }
    }

    @Test
    public void backOutsideTouchAndCloseBroadcastSendThePanelBack() {
        Panel panel = Panel.start();
        // The rectangle at throughZooms index 4 is present while the panel shows; Back clears it
        // but leaves the activity running, so the panel is hidden, not finished.
        assertNotNull(Panel.middleware().throughZooms.get(4));
        panel.activity.onBackPressed();
        assertNull(Panel.middleware().throughZooms.get(4));
        assertFalse(panel.activity.isFinishing());

        // Must set FLAG_WATCH_OUTSIDE_TOUCH, which is what lets a window receive the
        // ACTION_OUTSIDE touch sent below.
        panel.activity.onAttachedToWindow();
        int flags = panel.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0);
        // The outside touch is consumed and hides the panel the same way Back does.
        assertTrue(panel.activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        assertNull(Panel.middleware().throughZooms.get(4));
        assertFalse(panel.activity.isFinishing());

        // Only the close broadcast finishes the activity; the 100 ms idle lets the receiver run.
        panel.activity.sendBroadcast(new Intent("com.talrarex.systemsetting.CLOSE_ACTION"));
        Panel.idle(100);
        assertTrue(panel.activity.isFinishing());
    }

    @Test
    public void systemUpdateRowShowsTheOtaAnswerAndFollowsUpdateItemEvent() {
        Panel panel = Panel.start();
        // The new-version flag starts true in shared preferences, so the badge shows on the System
        // update row and not on others such as About.
        assertEquals(true, SPUtil.get(panel.activity, "ota_update_is_has_new_flag", false));
        panel.click(R.id.system_setting);
        assertEquals(View.VISIBLE, row(panel, "System update").findViewById(R.id.has_new_version_icon).getVisibility());
        assertEquals(View.GONE, row(panel, "About").findViewById(R.id.has_new_version_icon).getVisibility());

        // After clearing the flag, an UpdateItemEvent naming the row's model key redraws that row
        // without the badge.
        SPUtil.put(panel.activity, "ota_update_is_has_new_flag", false);
        EventBus.getDefault().post(new UpdateItemEvent<>("system_systemUpdate"));
        Panel.settle();
        assertEquals(View.GONE, row(panel, "System update").findViewById(R.id.has_new_version_icon).getVisibility());
    }

    @Test
    public void switchRowsFollowTheStateWhenWlanIsHidden() {
        Panel panel = Panel.start();
        // the network list as the data source builds it with persist.sys.display.wifi=false
        panel.activity.updateRvData(Arrays.asList(
                new SubItemBean(R.mipmap.sub_icon_ethernet, R.string.network_ethernet, "network_ethernet", false, true),
                new SubItemBean(R.mipmap.sub_icon_hotpoint, R.string.network_hotspot, "network_hotspot", false, true),
                new SubItemBean(R.mipmap.sub_icon_network_status, R.string.network_status, "network_networkStatus")));
        Panel.idle(100);
        // With WLAN absent the rows sit at other positions, yet each status update must still
        // reach the Ethernet and Hotspot switches; enableCurrentHotSpotStatus(false) disables the
        // Hotspot switch while it stays checked.
        panel.activity.updateCurrentEthernetStatus(true);
        panel.activity.updateCurrentHotSpotStatus(true);
        panel.activity.enableCurrentHotSpotStatus(false);
        Panel.idle(100);
        assertTrue(switchOf(panel, "Ethernet").isChecked());
        assertTrue(switchOf(panel, "Hotspot").isChecked());
        assertFalse(switchOf(panel, "Hotspot").isEnabled());
    }
}
