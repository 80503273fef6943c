/*
 * Lets the user pick a date and a time and applies them through the presenter. init seeds pending
 * fields from the current Calendar, bounds the date picker, and picks a 24-hour or 12-hour layout
 * from a system value read through SystemApplication's middleware interface. Each picker's
 * listener then keeps the pending fields current. On save, onViewClicked applies the date and then
 * the time in the format init chose; save, cancel and back all post the same ChangeFragmentEvent.
 * mTimeType is set in init and read on save, so init must run before a save click.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.DateUtils;
import com.talrarex.jyjsetting.systemsetting.common.widget.DateNumberPicker;
import com.talrarex.jyjsetting.systemsetting.common.widget.NumberPickerView;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;
import com.talrarex.jyjsetting.systemsetting.contract.DateTimeSetContract;
import com.talrarex.jyjsetting.systemsetting.presenter.DateTimeSetPresenter;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/*
 * 类描述：日期时间界面类
 */
public class BaseDateTimeSetFragment extends BaseFragment<DateTimeSetPresenter> implements DateTimeSetContract.IDateTimeSetView {

    private static final String TAG = "BaseDateTimeSetFragment";
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_general_date_time_title)
    TextView tvGeneralDateTimeTitle;
    @BindView(R.id.btn_date_time_save)
    Button btnDateTimeSave;
    @BindView(R.id.btn_date_time_cancel)
    Button btnDateTimeCancel;
    @BindView(R.id.date_picker)
    DateNumberPicker datePicker;
    @BindView(R.id.time_picker)
    TimeNumberPicker timePicker;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.am_pm)
    NumberPickerView amPm;
    @BindView(R.id.w_hour)
    NumberPickerView wHour;
    @BindView(R.id.w_minute)
    NumberPickerView wMinute;
    Unbinder unbinder;
    /**
     * Pending values written by picker listeners and read on save; finalMonth is zero-based as
     * taken from Calendar.MONTH, and finalHour starts at 0–23 from HOUR_OF_DAY but is 1–12 in
     * 12-hour mode.
     */
    private int finalYear;
    private int finalMonth;
    private int finalDay;
    private int finalHour;
    private int finalMinute;
    private boolean finalIsAm;
    /**
     * After init this holds "TYPE_24" or some other non-empty value meaning 12-hour mode; it is
     * never empty.
     */
    private String mTimeType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_date_time_set_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public DateTimeSetPresenter setPresenter() {
        return new DateTimeSetPresenter(this);
    }

    @Override
    public void init() {
        tvGeneralDateTimeTitle.setText(R.string.system_date_time_title);
        Calendar instance = Calendar.getInstance();
        initCurrentData(instance);
        initDate();
        // Seeds the date picker with today's date; the pending fields already hold the same
        // values, so saving without touching it keeps today's date.
        datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> {
            finalYear = year;
            finalMonth = monthOfYear;
            finalDay = dayOfMonth;
        });
        // If the middleware interface is null or the remote call fails, mTimeType keeps its
        // previous value and the emptiness check below falls back to 24-hour mode.
        try {
            mTimeType = SystemApplication.mMiddleWareAidlInterface.getSystemValue("persist.xbh.time.format", "TYPE_24");
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(mTimeType)) {
            mTimeType = "TYPE_24";
        }
        // Only the exact string "TYPE_24" selects 24-hour mode; any other non-empty value selects
        // the 12-hour layout.
        if (mTimeType.equals("TYPE_24")) {
            timeLl.setVisibility(View.GONE);
            timePicker.setVisibility(View.VISIBLE);
            timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
                finalHour = hourOfDay;
                finalMinute = minute;
            });
        } else {
            timePicker.setVisibility(View.GONE);
            timeLl.setVisibility(View.VISIBLE);
            // Index 0–11 stands for hours 1–12, so the stored hour is always the index plus one.
            wHour.setMaxValue(11);
            wHour.setMinValue(0);
            if (instance.get(Calendar.AM_PM) == 0) {
                finalIsAm = true;
            } else {
                finalIsAm = false;
            }
            // Calendar.HOUR reports twelve o'clock as 0, so it maps to the last index: at 12:40 PM
            // HOUR is 0, the index 11 and finalHour 12; at 3:40 PM HOUR is 3, the index 2 and
            // finalHour 3.
            if (instance.get(Calendar.HOUR) == 0) {
                wHour.setValue(11);
            } else {

                wHour.setValue(instance.get(Calendar.HOUR) - 1);
            }
            // Overwrites the 0–23 value from initCurrentData with the 1–12 form that setHourSystem
            // receives.
            finalHour = instance.get(Calendar.HOUR) == 0 ? 12 : instance.get(Calendar.HOUR);
            wHour.setOnValueChangedListener((picker, oldVal, newVal) -> finalHour = newVal + 1);
            wMinute.setMaxValue(59);
            wMinute.setMinValue(0);
            wMinute.setValue(instance.get(Calendar.MINUTE));
            wMinute.setOnValueChangedListener((picker, oldVal, newVal) -> finalMinute = newVal);
            amPm.setMaxValue(1);
            amPm.setMinValue(0);
            // Index 0 means AM and 1 means PM, matching Calendar.AM_PM, where AM is 0.
            amPm.setValue(finalIsAm ? 0 : 1);
            amPm.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal == 0) {
                    finalIsAm = true;
                } else {
                    finalIsAm = false;
                }
            });
        }

    }

    // 设置日期起始点
    public void initDate() {
        // 设置可选取的最大日期
        datePicker.setMaxDate(DateUtils.toDate("2037-12-31").getTime());
        // 设置可选取的最小日期
        datePicker.setMinDate(DateUtils.toDate("1970-01-01").getTime());
    }

    /**
     * Fills every pending field from one Calendar snapshot, so a save with untouched pickers
     * applies the current date and time; finalIsAm is set only in init's 12-hour branch.
     */
    private void initCurrentData(Calendar instance) {

        finalYear = instance.get(Calendar.YEAR);
        finalMonth = instance.get(Calendar.MONTH);
        finalDay = instance.get(Calendar.DAY_OF_MONTH);
        finalHour = instance.get(Calendar.HOUR_OF_DAY);
        finalMinute = instance.get(Calendar.MINUTE);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_btn, R.id.btn_date_time_cancel, R.id.btn_date_time_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
            case R.id.btn_date_time_cancel:
                // Back and cancel share one branch: nothing is applied and only the event is
                // posted.
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_dateTime"));
                break;
            case R.id.btn_date_time_save:
                // The date is always applied first; a 12-hour save then passes hour 1–12 with the
                // AM flag instead of a 0–23 hour.
                mPresenter.setSystemDate(finalYear, finalMonth, finalDay);
                if (mTimeType.equals("TYPE_24")) {
                    mPresenter.setSystemTime(finalHour, finalMinute);
                } else {
                    mPresenter.setHourSystem(finalHour, finalMinute, finalIsAm);
                }
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_dateTime"));
                break;
            default:
                break;
        }
    }
}
