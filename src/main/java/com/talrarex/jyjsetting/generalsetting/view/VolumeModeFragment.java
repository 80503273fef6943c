/*
 * Screen for choosing a sound mode and adjusting bass, treble and balance through the middleware
 * AIDL service held on SystemApplication. When the activity is created, it loads the preset arrays
 * from resources and records the current source. It then reads the service's mode and levels,
 * keeping copies for a later restore. Moving a bar writes that level to the service immediately,
 * and picking a preset writes the mode and shows that preset's values. Save applies the chosen
 * mode and stores its key with SPUtil. Leaving unsaved on the same source makes onStop restore the
 * recorded levels and mode.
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
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.widget.HorizontalItemView;
import com.talrarex.jyjsetting.generalsetting.common.simplelistener.BaseOnSeekBarChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VolumeModeFragment extends Fragment {
    private static final String TAG = "VolumeModeFragment";
    private Context mContext;
    /**
     * Set true only by save and reset in initView; onStop skips the restore while it is true.
     */
    private boolean isSaved = false;
    /**
     * Source id when the screen opened, or -1 if the read failed; onStop compares it with the
     * source at that time, so two failed reads (-1 == -1) still count as unchanged.
     */
    private int mCurrentSource = -1;
    /**
     * Each preset array is read at indices 0, 1 and 2 as bass, treble and balance, so each
     * resource array needs at least three entries.
     */
    private int[] volumeModeStandard, volumeModeMeeting, volumeModeVideo, volumeModeClassroom;
    /**
     * mSoundMode is the service's numeric mode read at open, and also the value onStop puts back.
     * mBass, mTreble and mBalance are working values taken from the bars or the service.
     */
    private int mSoundMode, mBass, mTreble, mBalance;
    private String mMode;
    /**
     * Levels read at open; onStop restores them, and save writes them before switching to a preset
     * mode.
     */
    private int mLastBass, mLastTreble, mLastBalance;
    private String mLastMode;

    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.volume_item_view)
    HorizontalItemView volumeItemView;
    @BindView(R.id.btn_common_save)
    Button btnCommonSave;
    @BindView(R.id.btn_common_cancel)
    Button btnCommonCancel;
    @BindView(R.id.type_bass_seek)
    SeekBar typeBassSeek;
    @BindView(R.id.type_treble_seek)
    SeekBar typeTrebleSeek;
    @BindView(R.id.type_balance_seek)
    SeekBar typeBalanceSeek;
    @BindView(R.id.type_bass_text)
    TextView typeBassText;
    @BindView(R.id.type_treble_text)
    TextView typeTrebleText;
    @BindView(R.id.type_balance_text)
    TextView typeBalanceText;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.setting_general_volume_mode_layout, container, false);
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set first, because initValue uses it to read the resource arrays.
        mContext = getActivity();
        initValue();
        initView();
    }

    private void initValue(){
        volumeModeStandard = mContext.getResources().getIntArray(R.array.sound_mode_standard);
        volumeModeMeeting = mContext.getResources().getIntArray(R.array.sound_mode_metting);
        volumeModeVideo = mContext.getResources().getIntArray(R.array.sound_mode_video);
        volumeModeClassroom = mContext.getResources().getIntArray(R.array.sound_mode_classroom);
        try {
            // On a RemoteException the field keeps -1.
            mCurrentSource = SystemApplication.mMiddleWareAidlInterface.getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        // Reset here so a recreated view starts unsaved even if an earlier one was saved.
        isSaved = false;
        tvCommonTitle.setText(R.string.general_volume_light_volume_mode_title);
        volumeItemView.setData(getHorizontalItemView());

        // If the read fails, mSoundMode keeps its previous value: 0 on a first open, which maps to
        // VOLUME_STANDARD below.
        try {
            mSoundMode = SystemApplication.mMiddleWareAidlInterface.getSoundMode();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // Mode numbers map to item keys with 2 as classroom and 3 as video, which differs from the
        // item list order. A value such as 4 leaves mMode unchanged; on a first open that leaves
        // it null. The next method's switch on null then throws a NullPointerException that its
        // catch absorbs, so no progress is shown.
        switch (mSoundMode) {
            case 0:
                mMode = "VOLUME_STANDARD";
                break;
            case 1:
                mMode = "VOLUME_MEETING";
                break;
            case 2:
                mMode = "VOLUME_CLASSROOM";
                break;
            case 3:
                mMode = "VOLUME_VIDEO";
                break;
            case 5:
                mMode = "VOLUME_CUSTOM";
                break;
            default:
                break;
        }
        // A failure on one getter skips the ones after it, leaving those working and last values
        // at their previous contents.
        try {
            mBass = SystemApplication.mMiddleWareAidlInterface.getBass();
            mLastBass = mBass;
            mTreble = SystemApplication.mMiddleWareAidlInterface.getTreble();
            mLastTreble = mTreble;
            mBalance = SystemApplication.mMiddleWareAidlInterface.getBalance();
            mLastBalance = mBalance;
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        mLastMode = mMode;
        // Shows the values without writing the mode back to the service; the bar listeners are not
        // attached yet on a first open, so these setProgress calls write nothing.
        setVolumeProgressByModeWithoutSet(mMode);

        // From here on, every progress change, including one made by setVolumeProgress, writes
        // that level to the service.
        typeBassSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user switches the selector to custom; a preset applying its
                // values leaves the preset selected.
                if (fromUser) {
                    volumeItemView.setCurrentMode("VOLUME_CUSTOM");
                }
                try {
                    SystemApplication.mMiddleWareAidlInterface.setBass(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                typeBassText.setText(String.format("%d", progress));
            }
        });
        typeTrebleSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    volumeItemView.setCurrentMode("VOLUME_CUSTOM");
                }
                try {
                    SystemApplication.mMiddleWareAidlInterface.setTreble(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                typeTrebleText.setText(String.format("%d", progress));
            }
        });
        typeBalanceSeek.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    volumeItemView.setCurrentMode("VOLUME_CUSTOM");
                }
                try {
                    SystemApplication.mMiddleWareAidlInterface.setBalance(progress);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                typeBalanceText.setText(String.format("%d", progress));
            }
        });
        // isSelect is ignored; any selection first captures the bars' positions and then applies
        // the chosen mode.
        volumeItemView.setOnItemSelectListener(new HorizontalItemView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value, boolean isSelect) {
                refreshProgressValue();
                setVolumeProgressByMode(value);
            }

            @Override
            public void onInitFinish() {
                // Highlights the mode read at open once the item view has finished building its
                // items.
                volumeItemView.setCurrentMode(mMode);
            }
        });
    }

    /**
     * Writes the mode number and then shows its values. The bar listeners fire on each changed
     * progress, so a preset also pushes its three resource values to the service. For custom, the
     * code sets mode 5 and then reads the levels the service now reports.
     */
    private void setVolumeProgressByMode(String value) {
        try {
            switch (value) {
                case "VOLUME_CUSTOM":
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(5);
                    mBass = SystemApplication.mMiddleWareAidlInterface.getBass();
                    mTreble = SystemApplication.mMiddleWareAidlInterface.getTreble();
                    mBalance = SystemApplication.mMiddleWareAidlInterface.getBalance();
                    setVolumeProgress(mBass, mTreble, mBalance);
                    break;
                case "VOLUME_STANDARD":
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(0);
                    setVolumeProgress(volumeModeStandard[0], volumeModeStandard[1], volumeModeStandard[2]);
                    break;
                case "VOLUME_MEETING":
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(1);
                    setVolumeProgress(volumeModeMeeting[0], volumeModeMeeting[1], volumeModeMeeting[2]);
                    break;
                case "VOLUME_VIDEO":
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(3);
                    setVolumeProgress(volumeModeVideo[0], volumeModeVideo[1], volumeModeVideo[2]);
                    break;
                case "VOLUME_CLASSROOM":
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(2);
                    setVolumeProgress(volumeModeClassroom[0], volumeModeClassroom[1], volumeModeClassroom[2]);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same display logic as setVolumeProgressByMode but never sets the mode, so opening the screen
     * does not change the service's mode.
     */
    private void setVolumeProgressByModeWithoutSet(String value) {

        try {
            switch (value) {
                case "VOLUME_STANDARD":
                    setVolumeProgress(volumeModeStandard[0], volumeModeStandard[1], volumeModeStandard[2]);
                    break;
                case "VOLUME_MEETING":
                    setVolumeProgress(volumeModeMeeting[0], volumeModeMeeting[1], volumeModeMeeting[2]);
                    break;
                case "VOLUME_VIDEO":
                    setVolumeProgress(volumeModeVideo[0], volumeModeVideo[1], volumeModeVideo[2]);
                    break;
                case "VOLUME_CLASSROOM":
                    setVolumeProgress(volumeModeClassroom[0], volumeModeClassroom[1], volumeModeClassroom[2]);
                    break;
                case "VOLUME_CUSTOM":
                    mBass = SystemApplication.mMiddleWareAidlInterface.getBass();
                    mTreble = SystemApplication.mMiddleWareAidlInterface.getTreble();
                    mBalance = SystemApplication.mMiddleWareAidlInterface.getBalance();
                    setVolumeProgress(mBass, mTreble, mBalance);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applied on save. Custom writes the working values just captured from the bars. A preset
     * first writes mode 5 and the levels recorded at open, then switches to the preset's number.
     * Because setVolumeParam leaves mode 5 active, this order is what leaves the preset mode
     * active at the end.
     */
    private void setVolumeParamByMode(String value) {
        try {
            switch (value) {
                case "VOLUME_CUSTOM":
                    setVolumeParam(mBass, mTreble, mBalance);
                    break;
                case "VOLUME_STANDARD":
                    setVolumeParam(mLastBass, mLastTreble, mLastBalance);
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(0);
                    break;
                case "VOLUME_MEETING":
                    setVolumeParam(mLastBass, mLastTreble, mLastBalance);
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(1);
                    break;
                case "VOLUME_VIDEO":
                    setVolumeParam(mLastBass, mLastTreble, mLastBalance);
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(3);
                    break;
                case "VOLUME_CLASSROOM":
                    setVolumeParam(mLastBass, mLastTreble, mLastBalance);
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(2);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always switches the service to mode 5 before writing the three levels; a failure stops the
     * remaining writes.
     */
    private void setVolumeParam(int bass,int treble,int balance){
        try {
            SystemApplication.mMiddleWareAidlInterface.setSoundMode(5);
            SystemApplication.mMiddleWareAidlInterface.setBass(bass);
            SystemApplication.mMiddleWareAidlInterface.setTreble(treble);
            SystemApplication.mMiddleWareAidlInterface.setBalance(balance);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates each bar and its label. With listeners attached, each bar whose value changes also
     * sends that value to the service.
     */
    private void setVolumeProgress(int bass,int treble,int balance){
        typeBassSeek.setProgress(bass);
        typeBassText.setText(String.format("%d", bass));
        typeTrebleSeek.setProgress(treble);
        typeTrebleText.setText(String.format("%d", treble));
        typeBalanceSeek.setProgress(balance);
        typeBalanceText.setText(String.format("%d", balance));
    }

    /**
     * Item keys must match the strings used in the mode switches; the first and last items use the
     * left and right drawables for the ends of the row.
     */
    private List<HorizontalItemView.ItemInfo> getHorizontalItemView() {
        List<HorizontalItemView.ItemInfo> itemInfos = new ArrayList<>();
        itemInfos.add(new HorizontalItemView.ItemInfo(R.string.volume_standard, R.drawable.item_left_selector, "VOLUME_STANDARD"));
        itemInfos.add(new HorizontalItemView.ItemInfo(R.string.volume_meeting, R.drawable.item_normal_selector, "VOLUME_MEETING"));
        itemInfos.add(new HorizontalItemView.ItemInfo(R.string.volume_video, R.drawable.item_normal_selector, "VOLUME_VIDEO"));
        itemInfos.add(new HorizontalItemView.ItemInfo(R.string.volume_classroom, R.drawable.item_normal_selector, "VOLUME_CLASSROOM"));
        itemInfos.add(new HorizontalItemView.ItemInfo(R.string.volume_custom, R.drawable.item_right_selector, "VOLUME_CUSTOM"));
        return itemInfos;
    }

    @Override
    public void onStop() {
        // Stays -1 if the read fails, which matches an mCurrentSource that also failed.
        int currentSource = -1;
        try {
            currentSource = SystemApplication.mMiddleWareAidlInterface.getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //当前信号源未变
        if(mCurrentSource == currentSource && !isSaved){
            // When the source has changed, the service's current values are left untouched.
            resumeVolumeModePara();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_btn, R.id.btn_common_save, R.id.btn_common_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
            // Back and cancel leave without setting isSaved, so onStop later restores the values
            // recorded at open.
            case R.id.btn_common_cancel:
                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_volumeLight"));
                break;
            case R.id.btn_common_save:
                // Must be set before navigating away so the following onStop does not undo the
                // save.
                isSaved= true;
                // Captures the bars' positions so a custom save writes what is on screen.
                refreshProgressValue();
                String currentMode = volumeItemView.getCurrentMode();
                setVolumeParamByMode(currentMode);
                // Stores the mode key, for example "VOLUME_VIDEO", not the numeric mode.
                SPUtil.put(mContext, "KEY_VOLUME_MODE", currentMode);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_volumeLight"));
                break;
        }
    }

    /**
     * Copies the bars' current positions into the working values used by a custom save.
     */
    private void refreshProgressValue() {
        mBass = typeBassSeek.getProgress();
        mTreble = typeTrebleSeek.getProgress();
        mBalance = typeBalanceSeek.getProgress();
    }

    /**
     * Compares the service's levels and mode with those recorded at open and rewrites only what
     * differs. For example, open in meeting (1) with bass 50, pick video and leave: the levels
     * differ, so mode 5 and bass 50 are written. The mode then reads 5, not 1, so setSoundMode(1)
     * follows. The mode check must run after setVolumeParam, which leaves mode 5 set.
     */
    private void resumeVolumeModePara(){

            try {
                int bass = SystemApplication.mMiddleWareAidlInterface.getBass();
                int treble = SystemApplication.mMiddleWareAidlInterface.getTreble();
                int balance = SystemApplication.mMiddleWareAidlInterface.getBalance();
                if (bass != mLastBass || treble != mLastTreble || balance != mLastBalance) {
                    setVolumeParam(mLastBass, mLastTreble, mLastBalance);
                    LogUtils.d(TAG,"resumeVolumeModePara setVolumeParam");
                }
                int soundMode = SystemApplication.mMiddleWareAidlInterface.getSoundMode();
                if (soundMode != mSoundMode) {
                    SystemApplication.mMiddleWareAidlInterface.setSoundMode(mSoundMode);
                    LogUtils.d(TAG,"resumeVolumeModePara setSoundMode");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }
}
