/*
 * Edits one timed power-on or power-off entry inside a list of such entries that the fragment
 * receives through its arguments. newInstance stores a ChangeFragmentEvent that carries the list
 * and a position, where -1 means a new entry. init reads it back to preset the time picker, the
 * weekday labels and the on/off wheel; it needs the views bound in onCreateView first. Listeners
 * keep mHour, mMinute, mDayList and isPowerOnEnable in step with the controls. On save the entry
 * is checked against the other entries, then written into the list, and the whole list goes to the
 * presenter before an event returns to the power status screen.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.DateUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;
import com.talrarex.jyjsetting.systemsetting.common.widget.WheelView;
import com.talrarex.jyjsetting.systemsetting.contract.TimeSwitchSettingContract;
import com.talrarex.jyjsetting.systemsetting.presenter.TimeSwitchSettingPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间开关的fragment
 */

public class TimeSwitchFragment extends BaseFragment<TimeSwitchSettingPresenter> implements TimeSwitchSettingContract
        .ITimeSwitchSettingView {

    private static final String TAG = "TimeSwitchFragment";
    @BindView(R.id.tv_common_title)
    TextView subTitleTv;
    private Unbinder unbinder;
    @BindView(R.id.w_time)
    TimeNumberPicker timeOnPicker;
    @BindView(R.id.wv_power_switch)
    WheelView mPowerSwitch;
    @BindView(R.id.tw_sunday)
    TextView twOpenSunday;
    @BindView(R.id.tw_monday)
    TextView twOpenMonday;
    @BindView(R.id.tw_tuesday)
    TextView twOpenTuesday;
    @BindView(R.id.tw_wednesday)
    TextView twOpenWednesdaye;
    @BindView(R.id.tw_thursday)
    TextView twOpenThursday;
    @BindView(R.id.tw_friday)
    TextView twOpenFriday;
    @BindView(R.id.tw_saturday)
    TextView twOpenSaturday;

    /**
     * Holds the selected weekday indices, with Sunday as 0 through Saturday as 6, matching onClick
     * and updateDayBg. setDaySign toggles entries in click order, and save sorts them.
     */
    private ArrayList<Integer> mDayList = new ArrayList<>();

    //构造传进来的bean
    private TimerSwitchBean oldTimerSwitchBean;
    //存放页面的所有定时开关的数据
    private ArrayList<TimerSwitchBean> mTimerSwitchBeanList = new ArrayList<>();
    /**
     * When true the entry is a power-on; save stores its inverse through setPowerOff. It also
     * picks which validator runs.
     */
    boolean isPowerOnEnable = true;
    /**
     * The time being edited. It is preset by init and then rewritten by the picker listener, so
     * save never has to query the picker.
     */
    private int mHour;
    private int mMinute;

    /**
     * Stores the event under "param", which init reads back. Its raw param must be the List of
     * TimerSwitchBean and its int param the position to edit, or -1 to add.
     */
    public static TimeSwitchFragment newInstance(ChangeFragmentEvent changeFragmentEvent) {
        TimeSwitchFragment fragment = new TimeSwitchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", changeFragmentEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_system_timer_switch_layout, container, false);
        // Fills the @BindView fields from the inflated root. The unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public TimeSwitchSettingPresenter setPresenter() {
        return new TimeSwitchSettingPresenter(this);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        ChangeFragmentEvent changeFragmentEvent = null;
        if (bundle != null) {
            changeFragmentEvent = (ChangeFragmentEvent) bundle.get("param");
            // The unchecked cast assumes the raw param is the entry list. Its elements go into
            // this fragment's own list, which save later passes to the presenter whole. Without a
            // bundle the list stays empty and the time stays 0:00.
            mTimerSwitchBeanList.addAll((List<TimerSwitchBean>) changeFragmentEvent.getRawParam());
            int position = changeFragmentEvent.getIntParam();
            Log.d(TAG, "init: position = " + position);
            //新加的定时开关
            if (position == -1) {
                // A new entry starts at the current hour and minute as a power-on, with no days
                // selected, so isSaveValid rejects it until a day is picked.
                Calendar mCalendar = Calendar.getInstance();
                int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int mMinute = mCalendar.get(Calendar.MINUTE);
                this.mHour = mHour;
                this.mMinute = mMinute;
                isPowerOnEnable = true;
            } else {
                //之前已有的定时开关
                oldTimerSwitchBean = mTimerSwitchBeanList.get(position);
                // oldTimerSwitchBean is an element of mTimerSwitchBeanList itself. Save therefore
                // changes it in place instead of appending, and both validators skip it by equals
                // so it is not compared with itself.
                mHour = oldTimerSwitchBean.getHour();
                mMinute = oldTimerSwitchBean.getMinute();
                mDayList.addAll(oldTimerSwitchBean.getWeeks());
                isPowerOnEnable = !oldTimerSwitchBean.isPowerOff();
            }

        }
        subTitleTv.setText(R.string.system_timer_auto_on_off);

        // Runs after mDayList is filled so all seven labels show the loaded selection.
        for (int i = 0; i < 7; i++) {
            updateDayBg(i);
        }

        timeOnPicker.setHour(mHour);
        timeOnPicker.setMinute(mMinute);
        // Keeps mHour and mMinute current, so the validators and save see the time last shown by
        // the picker.
        timeOnPicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            mMinute = minute;
            mHour = hourOfDay;
        });

        mPowerSwitch.setOffset(1);
        List<String> powerSwitchList = new ArrayList<>();
        powerSwitchList.add(mContext.getResources().getString(R.string.system_timer_open_machine));
        powerSwitchList.add(mContext.getResources().getString(R.string.system_timer_off_machine));

        // The wheel holds two strings, the power-on text at list position 0 and the power-off text
        // at position 1.
        mPowerSwitch.setItems(powerSwitchList);

        mPowerSwitch.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Every wheel selection rewrites isPowerOnEnable. That flag decides on save which
                // validator runs and what setPowerOff receives.
                isPowerOnEnable = selectedIndex == 1;
                super.onSelected(selectedIndex, item);
            }
        });

        // currentItem is 1 for power-on and 2 for power-off, so setSeletion gets list position 0
        // or 1 for the matching string.
        int currentItem = 1;
        if (!isPowerOnEnable) {
            currentItem = 2;
        }
        mPowerSwitch.setSeletion(currentItem - 1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_common_title, R.id.common_back_btn, R.id.btn_common_cancel, R.id.btn_common_save, R.id
            .tw_friday,
            R.id.tw_saturday, R.id.tw_sunday, R.id.tw_thursday, R.id.tw_monday, R.id.tw_tuesday, R.id.tw_wednesday})
    public void onClick(View view) {
        // The seven day ids map to the same indices that updateDayBg uses. Back and cancel both
        // post the event naming "system_powerStatus" without saving anything.
        switch (view.getId()) {
            case R.id.tw_sunday:
                setDaySign(0);
                break;
            case R.id.tw_monday:
                setDaySign(1);
                break;
            case R.id.tw_tuesday:
                setDaySign(2);
                break;
            case R.id.tw_wednesday:
                setDaySign(3);
                break;
            case R.id.tw_thursday:
                setDaySign(4);
                break;
            case R.id.tw_friday:
                setDaySign(5);
                break;
            case R.id.tw_saturday:
                setDaySign(6);
                break;
            case R.id.common_back_btn:
            case R.id.btn_common_cancel:
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_powerStatus"));
                break;
            case R.id.btn_common_save:
                // Save runs its checks in order: at least one day, then the power-on or power-off
                // rules for the current mode. Any failure shows a toast and returns with the list
                // and the fields unchanged.
                if (!isSaveValid()) {
                    return;
                }
                if (isPowerOnEnable) { //开机
                    if (!powerOnValid()) {
                        return;
                    }
                } else { //关机
                    if (!powerOffValid()) {
                        return;
                    }

                }

                // When editing, the bean already sits in the list, so only its fields change. When
                // adding, a new bean is appended. Both paths sort the days ascending and mark the
                // entry enabled.
                if (oldTimerSwitchBean != null) {
                    oldTimerSwitchBean.setPowerOff(!isPowerOnEnable);
                    oldTimerSwitchBean.setHour(mHour);
                    oldTimerSwitchBean.setMinute(mMinute);
                    Collections.sort(mDayList); //对days进行排序
                    oldTimerSwitchBean.setWeeks(mDayList);
                    oldTimerSwitchBean.setEnable(true);
                } else {//新加的定时开关
                    TimerSwitchBean timerSwitchBean = new TimerSwitchBean();
                    timerSwitchBean.setPowerOff(!isPowerOnEnable);
                    timerSwitchBean.setHour(mHour);
                    timerSwitchBean.setMinute(mMinute);
                    Collections.sort(mDayList); //对weeks进行排序
                    timerSwitchBean.setWeeks(mDayList);
                    timerSwitchBean.setEnable(true);
                    mTimerSwitchBeanList.add(timerSwitchBean);
                }
                // The whole list, including the edited or added entry, goes to the presenter. The
                // back navigation is posted only after that.
                mPresenter.saveTme(mTimerSwitchBeanList);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_powerStatus"));

                break;
        }
    }

    //保存时候的校验
    private boolean isSaveValid() {
        // An entry with no weekdays is refused. The toast text depends on whether it is a power-on
        // or a power-off.
        if (mDayList.size() <= 0) {
            if (isPowerOnEnable) {
                ToastUtil.showToast(getString(R.string.system_timer_on_unset_day), false);
            } else {
                ToastUtil.showToast(getString(R.string.system_timer_off_unset_day), false);
            }
            return false;
        }

        return true;
    }

    //关机相关判断
    private boolean powerOffValid() {
        // Validates a power-off in three passes. First it must not fall in the current minute of
        // today; next no other power-off may share a day and the exact time; last no power-on may
        // be under 5 minutes away, including across midnight into a neighbouring day.
        LogUtils.d(TAG, "powerOffValid: " + "mOffHour:" + mHour + " mOffMinute:" + mMinute + " mPowerOffDayList:" +
                mDayList.toString());
        //判断关机定时和当前系统时间是否在同一分钟
        Integer systemCurrentDay = DateUtils.getCurrentWeekDay();
        if (mDayList.contains(systemCurrentDay)) {
            int systemHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int systemMin = Calendar.getInstance().get(Calendar.MINUTE);
            // The check applies only when today's weekday is selected, and abs below 1 means the
            // same minute. For example, at 14:30 now, 14:30 is refused and 14:31 passes.
            if (mHour == systemHour && Math.abs(mMinute - systemMin) < 1) {
                ToastUtil.showToast(getString(R.string.system_timer_off_set_too_close), false);
                return false;
            }
        }

        //判断关机定时是否和之前的关机定时重复
        for (TimerSwitchBean beanItem : mTimerSwitchBeanList) {
            //遇到要编辑的定时bean跳过，不与自己比较
            if (beanItem.equals(oldTimerSwitchBean)) {
                continue;
            }
            // Power-on entries are skipped here and handled by the second pass.
            if (!beanItem.isPowerOff()) { //开机跳过
                continue;
            }
            //比较星期是否有交集
            List<Integer> daysItem = beanItem.getWeeks();
            for (Integer dayItem : daysItem) {
                if (mDayList.contains(dayItem)) {
                    int hourItem = beanItem.getHour();
                    int minuteItem = beanItem.getMinute();

                    // This counts as a duplicate only when the day sets overlap and the hour and
                    // minute are equal. A different minute on the same day passes this pass.
                    if (mHour == hourItem && mMinute == minuteItem) {
                        ToastUtil.showToast(getString(R.string.system_timer_off_set_duplication), false);
                        return false;
                    }
                }
            }
        }


        // Compares the new power-off with every other power-on entry, day by day.
        for (TimerSwitchBean beanItem : mTimerSwitchBeanList) {
            if (beanItem.isPowerOff() || beanItem.equals(oldTimerSwitchBean)) { //跳过关机
                continue;
            }
            List<Integer> daysItem = beanItem.getWeeks();
            for (Integer dayItem : daysItem) {
                // Wraps the week at Sunday. A power-on at Sunday 00:yy and a power-off at Saturday
                // 23:xx are adjacent, and xx - yy > 55 means under 5 minutes apart, e.g. 23:58
                // against 00:02 gives 56. The Monday branch runs only when Saturday is not
                // selected.
                if (dayItem == 0) {
                    int hourItem = beanItem.getHour();
                    int minuteItem = beanItem.getMinute();
                    //如果星期六有设置，则不能这么对比
                    if (mDayList.contains(6)) { //如果当前设置里星期六有被选中


                        if (hourItem == 0 && mHour == 23) {
                            if (mMinute - minuteItem > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }

                    } else if (mDayList.contains(1)) { //如果星期一有被选中
                        // The power-on is Sunday 23:xx and the power-off is Monday 0:yy. For
                        // example, 23:59 against 0:02 gives 59 minus 2, which is 57, above 55, so
                        // it is refused.
                        if (hourItem == 23 && mHour == 0) {
                            if (minuteItem - mMinute > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    }
                }

                // The same wrap seen from Saturday. A Sunday selection pairs Saturday 23:xx with
                // Sunday 0:yy, else a Friday selection pairs Saturday 0:yy with Friday 23:xx.
                if (dayItem == 6) {
                    int hourItem = beanItem.getHour();
                    int minuteItem = beanItem.getMinute();
                    if (mDayList.contains(0)) { //如果当前星期日被选中
                        if (hourItem == 23 && mHour == 0) {
                            if (minuteItem - mMinute > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    } else if (mDayList.contains(5)) { //如果当前星期五被选中
                        if (hourItem == 0 && mHour == 23) {
                            if (mMinute - minuteItem > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    }
                }

                int hourItem = beanItem.getHour();
                int minuteItem = beanItem.getMinute();
                //如果开机和关机定时的星期相交了，不能小于5分钟
                if (mDayList.contains(dayItem)) {
                    // Both times become minutes since midnight. For example, 8:00 against 8:03
                    // gives 480 and 483, a gap of 3, which is below 5 and is refused; 8:05 passes.
                    if (Math.abs(hourItem * 60 + minuteItem - (mHour * 60 + mMinute)) < 5) { //不能小于5分钟
                        ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                        return false;
                    }
                }

                // The power-on is at 23:xx on day d and the power-off at 0:yy on day d+1. For d
                // equal to 6, d+1 is 7 and matches no selected index, which is why the Saturday
                // case has its own block above.
                if (mDayList.contains((dayItem + 1))) { //如果当前星期有被选中
                    if (hourItem == 23 && mHour == 0) {
                        if (minuteItem - mMinute > 55) { //不能小于5分钟
                            ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                            return false;
                        }
                    }
                }
                // The power-on is at 0:yy on day d and the power-off at 23:xx on the day before.
                // For example, 23:57 against 0:01 gives 57 minus 1, which is 56, so it is refused.
                if (mDayList.contains((dayItem - 1))) { //如果当前星期有被选中
                    if (hourItem == 0 && mHour == 23) {
                        if (mMinute - minuteItem > 55) { //不能小于5分钟
                            ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    //开机相关判断
    private boolean powerOnValid() {
        //判断开机定时是否和之前的开机定时重复
        for (TimerSwitchBean beanItem : mTimerSwitchBeanList) {
            //遇到要编辑的定时bean跳过，不与自己比较
            if (beanItem.equals(oldTimerSwitchBean)) {
                continue;
            }
            // Mirrors the duplicate pass of powerOffValid: only other power-on entries sharing a
            // day and an identical hour and minute are refused.
            if (beanItem.isPowerOff()) { //关机跳过
                continue;
            }
            //比较星期是否有交集
            List<Integer> daysItem = beanItem.getWeeks();
            for (Integer dayItem : daysItem) {
                if (mDayList.contains(dayItem)) {
                    int hourItem = beanItem.getHour();
                    int minuteItem = beanItem.getMinute();

                    if (mHour == hourItem && mMinute == minuteItem) {
                        ToastUtil.showToast(getString(R.string.system_timer_on_set_duplication), false);
                        return false;
                    }
                }
            }

        }

        // Second pass of the power-on check. It compares the new power-on with every other
        // power-off, using the same same-day 5-minute rule and the cross-midnight rules as
        // powerOffValid with the roles swapped.
        for (TimerSwitchBean beanItem : mTimerSwitchBeanList) {
            if (!beanItem.isPowerOff() || beanItem.equals(oldTimerSwitchBean)) { //跳过开机
                continue;
            }
            LogUtils.d(TAG, "powerOnValid: " + beanItem.toString() + " mHour:" + mHour + " mMinute:" + mMinute +
                    " mDayList:"
                    + mDayList.toString());
            List<Integer> daysItem = beanItem.getWeeks();
            for (Integer dayItem : daysItem) {
                int hourItem = beanItem.getHour();
                int minuteItem = beanItem.getMinute();
                // The power-off is on Sunday. With Saturday selected, the new Saturday 23:xx is
                // compared with the Sunday 0:yy entry; otherwise, with Monday selected, the Sunday
                // 23:xx entry is compared with the new Monday 0:yy.
                if (dayItem == 0) {
                    //如果星期六有设置，则不能这么对比
                    if (mDayList.contains(6)) { //如果当前星期六被选中
                        if (hourItem == 0 && mHour == 23) {
                            if (mMinute - minuteItem > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    } else if (mDayList.contains(1)) { //如果当前星期一有被选中
                        if (hourItem == 23 && mHour == 0) {
                            if (minuteItem - mMinute > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    }


                }

                // The power-off is on Saturday. Sunday 0:yy for the new entry is compared with
                // Saturday 23:xx, or else Friday 23:xx with Saturday 0:yy.
                if (dayItem == 6) {
                    if (mDayList.contains(0)) { //如果当前星期日被选中
                        if (hourItem == 23 && mHour == 0) {
                            if (minuteItem - mMinute > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    } else if (mDayList.contains(5)) { //如果当前星期五被选中
                        if (hourItem == 0 && mHour == 23) {
                            if (mMinute - minuteItem > 55) { //不能小于5分钟
                                ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                                return false;
                            }
                        }
                    }
                }

                //如果开机和关机定时的星期相交了，不能小于5分钟
                if (mDayList.contains(dayItem)) {
                    // Same-day rule: times under 5 minutes apart in minutes since midnight are
                    // refused, for example 22:10 against 22:14.
                    if (Math.abs(hourItem * 60 + minuteItem - (mHour * 60 + mMinute)) < 5) { //不能小于5分钟
                        ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                        return false;
                    }
                }

                // The power-off is at 23:xx on day d and the new power-on at 0:yy on day d+1; a
                // difference above 55 means under 5 minutes across midnight.
                if (mDayList.contains((dayItem + 1))) { //如果当前星期有被选中
                    if (hourItem == 23 && mHour == 0) {
                        if (minuteItem - mMinute > 55) { //不能小于5分钟
                            ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                            return false;
                        }
                    }
                }
                // The power-off is at 0:yy on day d and the new power-on at 23:xx the day before,
                // checked the same way.
                if (mDayList.contains((dayItem - 1))) { //如果当前星期有被选中
                    if (hourItem == 0 && mHour == 23) {
                        if (mMinute - minuteItem > 55) { //不能小于5分钟
                            ToastUtil.showToast(getString(R.string.system_timer_on_set_too_close), false);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The Integer parameter makes ArrayList.remove(Object) remove the matching day value. An int
     * argument would select remove(int) and remove by index instead. Each call toggles the day and
     * repaints only that label.
     */
    private void setDaySign(Integer value) {
        Log.d(TAG, "setDaySign: , value = " + value);
        if (mDayList.contains(value)) {
            mDayList.remove(value);
        } else {
            mDayList.add(value);
        }
        updateDayBg(value);
    }

    private void updateDayBg(int value) {
        // A label is selected exactly when its index is in mDayList. A value outside 0 to 6
        // changes no label.
        boolean selectedOpenDay = mDayList.contains(value);
        LogUtils.d(TAG, "updateDayBg selectedOpenDay " + selectedOpenDay);
        switch (value) {
            case 0:
                twOpenSunday.setSelected(selectedOpenDay);
                break;
            case 1:
                twOpenMonday.setSelected(selectedOpenDay);
                break;
            case 2:
                twOpenTuesday.setSelected(selectedOpenDay);
                break;
            case 3:
                twOpenWednesdaye.setSelected(selectedOpenDay);
                break;
            case 4:
                twOpenThursday.setSelected(selectedOpenDay);
                break;
            case 5:
                twOpenFriday.setSelected(selectedOpenDay);
                break;
            case 6:
                twOpenSaturday.setSelected(selectedOpenDay);
                break;
        }
    }
}
