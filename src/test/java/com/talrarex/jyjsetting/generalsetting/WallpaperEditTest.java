/*
 * Robolectric tests of the wallpaper list's edit mode under the General category: adding pictures
 * through the system picker, deleting tiles, saving, cancelling, checking picked files, and the
 * auto-play switch. Each test starts a Panel, opens General and drives the list through the tile
 * and pick helpers. It then checks the adapter's item count, system settings, sent broadcasts and
 * the files under the app's medias folder. Counts depend on the mode: outside edit mode the
 * adapter holds only the pictures. In edit mode a "+" tile, shown only while there are fewer than
 * 11 pictures, and a footer follow them.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.ShadowImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEditTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the item view at an adapter position. It scrolls there first because
     * findViewHolderForAdapterPosition gives null for positions RecyclerView has not laid out, and
     * the assert turns that null into a failure naming the position.
     */
    private static ShadowImageView tile(Panel panel, int position) {
        RecyclerView rv = panel.find(R.id.wallpaperRv);
        rv.scrollToPosition(position);
        // Idles so the layout after the scroll runs before the lookup.
        Panel.idle(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("tile " + position, holder);
        return (ShadowImageView) holder.itemView;
    }

    /**
     * Writes a w by h PNG into the cache directory with the desktop ImageIO API, usable because
     * Robolectric runs on the JVM; the tests pick the size to meet or miss the screen-size
     * warning.
     */
    private static File picture(String name, int w, int h) throws Exception {
        File file = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Collects the action of every broadcast sent through the application so far, in send order,
     * so tests can check that a save or a switch announced itself.
     */
    private static List<String> actions() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            out.add(i.getAction());
        }
        return out;
    }

    /** Clicks the "+" tile and answers the picker with file. */
    private static void pick(Panel panel, File file) {
        // In edit mode the footer is last, so "+" sits just before it: with 12 items (10 pictures,
        // "+", footer) this clicks position 10. It only works while "+" is shown, that is with
        // fewer than 11 pictures.
        int add = ((RecyclerView) panel.find(R.id.wallpaperRv)).getAdapter().getItemCount() - 2;
        tile(panel, add).performClick();
        ShadowActivity activity = shadowOf(panel.activity);
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        // The click must start a pick activity for a result; the shadow hands back that request so
        // the test can answer it.
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Replies as the picker would, with RESULT_OK and the file's Uri as data, which feeds the
        // fragment's result handling.
        activity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Panel.settle();
    }

    @Test
    public void editModeAddsDeletesSavesAndCancels() throws Exception {
        Panel panel = Panel.start();
        panel.click(R.id.general_setting);
        RecyclerView rv = panel.find(R.id.wallpaperRv);
        // Enters edit mode; Save replaces the Modify button while it lasts.
        panel.click(R.id.btn_wallpaper_modify);
        assertEquals(View.VISIBLE, panel.find(R.id.btn_wallpaper_save).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.btn_wallpaper_modify).getVisibility());
        // 10 pictures, the "+" tile, the footer; the current picture 0 is marked, "+" is not.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(tile(panel, 0).getBackground() instanceof BitmapDrawable);
        assertFalse(tile(panel, 10).getBackground() instanceof BitmapDrawable);

        // A picture fills the list (11 tiles): "+" goes; deleting a tile brings it back.
        pick(panel, picture("mine.png", 1920, 1080));
        // Here 12 is 11 pictures plus the footer.
        assertEquals(12, rv.getAdapter().getItemCount());
        // Deleting tile 1 leaves 10 pictures, so "+" returns and the count is again 10 + 1 + 1 =
        // 12.
        tile(panel, 1).findViewById(R.id.trash_icon).performClick();
        Panel.settle();
        assertEquals(12, rv.getAdapter().getItemCount());

        // Save leaves edit mode; the adapter drops "+" and the footer, leaving the 10 kept
        // pictures.
        panel.click(R.id.btn_wallpaper_save);
        assertEquals(View.VISIBLE, panel.find(R.id.btn_wallpaper_modify).getVisibility());
        assertEquals(10, rv.getAdapter().getItemCount());
        String json = Settings.System.getString(app().getContentResolver(), "wall_paper_update_data");
        // The saved JSON must hold a duplicatePath entry and no longer the entry with imageCode 1,
        // the tile deleted above; json is the failure message, so a mismatch prints it.
        assertTrue(json, json.contains("duplicatePath") && !json.contains("\"imageCode\":1,"));
        assertTrue(actions().contains("com.talrarex.action.wallpaper.configChanged"));
        File medias = new File(app().getFilesDir(), "medias");
        // The picked picture's files are now under medias; this count of 2 is the baseline the
        // later steps compare against.
        assertEquals(2, medias.list().length);

        // In a full list, deleting the saved picture deletes its files on Save.
        panel.click(R.id.btn_wallpaper_modify);
        // Adding second.png makes 11 pictures and deleting tile 9 brings the list back to 10.
        pick(panel, picture("second.png", 1920, 1080));
        tile(panel, 9).findViewById(R.id.trash_icon).performClick();
        Panel.settle();
        panel.click(R.id.btn_wallpaper_save);
        // Still 2: the same save adds the files of second.png and removes those of the deleted
        // picture.
        assertEquals(2, medias.list().length);
        assertEquals(10, rv.getAdapter().getItemCount());

        // Cancel drops what was done in edit mode: the picture stays, on screen and on disk.
        panel.click(R.id.btn_wallpaper_modify);
        // No settle after the delete: Cancel follows at once and must undo it.
        tile(panel, 9).findViewById(R.id.trash_icon).performClick();
        panel.click(R.id.btn_wallpaper_cancel);
        assertEquals(10, rv.getAdapter().getItemCount());
        panel.click(R.id.btn_wallpaper_modify);
        // Saving an unchanged edit session must leave the files, showing the cancelled delete is
        // not carried into a later Save.
        panel.click(R.id.btn_wallpaper_save);
        assertEquals(2, medias.list().length);
    }

    @Test
    public void pickedFileIsCheckedForTypeAndSize() throws Exception {
        Panel panel = Panel.start();
        panel.click(R.id.general_setting);
        RecyclerView rv = panel.find(R.id.wallpaperRv);
        panel.click(R.id.btn_wallpaper_modify);
        // Deleting tile 1 first keeps the list below 11 pictures, so "+" stays reachable for every
        // pick; count is taken after that delete.
        tile(panel, 1).findViewById(R.id.trash_icon).performClick();
        Panel.settle();
        int count = rv.getAdapter().getItemCount();

        // An empty .txt file is rejected for its type with the format tip.
        File text = new File(app().getCacheDir(), "notes.txt");
        new FileOutputStream(text).close();
        pick(panel, text);
        assertEquals(app().getString(R.string.setting_general_wallpaper_format_tips), ShadowToast.getTextOfLatestToast());
        // An empty file with an image extension is rejected with the file-error tip instead.
        File empty = new File(app().getCacheDir(), "empty.jpg");
        new FileOutputStream(empty).close();
        pick(panel, empty);
        assertEquals(app().getString(R.string.setting_general_wallpaper_file_error_tips), ShadowToast.getTextOfLatestToast());
        // 5 * 1024 * 1024 + 512 * 1024 = 5,767,168 zero bytes, half a mebibyte over 5 MiB, named
        // .jpg so that it reaches the too-big tip.
        File big = new File(app().getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            out.write(new byte[5 * 1024 * 1024 + 512 * 1024]);
        }
        pick(panel, big);
        assertEquals(app().getString(R.string.setting_general_wallpaper_file_too_big_tips), ShadowToast.getTextOfLatestToast());
        // None of the three rejected files reached the list.
        assertEquals(count, rv.getAdapter().getItemCount());

        // A real 800 by 600 image is accepted and adds one tile, but the toast warns about the
        // screen size.
        pick(panel, picture("small.png", 800, 600));
        assertEquals(count + 1, rv.getAdapter().getItemCount());
        assertEquals(app().getString(R.string.setting_general_wallpaper_screen_size_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoPlaySwitchIsSavedAndBlocksPicking() throws Exception {
        Panel panel = Panel.start();
        panel.click(R.id.general_setting);
        SwitchCompat autoPlay = panel.find(R.id.auto_play_switch_compat);
        // Turning auto-play on is stored as the string "true" in system settings and broadcast.
        autoPlay.performClick();
        Panel.settle();
        assertEquals("true", Settings.System.getString(app().getContentResolver(), "wallpaper_auto_play_status"));
        assertTrue(actions().contains("com.talrarex.action.wallpaper.autoPlayChanged"));

        // With auto-play on, tapping a picture only shows the toast asking to turn it off.
        // imageCode stays 0, the current picture, rather than becoming 4; the -1 default would
        // mean the key is missing.
        tile(panel, 4).performClick();
        Panel.settle();
        assertEquals(app().getString(R.string.please_shutdown_autoplay), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Settings.System.getInt(app().getContentResolver(), "imageCode", -1));
    }
}
