/*
 * Tests the input source page, opened from the advanced category by the key "advance_source".
 * bootSource joins XBHContentProviderImpl's boot channel mode and boot source as "mode/source", so
 * one string covers both stored values. Other choices are checked through the middleware's source
 * API, its wosEnable field and SystemProperties. Reopening the page then shows that each choice is
 * read back. The rename test follows the path from the rename page back to the list.
 */
package com.talrarex.jyjsetting.advancedsetting;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListFragment;
import com.talrarex.jyjsetting.advancedsetting.view.SourceListSetFragment;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SourceTest {

    private static Panel openSources() {
        Panel panel = Panel.start();
        panel.click(R.id.advance_setting);
        // The message passed to assertTrue is the fragment open returned, so a failure names the
        // page that was shown instead.
        assertTrue(String.valueOf(panel.open("advance_source")), panel.page() instanceof SourceListFragment);
        return panel;
    }

    private static String bootSource(Context context) throws Exception {
        return XBHContentProviderImpl.getBootChannelMode(context) + "/"
                + XBHContentProviderImpl.getCurBootSourceFromContentProvider(context);
    }

    /** Boot source (a chosen source, the last one, Android), plug-in behaviour and wake on signal. */
    @Test
    public void bootSourcePlugInAndWakeOnSignal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Panel panel = openSources();
        RecyclerView list = panel.find(R.id.source_list_rv);
        // Rows are checked in this order; the indexes below rely on it, with the last row being
        // "Last used source".
        assertEquals(Arrays.asList("Android", "HDMI1", "HDMI2", "Front HDMI", "OPS", "DP", "Last used source"),
                Panel.texts(list));

        // Traced values: the third row stores "0/11", the last row "1/16" and the first row
        // "0/16". The third row is chosen again, so the reopened page must show it checked.
        list.getChildAt(2).performClick();
        Panel.settle();
        assertEquals("0/11", bootSource(context));
        list.getChildAt(list.getChildCount() - 1).performClick();
        Panel.settle();
        assertEquals("1/16", bootSource(context));
        list.getChildAt(0).performClick();
        Panel.settle();
        assertEquals("0/16", bootSource(context));
        list.getChildAt(2).performClick();
        Panel.settle();

        ((RadioButton) panel.find(R.id.source_alert_notify_rb)).setChecked(true);
        assertFalse(Panel.middleware().getSourceAPI().getAutoSourceSwitch());
        SwitchCompat wake = panel.find(R.id.source_auto_wake_up_switch_btn);
        assertTrue(wake.isChecked());
        // Turning wake-on-signal off writes both the middleware's wosEnable and the
        // persist.hardware.wakeup property as false.
        wake.performClick();
        assertFalse(Panel.middleware().wosEnable);
        assertEquals("false", SystemProperties.get("persist.hardware.wakeup"));

        // Reopening rebuilds the page, so the radio buttons and the switch below are read back
        // from stored state.
        panel.open("advance_source");
        list = panel.find(R.id.source_list_rv);
        assertTrue(((RadioButton) list.getChildAt(2).findViewById(R.id.common_radio_btn)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.common_radio_btn)).isChecked());
        assertTrue(((RadioButton) panel.find(R.id.source_alert_notify_rb)).isChecked());
        assertFalse(((SwitchCompat) panel.find(R.id.source_auto_wake_up_switch_btn)).isChecked());
    }

    /** Names typed on the rename page are trimmed, saved to the provider, broadcast and shown on the source page. */
    @Test
    public void renameSourcesSavedShownAndBroadcast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Panel panel = openSources();
        panel.click(R.id.source_list_name_edit_iv);
        assertTrue(panel.page() instanceof SourceListSetFragment);
        RecyclerView names = panel.find(R.id.source_name_edit_rv);
        ((EditText) names.getChildAt(0).findViewById(R.id.custom_name_edit_text)).setText("  Laptop ");
        panel.click(R.id.btn_common_save);

        assertEquals("Laptop", XBHContentProviderImpl.getCustomSourceNameBySourceID(context, 10));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast sent is checked, and it must be the name-changed action.
        assertEquals("com.talrarex.SourceChannelNameChanged", sent.get(sent.size() - 1).getAction());
        assertTrue(panel.page() instanceof SourceListFragment);
        List<String> shown = Panel.texts(panel.find(R.id.source_name_rv));
        // The custom name is shown right after its source's default name, "HDMI1", in the source
        // name list.
        assertEquals("Laptop", shown.get(shown.indexOf("HDMI1") + 1));

        panel.click(R.id.source_list_name_edit_iv);
        names = panel.find(R.id.source_name_edit_rv);
        ((EditText) names.getChildAt(0).findViewById(R.id.custom_name_edit_text)).setText("Board");
        // Cancel discards the edit, leaving the stored name unchanged.
        panel.click(R.id.btn_common_cancel);
        assertEquals("Laptop", XBHContentProviderImpl.getCustomSourceNameBySourceID(context, 10));
    }
}
