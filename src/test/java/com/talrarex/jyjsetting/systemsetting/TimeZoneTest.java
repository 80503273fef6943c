/*
 * Tests the time zone picker opened from the system settings page: searching, picking and saving,
 * the sorted list with its letter index bar, and refusals. Saving sets the JVM default zone and
 * persist.sys.timezone, then returns to the date and time page. openTimeZones must run first,
 * because the other helpers use the panel field that it sets.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.os.SystemClock;
import android.os.SystemProperties;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;
import com.talrarex.jyjsetting.systemsetting.view.TimeZoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneTest {

    private Panel panel;

    private Panel openTimeZones() {
        panel = Panel.start();
        panel.click(R.id.system_setting);
        panel.click(R.id.time_zone_edit_iv);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof TimeZoneFragment);
        return panel;
    }

    /** City names of the rows the list shows, top to bottom. */
    private static List<String> cities(RecyclerView list) {
        // Reads only the rows currently attached as children, not every item in the adapter.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.timezone_city_name)).getText().toString());
        }
        return out;
    }

    private void search(String text) {
        ((EditText) panel.find(R.id.time_zone_search_et)).setText(text);
        // The search waits 200 ms of quiet on its own clock before it runs.
        Panel.settle();
        Panel.settle();
    }

    @Test
    public void searchedZoneIsPickedAndSet() {
        openTimeZones();
        search("Tokyo");
        RecyclerView list = panel.find(R.id.time_zone_rv);
        // "Tokyo" matches two rows, and the top one is picked before saving.
        assertEquals("[Tokyo, Osaka]", cities(list).toString());
        list.getChildAt(0).performClick();
        panel.click(R.id.btn_date_time_save);

        assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
        assertEquals("Asia/Tokyo", SystemProperties.get("persist.sys.timezone"));
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof DateTimeFragment);
        // The summary joins the city names with the GMT offset.
        assertEquals("Tokyo, Osaka GMT+09:00", ((TextView) panel.find(R.id.time_zone_tv)).getText().toString());
    }

    @Test
    public void listIsSortedAndTheIndexBarJumpsToALetter() {
        openTimeZones();
        RecyclerView list = panel.find(R.id.time_zone_rv);
        // The adapter holds all 86 zones, though only the attached rows are compared for order.
        assertEquals(86, list.getAdapter().getItemCount());
        List<String> shown = cities(list);
        List<String> sorted = new ArrayList<>(shown);
        // Sorting a copy case-insensitively and comparing it with what is shown checks the list's
        // order.
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, shown);
        assertTrue(shown.toString(), shown.get(0).startsWith("A"));

        // The bar holds the list's initials A..Y (22, no Q, U, X, Z); touching "M" scrolls to the first zone under it.
        View bar = panel.find(R.id.time_zone_index);
        // With 22 equal bands, M is the 13th letter (index 12), so 12.5 / 22 of the height is the
        // middle of its band.
        float y = bar.getHeight() * 12.5f / 22;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, y, 0));
        Panel.settle();
        // The jump brings the first zone under M, Madrid, to the top.
        assertEquals("Madrid", cities(list).get(0));
    }

    @Test
    public void nothingPickedOrNothingFoundIsRefused() {
        openTimeZones();
        String before = TimeZone.getDefault().getID();
        panel.click(R.id.btn_date_time_save);
        // Saving with nothing picked shows a toast, stays on the page and leaves the default zone
        // as it was.
        assertEquals("Please select a time zone first", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.page() instanceof TimeZoneFragment);
        assertEquals(before, TimeZone.getDefault().getID());

        // The search is case sensitive on city and offset; no match shows the empty view, clearing restores all.
        search("tokyo");
        // No match shows the empty view in place of the list.
        assertEquals(View.VISIBLE, panel.find(R.id.search_empty_view).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.time_zone_rv).getVisibility());
        search("GMT+09:00");
        // The offset text finds the zone as well as the city name does.
        assertTrue(cities(panel.find(R.id.time_zone_rv)).contains("Tokyo, Osaka"));
        panel.click(R.id.system_timezone_clear_btn);
        // Clearing the search brings back all 86 zones.
        assertEquals(86, ((RecyclerView) panel.find(R.id.time_zone_rv)).getAdapter().getItemCount());
    }
}
