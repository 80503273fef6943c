/*
 * Loads the time-zone list from a TimeZoneDataSourceImpl model, keeps it in mDatas, and lets the
 * view filter it by a search key or apply a chosen zone by its Olson id. getTimeZoneDatas must
 * deliver its list before startSearch runs with a non-empty key, because searchTimeZone iterates
 * mDatas. Two Disposables are kept: one for the load, which disposes itself once data arrives, and
 * one for the latest search, which each new search disposes.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;
import com.talrarex.jyjsetting.systemsetting.contract.TimeZoneContract;
import com.talrarex.jyjsetting.systemsetting.model.TimeZoneDataSource;
import com.talrarex.jyjsetting.systemsetting.model.TimeZoneDataSourceImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeZonePresenter<V extends TimeZoneContract.ITimeZoneView> implements TimeZoneContract.ITimeZonePresenter {
    private TimeZoneDataSource mModel;
    private V mView;
    /**
     * The full unfiltered list; an empty search key restores the view to it.
     */
    private List<TimeZoneBean> mDatas;
    private Disposable mTimeSubscribe;
    private Disposable mSearchSubscribe;

    public TimeZonePresenter(V view){
        mView = view;
        mModel = new TimeZoneDataSourceImpl();
        init();
    }
    @Override
    public void init() {

    }

    @Override
    public void getTimeZoneDatas() {
        // No schedulers are set here, so the thread the callback runs on depends on the Observable
        // returned by the model.
        mTimeSubscribe = mModel.getTimeZoneDatas().subscribe(datas->{
            mDatas = datas;
            mView.updateTimeZoneData(datas);
            // The subscription is disposed once the first list is received, so later emissions are
            // not handled.
            RxSchedulersHelper.rxDispose(mTimeSubscribe);
        });
    }

    @Override
    public void updateTimeZone(TimeZoneBean bean) {
        String olsonId = bean.getOlsonId();
        mModel.setTimeZone(olsonId);
    }

    @Override
    public void startSearch(String key) {
        RxSchedulersHelper.rxDispose(mSearchSubscribe);
        // An empty key cancels any pending search and shows the full list at once, without the
        // delay.
        if(key.isEmpty()){
            mView.showEmptyView(false);
            mView.updateTimeZoneData(mDatas);
            return;
        }
        // Each call builds its own one-element stream delayed by 200 ms; a newer call disposes
        // the pending or running one, so only the latest key's results are shown.
        mSearchSubscribe = Observable.just(key)
                .delay(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .switchMap(new Function<String, ObservableSource<List<TimeZoneBean>>>() {
                    @Override
                    public ObservableSource<List<TimeZoneBean>> apply(String key) {
                        return Observable.just(searchTimeZone(key));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TimeZoneBean>>() {
                    @Override
                    public void accept(List<TimeZoneBean> datas) throws Exception {
                        // With no match, updateTimeZoneData is not called, so the view keeps its
                        // previous list and the empty view is shown.
                        if(datas.size()>0){
                            mView.showEmptyView(false);
                            mView.updateTimeZoneData(datas);
                        }else {
                            mView.showEmptyView(true);
                        }
                    }
                });
    }

    /**
     * Runs on an io thread and matches case-sensitively by substring on city or zone, keeping
     * mDatas order. For example, "Par" matches city "Paris" but "par" does not.
     */
    private List<TimeZoneBean> searchTimeZone(String key){
        List<TimeZoneBean> temp = new ArrayList<>();
        for (TimeZoneBean bean:mDatas) {
            String city = bean.getCity();
            String zone = bean.getCityZone();
            if(city.contains(key) || zone.contains(key)){
                temp.add(bean);
            }
        }
        return temp;
    }
}
