/*
 * Tests the update page against the test application's fake OTA service and middleware. The first
 * test checks for an update over the network, then downloads it while watching the progress, and
 * finishes. The second finds an update package on a mounted USB volume and hands its path to the
 * middleware. The third chooses a preset or a custom OTA server, which is saved through the
 * content provider and passed to the middleware.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.TestSystemApplication;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;
import com.talrarex.jyjsetting.systemsetting.view.OtaServerSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.OtaUpdateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemUpdateTest {

    private static String text(Panel panel, int id) {
        return ((TextView) panel.find(id)).getText().toString();
    }

    @Test
    public void networkUpdateIsCheckedDownloadedAndInstalled() throws Exception {
        Panel panel = Panel.start();
        assertTrue(panel.open("system_systemUpdate") instanceof OtaUpdateFragment);
        panel.click(R.id.check_ota_version_btn);
        // The first click only checks; when a newer version is found, the button turns into the
        // update button and the release notes are shown.
        assertEquals("Update now", text(panel, R.id.check_ota_version_btn));
        assertEquals("Fix A\r\nFix B\r\n", text(panel, R.id.system_ota_expandable_tv));

        // Clicking without settling leaves the download unfinished, so the progress can be seen
        // partway through.
        panel.find(R.id.check_ota_version_btn).performClick();
        ProgressBar progress = panel.find(R.id.ota_progress);
        // Runs main-looper tasks one at a time until progress leaves 0, with a limit of 20 so a
        // stuck download cannot loop forever.
        for (int i = 0; i < 20 && progress.getProgress() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, panel.find(R.id.ota_update_progress_rl).getVisibility());
        assertEquals(progress.getProgress() + "%", text(panel, R.id.ota_progress_text));
        // Strictly between 0 and 100 shows the check happened mid-download.
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 100);

        // Settling runs the remaining tasks, and after that the fake service reports no newer
        // version.
        Panel.settle();
        assertFalse(TestSystemApplication.otaService.getParse(0).hasNewVersion(""));
        assertEquals(View.GONE, panel.find(R.id.ota_update_progress_rl).getVisibility());
        assertEquals("The system is up to date", text(panel, R.id.has_new_version_tips));
    }

    @Test
    public void localUpdateFromUsbGoesToTheMiddleware() throws Exception {
        Context context = SystemApplication.applicationContext;
        // An empty update.zip in a cache folder is enough, because only its path is checked.
        File usb = new File(context.getCacheDir(), "usb0");
        usb.mkdirs();
        File update = new File(usb, "update.zip");
        new FileOutputStream(update).close();
        StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        // An internal volume and then a USB volume are registered, both mounted, so the page has
        // two volumes to search.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("internal", context.getFilesDir(), "Internal",
                UserHandle.SYSTEM, Environment.MEDIA_MOUNTED).build());
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb", usb, "USB", UserHandle.SYSTEM,
                Environment.MEDIA_MOUNTED).build());

        Panel panel = Panel.start();
        panel.open("system_systemUpdate");
        panel.click(R.id.check_ota_version_btn);
        assertEquals("Update now", text(panel, R.id.check_ota_version_btn));
        panel.click(R.id.check_ota_version_btn);
        // The middleware receives the exact path of the file found on the USB volume.
        assertEquals(update.getPath(), Panel.middleware().localUpgradePath);
        assertEquals("Update package verified", text(panel, R.id.has_new_version_tips));
    }

    @Test
    public void otaServerChoiceIsSavedAndHandedOn() {
        Panel panel = Panel.start();
        panel.open("system_systemUpdate");
        panel.click(R.id.system_ota_server_germany_rb);
        // The preset server address is written both to the middleware and to the content provider.
        assertEquals("http://de.ota.example.com", Panel.middleware().otaServerAddress);
        assertEquals("http://de.ota.example.com",
                XBHContentProviderImpl.getOTAServerCustomAddress(SystemApplication.applicationContext));

        panel.click(R.id.custom_radio_btn);
        assertTrue(panel.page() instanceof OtaServerSetFragment);
        ((EditText) panel.find(R.id.ota_server_et)).setText("not a server");
        panel.click(R.id.btn_ota_server_save);
        // An address that is not a URL is refused with a toast, and the server page stays open.
        assertEquals("Please enter a valid server address", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.page() instanceof OtaServerSetFragment);
        ((EditText) panel.find(R.id.ota_server_et)).setText("http://ota.my.example.com");
        panel.click(R.id.btn_ota_server_save);
        assertTrue(panel.page() instanceof OtaUpdateFragment);
        assertEquals("http://ota.my.example.com", text(panel, R.id.custom_server_tv));
        // The saved custom address shows in its row and leaves the custom choice checked.
        assertTrue(((android.widget.RadioButton) panel.find(R.id.custom_radio_btn)).isChecked());
        assertEquals("http://ota.my.example.com", Panel.middleware().otaServerAddress);
        assertEquals("http://ota.my.example.com",
                XBHContentProviderImpl.getOTAServerCustomAddress(SystemApplication.applicationContext));
    }
}
