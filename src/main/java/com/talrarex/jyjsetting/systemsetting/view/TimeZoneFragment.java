/*
 * Shows a searchable, indexed list of time zones, lets the user pick one, and saves it through the
 * presenter before returning to the date-and-time screen. init builds the list, asks the presenter
 * to load all zones, and hooks up the search box, clear button, item taps and scrolling. The
 * presenter answers through updateTimeZoneData and showEmptyView. The chosen zone lives only in
 * currentSelectedBean until Save, which sends it to the presenter and posts a ChangeFragmentEvent;
 * Back and Cancel post the same event without saving. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;
import com.talrarex.jyjsetting.systemsetting.adapter.TimeZoneAdapter;
import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;
import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.CustomIndexBar;
import com.talrarex.jyjsetting.systemsetting.contract.TimeZoneContract;
import com.talrarex.jyjsetting.systemsetting.presenter.TimeZonePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeZoneFragment extends BaseFragment<TimeZonePresenter> implements TimeZoneContract.ITimeZoneView {
    private static final String TAG = "TimeZoneFragment";
    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_general_date_time_title)
    TextView tvGeneralDateTimeTitle;
    @BindView(R.id.btn_date_time_save)
    Button btnDateTimeSave;
    @BindView(R.id.btn_date_time_cancel)
    Button btnDateTimeCancel;

    @BindView(R.id.time_zone_rv)
    RecyclerView timeZoneRv;

    @BindView(R.id.time_zone_search_et)
    EditText timeZoneSearchEt;
    @BindView(R.id.time_zone_index)
    CustomIndexBar timeZoneIndex;
    @BindView(R.id.search_empty_view)
    TextView searchEmptyView;
    private TimeZoneAdapter mTimeZoneAdapter;
    /**
     * The last zone tapped in the list. It stays null until a tap, which the save handler checks
     * for.
     */
    private TimeZoneBean currentSelectedBean;

    @BindView(R.id.system_timezone_clear_btn)
    ImageView systemTimezoneClearBtn;

    /**
     * Inflates the layout without attaching it to container and binds the annotated fields, so
     * they are non-null from here until onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_time_zone_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TimeZonePresenter setPresenter() {
        return new TimeZonePresenter(this);
    }

    /**
     * The same LinearLayoutManager is handed to both the list and the index bar, so the bar works
     * against the list it indexes.
     */
    @Override
    public void init() {
        tvGeneralDateTimeTitle.setText(R.string.system_date_time_title);
        // Drops focus so the search box does not start out focused.
        timeZoneSearchEt.clearFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        timeZoneRv.setLayoutManager(layoutManager);
        mTimeZoneAdapter = new TimeZoneAdapter(mContext);
        timeZoneRv.setAdapter(mTimeZoneAdapter);
        timeZoneIndex.setNeedRealIndex(true)
                .setLayoutManager(layoutManager);
        // Requests the full list; the results arrive through updateTimeZoneData.
        mPresenter.getTimeZoneDatas();
        // The adapter passes its current list and the tapped position, so after a search the bean
        // comes from the filtered list shown at that moment.
        mTimeZoneAdapter.setOnItemClickListener((view, datas, position) -> currentSelectedBean = datas.get(position));
        timeZoneSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Visibility uses the raw text while the search uses the trimmed text. So input of
                // only spaces shows the clear button but searches for an empty string.
                if(s.toString().length() > 0){
                    systemTimezoneClearBtn.setVisibility(View.VISIBLE);
                }else {
                    systemTimezoneClearBtn.setVisibility(View.GONE);
                }
                mPresenter.startSearch(s.toString().trim());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        timeZoneRv.addOnScrollListener(scrollListener);
        // setText("") also triggers the watcher, which hides this button and searches with an
        // empty string. getTimeZoneDatas then reloads the full list as well.
        systemTimezoneClearBtn.setOnClickListener( v -> {
            timeZoneSearchEt.setText("");
            mPresenter.getTimeZoneDatas();
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Whenever the scroll state changes (dragging, settling, idle), moves the index bar to the
     * first visible row. Nothing happens if the layout manager is not linear.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
            if (layoutManager1 instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager1;
                int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // For an empty list findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
                // (-1), which is passed on unchanged.
                timeZoneIndex.setIndexToPosition(firstVisibleItem);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Must come before unbind, which sets timeZoneRv to null.
        timeZoneRv.removeOnScrollListener(scrollListener);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * One handler serves all three bound buttons and tells them apart by view id.
     */
    @OnClick({R.id.common_back_btn, R.id.btn_date_time_save, R.id.btn_date_time_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_date_time_cancel:
            case R.id.common_back_btn:
                // Back and Cancel both leave for the date-and-time screen without saving.
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_dateTime"));
                break;
            case R.id.btn_date_time_save:
                // With nothing selected, shows a tip and stays on this screen.
                if (currentSelectedBean == null) {
                    ToastUtil.showToast(R.string.system_timezone_select_tips, false);
                    return;
                }
                // The update is requested before navigating back; this code does not wait for or
                // check its result.
                mPresenter.updateTimeZone(currentSelectedBean);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_dateTime"));
                break;
        }
    }

    /**
     * Gives the same list to the adapter and the index bar, then redraws the bar so it reflects
     * the new data.
     */
    @Override
    public void updateTimeZoneData(List<TimeZoneBean> data) {
        mTimeZoneAdapter.setDatas(data);
        timeZoneIndex.setSourceDatas(data).invalidate();
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Swaps the list for the empty-search message and back; exactly one of the two is visible
        // after each call.
        searchEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        timeZoneRv.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}
