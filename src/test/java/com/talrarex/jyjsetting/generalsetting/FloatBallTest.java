/*
 * Robolectric tests for the float ball settings page and its custom-entry page, driven through
 * Panel. setting() reads values from Settings.System. configBroadcasts() counts the configChange
 * broadcasts sent so far, so its value only grows during a test. The drag helpers fake a long
 * press on an app item, then a move and an up event at the centre of a slot. These go to the
 * page's outer layout, which receives the drag. The tests check saved choices, the closed-ball
 * notice, and moving an app into a slot, restoring the defaults and removing it again.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.view.CustomBallFragment;
import com.talrarex.jyjsetting.generalsetting.view.FloatBallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    private static String setting(String name) {
        return Settings.System.getString(RuntimeEnvironment.getApplication().getContentResolver(), name);
    }

    private static int configBroadcasts() {
        // Counts every matching broadcast since the test began, so callers compare against a
        // running total.
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.talrarex.ball.configChange".equals(i.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void hideTimeAndStyleAreSavedAndAnnounced() throws Exception {
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_ball);
        assertTrue(panel.page() instanceof FloatBallFragment);
        assertTrue(((RadioButton) panel.find(R.id.rb_ball_hide_always_show)).isChecked());
        assertTrue(((RadioButton) panel.find(R.id.rb_ball_hide_type_fold)).isChecked());
        // Opening the page only shows the stored choices; it sends no broadcast.
        assertEquals(0, configBroadcasts());

        // Each radio choice writes its own setting and sends one broadcast, so the total goes from
        // 0 to 1 here and to 2 after the second click.
        panel.click(R.id.rb_ball_hide_after_10s);
        assertEquals("HIDE_AFTER_10S", setting("xbh_ball_hide_time"));
        assertEquals(1, configBroadcasts());
        panel.click(R.id.rb_ball_hide_type_remove);
        assertEquals("TYPE_REMOVE", setting("xbh_ball_hide_type"));
        assertEquals(2, configBroadcasts());

        // Shown again from the settings when the page opens anew.
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        panel.openRow(R.id.general_setting, R.string.general_ball);
        assertTrue(((RadioButton) panel.find(R.id.rb_ball_hide_after_10s)).isChecked());
        assertTrue(((RadioButton) panel.find(R.id.rb_ball_hide_type_remove)).isChecked());
    }

    @Test
    public void closedBallShowsOnlyTheNotice() throws Exception {
        // Written before Panel.start so the page reads the closed state when it first opens.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "ball_switch", "false");
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_ball);
        assertEquals(View.VISIBLE, panel.find(R.id.rl_ball_not_open).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.rl_time_parent).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.rl_status_parent).getVisibility());
    }

    /**
     * An empty slot yields a null item, and null is kept in the list so indices still match slot
     * positions.
     */
    private static List<String> names(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            out.add(item == null ? null : ((com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean) item).getName());
        }
        return out;
    }

    /**
     * Aims at the centre of the target view: its screen position plus half its width and height.
     * The event goes to the root view, which follows the drag rather than the slot itself.
     */
    private static void touch(View root, int action, View over) {
        int[] xy = new int[2];
        over.getLocationOnScreen(xy);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                xy[0] + over.getWidth() / 2f, xy[1] + over.getHeight() / 2f, 0);
        root.dispatchTouchEvent(event);
        // Recycled after dispatch, because MotionEvent.obtain takes events from a shared pool.
        event.recycle();
        Panel.idle(50);
    }

    /** Long-presses "app 2", drags it onto the slot, lets go. */
    private static void dragApp2(Panel panel, int slot) {
        GridView slots = panel.find(R.id.dgv_custom);
        GridView apps = panel.find(R.id.dgv_apps);
        View root = panel.find(R.id.dll_all_parent);
        // Calls the long-click listener directly on the child at index 2, with position and id 2,
        // to start dragging the third app.
        apps.getOnItemLongClickListener().onItemLongClick(apps, apps.getChildAt(2), 2, 2);
        Panel.idle(50);
        // The move over the slot comes before the up event, so the drop lands on that slot.
        touch(root, MotionEvent.ACTION_MOVE, slots.getChildAt(slot));
        touch(root, MotionEvent.ACTION_UP, slots.getChildAt(slot));
        Panel.settle();
    }

    @Test
    public void customEntryDragsAFunctionIntoASlotRestoresAndRemovesIt() throws Exception {
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_ball);
        panel.click(R.id.rl_custom_parent);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof CustomBallFragment);
        List<String> defaults = names(panel.find(R.id.dgv_custom));
        assertEquals("主页", defaults.get(1));
        // Slot 5 starts empty, so a drop there fills a free slot instead of replacing one.
        assertEquals(null, defaults.get(5));

        // "app 2" in place of "主页": Restore default brings back the page's default slots and lists.
        dragApp2(panel, 1);
        assertEquals("app 2", names(panel.find(R.id.dgv_custom)).get(1));
        // Cancel puts back the page's default slots and app list without leaving the page.
        panel.click(R.id.btn_common_cancel);
        assertTrue(panel.page() instanceof CustomBallFragment);
        assertEquals(defaults, names(panel.find(R.id.dgv_custom)));
        // The restored app list has 10 entries; after app 2 moves into a slot it drops to 9.
        assertEquals(10, ((GridView) panel.find(R.id.dgv_apps)).getAdapter().getCount());

        dragApp2(panel, 5);
        GridView slots = panel.find(R.id.dgv_custom);
        GridView apps = panel.find(R.id.dgv_apps);
        assertEquals("app 2", names(slots).get(5));
        assertEquals(9, apps.getAdapter().getCount());
        assertTrue(!names(apps).contains("app 2"));

        // All six slots full: each shows its remove button; removing puts the app back in place.
        View remove = slots.getChildAt(5).findViewById(R.id.iv_remove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        Panel.settle();
        assertEquals(null, names(slots).get(5));
        // The removed app goes back to index 2, its old place in the list, not to the end.
        assertEquals("app 2", names(apps).get(2));
        // With a slot empty again, the remove buttons hide, as slot 0 shows.
        assertEquals(View.GONE, slots.getChildAt(0).findViewById(R.id.iv_remove).getVisibility());

        // Back returns to the float ball page.
        panel.click(R.id.common_back_btn);
        assertTrue(panel.page() instanceof FloatBallFragment);
    }
}
