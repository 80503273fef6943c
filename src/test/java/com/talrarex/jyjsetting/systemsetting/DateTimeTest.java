/*
 * Robolectric tests of the date and time pages with a shadow AlarmManager that records each
 * setTime() call instead of changing the clock. Each test opens the page from the system menu. The
 * first checks the saved formats, the auto-time switch and the config-change broadcast. The others
 * set the date and time through the pickers and read the recorded times back as Calendars in the
 * default time zone. The twelve-hour test reaches 12 AM and 12 PM by tapping the picker views with
 * touch events.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeSetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DateTimeTest.ClockAlarmManager.class)
public class DateTimeTest {

    /** The system's alarm service as far as the clock goes: keeps each time it is asked to set. */
    @Implements(AlarmManager.class)
    public static class ClockAlarmManager extends ShadowAlarmManager {
        /**
         * The list is static so the shadow and the tests share it; it also outlives each test,
         * which is why clearTimes() runs before every test.
         */
        static final List<Long> times = new ArrayList<>();

        @Implementation
        protected void setTime(long millis) {
            times.add(millis);
        }
    }

    @Before
    public void clearTimes() {
        ClockAlarmManager.times.clear();
    }

    private Panel openDateTime() {
        Panel panel = Panel.start();
        panel.click(R.id.system_setting);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof DateTimeFragment);
        return panel;
    }

    private static String dateTimeText(Panel panel) {
        return ((TextView) panel.find(R.id.date_time_tv)).getText().toString();
    }

    private static boolean sent(String action) {
        // Searches every broadcast the application has sent so far for one with the given action.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row above (up) or below the middle of a NumberPickerView. */
    private static void tap(View picker, boolean up) {
        // The tap lands one sixth of the height from the top or from the bottom: on a 300-pixel
        // picker that is y 50 or y 250, at x 10. Down and up 20 ms apart make a tap rather than a
        // drag.
        float y = picker.getHeight() * (up ? 1f / 6 : 5f / 6);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static Calendar lastSetTime() {
        Calendar c = Calendar.getInstance();
        // Reads the most recently recorded time; this fails if setTime() was never called.
        c.setTimeInMillis(ClockAlarmManager.times.get(ClockAlarmManager.times.size() - 1));
        return c;
    }

    @Test
    public void formatsAndAutoTimeAreSavedAndReadBack() {
        Panel panel = openDateTime();
        assertTrue(dateTimeText(panel), dateTimeText(panel).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));

        panel.click(R.id.system_time_12_rb);
        panel.click(R.id.system_date_dmy_rb);
        // Both formats are stored as system properties, and the shown text switches from
        // year-first with 24 hours to day-first with AM or PM.
        assertEquals("TYPE_12", SystemProperties.get("persist.xbh.time.format"));
        assertEquals("TYPE_DD_MM_YYYY", SystemProperties.get("persist.xbh.date.format"));
        assertTrue(dateTimeText(panel), dateTimeText(panel).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M"));
        assertTrue(sent("com.talrarex.dateTime.configChange"));

        assertTrue(((android.widget.CompoundButton) panel.find(R.id.auto_update_time_switch_compat)).isChecked());
        assertEquals(View.GONE, panel.find(R.id.date_time_edit_iv).getVisibility());
        panel.click(R.id.auto_update_time_switch_compat);
        // The default of 1 is only a fallback, so reading 0 proves the switch wrote auto_time.
        // Turning auto time off also disables SNTP in the middleware and shows the edit icon.
        assertEquals(0, Settings.Global.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "auto_time", 1));
        assertFalse(Panel.middleware().sntpServerEnable);
        assertEquals(View.VISIBLE, panel.find(R.id.date_time_edit_iv).getVisibility());

        // Leaving and coming back reads every choice from where it was saved.
        panel.open("system_timeZoneSet");
        panel.open("system_dateTime");
        assertTrue(((RadioButton) panel.find(R.id.system_time_12_rb)).isChecked());
        assertTrue(((RadioButton) panel.find(R.id.system_date_dmy_rb)).isChecked());
        assertFalse(((android.widget.CompoundButton) panel.find(R.id.auto_update_time_switch_compat)).isChecked());
    }

    @Test
    public void pickersSetTheClock() {
        Panel panel = openDateTime();
        panel.click(R.id.auto_update_time_switch_compat);
        panel.click(R.id.date_time_edit_iv);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof DateTimeSetFragment);
        // In the default 24-hour format time_ll is hidden; it shows once 12-hour is chosen, as the
        // next test checks.
        assertEquals(View.GONE, panel.find(R.id.time_ll).getVisibility());

        ((DatePicker) panel.find(R.id.date_picker)).updateDate(2030, Calendar.MARCH, 14);
        TimeNumberPicker time = panel.find(R.id.time_picker);
        time.setHour(21);
        time.setMinute(5);
        panel.click(R.id.btn_date_time_save);

        // One save records two times: the first carries the date, the last the hour and minute.
        assertEquals(2, ClockAlarmManager.times.size());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ClockAlarmManager.times.get(0));
        assertEquals(2030, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(14, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(21, lastSetTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(5, lastSetTime().get(Calendar.MINUTE));
        assertTrue(panel.page() instanceof DateTimeFragment);

        // Dates past 2037-12-31 cannot be picked.
        panel.open("system_dateTimeSet");
        ((DatePicker) panel.find(R.id.date_picker)).updateDate(2040, Calendar.JANUARY, 1);
        panel.click(R.id.btn_date_time_save);
        // With two times per save, the date of this second save sits at index 2.
        date.setTimeInMillis(ClockAlarmManager.times.get(2));
        assertEquals(2037, date.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
        assertEquals(31, date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void twelveHourPickerKeepsMidnightAndNoonOnTheDay() {
        Panel panel = openDateTime();
        panel.click(R.id.system_time_12_rb);
        panel.open("system_dateTimeSet");
        assertEquals(View.VISIBLE, panel.find(R.id.time_ll).getVisibility());
        Calendar now = Calendar.getInstance();

        // Saved untouched: the current time stays on today.
        panel.click(R.id.btn_date_time_save);
        assertEquals(now.get(Calendar.HOUR_OF_DAY), lastSetTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), lastSetTime().get(Calendar.DAY_OF_YEAR));

        // 12 AM is the start of today, 12 PM its noon.
        for (boolean am : new boolean[]{true, false}) {
            panel.open("system_dateTimeSet");
            View hour = panel.find(R.id.w_hour);
            // Steps from the current 12-hour hour to 12, counting hour 0 as 12: at 3 PM HOUR is 3
            // and (12 - 3) % 12 gives 9 taps, while at 12 it gives 0. The count assumes each tap
            // below the middle moves the hour on by one.
            int toTwelve = (12 - (now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR))) % 12;
            for (int i = 0; i < toTwelve; i++) {
                tap(hour, false);
            }
            // am taps the row above the middle of the AM/PM picker and PM the row below; 12 AM
            // must save as hour 0 and 12 PM as hour 12, both on today.
            tap(panel.find(R.id.am_pm), am);
            panel.click(R.id.btn_date_time_save);
            assertEquals(am ? 0 : 12, lastSetTime().get(Calendar.HOUR_OF_DAY));
            assertEquals(now.get(Calendar.DAY_OF_YEAR), lastSetTime().get(Calendar.DAY_OF_YEAR));
        }
    }
}
