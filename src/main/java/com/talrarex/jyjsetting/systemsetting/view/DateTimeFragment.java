/*
 * Shows the current date, time and time zone, lets the user toggle automatic time update and pick
 * the time and date formats, and opens the date/time and time zone edit screens by posting a
 * ChangeFragmentEvent on EventBus. DateTimePresenter does the reading and writing; the
 * IDateTimeView methods here receive its results as display text, a network date to apply, or an
 * error. Three things trigger mPresenter.getDateTime: a delayed handler message after auto update
 * is switched on, a network-up GlobalEvent while auto update is on, and the system's per-minute
 * time tick. The EventBus subscription and the tick receiver are set up in onCreateView and init,
 * and onDestroyView releases both.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.UserHandle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.systemsetting.contract.DateTimeContract;
import com.talrarex.jyjsetting.systemsetting.presenter.DateTimePresenter;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateTimeFragment extends BaseFragment<DateTimePresenter> implements DateTimeContract.IDateTimeView {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.date_time_edit_iv)
    ImageView dateTimeEditIv;
    @BindView(R.id.time_config_rg)
    RadioGroup timeConfigRg;
    @BindView(R.id.date_config_rg)
    RadioGroup dateConfigRg;
    @BindView(R.id.time_zone_tv)
    TextView timeZoneTv;
    @BindView(R.id.time_zone_edit_iv)
    ImageView timeZoneEditIv;
    @BindView(R.id.auto_update_time_switch_compat)
    SwitchCompat autoUpdateTimeSwitchCompat;
    Unbinder unbinder;

    /**
     * The what value is never checked: any message on this handler makes the presenter fetch the
     * date and time again.
     */
    private int GET_NETWORK_DATE_WHAT = 1;
    /**
     * Delay in milliseconds before that fetch once auto update is switched on.
     */
    private int GET_NETWORK_DATE_DALAY = 1000;
    private Handler getNetWorkDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPresenter.getDateTime();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_date_time_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check avoids a second registration if the view is created again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public DateTimePresenter setPresenter() {
        return new DateTimePresenter(this);
    }

    @Override
    public void init() {
        LogUtils.d("DateTimeFragment", "init:");
        subTitleTv.setText(R.string.system_date_time_title);
        mPresenter.getDateTime();
        mPresenter.getTimeZone();
        autoUpdateTimeSwitchCompat.setChecked(mPresenter.getAutoUpdateTimeStatus());
        // The date/time edit icon is shown only while automatic update is off.
        dateTimeEditIv.setVisibility(mPresenter.getAutoUpdateTimeStatus() ? View.GONE : View.VISIBLE);
        autoUpdateTimeSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.d("DateTimeFragment", "isChecked:" + isChecked);
            mPresenter.setAutoUpdateTimeStatus(isChecked);
            if (isChecked) {  //延时刷新日期时间
                // Clearing pending messages first means quick repeated toggles give one fetch,
                // 1000 ms after the last switch-on.
                getNetWorkDateHandler.removeCallbacksAndMessages(null);
                getNetWorkDateHandler.sendEmptyMessageDelayed(GET_NETWORK_DATE_WHAT, GET_NETWORK_DATE_DALAY);
            }
            dateTimeEditIv.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });

        // The current format is applied before the listener is attached, so loading it does not
        // call updateTimeConfig.
        mPresenter.getCurrentTimeConfig(timeConfigRg);
        timeConfigRg.setOnCheckedChangeListener((group, checkedId) -> mPresenter.updateTimeConfig(group));
        mPresenter.getCurrentDateConfig(dateConfigRg);
        dateConfigRg.setOnCheckedChangeListener((group, checkedId) -> mPresenter.updateDateConfig(group));

        // Guarded by isRegisted, so a repeated init does not register the receiver twice.
        registerTimeTickReceiver(mContext);
    }

    @OnClick({R.id.date_time_edit_iv, R.id.time_zone_edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_time_edit_iv:
                //发送事件切换fragment
                EventBus.getDefault().post(new ChangeFragmentEvent<String>("system_dateTimeSet"));
                break;
            case R.id.time_zone_edit_iv:
                //发送事件切换fragment
                EventBus.getDefault().post(new ChangeFragmentEvent<String>("system_timeZoneSet"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("DateTimeFragment", "onDestroyView:");
        unbinder.unbind();
        // Undoes the registrations made in onCreateView and init.
        EventBus.getDefault().unregister(this);
        unregisterTimeTickReceiver(mContext);
    }

    @Override
    public void refreshDateTimeTv(String datetime) {
        LogUtils.d("DateTimeFragment", "dateTimeTv.setText-->:" + datetime);
        // The null checks cover a result that arrives after onDestroyView has unbound the views.
        if (dateTimeTv != null) {
            dateTimeTv.setText(datetime);
        }
    }

    @Override
    public void refreshTimeZoneTv(String zoneDisplayId) {
        if (timeZoneTv != null) {
            timeZoneTv.setText(zoneDisplayId);
        }
    }

    @Override
    public void sendConfigChangeBroadCast() {
        // Sends a bare intent with this action, carrying no extras, to the current user.
        Intent intent = new Intent("com.talrarex.dateTime.configChange");
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }


    @Override
    public void refreshNetWorkDateTv(Date date) { //获取服务器时间成功，将系统时间设置为服务器时间
        // The date is split through a Calendar in the default time zone; Calendar.MONTH is
        // zero-based (January is 0) and is passed on unchanged, seconds are dropped, and
        // getDateTime then refreshes the display.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mPresenter.setSystemDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mPresenter.setSystemTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        mPresenter.getDateTime();
        LogUtils.d("DateTimeFragment", "refreshNetWorkDateTv date:" + date);
    }

    @Override
    public void refreshError(String msg) {
        // The msg text is not shown: the toast always reports no network, and the date and time
        // are then fetched again.
        Toast.makeText(mContext, R.string.system_datetime_error_no_network, Toast.LENGTH_SHORT).show();
        mPresenter.getDateTime();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNetWorkConnected(GlobalEvent event) {
        // Only Wi-Fi connected and physical link up events are handled; any other event is
        // ignored.
        if (GlobalEvent.EVENT_WIFI_CONNECTED == event.getEvent() || GlobalEvent.EVENT_PHY_LINK_UP == event.getEvent()) {
            LogUtils.d("DateTimeFragment", "event:" + event.getEvent());
            // With auto update on, a pending delayed fetch is dropped and a fetch is made at once.
            if (mPresenter.getAutoUpdateTimeStatus()) {
                getNetWorkDateHandler.removeCallbacksAndMessages(null);
                mPresenter.getDateTime();
            }
        }
    }


    /**
     * Tracks whether mTimeReceiver is registered; set on register and cleared on unregister.
     */
    private boolean isRegisted = false;

    public void registerTimeTickReceiver(Context context) {
        if (context != null && !isRegisted) {
            isRegisted = true;
            IntentFilter timeTickFilte = new IntentFilter();
            timeTickFilte.addAction(Intent.ACTION_TIME_TICK);
            context.registerReceiver(mTimeReceiver, timeTickFilte);
        }
    }

    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("DateTimeFragment", "onReceive: action:" + action);
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                // ACTION_TIME_TICK arrives once a minute, so the display is refreshed every
                // minute; a pending delayed fetch is dropped because this fetch replaces it.
                getNetWorkDateHandler.removeCallbacksAndMessages(null);
                mPresenter.getDateTime();
            }
        }
    };

    public void unregisterTimeTickReceiver(Context context) {
        if (context != null) {
            // Resetting the flag lets a later init register the receiver again.
            context.unregisterReceiver(mTimeReceiver);
            isRegisted = false;
        }
    }
}
