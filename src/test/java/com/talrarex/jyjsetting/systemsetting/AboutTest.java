/*
 * Robolectric tests of the about page, reached through the system menu and Panel.open(). One
 * checks the device details and renaming the device. The other checks that ten quick taps on the
 * title start the factory-menu service.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static String text(Panel panel, int id) {
        return ((TextView) panel.find(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheDeviceAndRenamesIt() {
        Panel panel = Panel.start();
        panel.click(R.id.system_setting);
        panel.open("system_aboutInfo");
        List<String> texts = panel.texts();
        // The texts are passed as the failure message, so a miss shows everything the page
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Android TV", "1920*1080",
                "02:00:00:00:00:00", "Android " + Build.VERSION.RELEASE)));
        // The total is shown as the nominal 2 GiB.
        assertEquals("500 MB/2.15 GB (23% available)", text(panel, R.id.device_memory_text));
        assertFalse(text(panel, R.id.device_space_text).isEmpty());

        panel.click(R.id.edit_iv);
        EditText name = panel.find(R.id.device_name_et);
        // A name of only spaces keeps Save disabled, and a padded name is saved trimmed, both on
        // screen and in Settings.System under user_device_name.
        name.setText("   ");
        assertFalse(panel.find(R.id.btn_about_save).isEnabled());
        name.setText(" Room 101 ");
        panel.click(R.id.btn_about_save);
        assertEquals("Room 101", text(panel, R.id.device_name_text));
        assertEquals("Room 101", Settings.System.getString(
                SystemApplication.applicationContext.getContentResolver(), "user_device_name"));
    }

    @Test
    public void tenQuickTapsOnTheTitleOpenTheFactoryMenu() {
        PackageInfo factoryMenu = new PackageInfo();
        factoryMenu.packageName = "com.talrarex.factory.menu";
        // The factory-menu package is installed in the shadow package manager before the page
        // opens.
        shadowOf(SystemApplication.applicationContext.getPackageManager()).installPackage(factoryMenu);
        Panel panel = Panel.start();
        panel.click(R.id.system_setting);
        panel.open("system_aboutInfo");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing first means only services started by the taps are seen. Because the test
        // asserts before each tap that none has started, the tenth tap, with 200 ms of idle
        // between taps, is the first to start one, and it must be the TvMenuWindowManagerService
        // class.
        app.clearStartedServices();
        for (int tap = 1; tap <= 10; tap++) {
            assertNull("started after " + (tap - 1) + " taps", app.getNextStartedService());
            panel.find(R.id.tv_general_about_title).performClick();
            Panel.idle(200);
        }
        Intent started = app.getNextStartedService();
        assertEquals("com.talrarex.factory.menu.app.TvMenuWindowManagerService", started.getComponent().getClassName());
    }
}
