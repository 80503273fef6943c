/*
 * Robolectric tests that drive SettingsService and the broadcasts around it, then read back
 * through the application's shadow what was registered, broadcast and started. Helper methods
 * filter registered receivers by class, scan sent broadcasts by action, and drain the queue of
 * started services. timer() and inMinutes() build all-week timer beans at clock times relative to
 * now. The boot test checks that both boot actions start the service. It also checks that scan
 * mode is set to discoverable while the adapter is on and left alone while it is off. The other
 * tests walk the service through create, start, a start with a transfer flag and destroy, and
 * check timer scheduling on time ticks.
 */
package com.talrarex.jyjsetting.common;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.advancedsetting.view.SaveFileSuccessView;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.common.provider.ContentProviderImpl;
import com.talrarex.jyjsetting.common.receiver.TimeChangeReceiver;
import com.talrarex.jyjsetting.common.service.SettingsService;
import com.talrarex.jyjsetting.networksetting.receiver.WifiReceiver;
import com.talrarex.jyjsetting.systemsetting.model.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndReceiversTest {

    /**
     * Fetched again before each test, so every test works on that test's own application state.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Uses isInstance, so subclasses of the given type also match; returns an empty list when
     * nothing of that type is registered.
     */
    private List<ShadowApplication.Wrapper> registered(Class<?> type) {
        List<ShadowApplication.Wrapper> out = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver())) {
                out.add(wrapper);
            }
        }
        return out;
    }

    /**
     * Looks through every broadcast sent since the test began or since the last
     * clearBroadcastIntents call; where the intent falls in that list does not matter.
     */
    private static boolean sent(Application app, String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Whether SettingsService was started since the last call. */
    private static boolean settingsServiceStarted(Application app) {
        boolean started = false;
        // getNextStartedService removes each intent it returns, so this loop empties the queue. A
        // second call returns false unless the service was started again in between.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Implicit intents have no component, so the null check comes before the class-name
            // comparison.
            started |= intent.getComponent() != null
                    && SettingsService.class.getName().equals(intent.getComponent().getClassName());
        }
        return started;
    }

    private static TimerSwitchBean timer(boolean powerOff, boolean enable, Calendar at) {
        TimerSwitchBean bean = new TimerSwitchBean();
        bean.setPowerOff(powerOff);
        bean.setEnable(enable);
        // Only the hour and minute are kept, so a timer built from inMinutes(0) matches the
        // current minute whatever the seconds are.
        bean.setHour(at.get(Calendar.HOUR_OF_DAY));
        bean.setMinute(at.get(Calendar.MINUTE));
        // Day indices 0 to 6 cover every day of the week, so the weekday never keeps a timer from
        // matching.
        bean.setWeeks(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
        return bean;
    }

    private static Calendar inMinutes(int minutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        return at;
    }

    @Test
    public void bootStartsTheServiceAndKeepsBluetoothDiscoverable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Empties the queue first, so the next check sees only the start caused by the boot
        // broadcast.
        assertFalse(settingsServiceStarted(app));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        Panel.idle(1000);
        assertTrue(settingsServiceStarted(app));
        assertEquals(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, adapter.getScanMode());

        // The adapter is turned off and scan mode reset to check that the second boot action also
        // starts the service but does not make the adapter discoverable.
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_NONE);
        shadowOf(adapter).setEnabled(false);
        app.sendBroadcast(new Intent("com.talrarex.android.BOOT_COMPLETED").setPackage(app.getPackageName()));
        Panel.idle(1000);
        assertTrue(settingsServiceStarted(app));
        assertEquals(BluetoothAdapter.SCAN_MODE_NONE, adapter.getScanMode());
    }

    @Test
    public void serviceRegistersItsReceiversRunsInTheForegroundAndStopsCleanly() {
        ServiceController<SettingsService> controller = Robolectric.buildService(SettingsService.class).create();
        // Exactly one tick receiver after create; a second one would handle each minute twice.
        assertEquals(1, registered(TimeChangeReceiver.class).size());
        assertTrue(registered(TimeChangeReceiver.class).get(0).getIntentFilter().hasAction(Intent.ACTION_TIME_TICK));
        assertFalse(registered(WifiReceiver.class).isEmpty());
        controller.startCommand(0, 1);
        assertEquals(12345678, shadowOf(controller.get()).getLastForegroundNotificationId());
        // Before any start carries the transfer flag, the window manager holds no views.
        assertTrue(ShadowWindowManagerImpl.class.cast(shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().isEmpty());

        // A start whose bluetooth_transfer_success extra is true adds exactly one
        // SaveFileSuccessView to the window manager.
        controller.withIntent(new Intent(app, SettingsService.class).putExtra("bluetooth_transfer_success", true))
                .startCommand(0, 2);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertEquals(1, views.size());
        assertTrue(views.get(0) instanceof SaveFileSuccessView);

        // Destroy must unregister the tick receiver, leave the foreground and remove the added
        // view, and the three checks below cover each of these.
        controller.destroy();
        assertTrue(registered(TimeChangeReceiver.class).isEmpty());
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        assertTrue(((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews().isEmpty());
        // a second service registers a fresh receiver
        Robolectric.buildService(SettingsService.class).create().destroy();
        // After the second instance is destroyed too, no tick receiver is left, so instances do
        // not leave receivers behind.
        assertTrue(registered(TimeChangeReceiver.class).isEmpty());
    }

    @Test
    public void timeTickSchedulesPowerOnAndPowersOffAtATimersMinute() {
        // The switch must be on before saving, or the service would not schedule anything from the
        // list.
        ContentProviderImpl.setTimerSwitchEnable(app, true);
        // Worked example: the nearest enabled power-on timer is 120 minutes away. The 30-minute
        // one is disabled, and 60 * 30 = 1800 minutes lands on tomorrow at the clock time six
        // hours from now, which is later. The power-off timers sit at this minute and the next.
        PowerManager.getInstance(app).saveTimerSwitchBeanListToDB(new ArrayList<>(Arrays.asList(
                timer(false, true, inMinutes(120)), timer(false, true, inMinutes(60 * 30)),
                timer(false, false, inMinutes(30)), timer(true, true, inMinutes(0)), timer(true, true, inMinutes(1)))));
        Panel.idle(100);
        assertTrue(settingsServiceStarted(app));
        ServiceController<SettingsService> controller = Robolectric.buildService(SettingsService.class).create().startCommand(0, 1);
        Panel.idle(100);
        int seconds = Panel.middleware().powerOnLaterSeconds;
        // The range allows for seconds already passed in the current minute, because timers keep
        // only the hour and minute. That puts the delay just under 120 minutes.
        assertTrue(String.valueOf(seconds), seconds > 118 * 60 && seconds <= 120 * 60);
        assertFalse("the start's reschedule powers nothing off", sent(app, "com.talrarex.action.NAVI_POWER_OFF"));

        // The power-off timer for the next minute covers the case where the clock rolls over
        // between saving and this tick.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Panel.idle(100);
        assertTrue(sent(app, "com.talrarex.action.NAVI_POWER_OFF"));

        // Clears the list so the next sent() check sees only broadcasts caused by the new timer
        // list.
        shadowOf(app).clearBroadcastIntents();
        // The only enabled power-off timer is now 30 minutes away, and the ones at this minute and
        // the next are disabled, so a tick must power nothing off.
        PowerManager.getInstance(app).saveTimerSwitchBeanListToDB(new ArrayList<>(Arrays.asList(
                timer(true, true, inMinutes(30)), timer(true, false, inMinutes(0)), timer(true, false, inMinutes(1)))));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Panel.idle(100);
        assertFalse(sent(app, "com.talrarex.action.NAVI_POWER_OFF"));

        ContentProviderImpl.setTimerSwitchEnable(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        Panel.idle(100);
        // With the switch off, a time change sets the power-on delay to -1.
        assertEquals(-1, Panel.middleware().powerOnLaterSeconds);
        controller.destroy();
    }
}
