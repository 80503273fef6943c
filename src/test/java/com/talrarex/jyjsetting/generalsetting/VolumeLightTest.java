/*
 * Robolectric tests for the volume-light page, set up with host values before the page opens.
 * slide() sends down, move and up events at the point matching a value, so a seek bar changes as
 * it would under a finger; the picture-mode tests use it too. The first test checks that volume,
 * backlight and mode names are read from and written to the host, and that a volume broadcast
 * moves the slider. The second swaps the computation scheduler for a TestScheduler, so anything
 * the page times there only runs when the test moves the clock forward. The tearDown method resets
 * that swap after each test.
 */
package com.talrarex.jyjsetting.generalsetting;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;
import com.talrarex.jyjsetting.generalsetting.view.VolumeLightFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import xbh.platform.middleware.enums.EnumDisplayPresetItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VolumeLightTest {

    private AudioManager audio;

    @Before
    public void setUp() throws Exception {
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Drags a seek bar to value as a finger would. */
    static void slide(SeekBar bar, int value) {
        // Maps the value onto the track between the paddings. Example: with no padding, width 200
        // and max 100, value 50 gives x = 100. The float division keeps fractions.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // All three events use the same point and time, so the bar jumps straight to the value.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        Panel.settle();
    }

    private static String text(Panel panel, int id) {
        return ((TextView) panel.find(id)).getText().toString();
    }

    @Test
    public void volumeBacklightAndModeNamesReachAndreadTheHost() throws Exception {
        // Set before Panel.start, so the page reads these on first open and does not show its
        // defaults.
        Panel.middleware().getDisplayAPI().setPreset(EnumDisplayPresetItem.VIVID);
        Panel.middleware().setSoundMode(3);
        Panel.middleware().setBacklight(40);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        assertTrue(panel.page() instanceof VolumeLightFragment);
        SeekBar volume = panel.find(R.id.sb_volume_adjust);
        SeekBar backlight = panel.find(R.id.sb_brightness_adjust);
        assertEquals(8, volume.getProgress());
        assertEquals(40, backlight.getProgress());
        // Preset VIVID shows as Colorful and sound mode 3 as Video.
        assertEquals("Colorful", text(panel, R.id.light_mode_text));
        assertEquals("Video", text(panel, R.id.volume_mode_text));

        // The slider spans the music stream's steps: its end is full volume, its middle half.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, volume.getMax());
        slide(volume, max);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Integer division rounds down; for example, a maximum of 15 gives 7.
        slide(volume, max / 2);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        slide(backlight, 75);
        assertEquals(75, Panel.middleware().getBacklight());

        // A volume key elsewhere moves the slider.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        // The broadcast names the music stream, and only then is the slider expected to follow the
        // new volume of 12.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        Panel.settle();
        assertEquals(12, volume.getProgress());

        SwitchCompat dcr = panel.find(R.id.general_volume_light_dcr);
        // Clicking the switch turns DCR on in the display API.
        dcr.performClick();
        assertTrue(Panel.middleware().getDisplayAPI().isDCREnable());
    }

    @After
    public void tearDown() throws Exception {
        // Resets the scheduler handler so the TestScheduler from one test does not reach the next.
        RxJavaPlugins.reset();
    }

    @Test
    public void autoBacklightGreysTheSliderUntilManual() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Until the clock is moved forward, nothing timed on the computation scheduler runs.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Panel panel = Panel.start();
        panel.openRow(R.id.general_setting, R.string.general_volume_light);
        SeekBar backlight = panel.find(R.id.sb_brightness_adjust);
        assertTrue(backlight.isEnabled());

        panel.click(R.id.rb_light_auto);
        assertTrue(Panel.middleware().autoBacklightEnable);
        assertEquals("true", XBHContentProviderImpl.getAutoLightEnableFromContentProvider(RuntimeEnvironment.getApplication()));
        assertFalse(backlight.isEnabled());
        boolean offBoardLight = false;
        // Looks for the board-light-off broadcast anywhere in the list sent since the test began.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            offBoardLight |= "com.action.xbhOffBlackBoardLight".equals(i.getAction());
        }
        assertTrue(offBoardLight);
        // While auto, the slider follows the backlight the middleware sets.
        Panel.middleware().setBacklight(80);
        // Moving the clock 3 seconds forward lets the page pick up the backlight of 80 that the
        // middleware set.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Panel.idle(100);
        assertEquals(80, backlight.getProgress());
        assertEquals(80, Panel.middleware().getBacklight());
        // While auto is on, tapping the slider area only shows a toast.
        panel.find(R.id.brightness_adjust_ll).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auto_adjust_light_notify),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        panel.click(R.id.rb_light_manual);
        assertFalse(Panel.middleware().autoBacklightEnable);
        assertTrue(backlight.isEnabled());
        slide(backlight, 30);
        assertEquals(30, Panel.middleware().getBacklight());
        // Progress 0 never turns the backlight off.
        slide(backlight, 0);
        // Progress 0 gives a backlight of 1.
        assertEquals(1, Panel.middleware().getBacklight());
    }
}
