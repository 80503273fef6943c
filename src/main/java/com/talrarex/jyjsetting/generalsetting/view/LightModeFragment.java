/*
 * Lets the user pick a picture preset or tune brightness, contrast, hue and sharpness with four
 * seek bars, sending each change straight to the display middleware through the shared static AIDL
 * interface on SystemApplication. On entry it snapshots the active preset ordinal and the four
 * values into the mLast fields and switches the display to the USER preset. Choosing a preset tab
 * sets that preset and moves the bars to values from resource arrays, while dragging a bar
 * switches the tab to custom. Save writes the chosen mode's parameters and stores the mode key in
 * shared preferences; leaving without saving restores the snapshot in onStop, unless the display
 * source changed meanwhile.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.widget.HorizontalItemView;
import com.talrarex.jyjsetting.generalsetting.common.simplelistener.BaseOnSeekBarChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xbh.platform.middleware.enums.EnumDisplayPresetItem;

public class LightModeFragment extends Fragment {

    private static final String TAG = LightModeFragment.class.getSimpleName();
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.light_item_view)
    HorizontalItemView lightItemView;
    @BindView(R.id.type_color_scale_seek)
    SeekBar typeColorScaleSeek;
    @BindView(R.id.type_color_scale_text)
    TextView typeColorScaleText;
    @BindView(R.id.type_contrast_seek)
    SeekBar typeContrastSeek;
    @BindView(R.id.type_contrast_text)
    TextView typeContrastText;
    @BindView(R.id.type_chroma_seek)
    SeekBar typeChromaSeek;
    @BindView(R.id.type_chroma_text)
    TextView typeChromaText;
    @BindView(R.id.type_sharpness_seek)
    SeekBar typeSharpnessSeek;
    @BindView(R.id.type_sharpness_text)
    TextView typeSharpnessText;
    @BindView(R.id.btn_common_cancel)
    Button btnCommonCancel;
    @BindView(R.id.btn_common_save)
    Button btnCommonSave;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * 亮度，对比度，
     * 色度，锐度
     */
    private int mColorRange;
    private int mContrast;
    private int mHue;
    private int mSharpness;
    /**
     * Snapshot taken in initView before anything is changed. resumeLightModePara uses it to undo
     * edits, and saving a fixed preset writes these values back before setting that preset.
     */
    private int mLastMode;
    private int mLastColorRange;
    private int mLastContrast;
    private int mLastHue;
    private int mLastSharpness;
    /**
     * 当前模式
     */
    private String mMode;
    /**
     * 标准，亮色，多彩模式的预设参数
     */
    private int[] lightModeStandard;
    private int[] lightModeMeeting;
    private int[] lightModeVideo;
    private Context mContext;
    /**
     * Reset to false in initView and set to true by the save button; when it is true, onStop skips
     * the restore.
     */
    private boolean isSaved = false;

    /**
     * 记录当前显示源，-1 为初始值
     */
    private int mCurrentSource = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_general_light_mode_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // initValue must run first, because initView reads the preset arrays when it applies the
        // starting mode.
        initValue();
        initView();
    }

    private void initValue() {
        // setColorProgressByMode reads each array by index 0 to 3 as brightness, contrast, hue and
        // sharpness, so every array needs at least four entries.
        lightModeStandard = getResources().getIntArray(R.array.light_mode_standard);
        lightModeMeeting = getResources().getIntArray(R.array.light_mode_meeting);
        lightModeVideo = getResources().getIntArray(R.array.light_mode_video);
        try {
            // Lets onStop tell whether the display source changed while this screen was shown; if
            // the call fails the field stays -1.
            mCurrentSource = SystemApplication.mMiddleWareAidlInterface.getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实例化View
     */
    private void initView() {
        isSaved = false;
        tvCommonTitle.setText(R.string.general_volume_light_light_mode_title);
        lightItemView.setData(getHorizontalItemView());
        // Read before the preset is forced to USER below, so the tab reflects the preset that was
        // active on entry.
        mMode = getLightMode();
        try {
            // The snapshot must come before setPreset(USER) and before any bar moves, because once
            // the listeners are attached, bar movements write to the display.
            mLastMode = SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().getPreset().ordinal();
            SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.USER);
            mColorRange = getColorRange();
            mLastColorRange = mColorRange;
            mContrast = SystemApplication.mMiddleWareAidlInterface.getContrast();
            mLastContrast = mContrast;
            mHue = SystemApplication.mMiddleWareAidlInterface.getHue();
            mLastHue = mHue;
            mSharpness = SystemApplication.mMiddleWareAidlInterface.getSharpness();
            mLastSharpness = mSharpness;
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // Bars are placed before any listener is attached, so this first placement writes nothing
        // back to the display from the listeners.
        setColorProgressByMode(mMode);
        typeColorScaleSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag copies all four bar positions into the fields, writes them under the USER
                // preset, then marks the custom tab. Programmatic moves from setColorProgress
                // arrive with fromUser false and skip this block.
                if (fromUser) {
                    refreshProgressValue();
                    try {
                        setColorParams(mColorRange, mContrast, mHue, mSharpness);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    lightItemView.setCurrentMode("LIGHT_CUSTOM");
                }
                // Runs for programmatic moves as well. Choosing a tab whose array entry 0 differs
                // from the current bar position therefore also sends that brightness to the
                // display.
                setColorRange(progress);
                typeColorScaleText.setText(String.format("%d", progress));
            }
        });
        typeContrastSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    refreshProgressValue();
                    try {
                        setColorParams(mColorRange, mContrast, mHue, mSharpness);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    lightItemView.setCurrentMode("LIGHT_CUSTOM");
                }
                try {
                    // Same as brightness: any change in progress, by the user or by code, is
                    // written to the middleware.
                    SystemApplication.mMiddleWareAidlInterface.setContrast(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }

                typeContrastText.setText(String.format("%d", progress));
            }
        });
        typeChromaSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    refreshProgressValue();
                    try {
                        setColorParams(mColorRange, mContrast, mHue, mSharpness);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    lightItemView.setCurrentMode("LIGHT_CUSTOM");
                }
                try {
                    SystemApplication.mMiddleWareAidlInterface.setHue(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }

                typeChromaText.setText(String.format("%d", progress));
            }
        });
        typeSharpnessSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    refreshProgressValue();
                    try {
                        setColorParams(mColorRange, mContrast, mHue, mSharpness);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    lightItemView.setCurrentMode("LIGHT_CUSTOM");
                }
                try {
                    SystemApplication.mMiddleWareAidlInterface.setSharpness(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }

                typeSharpnessText.setText(String.format("%d", progress));
            }
        });
        lightItemView.setOnItemSelectListener(new HorizontalItemView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String key, boolean isOpen) {
                // Tab selections arrive here. setColorProgressByMode sets the matching preset and
                // moves the bars, and each bar whose progress changes then fires its listener
                // above.
                setColorProgressByMode(key);
            }

            @Override
            public void onInitFinish() {
                //获取当前模式
                lightItemView.setCurrentMode(mMode);
            }
        });
    }

    /**
     * 获取色彩模式
     **/
    private String getLightMode() {
        String lightMode = null;
        try {
            // Maps the preset ordinal to a tab key. Ordinal 3, and any ordinal above 4, falls back
            // to the key last saved in shared preferences, with standard as the default. If the
            // middleware call throws, null is returned.
            switch (SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().getPreset().ordinal()) {
                case 0:
                    lightMode = "LIGHT_STANDARD";
                    break;
                case 1:
                    lightMode = "LIGHT_BRIGHT";
                    break;
                case 2:
                    lightMode = "LIGHT_COLORFUL";
                    break;
                case 4:
                    lightMode = "LIGHT_CUSTOM";
                    break;
                default:
                    //从SP取
                    lightMode = (String) SPUtil.get(mContext, "KEY_LIGHT_MODE", "LIGHT_STANDARD");
                    break;
            }

        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return lightMode;
    }

    /**
     * 获取亮度值
     **/
    private int getColorRange() {
        // Returns 0 when the call throws, so a failure reads as brightness 0.
        int colorRange = 0;
        try {
            colorRange = SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().getBrightness();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return colorRange;
    }

    /**
     * 设置亮度值
     **/
    private void setColorRange(int value) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setBrightness(value);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A key that matches no case changes nothing. The three fixed modes take bar positions from
     * their resource arrays. The custom mode first switches to USER, then re-reads the current
     * values from the middleware and shows them.
     */
    private void setColorProgressByMode(String mode) {
        try {
            switch (mode) {
                case "LIGHT_STANDARD":
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.NORMAL);
                    setColorProgress(lightModeStandard[0], lightModeStandard[1],lightModeStandard[2],lightModeStandard[3]);
                    break;
                case "LIGHT_BRIGHT":
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.DYNAMIC);
                    setColorProgress(lightModeMeeting[0], lightModeMeeting[1],lightModeMeeting[2],lightModeMeeting[3]);
                    break;
                case "LIGHT_COLORFUL":
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.VIVID);
                    setColorProgress(lightModeVideo[0], lightModeVideo[1],lightModeVideo[2],lightModeVideo[3]);
                    break;
                case "LIGHT_CUSTOM":
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.USER);
                    mColorRange = getColorRange();
                    try {
                        mContrast = SystemApplication.mMiddleWareAidlInterface.getContrast();
                        mHue = SystemApplication.mMiddleWareAidlInterface.getHue();
                        mSharpness = SystemApplication.mMiddleWareAidlInterface.getSharpness();
                    } catch (NullPointerException | RemoteException e) {
                        e.printStackTrace();
                    }
                    setColorProgress(mColorRange, mContrast, mHue, mSharpness);
                    break;
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存的时候根据选中模式写入参数
     */
    private void setColorParamByMode(String mode) {
        // For a fixed mode, the entry snapshot is written back first; setColorParams does this
        // under USER. The fixed preset is set afterwards, so it is the preset left active. The
        // custom mode writes the fields that were last refreshed from the bars.
        try {
            switch (mode) {
                case "LIGHT_STANDARD":
                    setColorParams(mLastColorRange, mLastContrast, mLastHue, mLastSharpness);
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.NORMAL);
                    break;
                case "LIGHT_BRIGHT":
                    setColorParams(mLastColorRange, mLastContrast, mLastHue, mLastSharpness);
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.DYNAMIC);
                    break;
                case "LIGHT_COLORFUL":
                    setColorParams(mLastColorRange, mLastContrast, mLastHue, mLastSharpness);
                    SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.VIVID);
                    break;
                case "LIGHT_CUSTOM":
                    setColorParams(mColorRange, mContrast, mHue, mSharpness);
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }


    /**
     * Only moves bars and labels. The display is written through the seek bar listeners, and only
     * when a bar's progress actually changes.
     */
    private void setColorProgress(int bright, int contrast, int hue, int sharpness) {
        typeColorScaleSeek.setProgress(bright);
        typeColorScaleText.setText(String.format("%d", bright));

        typeContrastSeek.setProgress(contrast);
        typeContrastText.setText(String.format("%d", contrast));

        typeChromaSeek.setProgress(hue);
        typeChromaText.setText(String.format("%d", hue));

        typeSharpnessSeek.setProgress(sharpness);
        typeSharpnessText.setText(String.format("%d", sharpness));
    }

    /**
     * Switches to USER before writing, so the four values go to the user preset. Only
     * RemoteException is caught here; the drag listeners catch NullPointerException themselves.
     */
    private void setColorParams(int bright, int contrast, int hue, int sharpness) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.USER);
            setColorRange(bright);
            SystemApplication.mMiddleWareAidlInterface.setContrast(contrast);
            SystemApplication.mMiddleWareAidlInterface.setHue(hue);
            SystemApplication.mMiddleWareAidlInterface.setSharpness(sharpness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    private List<HorizontalItemView.ItemInfo> getHorizontalItemView() {
        List<HorizontalItemView.ItemInfo> infoList = new ArrayList<>();
        infoList.add(new HorizontalItemView.ItemInfo(R.string.light_standard, R.drawable.item_left_selector, "LIGHT_STANDARD"));
        infoList.add(new HorizontalItemView.ItemInfo(R.string.light_bright, R.drawable.item_normal_selector, "LIGHT_BRIGHT"));
        infoList.add(new HorizontalItemView.ItemInfo(R.string.light_colorful, R.drawable.item_normal_selector, "LIGHT_COLORFUL"));
        infoList.add(new HorizontalItemView.ItemInfo(R.string.light_custom, R.drawable.item_right_selector, "LIGHT_CUSTOM"));
        return infoList;
    }

    @Override
    public void onStop() {
        // Stays -1 if the call fails, which equals the initial mCurrentSource when that earlier
        // read failed too, so a restore still happens in that case.
        int source = -1;
        try {
            source = SystemApplication.mMiddleWareAidlInterface.getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 点击保存按钮后 isSaved = true，未保存且显示源未变时恢复初始值
        if (mCurrentSource == source && !isSaved) {
            // Reached on cancel, back or any other exit without saving, as long as the source id
            // read now matches the one read on entry.
            resumeLightModePara();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Copies the bar positions into the working fields, so the values written next match what the
     * user sees on screen.
     */
    private void refreshProgressValue() {
        mColorRange = typeColorScaleSeek.getProgress();
        mContrast = typeContrastSeek.getProgress();
        mHue = typeChromaSeek.getProgress();
        mSharpness = typeSharpnessSeek.getProgress();
    }

    @OnClick({R.id.common_back_btn, R.id.btn_common_cancel, R.id.btn_common_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
            case R.id.btn_common_cancel:
                // Back and cancel only navigate away. isSaved stays false, so onStop restores the
                // snapshot.
                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_volumeLight"));
                break;
            case R.id.btn_common_save:
                // Set before navigating, so the onStop caused by leaving keeps the new settings.
                isSaved = true;
                //刷新色彩模式的值
                refreshProgressValue();
                String currentMode = lightItemView.getCurrentMode();
                //根据当前模式切换params
                setColorParamByMode(currentMode);
                // getLightMode falls back to this stored key when the preset ordinal matches none
                // of its cases.
                SPUtil.put(mContext, "KEY_LIGHT_MODE", currentMode);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_volumeLight"));
                break;
        }
    }

    /**
     * 恢复初始值
     */
    private void resumeLightModePara() {

        // The four values are written under USER first, then the entry preset is restored by
        // ordinal, so mLastMode must be a valid index into EnumDisplayPresetItem.values().
        setColorParams(mLastColorRange, mLastContrast, mLastHue, mLastSharpness);
        try {
            SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().setPreset(EnumDisplayPresetItem.values()[mLastMode]);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
