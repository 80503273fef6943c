/*
 * Shows the privacy and security page of the security center: it inflates its layout, binds the
 * subtitle view, creates its presenter and sets the title text. init relies on the binding made in
 * onCreateView, and onDestroyView releases that binding again.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.systemsetting.contract.PrivacyContract;
import com.talrarex.jyjsetting.systemsetting.presenter.PrivacyPresenter;

/**
 * 安全中心-隐私和安全
 *
 */

public class PrivacyFragment extends BaseFragment<PrivacyPresenter>
        implements PrivacyContract.IPrivacyView {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_system_privacy_layout, container, false);
        // Keeps the returned Unbinder so onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public PrivacyPresenter setPresenter() {
        return new PrivacyPresenter(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.system_privacy_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears subTitleTv; a second onDestroyView without a new
        // onCreateView would make unbind throw.
        unbinder.unbind();
    }
}
