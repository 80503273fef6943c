/*
 * Robolectric tests for the picture-mode and sound-mode edit pages, opened from the volume-light
 * page. Each test reads the one middleware instance from Panel before navigating, so later reads
 * show what the pages wrote to it. Mode items are found by tag inside their item view, and a mode
 * counts as picked when its view is selected. Picking a preset writes a fixed set of values.
 * Moving any slider switches to the custom mode. Save keeps the result, while cancel or back puts
 * back the mode and values saved before the page opened.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.view.LightModeFragment;
import com.talrarex.jyjsetting.generalsetting.view.VolumeLightFragment;
import com.talrarex.jyjsetting.generalsetting.view.VolumeModeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xbh.platform.middleware.MiddleWareImpl;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PictureSoundModeTest {

    /**
     * Clicks the child with the tag, not a resource id, then lets the page settle before values
     * are read.
     */
    private static void pickMode(Panel panel, int itemView, String tag) {
        panel.find(itemView).findViewWithTag(tag).performClick();
        Panel.settle();
    }

    /**
     * Reads isSelected, which is how the mode items mark the current choice.
     */
    private static boolean selected(Panel panel, int itemView, String tag) {
        return panel.find(itemView).findViewWithTag(tag).isSelected();
    }

    private static String text(Panel panel, int id) {
        return ((TextView) panel.find(id)).getText().toString();
    }

    @Test
    public void picturePresetIsSavedAndShownOnTheVolumeLightPage() throws Exception {
        Panel panel = Panel.start();
        MiddleWareImpl mw = Panel.middleware();
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        panel.click(R.id.light_mode_edit_iv);
        assertTrue(panel.page() instanceof LightModeFragment);
        assertTrue(selected(panel, R.id.light_item_view, "LIGHT_STANDARD"));

        // Bright maps to the DYNAMIC preset with brightness 75 and contrast 60. The brightness bar
        // and the contrast text show these values before anything is saved.
        pickMode(panel, R.id.light_item_view, "LIGHT_BRIGHT");
        assertEquals(EnumDisplayPresetItem.DYNAMIC, mw.getDisplayAPI().getPreset());
        assertEquals(75, ((SeekBar) panel.find(R.id.type_color_scale_seek)).getProgress());
        assertEquals(75, mw.getDisplayAPI().getBrightness());
        assertEquals("60", text(panel, R.id.type_contrast_text));
        assertEquals(60, mw.getContrast());

        // Save returns to the volume-light page, which then shows the mode's name.
        panel.click(R.id.btn_common_save);
        assertTrue(panel.page() instanceof VolumeLightFragment);
        assertEquals(EnumDisplayPresetItem.DYNAMIC, mw.getDisplayAPI().getPreset());
        assertEquals("Bright", text(panel, R.id.light_mode_text));
    }

    @Test
    public void pictureSlidersGoCustomAndLeavingRestores() throws Exception {
        Panel panel = Panel.start();
        MiddleWareImpl mw = Panel.middleware();
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        panel.click(R.id.light_mode_edit_iv);

        // Uses the slide helper from VolumeLightTest, which is package-private and shared by both
        // test classes.
        VolumeLightTest.slide(panel.find(R.id.type_sharpness_seek), 90);
        VolumeLightTest.slide(panel.find(R.id.type_chroma_seek), 20);
        // Moving a slider selects the custom item and sets the preset to USER.
        assertTrue(selected(panel, R.id.light_item_view, "LIGHT_CUSTOM"));
        assertEquals(EnumDisplayPresetItem.USER, mw.getDisplayAPI().getPreset());
        assertEquals(90, mw.getSharpness());
        assertEquals(20, mw.getHue());

        // Cancel puts back the NORMAL preset, sharpness and hue of 50, and the Standard label.
        panel.click(R.id.btn_common_cancel);
        assertEquals(EnumDisplayPresetItem.NORMAL, mw.getDisplayAPI().getPreset());
        assertEquals(50, mw.getSharpness());
        assertEquals(50, mw.getHue());
        assertEquals("Standard", text(panel, R.id.light_mode_text));

        // Saved custom values stay.
        panel.click(R.id.light_mode_edit_iv);
        // This time the custom contrast is saved, so it stays 30 and the label reads Custom.
        VolumeLightTest.slide(panel.find(R.id.type_contrast_seek), 30);
        panel.click(R.id.btn_common_save);
        assertEquals(EnumDisplayPresetItem.USER, mw.getDisplayAPI().getPreset());
        assertEquals(30, mw.getContrast());
        assertEquals("Custom", text(panel, R.id.light_mode_text));
    }

    @Test
    public void soundModeIsSavedOrRestored() throws Exception {
        Panel panel = Panel.start();
        MiddleWareImpl mw = Panel.middleware();
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        panel.click(R.id.volume_mode_edit_iv);
        assertTrue(panel.page() instanceof VolumeModeFragment);
        assertTrue(selected(panel, R.id.volume_item_view, "VOLUME_STANDARD"));

        // Meeting sets sound mode 1 with bass 40 and treble 60.
        pickMode(panel, R.id.volume_item_view, "VOLUME_MEETING");
        assertEquals(1, mw.getSoundMode());
        assertEquals(40, mw.getBass());
        assertEquals("60", text(panel, R.id.type_treble_text));
        panel.click(R.id.btn_common_save);
        assertTrue(panel.page() instanceof VolumeLightFragment);
        assertEquals(1, mw.getSoundMode());
        assertEquals("Meeting", text(panel, R.id.volume_mode_text));

        // Sliding goes custom; Back puts the saved mode and values back.
        panel.click(R.id.volume_mode_edit_iv);
        assertTrue(selected(panel, R.id.volume_item_view, "VOLUME_MEETING"));
        // Moving the balance slider off the Meeting values selects the custom item and sets the
        // balance to 80 right away.
        VolumeLightTest.slide(panel.find(R.id.type_balance_seek), 80);
        assertTrue(selected(panel, R.id.volume_item_view, "VOLUME_CUSTOM"));
        assertEquals(80, mw.getBalance());
        // Back works like cancel: mode 1 and balance 50 come back, and the label still reads
        // Meeting.
        panel.click(R.id.common_back_btn);
        assertEquals(1, mw.getSoundMode());
        assertEquals(50, mw.getBalance());
        assertEquals("Meeting", text(panel, R.id.volume_mode_text));
    }
}
