/*
 * Robolectric test of a panel started without a bundle. It checks that the four category labels
 * appear among the panel's texts and that WLAN is the first page shown. Clicking each category
 * must open that category's first page; Network comes last, showing that going back to it reopens
 * WLAN.
 */
package com.talrarex.jyjsetting.mainsetting;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;
import com.talrarex.jyjsetting.generalsetting.view.WallpaperFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PanelStartTest {

    @Test
    public void panelShowsItsCategoriesAndEachOpensItsDefaultPage() {
        Panel panel = Panel.start();
        List<String> texts = panel.texts();
        // texts is the failure message, so a missing label prints what was shown.
        for (String category : new String[]{"Network", "General", "Advanced", "System"}) {
            assertTrue(texts + " lacks " + category, texts.contains(category));
        }
        assertTrue(panel.page() instanceof WlanFragment);

        panel.click(R.id.general_setting);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof WallpaperFragment);
        panel.click(R.id.advance_setting);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof PrinterFragment);
        panel.click(R.id.system_setting);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof DateTimeFragment);
        panel.click(R.id.network_setting);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof WlanFragment);
    }
}
