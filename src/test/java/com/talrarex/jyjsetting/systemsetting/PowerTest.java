/*
 * Robolectric tests drive the power page through the Panel helper. They click its rows and check
 * what each choice writes to Settings.System, Settings.Secure, system properties, the fake
 * middleware and the recorded broadcasts. The first test sets power-loss, sleep and no-signal
 * standby, then saves a custom sleep standby time. The second covers never-sleep, preset and empty
 * custom no-signal times, cancelling, and turning standby off. Each test must call openPowerPage
 * first, because the lookup helpers read the panel field that it sets.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.view.PowerStatusFragment;
import com.talrarex.jyjsetting.systemsetting.view.StandByFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xbh.platform.middleware.enums.EnumSystemPowerLossItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerTest {

    /**
     * Null until openPowerPage runs; checked, standbyInfo and choose all read it.
     */
    private Panel panel;

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private void openPowerPage() {
        panel = Panel.start();
        panel.openRow(R.id.system_setting, R.string.system_power_status_title);
        // The page itself is the failure message, so a failed run names the page that did open.
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof PowerStatusFragment);
    }

    private boolean checked(int id) {
        return ((RadioButton) panel.find(id)).isChecked();
    }

    private String standbyInfo() {
        return ((TextView) panel.find(R.id.standby_info)).getText().toString();
    }

    /** Clicks the choice of a CustomRadioGroup that shows text. */
    private void choose(int groupId, String text) {
        ViewGroup group = panel.find(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child of the group is a row layout with its own radio_button, and the match is
            // on the shown label; contentEquals lets a String be compared with the CharSequence
            // the button returns.
            RadioButton button = group.getChildAt(i).findViewById(R.id.radio_button);
            if (text.contentEquals(button.getText())) {
                button.performClick();
                // Settling after the click lets the page's handlers finish before the caller
                // asserts on what they wrote.
                Panel.settle();
                return;
            }
        }
        // Reached only when no row shows the text; the text becomes the failure message.
        throw new AssertionError(text);
    }

    private static boolean sent(String action) {
        // Scans every broadcast the shadowed application has recorded since the test started, and
        // matches on the action alone.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void powerLossSleepAndStandbyAreSaved() throws Exception {
        openPowerPage();
        // On a fresh panel the power-loss choice starts on power-on-boot.
        assertTrue(checked(R.id.system_power_on_boot_rb));
        panel.click(R.id.system_power_on_standby_rb);
        // Choosing standby on power loss is stored in the middleware as OFF.
        assertEquals(EnumSystemPowerLossItem.OFF, Panel.middleware().getSystemAPI().getOnPowerLossState());
        assertTrue(sent("com.talrarex.powerStatus.configChanged"));

        panel.click(R.id.system_sleep_5m_rb);
        assertEquals("SYSTEM_SLEEP_5M", Settings.System.getString(resolver(), "SystemSleepConfig"));
        // Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
        assertEquals(300000, Settings.Secure.getInt(resolver(), Settings.Secure.SLEEP_TIMEOUT));

        panel.click(R.id.stand_by_switch_btn);
        assertEquals("true", Settings.System.getString(resolver(), "SystemStandByEnable"));
        assertEquals("true", SystemProperties.get("persist.standby.enable"));
        // Switching standby on starts it as no-signal standby with a 15-minute default.
        assertEquals(15, Panel.middleware().noSignalStandbyMinutes);
        assertEquals("No-signal standby: 15 minutes", standbyInfo());

        // Standby page: sleep standby after a custom time.
        panel.click(R.id.standby_edit_iv);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof StandByFragment);
        panel.click(R.id.sleep_standby);
        choose(R.id.sleep_type_rg, "Custom");
        assertEquals(View.VISIBLE, panel.find(R.id.sleep_custom_edit_rl).getVisibility());
        ((EditText) panel.find(R.id.sleep_custom_edit)).setText("45");
        panel.click(R.id.btn_common_save);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof PowerStatusFragment);
        assertEquals("SLEEP_STANDBY", Settings.System.getString(resolver(), "StandByType"));
        // The custom time is typed in minutes but stored in milliseconds: 45 × 60 × 1000 =
        // 2700000.
        assertEquals(String.valueOf(45 * 60 * 1000), SystemProperties.get("persist.standby.timeout"));
        assertEquals("Sleep standby: 45 minutes", standbyInfo());

        // The page reads every choice back.
        assertTrue(checked(R.id.system_power_on_standby_rb));
        assertTrue(checked(R.id.system_sleep_5m_rb));
        assertTrue(((android.widget.CompoundButton) panel.find(R.id.stand_by_switch_btn)).isChecked());
    }

    @Test
    public void noSignalStandbyNeverSleepAndSwitchingStandbyOff() throws Exception {
        openPowerPage();
        // With nothing chosen yet, the sleep group starts on Never.
        assertTrue(checked(R.id.system_sleep_never_rb));
        panel.click(R.id.system_sleep_30m_rb);
        // 30 × 60 × 1000 = 1800000 ms.
        assertEquals(1800000, Settings.Secure.getInt(resolver(), Settings.Secure.SLEEP_TIMEOUT));
        panel.click(R.id.system_sleep_never_rb);
        // Never is stored as a fixed large timeout, 1728000000 ms, and not as zero.
        assertEquals(1728000000, Settings.Secure.getInt(resolver(), Settings.Secure.SLEEP_TIMEOUT));

        panel.click(R.id.stand_by_switch_btn);
        panel.click(R.id.standby_edit_iv);
        // The standby page opens with no-signal standby already chosen.
        assertTrue(checked(R.id.no_sign_standby));
        choose(R.id.no_sign_type_rg, "Standby after 60 minutes without signal");
        panel.click(R.id.btn_common_save);
        assertEquals(60, Panel.middleware().noSignalStandbyMinutes);
        assertEquals("STAND_BY_60M", Settings.System.getString(resolver(), "SystemNoSignStandByConfig"));
        assertEquals("No-signal standby: 60 minutes", standbyInfo());

        // An empty custom time is taken as 5 minutes.
        panel.click(R.id.standby_edit_iv);
        choose(R.id.no_sign_type_rg, "Custom");
        panel.click(R.id.btn_common_save);
        // Saving with the custom field left empty gives 5 minutes.
        assertEquals(5, Panel.middleware().noSignalStandbyMinutes);
        assertEquals("No-signal standby: 5 minutes", standbyInfo());

        // Cancel keeps what was saved.
        panel.click(R.id.standby_edit_iv);
        choose(R.id.no_sign_type_rg, "Standby after 90 minutes without signal");
        panel.click(R.id.btn_common_cancel);
        // Cancel leaves the 5 minutes saved above, not the 90 that was chosen.
        assertEquals(5, Panel.middleware().noSignalStandbyMinutes);

        panel.click(R.id.stand_by_switch_btn);
        assertEquals("false", Settings.System.getString(resolver(), "SystemStandByEnable"));
        // Turning standby off zeroes the no-signal minutes, puts power loss back to ON and hides
        // the info row.
        assertEquals(0, Panel.middleware().noSignalStandbyMinutes);
        assertEquals(EnumSystemPowerLossItem.ON, Panel.middleware().getSystemAPI().getOnPowerLossState());
        assertEquals(View.GONE, panel.find(R.id.standby_info_rl).getVisibility());
    }
}
