/*
 * Builds the same launcher intent as a normal start and adds a param_bundle only when at least one
 * of the xLocation, yLocation or model properties is given. It then runs MainActivity through
 * Robolectric's full setup and lets the main looper run for a second. Next it walks the decor view
 * twice: printTexts prints the visible texts, and draw paints the window into an ARGB bitmap that
 * is compressed to PNG.
 */
package com.talrarex.jyjsetting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.jyjsetting.mainsetting.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; the suite runs only *Test classes): starts the panel under Robolectric as Android would, from the
 * launcher intent, with an optional param_bundle from the command line, prints the texts it shows and saves a
 * PNG of its window as target/panel.png.
 * <pre>mvn -q test -Dtest=StartPanel [-DxLocation=N] [-DyLocation=N] [-Dmodel=KEY]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPanel {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Bundle bundle = new Bundle();
        // Each given property goes through Integer.parseInt, so a value such as -DxLocation=abc
        // throws NumberFormatException and ends the run; a property left unset adds no key.
        for (String key : new String[]{"xLocation", "yLocation"}) {
            if (System.getProperty(key) != null) {
                bundle.putInt(key, Integer.parseInt(System.getProperty(key)));
            }
        }
        if (System.getProperty("model") != null) {
            bundle.putString("model", System.getProperty("model"));
        }
        // An empty bundle is kept off the intent, so a run with no properties starts the panel
        // exactly as the launcher would, without a param_bundle extra.
        if (!bundle.isEmpty()) {
            intent.putExtra("param_bundle", bundle);
        }
        // setup() takes the activity through create, start, resume and visible, so the window is
        // attached and laid out before its size is read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the main-looper tasks due within one second, so delayed posts and results delivered
        // to the main thread reach the views before they are printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        printTexts(root, "");
        // Math.max(1, …) keeps the bitmap at least 1x1, because createBitmap rejects a zero width
        // or height, as a window that was never measured would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if no target directory exists there,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/panel.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window " + root.getWidth() + "x" + root.getHeight() + " saved as " + png.getPath());
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with its whole subtree, matching what
     * the screen shows.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Indentation grows by two spaces only below groups that have an id. For example,
                // a TextView inside an id'd layout that sits inside an unnamed frame prints with
                // two spaces, not four.
                printTexts(group.getChildAt(i), indent + (view.getId() != View.NO_ID ? "  " : ""));
            }
        }
    }
}
