/*
 * Extends the base volume and light screen with a DCR switch that mirrors and updates the
 * presenter's setting.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;

import com.talrarex.jyjsetting.R;

/**
 * BaseVolumeLightFragment plus the DCR (dynamic contrast) switch.
 */
public class VolumeLightFragment extends BaseVolumeLightFragment {
    @BindView(R.id.general_volume_light_dcr)
    SwitchCompat dcrSwitchCompat;

    @Override
    public void init() {
        super.init();
        // The checked state is set before the listener is attached, so this initial sync does not
        // call setDcrEnable.
        dcrSwitchCompat.setChecked(mPresenter.getDcrEnable());
        dcrSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setDcrEnable(isChecked));
    }
}
