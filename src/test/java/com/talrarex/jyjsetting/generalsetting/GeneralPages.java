package com.talrarex.jyjsetting.generalsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the general-settings tests. */
final class GeneralPages {

    private GeneralPages() {
    }

    /** Clicks the General category, then the sub-item row showing text. */
    static void openRow(Panel panel, int text) {
        panel.click(R.id.general_setting);
        String wanted = RuntimeEnvironment.getApplication().getString(text);
        View row = findText(panel.activity.getWindow().getDecorView(), wanted);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Panel.settle();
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
}
