/*
 * Robolectric tests of the language and input page with two fakes: a shadow of
 * ActivityManagerNative whose activity manager records every configuration update, and two input
 * methods in the shadow InputMethodManager with Latin as the default. row() scrolls a list until
 * it finds a radio button with the given text, and click() taps that row. The tests check the
 * locale each language applies, the dialog and the page rebuild after a change, the default input
 * method, and that a tap made while a change is still applying is ignored.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.app.IActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.view.LangInputFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LanguageTest.ActivityManagerService.class)
public class LanguageTest {

    /** The system's activity manager as far as the locale goes: keeps each configuration it is given. */
    @Implements(className = "android.app.ActivityManagerNative", isInAndroidSdk = false)
    public static class ActivityManagerService {
        static final List<Configuration> updates = new ArrayList<>();

        @Implementation
        protected static IActivityManager getDefault() {
            // Each call returns a fresh proxy. getConfiguration answers with a copy of the
            // application's configuration, so edits to it do not reach the resources;
            // updateConfiguration records its argument and returns true.
            return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                    new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getConfiguration":
                                return new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                            case "updateConfiguration":
                                updates.add((Configuration) args[0]);
                                return true;
                            default:
                                // Any other method answers false if it returns boolean, and null
                                // otherwise.
                                return method.getReturnType() == boolean.class ? false : null;
                        }
                    });
        }
    }

    /**
     * Each input method is built from a package, a service class and a label; the label is the
     * text the input list shows.
     */
    private static final InputMethodInfo LATIN = new InputMethodInfo("com.example.latin", "com.example.latin.LatinIME", "Latin keyboard", null);
    private static final InputMethodInfo PINYIN = new InputMethodInfo("com.example.pinyin", "com.example.pinyin.PinyinIME", "Pinyin", null);

    private Panel panel;

    @Before
    public void installInputMethods() {
        // updates is static and outlives each test, so it is emptied first.
        ActivityManagerService.updates.clear();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(Arrays.asList(LATIN, PINYIN));
        // Latin is made the default before the page opens, so its row starts checked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, LATIN.getId());
    }

    private void openLanguagePage() {
        panel = Panel.start();
        panel.openRow(R.id.system_setting, R.string.system_lang_input_title);
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof LangInputFragment);
    }

    /** The row of list showing text, scrolled into view. */
    private static RadioButton row(RecyclerView list, String text) {
        // Scrolls one position at a time with 50 ms of idle and searches the children laid out at
        // that point, so rows that start off screen are reached too. Every child must hold a
        // common_radio_btn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Panel.idle(50);
            for (int j = 0; j < list.getChildCount(); j++) {
                RadioButton button = list.getChildAt(j).findViewById(R.id.common_radio_btn);
                if (text.contentEquals(button.getText())) {
                    return button;
                }
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static void click(RadioButton row) {
        ((View) row.getParent()).performClick();
        Panel.settle();
    }

    private static String defaultInputMethod() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    @Test
    public void languageIsAppliedAndInputMethodMadeDefault() {
        openLanguagePage();
        RecyclerView languages = panel.find(R.id.language_rv);
        assertEquals(16, languages.getAdapter().getItemCount());
        assertTrue(row(languages, "English").isChecked());

        click(row(languages, "Deutsch"));
        // One tap makes exactly one update, carrying the German locale with userSetLocale set, and
        // shows a dialog.
        assertEquals(1, ActivityManagerService.updates.size());
        assertEquals(Locale.GERMAN, ActivityManagerService.updates.get(0).locale);
        assertTrue(ActivityManagerService.updates.get(0).userSetLocale);
        assertTrue(row(languages, "Deutsch").isChecked());
        assertFalse(row(languages, "English").isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After the change settles the page is built again and the input method kept.
        Object page = panel.page();
        // After 3000 ms of idle and a settle the dialog is gone and panel.page() is a new object,
        // while Latin is still the default input method.
        Panel.idle(3000);
        Panel.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(page, panel.page());
        assertEquals(LATIN.getId(), defaultInputMethod());

        RecyclerView inputs = panel.find(R.id.input_rv);
        assertEquals(2, inputs.getAdapter().getItemCount());
        assertTrue(row(inputs, "Latin keyboard").isChecked());
        // Choosing Pinyin writes its id to the default input method setting in Settings.Secure and
        // moves the check mark to it.
        click(row(inputs, "Pinyin"));
        assertEquals(PINYIN.getId(), defaultInputMethod());
        assertTrue(row(inputs, "Pinyin").isChecked());
        assertFalse(row(inputs, "Latin keyboard").isChecked());
    }

    @Test
    public void eachLanguageAppliesItsOwnLocaleAndATapWhileApplyingIsIgnored() {
        openLanguagePage();
        String[] names = {"Nederlands", "Suomi", "Dansk", "中文 (简体)"};
        // Each name maps to the locale at the same index; Dansk carries the country DK and the
        // Chinese row uses Locale.SIMPLIFIED_CHINESE.
        Locale[] locales = {new Locale("nl"), new Locale("fi"), new Locale("da", "DK"), Locale.SIMPLIFIED_CHINESE};
        for (int i = 0; i < names.length; i++) {
            RecyclerView languages = panel.find(R.id.language_rv);
            click(row(languages, names[i]));
            // A second tap before the change has settled does nothing.
            click(row(languages, "English"));
            // The English tap right after each choice adds no update, so after the i-th language
            // the list holds i + 1 entries and entry i is its locale; idling 3000 ms and settling
            // ends the change before the next one.
            assertEquals(names[i], i + 1, ActivityManagerService.updates.size());
            assertEquals(names[i], locales[i], ActivityManagerService.updates.get(i).locale);
            Panel.idle(3000);
            Panel.settle();
        }
    }
}
