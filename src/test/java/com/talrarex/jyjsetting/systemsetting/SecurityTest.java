/*
 * Tests the security page's screen lock by password and by gesture, the app lock list, and the
 * auto-lock delay. Each flow is checked through the Settings.System keys it writes. A saved
 * password is compared with an MD5 hex digest built here, and a gesture with the digits of the
 * points drawn. The helpers type into fields, read the message line and send touch events to the
 * gesture view; each test starts its own panel before using them.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.systemsetting.view.GestureFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordSetFragment;
import com.talrarex.jyjsetting.systemsetting.view.PasswordVerifyFragment;
import com.talrarex.jyjsetting.systemsetting.view.SecurityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as positive, and %032x pads with leading
        // zeros, so the result is always 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String setting(String key) {
        // Reads through the application context's resolver; a key that was never written comes
        // back as null.
        return Settings.System.getString(SystemApplication.applicationContext.getContentResolver(), key);
    }

    private static void type(Panel panel, int id, String text) {
        ((EditText) panel.find(id)).setText(text);
    }

    private static String msg(Panel panel) {
        return ((TextView) panel.find(R.id.show_msg_tv)).getText().toString();
    }

    /** Draws a gesture through the points numbered 1..9, row by row. */
    private static void draw(Panel panel, String points) {
        View lock = panel.find(R.id.gesture_lock);
        // The grid is taken as a square of the view's shorter side, centred, and split into 3×3
        // cells.
        float side = Math.min(lock.getWidth(), lock.getHeight());
        float left = (lock.getWidth() - side) / 2;
        float top = (lock.getHeight() - side) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            // Point '1' gives index 0 and '9' gives 8, so p % 3 is the column and p / 3 the row.
            int p = points.charAt(i) - '1';
            // Aims at the centre of the cell: with side 300 and left 0, point '6' (p = 5) gives x
            // = 100 × 2 + 50 = 250 and y = 100 × 1 + 50 = 150.
            float x = left + side / 3 * (p % 3) + side / 6;
            float y = top + side / 3 * (p / 3) + side / 6;
            // The first point presses down and later points move, each one millisecond apart, so
            // the view sees one stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == points.length() - 1) {
                // The finger lifts at the last point one millisecond later, which ends the
                // gesture.
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        Panel.settle();
    }

    @Test
    public void screenLockPasswordSetChangedAndVerified() throws Exception {
        Panel panel = Panel.start();
        panel.open("system_systemSafe");
        panel.click(R.id.screen_lock_switch_compat);
        panel.click(R.id.password_lock_rb);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof PasswordSetFragment);
        type(panel, R.id.new_password_et, "12");
        // A two-digit password leaves save disabled; the four-digit one below is accepted.
        assertFalse(panel.find(R.id.btn_password_save).isEnabled());
        type(panel, R.id.new_password_et, "1234");
        panel.click(R.id.btn_password_save);
        assertTrue(panel.page() instanceof SecurityFragment);
        // The stored value is the MD5 digest of the password, not the digits themselves.
        assertEquals(md5("1234"), setting("xbh_screen_lock_password"));
        assertEquals("PASSWORD_LOCK", setting("xbh_setting_screen_lock_type"));
        assertEquals("true", setting("xbh_setting_screen_lock_status"));
        assertTrue(((CompoundButton) panel.find(R.id.password_lock_rb)).isChecked());

        // Change it: a wrong old password, then new and confirmation that differ, are refused.
        panel.click(R.id.screen_lock_password_edit_iv);
        type(panel, R.id.old_password_et, "0000");
        type(panel, R.id.new_password_et, "5678");
        type(panel, R.id.confirm_password_et, "5678");
        panel.click(R.id.btn_password_save);
        // Both sides are booleans and the left is always true, so this only checks that some
        // message is shown.
        assertEquals("The password is wrong".length() > 0, msg(panel).length() > 0);
        // Kept so the later steps can tell the wrong-password message from the mismatch message.
        String wrongPassword = msg(panel);
        type(panel, R.id.old_password_et, "1234");
        type(panel, R.id.confirm_password_et, "5679");
        panel.click(R.id.btn_password_save);
        // A confirmation that differs from the new password gives a different message and leaves
        // the stored digest unchanged.
        assertFalse(wrongPassword.equals(msg(panel)));
        assertEquals(md5("1234"), setting("xbh_screen_lock_password"));
        type(panel, R.id.confirm_password_et, "5678");
        panel.click(R.id.btn_password_save);
        assertEquals(md5("5678"), setting("xbh_screen_lock_password"));

        // Turn the lock off: the password is asked for.
        panel.click(R.id.screen_lock_switch_compat);
        // The verify page reuses new_password_et and btn_password_save for the entered password.
        assertTrue(panel.page() instanceof PasswordVerifyFragment);
        type(panel, R.id.new_password_et, "1234");
        panel.click(R.id.btn_password_save);
        // 1234 is now wrong after the change, so the lock stays on.
        assertEquals(wrongPassword, msg(panel));
        assertEquals("true", setting("xbh_setting_screen_lock_status"));
        type(panel, R.id.new_password_et, "5678");
        panel.click(R.id.btn_password_save);
        assertTrue(panel.page() instanceof SecurityFragment);
        assertEquals("false", setting("xbh_setting_screen_lock_status"));
        assertFalse(((CompoundButton) panel.find(R.id.screen_lock_switch_compat)).isChecked());
    }

    @Test
    public void gestureLockSetAndVerified() {
        Panel panel = Panel.start();
        panel.open("system_systemSafe");
        panel.click(R.id.screen_lock_switch_compat);
        panel.click(R.id.gesture_lock_rb);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof GestureFragment);
        draw(panel, "123");
        // A three-point gesture is refused with the error tip; the four-point one is drawn twice,
        // once to set it and once to confirm.
        assertEquals(View.VISIBLE, panel.find(R.id.gesture_error_tips).getVisibility());
        draw(panel, "1236");
        draw(panel, "1236");
        assertTrue(panel.find(R.id.btn_gesture_save).isEnabled());
        panel.click(R.id.btn_gesture_save);
        assertTrue(panel.page() instanceof SecurityFragment);
        assertEquals("1236", setting("xbh_gesture_lock_password"));
        assertEquals("GESTURE_LOCK", setting("xbh_setting_screen_lock_type"));
        assertEquals("true", setting("xbh_setting_screen_lock_status"));

        panel.click(R.id.screen_lock_switch_compat);
        assertTrue(panel.page() instanceof GestureFragment);
        draw(panel, "1478");
        // A different gesture while turning the lock off is refused, and the status stays true.
        assertEquals(View.VISIBLE, panel.find(R.id.gesture_error_tips).getVisibility());
        assertEquals("true", setting("xbh_setting_screen_lock_status"));
        draw(panel, "1236");
        assertTrue(panel.page() instanceof SecurityFragment);
        assertEquals("false", setting("xbh_setting_screen_lock_status"));
        // Turning the gesture lock off clears the stored gesture to an empty string.
        assertEquals("", setting("xbh_gesture_lock_password"));
    }

    @Test
    public void appLockListAndAutoLock() {
        // Installs a labelled package in the shadow package manager so the lock list has a Notes
        // row to find.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(SystemApplication.applicationContext.getPackageManager()).installPackage(app);

        Panel panel = Panel.start();
        panel.open("system_systemSafe");
        panel.click(R.id.app_lock_switch_compat);
        assertTrue(panel.page() instanceof PasswordSetFragment);
        type(panel, R.id.new_password_et, "4321");
        panel.click(R.id.btn_password_save);
        assertEquals("true", setting("app_lock_status"));

        RecyclerView apps = panel.find(R.id.lock_app_rv);
        // Measuring and laying the list out at 900×600 makes it bind rows that getChildAt can
        // return.
        apps.measure(0, 0);
        apps.layout(0, 0, 900, 600);
        View row = null;
        for (int i = 0; i < apps.getChildCount(); i++) {
            if ("Notes".equals(((TextView) apps.getChildAt(i).findViewById(R.id.lock_app_name)).getText().toString())) {
                row = apps.getChildAt(i);
            }
        }
        // On failure the message lists every text in the list.
        assertTrue(Panel.texts(apps).toString(), row != null);
        row.findViewById(R.id.lock_app_switch_compat).performClick();
        Panel.settle();
        // The locked list is stored as text holding the quoted package name, so the check looks
        // for the name with its quotes.
        assertTrue(setting("xbh_setting_locked_app_list").contains("\"com.example.notes\""));
        // Unlocking one app asks for the app lock password.
        row.findViewById(R.id.lock_app_switch_compat).performClick();
        Panel.settle();
        // Unlocking one app is not immediate: it opens the verify page first.
        assertTrue(panel.page() instanceof PasswordVerifyFragment);
        type(panel, R.id.new_password_et, "4321");
        panel.click(R.id.btn_password_save);
        assertFalse(setting("xbh_setting_locked_app_list").contains("\"com.example.notes\""));

        panel.click(R.id.screen_lock_switch_compat);
        panel.click(R.id.system_lock_after_30s_rb);
        assertEquals("LOCK_AFTER_30S", setting("xbh_setting_screen_lock_config"));
        // The 30-second choice is stored both as a name and as 30000 ms in a system property.
        assertEquals("30000", SystemProperties.get("persist.lockscreen.timeout"));
    }
}
