/*
 * Tests the factory reset page's two-step confirmation, counting restore calls on the fake
 * middleware. Cancelling leaves the count at zero and the restore button still shown. Confirming
 * calls restore once and swaps the confirm button for a progress spinner. With the middleware
 * binding cleared, confirming makes no call and the page goes back to its starting state.
 */
package com.talrarex.jyjsetting.systemsetting;

import android.view.View;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xbh.platform.middleware.MiddleWareImpl;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    @Test
    public void resetAsksForConfirmationAndRunsOnce() {
        Panel panel = Panel.start();
        panel.open("system_restore");
        panel.click(R.id.btn_restore);
        panel.click(R.id.btn_restore_cancel);
        // restoreCalls counts each restore request that reaches the fake middleware.
        assertEquals(0, Panel.middleware().restoreCalls);
        assertEquals(View.VISIBLE, panel.find(R.id.btn_restore).getVisibility());

        panel.click(R.id.btn_restore);
        panel.click(R.id.btn_restore_confirm);
        assertEquals(1, Panel.middleware().restoreCalls);
        assertEquals(View.VISIBLE, panel.find(R.id.progress_spin_kit_view).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.btn_restore_confirm).getVisibility());
    }

    @Test
    public void resetWithTheMiddlewareUnboundHidesTheProgressAgain() {
        Panel panel = Panel.start();
        panel.open("system_restore");
        // The reference is taken before the static binding is cleared, so the count can still be
        // read afterwards.
        MiddleWareImpl middleware = Panel.middleware();
        SystemApplication.mMiddleWareAidlInterface = null;
        panel.click(R.id.btn_restore);
        panel.click(R.id.btn_restore_confirm);
        assertEquals(0, middleware.restoreCalls);
        // With no binding the spinner is hidden again and the first button comes back.
        assertEquals(View.GONE, panel.find(R.id.progress_spin_kit_view).getVisibility());
        assertEquals(View.VISIBLE, panel.find(R.id.btn_restore).getVisibility());
    }
}
