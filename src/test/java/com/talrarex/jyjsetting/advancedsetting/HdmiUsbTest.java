/*
 * Tests the HDMI output page and the USB storage lock page, reached the way a user gets there: a
 * click on the advanced category, then the page's key posted as a ChangeFragmentEvent. Results are
 * checked where the pages store them: the "hdmi_out_timming_format" value in Settings.System, and
 * the middleware's HDCP and USB flags. The USB test runs one ordered path through the password set
 * and verify pages, and each step depends on the password and lock state left by the step before.
 */
package com.talrarex.jyjsetting.advancedsetting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.view.HdmiSettingFragment;
import com.talrarex.jyjsetting.advancedsetting.view.UDiskLockFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordVerifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HdmiUsbTest {

    /**
     * The category click comes first, so the menu is in the state a user would reach before the
     * key opens the page.
     */
    private static Panel open(String key) {
        Panel panel = Panel.start();
        panel.click(R.id.advance_setting);
        panel.open(key);
        return panel;
    }

    /**
     * Returns "-1" when the value was never written, so a written "0" can be told apart from an
     * unset one.
     */
    private static String hdmiFormat() {
        return String.valueOf(Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(),
                "hdmi_out_timming_format", -1));
    }

    /** Output resolution through SourceHelper, HDCP through the middleware. */
    @Test
    public void hdmiResolutionAndHdcp() throws Exception {
        Panel panel = open("advance_hdmi");
        assertTrue(panel.page() instanceof HdmiSettingFragment);
        // On a fresh start with nothing saved, Auto is the checked choice.
        assertTrue(((RadioButton) panel.find(R.id.hdmi_auto_rb)).isChecked());
        panel.click(R.id.hdmi_1080p_rb);
        // Choosing 1080p writes "6"; reopening the page later reads it back and checks the 1080p
        // button.
        assertEquals("6", hdmiFormat());
        SwitchCompat hdcp = panel.find(R.id.hdcp_switch_compat);
        assertFalse(hdcp.isChecked());
        // performClick toggles the switch, and the middleware's HDCP flag is already set when the
        // next line reads it, without a settle.
        hdcp.performClick();
        assertTrue(Panel.middleware().getSystemAPI().getHdmiOutHdcpEnable());

        // Reopening rebuilds the page, so both checks below come from stored state, not from the
        // earlier views.
        panel.open("advance_hdmi");
        assertTrue(((RadioButton) panel.find(R.id.hdmi_1080p_rb)).isChecked());
        assertTrue(((SwitchCompat) panel.find(R.id.hdcp_switch_compat)).isChecked());
    }

    /** Unplugging the output falls back to Auto (saved) and disables the other choices; plugging in enables them. */
    @Test
    public void hdmiUnplugFallsBackToAuto() {
        Panel panel = open("advance_hdmi");
        panel.click(R.id.hdmi_720p_rb);
        // The plug-out broadcast makes the page fall back to Auto, write "0" and disable the other
        // resolutions; plug-in enables them again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("sys.hdmi.tx.plugout"));
        Panel.settle();
        assertTrue(((RadioButton) panel.find(R.id.hdmi_auto_rb)).isChecked());
        assertFalse(panel.find(R.id.hdmi_720p_rb).isEnabled());
        assertEquals("0", hdmiFormat());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("sys.hdmi.tx.plugin"));
        Panel.settle();
        assertTrue(panel.find(R.id.hdmi_720p_rb).isEnabled());
    }

    /** Lock on: a password is set first, then USB storage is locked; off asks for it; the app lock is untouched. */
    @Test
    public void usbLockSetsPasswordLocksAndUnlocks() {
        Context context = RuntimeEnvironment.getApplication();
        // The app lock flag is set before the page opens, so the check at the end shows the USB
        // lock flow leaves it untouched.
        Settings.System.putString(context.getContentResolver(), "app_lock_status", "true");
        Panel panel = open("advance_usb");
        assertTrue(panel.page() instanceof UDiskLockFragment);
        SwitchCompat lock = panel.find(R.id.u_disk_lock_switch_compat);
        assertFalse(lock.isChecked());

        // Turning the lock on while no password exists opens PasswordSetFragment first, instead of
        // locking.
        lock.performClick();
        Panel.settle();
        assertTrue(panel.page() instanceof PasswordSetFragment);
        ((EditText) panel.find(R.id.new_password_et)).setText("12");
        // "12" keeps Save disabled, while "1234" is accepted and saved.
        assertFalse(panel.find(R.id.btn_password_save).isEnabled());
        ((EditText) panel.find(R.id.new_password_et)).setText("1234");
        panel.click(R.id.btn_password_save);
        assertTrue(panel.page() instanceof UDiskLockFragment);
        // Saving the password returns to the lock page, with USB storage disabled through the
        // middleware and the switch on.
        assertTrue(Panel.middleware().getUSBDisableEnable());
        assertTrue(((SwitchCompat) panel.find(R.id.u_disk_lock_switch_compat)).isChecked());

        ((SwitchCompat) panel.find(R.id.u_disk_lock_switch_compat)).performClick();
        Panel.settle();
        // Turning the lock off asks for the password on PasswordVerifyFragment; a wrong one keeps
        // that page, shows "Wrong password" and leaves USB locked.
        assertTrue(panel.page() instanceof PasswordVerifyFragment);
        ((EditText) panel.find(R.id.new_password_et)).setText("9999");
        panel.click(R.id.btn_password_save);
        assertTrue(panel.page() instanceof PasswordVerifyFragment);
        assertTrue(panel.texts().contains("Wrong password"));
        assertTrue(Panel.middleware().getUSBDisableEnable());

        ((EditText) panel.find(R.id.new_password_et)).setText("1234");
        panel.click(R.id.btn_password_save);
        // The right password returns to the lock page and unlocks USB storage.
        assertTrue(panel.page() instanceof UDiskLockFragment);
        assertFalse(Panel.middleware().getUSBDisableEnable());
        assertFalse(((SwitchCompat) panel.find(R.id.u_disk_lock_switch_compat)).isChecked());
        assertEquals("true", Settings.System.getString(context.getContentResolver(), "app_lock_status"));

        ((SwitchCompat) panel.find(R.id.u_disk_lock_switch_compat)).performClick();
        Panel.settle();
        assertTrue(panel.page() instanceof UDiskLockFragment);
        assertTrue(Panel.middleware().getUSBDisableEnable());
    }
}
