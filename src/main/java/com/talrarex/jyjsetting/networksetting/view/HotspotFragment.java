/*
 * Hotspot settings screen that adds a 2.4 GHz or 5 GHz band choice to the shared hotspot form. In
 * edit mode a radio group shows the band reported by the presenter, and in save mode a text view
 * shows it instead. On save, the band choice is compared along with the name, password and switch
 * state. The 5 GHz choice is remembered in preferences under is_5G_hot_spot.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.text.TextUtils;
import android.view.View;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.ToastUtil;

public class HotspotFragment extends BaseHotspotFragment {

    /**
     * True when the band read on entering edit mode was the 2.4 GHz string. When it is true,
     * re-selecting 2.4 GHz disables save.
     */
    private boolean is2_4G = false;

    @Override
    public void init() {
        super.init();
        mRlHotspot.setVisibility(View.VISIBLE);
        rgApRange.setVisibility(View.GONE);
    }


    @Override
    public void showEditModeView() {
        super.showEditModeView();
        tvApRange.setVisibility(View.GONE);
        rgApRange.setVisibility(View.VISIBLE);
        if (getString(R.string.network_hotspot_ap_range_24).equals(mPresenter.getAPInfo("APBAND"))) {
            rbAp2_4.setChecked(true);
            is2_4G = true;
        } else {
            rbAp5_0.setChecked(true);
            is2_4G = false;
        }
        rbAp2_4.setOnCheckedChangeListener((buttonView, isChecked) -> btnSave.setEnabled(!(isChecked && is2_4G)));
    }

    @Override
    public void showSaveModeView() {
        super.showSaveModeView();
        tvApRange.setVisibility(View.VISIBLE);
        rgApRange.setVisibility(View.GONE);
        // If the last save asked for 5 GHz but the presenter still reports 2.4 GHz, the user is
        // warned once, and the flag is cleared so the toast does not repeat.
        if ((boolean) SPUtil.get(mContext, "is_5G_hot_spot", false) && getString(R.string.network_hotspot_ap_range_24).equals(mPresenter.getAPInfo("APBAND"))) {
            ToastUtil.showToast(getString(R.string.network_hotspot_not_support_5GHZ), false);
            SPUtil.put(mContext, "is_5G_hot_spot", false);
        }
    }

    @Override
    public void fillHotSpotData() {
        super.fillHotSpotData();
        tvApRange.setText(mPresenter.getAPInfo("APBAND"));
    }

    @Override
    public void toSaveNetwork(String hotspotName, String hotspotPassWord, int curHotspotSwitch, int hotspotSwitch) {
        String band = mPresenter.getAPInfo("APBAND");
        String band_radioBtn = rbAp2_4.isChecked() ? getString(R.string.network_hotspot_ap_range_24) : getString(R.string.network_hotspot_ap_range_50);
        // When nothing changed, the view only returns to save mode. That call runs before the
        // preference write below, so it checks the flag from the previous save.
        if (TextUtils.equals(mPresenter.getAPInfo("SSID"), hotspotName)
                && TextUtils.equals(mPresenter.getAPInfo("PASSWORD"), hotspotPassWord)
                && curHotspotSwitch == hotspotSwitch
                && band_radioBtn.equals(band)
        ) {
            showSaveModeView();
        } else {
            mPresenter.saveConfig(hotspotName, hotspotPassWord, hotspotSwitch, rbAp5_0.isChecked(), "8");
        }

        SPUtil.put(mContext, "is_5G_hot_spot", rbAp5_0.isChecked());
    }
}
