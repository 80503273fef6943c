/*
 * Tests the printer page, which the advanced category opens first. installPrintService registers
 * one print service with Robolectric's package manager: the printing feature, a PRINT_SERVICE
 * binder, the service's info and an intent filter for the PrintService action. Discovery is fed by
 * reaching through reflection into the PrintersLoader with id 1 and into its session's observer,
 * as the system would deliver printers. The service switch is checked through
 * Settings.Secure.DISABLED_PRINT_SERVICES.
 */
package com.talrarex.jyjsetting.advancedsetting;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.ServiceInfo;
import android.print.IPrintManager;
import android.print.IPrinterDiscoveryObserver;
import android.print.PrinterId;
import android.print.PrinterInfo;
import android.printservice.PrintService;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.common.print.loader.PrintersLoader;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    private static final ComponentName SERVICE =
            new ComponentName("com.example.print", "com.example.print.EasyPrintService");

    /**
     * Must run before Panel.start, so the page's first query of print services already finds this
     * one.
     */
    private static void installPrintService() {
        ServiceInfo info = new ServiceInfo();
        info.packageName = SERVICE.getPackageName();
        info.name = SERVICE.getClassName();
        info.nonLocalizedLabel = "Easy Print";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = SERVICE.getPackageName();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
        // IPrintManager.Default's methods only return default values; the binder needs to exist
        // for PRINT_SERVICE, and it takes no part in discovery.
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, new IPrintManager.Default());
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        // Without this filter, a query for PrintService.SERVICE_INTERFACE finds no service, which
        // is the case noServiceShowsTips covers.
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE,
                new IntentFilter(PrintService.SERVICE_INTERFACE));
    }

    /**
     * Holds flattened component names; after switching off it equals SERVICE.flattenToString(),
     * and after switching back on it is the empty string.
     */
    private static String disabledServices(Panel panel) {
        return Settings.Secure.getString(panel.activity.getContentResolver(), Settings.Secure.DISABLED_PRINT_SERVICES);
    }

    /** The advanced category opens on the printer page: the service is listed, discovery shows what it finds. */
    @Test
    public void printServiceListedAndDiscoveryShowsPrinters() throws Exception {
        installPrintService();
        Panel panel = Panel.start();
        panel.click(R.id.advance_setting);
        assertTrue(panel.page() instanceof PrinterFragment);
        assertTrue(panel.texts().contains("Easy Print"));
        // The spinner is visible while discovery runs and nothing has been found yet.
        assertEquals(View.VISIBLE, panel.find(R.id.progress_spin_kit_view).getVisibility());

        // Loader id 1 lives on the activity's framework LoaderManager. The test reads the private
        // fields mDiscoverySession and mObserver by name, so renaming either breaks it.
        Loader<?> loader = panel.activity.getLoaderManager().getLoader(1);
        assertTrue(String.valueOf(loader), loader instanceof PrintersLoader);
        Object session = ReflectionHelpers.getField(loader, "mDiscoverySession");
        IPrinterDiscoveryObserver observer = ReflectionHelpers.getField(session, "mObserver");
        PrinterInfo printer = new PrinterInfo.Builder(new PrinterId(SERVICE, "p1"), "Office Laser",
                PrinterInfo.STATUS_IDLE).build();
        // Delivers one idle printer through the observer; settle lets the loader pass it on to the
        // page.
        observer.onPrintersAdded(new ParceledListSlice<>(Collections.singletonList(printer)));
        Panel.settle();

        assertTrue(panel.texts().contains("Office Laser"));
        assertEquals(View.VISIBLE, panel.find(R.id.printer_device_rv).getVisibility());
        // Once a printer arrives, its list shows and both the spinner and the no-device view hide.
        assertEquals(View.GONE, panel.find(R.id.progress_spin_kit_view).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.printer_no_device_rl).getVisibility());
    }

    /** Switch off and on (Settings.Secure), discovery timeout, uninstall request. */
    @Test
    public void serviceSwitchTimeoutAndUninstall() {
        installPrintService();
        Panel panel = Panel.start();
        panel.click(R.id.advance_setting);
        RecyclerView services = panel.find(R.id.printer_service_rv);
        SwitchCompat serviceSwitch = services.getChildAt(0).findViewById(R.id.printer_service_switch_compat);
        // The switch starts checked because no service is listed as disabled yet.
        assertTrue(serviceSwitch.isChecked());

        // idle(121000) runs every main-looper task due within 121 s, past the discovery timeout:
        // the spinner hides and the no-device view shows.
        Panel.idle(121000);
        assertEquals(View.VISIBLE, panel.find(R.id.printer_no_device_rl).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.progress_spin_kit_view).getVisibility());

        serviceSwitch.performClick();
        Panel.settle();
        assertEquals(SERVICE.flattenToString(), disabledServices(panel));
        assertEquals(View.VISIBLE, panel.find(R.id.printer_service_closed_ll).getVisibility());
        // Switching the service off destroys the loader, so LoaderManager no longer has an id 1.
        assertEquals(null, panel.activity.getLoaderManager().getLoader(1));

        // The switch is looked up again from the current first row, so the click reaches the view
        // shown now.
        serviceSwitch = services.getChildAt(0).findViewById(R.id.printer_service_switch_compat);
        serviceSwitch.performClick();
        Panel.settle();
        assertEquals("", disabledServices(panel));
        assertEquals(View.GONE, panel.find(R.id.printer_service_closed_ll).getVisibility());
        // Switching back on clears the disabled list and restarts discovery, so the spinner shows
        // again.
        assertEquals(View.VISIBLE, panel.find(R.id.progress_spin_kit_view).getVisibility());

        // A click on the service row comes before the delete button is pressed; pressing it starts
        // ACTION_DELETE for the service's package URI.
        services.getChildAt(0).performClick();
        Panel.settle();
        services.getChildAt(0).findViewById(R.id.printer_service_del_btn).performClick();
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.print", uninstall.getDataString());
    }

    /** No print service installed: only the tips show. */
    @Test
    public void noServiceShowsTips() {
        Panel panel = Panel.start();
        panel.click(R.id.advance_setting);
        // With no service registered, only the tips show: the service section is gone and no
        // "Printers" text appears.
        assertEquals(View.VISIBLE, panel.find(R.id.advance_printer_tips_ll).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.printer_service_ll).getVisibility());
        assertFalse(panel.texts().contains("Printers"));
    }
}
