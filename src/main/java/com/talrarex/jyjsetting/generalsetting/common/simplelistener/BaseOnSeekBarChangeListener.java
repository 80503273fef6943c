/*
 * Adapter that leaves only onProgressChanged to implement; the touch start and stop callbacks do
 * nothing unless a subclass overrides them.
 */
package com.talrarex.jyjsetting.generalsetting.common.simplelistener;

import android.widget.SeekBar;

public abstract class BaseOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public abstract void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
