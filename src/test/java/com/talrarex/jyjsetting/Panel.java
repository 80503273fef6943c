package com.talrarex.jyjsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.mainsetting.view.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.MiddleWareImpl;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the panel started from the launcher intent as the program joins it, and ways to drive it. */
public final class Panel {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    /** The panels started in this test, closed by the test host after it. */
    private static final List<Panel> started = new ArrayList<>();

    private Panel(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle(1000);
    }

    /** Starts the panel; bundle is the optional param_bundle (xLocation, yLocation, model). */
    public static Panel start(Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (bundle != null) {
            intent.putExtra("param_bundle", bundle);
        }
        Panel panel = new Panel(intent);
        started.add(panel);
        return panel;
    }

    /** Closes the panels still open, so that their pages stop taking the next test's EventBus events. */
    static void closeAll() {
        for (Panel panel : started) {
            if (!panel.activity.isDestroyed()) {
                panel.controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    public static Panel start() {
        return start(null);
    }

    /** Runs the main looper's tasks due within the next millis (posted delays, Rx's main thread). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (Rx io, thread pools) finish and its results reach the main thread. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(100);
        }
    }

    /** Opens a page by its key, the way the pages post it. */
    public Fragment open(String key) {
        EventBus.getDefault().post(new ChangeFragmentEvent<>(key));
        settle();
        return page();
    }

    /** Clicks a category of the left menu, then the sub-item row showing text. */
    public void openRow(int category, int text) {
        click(category);
        String wanted = RuntimeEnvironment.getApplication().getString(text);
        View row = findText(activity.getWindow().getDecorView(), wanted);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page shown in the panel's right frame. */
    public Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.sub_frame_layout);
    }

    public <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    /** Clicks a view and lets what it starts run. */
    public void click(int id) {
        find(id).performClick();
        settle();
    }

    /** The middleware's stand-in that SystemApplication was handed. */
    public static MiddleWareImpl middleware() {
        return (MiddleWareImpl) SystemApplication.mMiddleWareAidlInterface;
    }

    /** Every shown text under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public List<String> texts() {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
