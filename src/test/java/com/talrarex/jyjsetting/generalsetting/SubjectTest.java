/*
 * Robolectric test for the theme page. Clicking a theme row opens a confirmation dialog. Cancel
 * writes no setting and sends no broadcast. Commit stores the theme in Settings.System, broadcasts
 * it, resets the picture choice and shows a loading dialog that closes by itself. Clicking the
 * theme already in force opens no new dialog.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.LoadingDialog;
import com.talrarex.jyjsetting.generalsetting.view.SubjectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {

    /**
     * Keeps the last match, so the newest theme broadcast wins; returns null when none was sent.
     */
    private static Intent themeBroadcast() {
        Intent found = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("ACTION_SUBJECT_SWITCH".equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    private static int subjectType() {
        // -1 is the default when the setting was never written, so it shows that nothing was
        // saved.
        return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "subject_type", -1);
    }

    @Test
    public void pickedThemeIsConfirmedSavedAndAnnounced() throws Exception {
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_subject);
        assertTrue(panel.page() instanceof SubjectFragment);
        assertTrue(((RadioButton) panel.find(R.id.subject_type_linear_flat_btn)).isChecked());

        // Cancel in the dialog changes nothing.
        panel.click(R.id.ll_subject_type_business);
        // Takes the confirmation dialog the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        Panel.settle();
        assertEquals(-1, subjectType());
        assertNull(themeBroadcast());

        panel.click(R.id.ll_subject_type_business);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        Panel.settle();
        // The business theme is stored and broadcast as type 2.
        assertEquals(2, subjectType());
        assertEquals(2, themeBroadcast().getIntExtra("subject_type", -1));
        // With auto-play off the picture choice is reset and the wallpaper list applied again.
        assertEquals(-1, Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "imageCode", 0));
        assertTrue(Settings.System.getString(RuntimeEnvironment.getApplication().getContentResolver(), "wall_paper_update_data") != null);
        // The radio buttons follow the new theme: business checked, linear unchecked.
        assertTrue(((RadioButton) panel.find(R.id.subject_business_flat_btn)).isChecked());
        assertFalse(((RadioButton) panel.find(R.id.subject_type_linear_flat_btn)).isChecked());
        // The loading dialog it showed closes by itself.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Picking the theme in force opens no dialog.
        panel.click(R.id.subject_type_business);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
