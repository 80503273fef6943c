/*
 * Robolectric tests that drive the power-status page and its timer editor through Panel, then
 * check both the timer list stored by ContentProviderImpl and the texts on screen. Each test opens
 * "system_powerStatus" and clicks the auto on/off switch before adding any timers. addTimer goes
 * from the add row to TimeSwitchFragment, fills in the form and saves. The stored list is one
 * string holding one {[...]} entry per timer, joined by ';' in the order the timers were added.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.provider.ContentProviderImpl;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;
import com.talrarex.jyjsetting.systemsetting.view.PowerStatusFragment;
import com.talrarex.jyjsetting.systemsetting.view.TimeSwitchFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimerSwitchTest {

    /**
     * Reads the saved list, so the assertions check what was saved, not only what the page shows.
     */
    private static String stored() throws Exception {
        return ContentProviderImpl.getTimerSwitchMachinesList(SystemApplication.applicationContext);
    }

    /** Opens the editor from the power page's add row and fills it in. */
    private static void addTimer(Panel panel, boolean powerOff, int hour, int minute, int... dayIds) {
        panel.click(R.id.ll_add_to);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof TimeSwitchFragment);
        TimeNumberPicker picker = panel.find(R.id.w_time);
        picker.setHour(hour);
        picker.setMinute(minute);
        if (powerOff) {
            // Taps the wheel five sixths of the way down, with the down and up events 50 ms apart
            // at the same point; in these tests that produces an off= entry instead of boot=.
            View wheel = panel.find(R.id.wv_power_switch);
            float y = wheel.getHeight() * 5f / 6;
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        }
        // Each day id is clicked once; with no ids, no day is clicked, which is what the dayless
        // case in the second test relies on.
        for (int id : dayIds) {
            panel.click(id);
        }
        // After a successful save the power page comes back; after a refused save the editor stays
        // open, so callers must press cancel before calling addTimer again.
        panel.click(R.id.btn_common_save);
    }

    private static ListView list(Panel panel) {
        ListView list = panel.find(R.id.lv_switching_machine);
        // Without a measure and layout pass the ListView has no row views, and getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 900, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void addEditEnableAndDeleteTimers() throws Exception {
        Panel panel = Panel.start();
        panel.open("system_powerStatus");
        panel.click(R.id.auto_on_off_switch_btn);
        assertTrue(ContentProviderImpl.getTimerSwitchEnable(SystemApplication.applicationContext));
        addTimer(panel, false, 7, 30, R.id.tw_monday, R.id.tw_tuesday, R.id.tw_wednesday);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof PowerStatusFragment);
        addTimer(panel, true, 22, 5, R.id.tw_friday);
        // Example: 07:30 on Monday to Wednesday gives boot=1,h=7,m=30,weeks=123; power-off at
        // 22:05 on Friday gives off=1,h=22,m=5,weeks=5.
        assertEquals("[{[boot=1,h=7,m=30,weeks=123]};{[off=1,h=22,m=5,weeks=5]}]", stored());
        List<String> texts = panel.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Power on", "07:30", "Mon to Wed ",
                "Power off", "22:05", "Fri ")));

        // Edit the power-on entry: 08:15, Sunday added.
        ListView list = list(panel);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Panel.settle();
        assertTrue(panel.page() instanceof TimeSwitchFragment);
        ((TimeNumberPicker) panel.find(R.id.w_time)).setHour(8);
        ((TimeNumberPicker) panel.find(R.id.w_time)).setMinute(15);
        panel.click(R.id.tw_sunday);
        panel.click(R.id.btn_common_save);
        // The edited entry keeps its first place, and Sunday is stored as 0 ahead of the other
        // days, giving weeks=0123.
        assertEquals("[{[boot=1,h=8,m=15,weeks=0123]};{[off=1,h=22,m=5,weeks=5]}]", stored());
        assertTrue(panel.texts().contains("08:15"));

        // Disable the power-off entry, then delete the power-on entry.
        list = list(panel);
        list.getChildAt(1).findViewById(R.id.off_switch_btn).performClick();
        Panel.settle();
        // The row switch only changes the flag from off=1 to off=0; the entry itself stays.
        assertEquals("[{[boot=1,h=8,m=15,weeks=0123]};{[off=0,h=22,m=5,weeks=5]}]", stored());
        list.getChildAt(0).findViewById(R.id.iv_close_button).performClick();
        Panel.settle();
        // Row views were fetched before the first click and are reused for the delete.
        assertEquals("[{[off=0,h=22,m=5,weeks=5]}]", stored());
        assertFalse(panel.texts().contains("08:15"));
    }

    @Test
    public void overlappingOrDaylessTimersAreRefused() throws Exception {
        Panel panel = Panel.start();
        panel.open("system_powerStatus");
        panel.click(R.id.auto_on_off_switch_btn);
        addTimer(panel, false, 0, 58, R.id.tw_monday);
        addTimer(panel, false, 6, 0);
        assertEquals("Select at least one day for the power-on time", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.page() instanceof TimeSwitchFragment);
        panel.click(R.id.btn_common_cancel);

        // Same day, under 5 minutes after the power-on; then the same time again.
        String tooClose = "The power-on time must be at least 5 minutes from other timers";
        // Power-off at Monday 01:02 is 4 minutes after the Monday 00:58 power-on, and it gets the
        // same toast text as a power-on would.
        addTimer(panel, true, 1, 2, R.id.tw_monday);
        assertEquals(tooClose, ShadowToast.getTextOfLatestToast());
        panel.click(R.id.btn_common_cancel);
        addTimer(panel, false, 0, 58, R.id.tw_monday);
        assertEquals("This power-on time is already set", ShadowToast.getTextOfLatestToast());
        panel.click(R.id.btn_common_cancel);
        // Across midnight: Sunday 23:02 and 23:58 are 116 and 60 minutes before Monday 00:58, Monday
        // 00:01 only 3 minutes after Sunday 23:58.
        addTimer(panel, true, 23, 2, R.id.tw_sunday);
        addTimer(panel, true, 23, 58, R.id.tw_sunday);
        String both = "[{[boot=1,h=0,m=58,weeks=1]};{[off=1,h=23,m=2,weeks=0]};{[off=1,h=23,m=58,weeks=0]}]";
        assertEquals(both, stored());
        addTimer(panel, false, 0, 1, R.id.tw_monday);
        assertEquals(tooClose, ShadowToast.getTextOfLatestToast());
        // The refused timer leaves the stored list exactly as it was.
        assertEquals(both, stored());
    }
}
