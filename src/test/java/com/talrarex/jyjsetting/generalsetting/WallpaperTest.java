/*
 * Robolectric test that the General category opens the wallpaper page and that tapping a picture
 * applies it. It checks the result in three places: the imageCode system setting, the bitmap set
 * on the shadowed WallpaperManager, and the tile's background.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.app.WallpaperManager;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.ShadowImageView;
import com.talrarex.jyjsetting.generalsetting.view.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Unlike the edit tests' helper this one does not scroll, so it finds only tiles already laid
     * out near the top of the list, such as position 3.
     */
    private static ShadowImageView tile(Panel panel, int position) {
        RecyclerView rv = panel.find(R.id.wallpaperRv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("tile " + position, holder);
        return (ShadowImageView) holder.itemView;
    }

    @Test
    public void generalOpensWallpaperListAndAppliesPickedPicture() throws Exception {
        Panel panel = Panel.start();
        panel.click(R.id.general_setting);
        assertTrue(panel.page() instanceof WallpaperFragment);
        RecyclerView rv = panel.find(R.id.wallpaperRv);
        // Outside edit mode the adapter holds just the 10 pictures, with no "+" tile or footer.
        assertEquals(10, rv.getAdapter().getItemCount());

        tile(panel, 3).performClick();
        Panel.settle();
        // Idles 1.5 s so delayed work from the tap runs before the checks.
        Panel.idle(1500);
        // getInt returns the -1 default only if imageCode was never written.
        assertEquals(3, Settings.System.getInt(app().getContentResolver(), "imageCode", -1));
        WallpaperManager wpm = (WallpaperManager) app().getSystemService(Context.WALLPAPER_SERVICE);
        assertNotNull(shadowOf(wpm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(tile(panel, 3).getBackground());
    }
}
