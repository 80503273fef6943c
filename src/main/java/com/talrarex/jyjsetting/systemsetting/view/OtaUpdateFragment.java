/*
 * Renders the system-update screen: current version, update check, local or network install,
 * download progress, and choice of OTA server. OtaUpdatePresenter does the checking and updating,
 * and the IOtaUpdateView overrides below render check results, progress and errors. A single
 * button has two roles, tracked by isCheckClick: one press starts a check, and the next press
 * starts the update, with isLocalUpgrade choosing between the local and network paths.
 * isVisibleToUser is set in onResume and onPause and suppresses several error toasts while the
 * screen is not shown.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.CommonUtils;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.systemsetting.common.widget.ExpandableTextView;
import com.talrarex.jyjsetting.systemsetting.contract.OtaUpdateContract;
import com.talrarex.jyjsetting.systemsetting.presenter.OtaUpdatePresenter;

import org.greenrobot.eventbus.EventBus;

/*****************************************************************
 ** 方 法 名:OtaUpdateFragment
 ** 功能描述: 系统升级，本地升级，网络升级
 ******************************************************************/

public class OtaUpdateFragment extends BaseFragment<OtaUpdatePresenter> implements OtaUpdateContract.IOtaUpdateView {
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.ota_version_text)
    TextView otaVersionText;
    @BindView(R.id.check_ota_version_btn)
    Button checkOtaVersionBtn;
    @BindView(R.id.has_new_version_tips)
    TextView hasNewVersionTips;
    @BindView(R.id.ota_information_rl)
    RelativeLayout otaInformationRl;
    @BindView(R.id.ota_update_title)
    TextView otaUpdateTitle;
    @BindView(R.id.ota_progress_text)
    TextView otaProgressText;
    @BindView(R.id.ota_progress)
    ProgressBar otaProgress;
    @BindView(R.id.ota_update_progress_rl)
    RelativeLayout otaUpdateProgressRl;
    @BindView(R.id.system_ota_expandable_tv)
    ExpandableTextView systemOtaExpandableTv;
    @BindView(R.id.custom_radio_btn)
    RadioButton customRadioBtn;
    @BindView(R.id.ota_server_rg)
    RadioGroup otaServerRg;
    @BindView(R.id.custom_server_tv)
    TextView customServerTv;
    @BindView(R.id.progress_spin_kit_view)
    SpinKitView progressSpinKitView;
    @BindView(R.id.rl_server)
    RelativeLayout mRlServer;

    Unbinder unbinder;

    /**
     * When true, the next button press starts a check; when false, it starts the update. It is
     * cleared by the first press and by setDescribeText, and set back to true after an update
     * starts and by showNormalView.
     */
    private boolean isCheckClick = true;
    /**
     * Defaults to the local path, so a network update runs only if setIsLocalUpgrade(false)
     * arrives before the install press; showNormalView restores true.
     */
    private boolean isLocalUpgrade = true;
    /**
     * Stays false until onResume, so toasts gated on it are skipped before the fragment is first
     * resumed.
     */
    private boolean isVisibleToUser = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.setting_system_ota_layout, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Called after binding, so the view fields are already set if the presenter calls back
        // into the view during init.
        mPresenter.init();

        return root;
    }

    @Override
    public OtaUpdatePresenter setPresenter() {
        return new OtaUpdatePresenter(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.system_ota_update_title);
        otaVersionText.setText(CommonUtils.getSystemVersion());

        // The presenter sets the group's initial checked state before the listener is attached, so
        // restoring the saved choice does not trigger setOtaServer.
        mPresenter.getOtaServer(otaServerRg);
        otaServerRg.setOnCheckedChangeListener((group, checkedId) -> mPresenter.setOtaServer(otaServerRg));
        String customServer = mPresenter.getCustomOtaServer();
        // An empty custom address hides the label; "".equals also means a null value takes the
        // else branch rather than throwing.
        if ("".equals(customServer)) {
            customServerTv.setVisibility(View.GONE);
        } else {
            customServerTv.setVisibility(View.VISIBLE);
            customServerTv.setText(customServer);
        }
    }

    /*****************************************************************
     ** 方 法 名:showLocalNewVersionView
     ** 功能描述: 本地有新版本，进入本地升级流程（点击按钮开始本地升级）
     ******************************************************************/
    @Override
    public void showLocalNewVersionView(String versionText) {
        // Hides the spinner shown when the check started. isCheckClick is already false from the
        // first press, so the now-relabelled button starts the update on the next press.
        progressSpinKitView.setVisibility(View.GONE);
        checkOtaVersionBtn.setVisibility(View.VISIBLE);
        otaVersionText.setText(versionText);
        checkOtaVersionBtn.setText(R.string.system_ota_update_now);
    }

    @Override
    public void showMsg(String msg) {
        // onViewClicked passes "" on every button press, which hides any previous tip before the
        // next action.
        if ("".equals(msg)) {
            hasNewVersionTips.setVisibility(View.GONE);
        } else {
            hasNewVersionTips.setVisibility(View.VISIBLE);
            hasNewVersionTips.setText(msg);
        }
    }

    @Override
    public void showProgress(Integer progress) {
        // Swaps the information panel for the progress panel. The update log is fetched and
        // reformatted on every progress call, so it stays visible during the download.
        otaInformationRl.setVisibility(View.GONE);
        otaUpdateProgressRl.setVisibility(View.VISIBLE);
        systemOtaExpandableTv.setVisibility(View.VISIBLE);

        String describe = mPresenter.getUpdateLog();
        systemOtaExpandableTv.setText(formatUpdateLog(describe));

        otaProgressText.setText(String.format(getString(R.string.system_ota_update_percent), progress));
        otaProgress.setProgress(progress);
    }

    @Override
    public void showNormalView() {
        // Returns to the initial state: both flags are reset so the next press starts a fresh
        // check that defaults to the local path, and the spinner is hidden by
        // showCheckView(false).
        otaUpdateProgressRl.setVisibility(View.GONE);
        otaInformationRl.setVisibility(View.VISIBLE);
        checkOtaVersionBtn.setText(R.string.system_ota_check_update);
        isCheckClick = true;
        isLocalUpgrade = true;
        systemOtaExpandableTv.setVisibility(View.GONE);

        showCheckView(false);
        otaVersionText.setText(CommonUtils.getSystemVersion());

    }

    /**
     * @description 显示新版本更新日志和提示，按钮改为立即更新
     */
    @Override
    public void setDescribeText(String describeText) {
        // The new version's log is shown and isCheckClick is cleared, so the button, now labelled
        // as an install action, starts the update on its next press; the version line keeps
        // showing the current system version.
        systemOtaExpandableTv.setVisibility(View.VISIBLE);
        setSystemOtaExpandableTv(describeText);
        showCheckView(false);
        isCheckClick = false;
        hasNewVersionTips.setText(R.string.system_ota_update_has_new_version_tips);
        hasNewVersionTips.setVisibility(View.VISIBLE);
        otaVersionText.setText(CommonUtils.getSystemVersion());
        checkOtaVersionBtn.setText(R.string.system_ota_update_now);
    }


    private void setSystemOtaExpandableTv(String describe) {
        systemOtaExpandableTv.setText(formatUpdateLog(describe));

    }

    // 以"_"分隔的更新日志，每段一行
    private String formatUpdateLog(String describe) {
        // Example: "Fix A_Fix B" becomes "Fix A\r\nFix B\r\n". A null or empty value is returned
        // unchanged, and split drops trailing empty pieces, so "Fix A_" yields a single line.
        String systemNote = describe;
        if (!TextUtils.isEmpty(describe)) {
            String[] split = describe.split("_");
            systemNote = "";
            for (int i = 0; i < split.length; i++) {
                systemNote += split[i] + "\r\n";
            }
        }
        return systemNote;
    }


    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    /**
     * Exactly one of the spinner and the button is visible at a time: true means a check is
     * running, false means the button is available.
     */
    public void showCheckView(boolean isShow) {
        progressSpinKitView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        checkOtaVersionBtn.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    @Override
    public void setIsLocalUpgrade(boolean isLocalUpgrade) {
        this.isLocalUpgrade = isLocalUpgrade;
    }

    /*****************************************************************
     ** 方 法 名:showExceptionToast
     ** 功能描述: 错误提示
     ******************************************************************/
    @Override
    public void showExceptionToast(String exception) {
        // Each check is a separate substring test, so one message can match several branches; for
        // example, "java.net.ConnectException" matches both ConnectException tests and can produce
        // two toasts while the screen is visible. The timeout, checksum and space messages appear
        // whether or not the screen is visible.
        if (exception.contains("SocketTimeoutException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_socket_timeout, true);
        }
        if (exception.contains("SocketConnectException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_network_exception, true);
        }
        if (exception.contains("HttpTimeException")) {
            ToastUtil.showToast(R.string.update_socket_timeout, true);
        }
        if (exception.contains("UrlEmptyException")) {

        }
        if (exception.contains("DownloadFileEmptyException")) {

        }
        if (exception.contains("DownloadRepeatException")) {

        }
        if (exception.contains("WriteErrorException")) {

        }
        if (exception.contains("DownloadBeanEmptyException")) {

        }
        if (exception.contains("DownloadBusyException")) {

        }
        if (exception.contains("Http404NotFoundException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_disconnected_server, true);
        }
        if (exception.contains("Http416NotRangeException")) {

        }
        if (exception.contains("ConnectException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_network_exception, true);
        }
        if (exception.contains("MD5 does not match!")) {
            ToastUtil.showToast(R.string.update_checked_fialed, true);
        }
        if (exception.contains("MalformedJsonException")) {

        }
        if (exception.contains("no space")) {
            ToastUtil.showToast(R.string.update_not_enough_space, true);
        }
        if (exception.contains("java.net.ConnectException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_network_exception, true);
        }
        if (exception.contains("server connect failed") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_disconnected_server, true);
        }
        if (exception.contains("bad request or invalid hostname") && (isVisibleToUser)) {

        }
        if (exception.contains("UnknownHostException") && isVisibleToUser) {
            ToastUtil.showToast(R.string.update_exception_unknown_host, true);
        }

    }

    @OnClick({R.id.check_ota_version_btn, R.id.custom_radio_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_ota_version_btn:
                showMsg("");
                // First press: the flag is cleared, the spinner is shown and a local update file
                // is looked for. A later press with the flag false starts the chosen update and
                // sets the flag back to true.
                if (isCheckClick) {
                    isCheckClick = false;
                    showCheckView(true);
                    mPresenter.checkLocalUpdateFile();
                } else {
                    if (isLocalUpgrade) {
                        mPresenter.startLocalUpdate();
                    } else {
                        mPresenter.startNetworkUpdate();
                    }
                    isCheckClick = true;
                }
                break;
            // Selecting the custom radio button opens the server-entry screen through the
            // "system_otaServer" event instead of only changing the selection.
            case R.id.custom_radio_btn:
                EventBus.getDefault().post(new ChangeFragmentEvent("system_otaServer"));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down while the view fields are still bound, and the bindings are
        // released afterwards.
        mPresenter.onDestroy();
        unbinder.unbind();
    }
}
