/*
 * Drives the factory-reset page as a small three-state screen: an idle state with only the restore
 * button, a confirmation state showing confirm and cancel instead, and a restoring state showing
 * the spinner. Clicks move between idle and confirmation, and only confirm asks the presenter to
 * reset. showProgress and hideProgress, from the view contract, switch the spinner state. Both
 * private helpers write the restore button's visibility, so whichever runs last decides it.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.systemsetting.contract.RestoreContract;
import com.talrarex.jyjsetting.systemsetting.presenter.RestorePresenter;

/**
 * 安全中心-恢复出厂设置
 *
 */

public class RestoreFragment extends BaseFragment<RestorePresenter>
        implements RestoreContract.IRestoreView {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.btn_restore)
    Button btnRestore;
    @BindView(R.id.progress_spin_kit_view)
    SpinKitView progressSpinKitView;
    @BindView(R.id.btn_restore_confirm)
    Button btnRestoreConfirm;
    @BindView(R.id.btn_restore_cancel)
    Button btnRestoreCancel;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_system_restore_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public RestorePresenter setPresenter() {
        return new RestorePresenter(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.system_restore_title);
    }

    @Override
    public void showProgress() {
        isRestoreStatus(true);
    }

    @Override
    public void hideProgress() {
        isRestoreStatus(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen brings the restore button back and hides the spinner. Confirm and
        // cancel are hidden as well.
        isRestoreStatus(false);
        showConfirmView(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only touches the restore button and the spinner; confirm and cancel keep whatever visibility
     * showConfirmView last gave them.
     */
    private void isRestoreStatus(boolean isRestoring) {
        btnRestore.setVisibility(isRestoring ? View.GONE : View.VISIBLE);
        progressSpinKitView.setVisibility(isRestoring ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_restore, R.id.btn_restore_cancel, R.id.btn_restore_confirm})
    public void onViewClicked(View view) {
        // Only the three ids in the annotation are wired to this method, so the switch has no
        // default branch.
        switch (view.getId()) {
            case R.id.btn_restore:
                showConfirmView(true);
                break;
            case R.id.btn_restore_cancel:
                showConfirmView(false);
                break;
            case R.id.btn_restore_confirm:
                // Hiding the confirmation first makes the restore button visible again; it stays
                // visible unless showProgress later replaces it with the spinner.
                showConfirmView(false);
                mPresenter.doRestore();
                break;
        }
    }

    private void showConfirmView(boolean visible) {
        // Restore is the inverse of confirm and cancel, so after this call the screen shows either
        // the single restore button or the pair.
        btnRestore.setVisibility(visible ? View.GONE : View.VISIBLE);
        btnRestoreConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
        btnRestoreCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
