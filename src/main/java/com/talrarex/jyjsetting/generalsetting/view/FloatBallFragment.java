/*
 * Shows the float ball settings: two radio groups for auto-hide time and hide type, whose choices
 * the presenter loads, saves and announces by broadcast, and a row that opens the custom ball page
 * through an EventBus page-change event. Whether the settings or a not-open notice appear depends
 * on the system setting ball_switch. That setting is rechecked at init, on each resume and
 * whenever a ball_switch_change String event arrives. The EventBus registration made in init is
 * undone in onDestroyView.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.generalsetting.contract.FloatBallContract;
import com.talrarex.jyjsetting.generalsetting.presenter.FloatBallPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浮球设置
 */
public class FloatBallFragment extends BaseFragment<FloatBallPresenter> implements FloatBallContract.IFloatBallView {
    private static final String TAG = "FloatBallFragment";
    @BindView(R.id.hide_time_rg)
    RadioGroup hideTimeRg;
    @BindView(R.id.hide_config_rg)
    RadioGroup hideTypeConfigRg;
    @BindView(R.id.rl_custom_parent)
    RelativeLayout mRlCustom;
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.rl_status_parent)
    RelativeLayout mRlStatusParent; // 浮球配置父布局
    @BindView(R.id.rl_ball_not_open)
    RelativeLayout mRlBallNotOpen;
    @BindView(R.id.rl_time_parent)
    RelativeLayout mRlTimeParent; // 自动隐藏时间父布局

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.setting_general_floatball_layout,
                container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public FloatBallPresenter setPresenter() {
        return new FloatBallPresenter<>(this);
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        this.subTitleTv.setText(mContext.getString(R.string.general_ball));
        // The saved choices are loaded before the listeners are attached, so filling the groups
        // does not save or broadcast anything.
        mPresenter.getHideTimeConfig(hideTimeRg);  // 获取隐藏时间的预设值并设置到RadioGroup中
        // Each change saves the new choice and then announces it by broadcast.
        hideTimeRg.setOnCheckedChangeListener((group, checkedId) -> {   // 给RadioGroup设置选项监听事件
            mPresenter.updateHideTimeConfig(group);    // 选项变化以后更新配置
            mPresenter.sendConfigChangeBroadCast(mContext);
        });
        mPresenter.getHideTypeConfig(hideTypeConfigRg);   // 获取隐藏方式的预设值并设置到RadioGroup中
        hideTypeConfigRg.setOnCheckedChangeListener((group, checkedId) -> {
            mPresenter.updateHideTypeConfig(group);   // 选项变化以后更新配置
            mPresenter.sendConfigChangeBroadCast(mContext);
        });
        // Uses the same page key that CustomBallFragment's restore button posts.
        mRlCustom.setOnClickListener(v ->
                EventBus.getDefault().post(new ChangeFragmentEvent<String>("general_ball_custom")));
        refreshEmptyView();
    }

    /**
     * When the ball is open, the not-open notice is hidden and both settings sections are shown;
     * when it is closed, the reverse.
     */
    private void refreshEmptyView() {
        boolean ballOpen = isBallOpen();
        mRlBallNotOpen.setVisibility(ballOpen ? View.GONE : View.VISIBLE);
        mRlTimeParent.setVisibility(ballOpen ? View.VISIBLE : View.GONE);
        mRlStatusParent.setVisibility(ballOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing or empty setting counts as open, as does "true"; any other value, such as "false",
     * counts as closed.
     */
    private boolean isBallOpen() {
        String ballSwitch = Settings.System.getString(mContext.getContentResolver(), "ball_switch");
        return TextUtils.isEmpty(ballSwitch) || "true".equals(ballSwitch);
    }

    /**
     * Rechecked on each return, because the setting can change while the page is not shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread for every String posted on the default bus; only ball_switch_change
     * triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if ("ball_switch_change".equals(msg)) {
            refreshEmptyView();
        }
    }
}
