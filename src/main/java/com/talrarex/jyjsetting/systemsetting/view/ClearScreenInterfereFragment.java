/*
 * Shows two radio-button groups that mirror two integer values in Settings.System, and asks for
 * confirmation before a change is saved. init sets the title and calls initView, which reads both
 * stored values and checks the matching buttons before it attaches the listeners. Picking a button
 * opens a CommonDialog whose click handler writes the group's checked value under the key chosen
 * by the group's id. Whenever the dialog is dismissed, initView runs again, so the radios are
 * rebuilt from what is actually stored and an unconfirmed pick is undone.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.common.widget.CommonDialog;

public class ClearScreenInterfereFragment extends BaseFragment {

    /**
     * Keys under which the two choices are stored as integers in Settings.System; initView reads
     * them and the dialog handler writes them.
     */
    public static final String OLED_JB_TYPE = "oled_jb_type";
    public static final String TFT_OFF_RS_ST_TYPE = "tft_off_rs_type";

    @BindView(R.id.rg_tft_off_rs)
    RadioGroup mRgOffRs;
    @BindView(R.id.btn_power_status_cancel)
    Button mBtnConfirm;
    @BindView(R.id.tv_system_power_status_title)
    TextView mTvTitle;
    @BindView(R.id.rg_oled_jb)
    RadioGroup mRgOledJb;

    /**
     * onDestroyView unbinds it, which sets the bound view fields back to null.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_clear_screen_interfere_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public IBasePresenter setPresenter() {
        // No presenter is used; this fragment reads and writes the settings itself.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void init() {
        mTvTitle.setText(getResources().getString(R.string.system_clear_screen_interfere_title));
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Listeners are removed first so that checking the stored values below does not open
        // showTipsDialog; this method also runs after every dialog dismissal.
        mRgOffRs.setOnCheckedChangeListener(null);
        mRgOledJb.setOnCheckedChangeListener(null);
        // A missing setting reads as 1, the same default the dialog handler passes to getChecked.
        int tft_off_rs_type = Settings.System.getInt(getContext().getContentResolver(), TFT_OFF_RS_ST_TYPE, 1);
        RadioGroupUtils.setChecked(mRgOffRs, String.valueOf(tft_off_rs_type));
        int oled_jb_type = Settings.System.getInt(getContext().getContentResolver(), OLED_JB_TYPE, 1);
        RadioGroupUtils.setChecked(mRgOledJb, String.valueOf(oled_jb_type));

        mRgOffRs.setOnCheckedChangeListener((group, checkedId) -> showTipsDialog(group, checkedId, getResources().getString(R.string.system_tft_off_rs)));
        mRgOledJb.setOnCheckedChangeListener((group, checkedId) -> showTipsDialog(group, checkedId, getResources().getString(R.string.system_oled_jb)));
    }

    /**
     * 显示确认框
     */
    private void showTipsDialog(RadioGroup group, int which, String name) {
        // which is the id of the newly checked button; it is looked up in the fragment's view to
        // get the label shown in the message.
        String content = getResources().getString(R.string.system_oled_content, name, ((RadioButton) getView().findViewById(which)).getText().toString());
        //新建dialog，内容：选项名称 + Radio对应的内容
        CommonDialog dialog = new CommonDialog(getContext(), getResources().getString(R.string.system_tips), content);
        dialog.setOnClickListener(v -> {
            String defoutType = "1";
            String checked = RadioGroupUtils.getChecked(group, defoutType);
            // The group id picks the key, so both groups share this one handler.
            boolean isOledJb = group.getId() == R.id.rg_oled_jb;
            Settings.System.putInt(getContext().getContentResolver(), isOledJb ? OLED_JB_TYPE : TFT_OFF_RS_ST_TYPE, Integer.parseInt(checked));
        });
        //点击取消按钮或返回键，或其他关闭回调默认刷新回之前的界面
        dialog.setOnDismissListener(dialog1 -> initView());
        dialog.show();
    }


}
