/*
 * Shows the advanced source settings screen: a list for picking which source opens at power-on, a
 * radio group for the source chosen on plug-in, a list of source names with an edit button, and an
 * auto-wake switch. init wires these views to SourceListPresenter, which reads the stored values
 * and writes the user's choices. Lists come back through the two update methods of the view
 * contract. The power-on list is only handed to its adapter when the name list arrives.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.adapter.SourceListAdapter;
import com.talrarex.jyjsetting.advancedsetting.adapter.SourceNameAdapter;
import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;
import com.talrarex.jyjsetting.advancedsetting.contract.SourceListContract;
import com.talrarex.jyjsetting.advancedsetting.presenter.SourceListPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseSourceListFragment extends BaseFragment<SourceListPresenter> implements SourceListContract.ISourceListView {
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.source_channel_on_plug_in_rg)
    RadioGroup sourceChannelOnPlugInRg;
    @BindView(R.id.source_list_name_edit_iv)
    ImageView sourceListNameEditIv;
    @BindView(R.id.source_auto_wake_up_switch_btn)
    SwitchCompat sourceAutoWakeUpSwitchBtn;
    @BindView(R.id.source_auto_wake_up_tips)
    TextView sourceAutoWakeUpTips;
    Unbinder unbinder;
    @BindView(R.id.source_list_rv)
    RecyclerView sourceListRv;
    @BindView(R.id.source_name_rv)
    RecyclerView sourceNameRv;
    protected SourceListAdapter sourceListAdapter;
    private SourceNameAdapter sourceNameAdapter;
    /**
     * Holds the power-on sources between the two update callbacks. It is refilled in place, so
     * sourceListAdapter always receives this same list object.
     */
    private List<SourceBean> sourceBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_advance_source_list_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public SourceListPresenter setPresenter() {
        return new SourceListPresenter<>(this);
    }

    @Override
    public void init() {

        subTitleTv.setText(R.string.advance_source_title);


        sourceListRv.setLayoutManager(new LinearLayoutManager(mContext));
        sourceListAdapter = new SourceListAdapter(mContext);
        sourceListRv.setAdapter(sourceListAdapter);
        // Requests the stored power-on sources. That list only reaches sourceListAdapter later,
        // when updateSourceNameRv runs.
        mPresenter.getSourceChannelOnPowerOn();
        // The adapter reports three kinds of click. The first row calls
        // setAndroidChannelOnPowerOn, the last row calls setRememberChannelOnPowerOn, and any
        // other row goes through onSourceClick with that row's index.
        sourceListAdapter.setOnItemClickLister(new SourceListAdapter.OnItemClickLister() {
            @Override
            public void onClickFistPos(View view, List<SourceBean> sourceBeanList, int position) {
                mPresenter.setAndroidChannelOnPowerOn();
            }

            @Override
            public void onClick(View view, List<SourceBean> sourceBeanList, int position) {
                onSourceClick(view, sourceBeanList, position);
            }

            @Override
            public void onClickLastPos(View view, List<SourceBean> sourceBeanList, int position) {
                mPresenter.setRememberChannelOnPowerOn();
            }
        });

        // The saved plug-in choice is read into the radio group before the listener is set, so
        // restoring it does not write the same value back through setSourceChannelOnPlugIn.
        mPresenter.getSourceChannelOnPlugIn(sourceChannelOnPlugInRg);
        sourceChannelOnPlugInRg.setOnCheckedChangeListener((group, checkedId) -> {
            // The presenter reads the checked button from the group itself, so checkedId is not
            // used here.
            mPresenter.setSourceChannelOnPlugIn(group);
        });

        sourceListNameEditIv.setOnClickListener(v -> {
            // Opening the name editor is left to whichever subscriber handles ChangeFragmentEvent;
            // the string selects the screen.
            EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_source_set"));
        });

        sourceNameRv.setLayoutManager(new LinearLayoutManager(mContext));
        sourceNameAdapter = new SourceNameAdapter(mContext, false);
        sourceNameRv.setAdapter(sourceNameAdapter);

        mPresenter.getSourceNameList();

        // Same order as the radio group: the switch gets its stored state before the listener
        // exists, so this setChecked does not call setSourceAutoWakeUp.
        boolean sourceAutoWakeUpEnable = mPresenter.getSourceAutoWakeUpEnable();
        sourceAutoWakeUpSwitchBtn.setChecked(sourceAutoWakeUpEnable);
        sourceAutoWakeUpSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked)
                -> mPresenter.setSourceAutoWakeUp(isChecked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no view may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void updateSourceChannelOnPowerOnRv(List<SourceBean> result) {
        // Cleared and refilled rather than replaced, so a repeated callback drops stale entries
        // but keeps the one list object.
        sourceBeanList.clear();
        sourceBeanList.addAll(result);
    }


    @Override
    public void updateSourceNameRv(List<SourceBean> result) {
        // Passes the list cached by updateSourceChannelOnPowerOnRv. If that callback has not run
        // yet, the source list shows the cache as it stands, which is empty at first.
        sourceListAdapter.setDatas(sourceBeanList);
        sourceNameAdapter.setDatas(result);
    }


    /**
     * Copies custom names from list1 onto list2 where the index matches. It changes list2's own
     * objects and returns that same list. Every pair is compared, so unmatched list2 entries keep
     * their names and a later duplicate index in list1 wins. Example: list1 [{3,"A"}] and list2
     * [{3,null},{5,null}] give [{3,"A"},{5,null}].
     */
    public List<SourceBean> loopLookUp(List<SourceBean> list1,List<SourceBean> list2){
        for (SourceBean sourceBeanByKey : list1) {
            for (SourceBean sourceBean : list2) {
                if (sourceBeanByKey.getIndex() == sourceBean.getIndex()) {
                    sourceBean.setCustomName(sourceBeanByKey.getCustomName());
                }
            }
        }
        return list2;
    }

    /**
     * Handles every row except the first and last. The list here is the one the adapter passes,
     * which shadows the field of the same name. A subclass may override this.
     */
    public void onSourceClick(View view, List<SourceBean> sourceBeanList, int position) {
        mPresenter.setChannelOnPowerOn(sourceBeanList.get(position).getIndex());
    }


}
