/*
 * Loads and saves wallpaper configuration for the wallpaper view. getWallPaperDatas reads the list
 * from the model on a new thread and delivers it to the view on the Android main thread.
 * saveWallpaperDatas runs on the caller's thread: it signals loading, saves the kept beans,
 * deletes the removed ones and hands the kept list to the model. The other methods forward
 * auto-play, single-wallpaper switching and a loading listener to the model created in init.
 */
package com.talrarex.jyjsetting.generalsetting.presenter;

import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;
import com.talrarex.jyjsetting.generalsetting.contract.WallpaperContract;
import com.talrarex.jyjsetting.generalsetting.model.WallpaperDataSource;
import com.talrarex.jyjsetting.generalsetting.model.WallpaperDataSourceImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 壁纸切换设置Presenter
 * 实现View和Model间的交互
 */
public class WallpaperPresenter<V extends WallpaperContract.IWallpaperView>
        implements WallpaperContract.IWallpaperPresenter {
    private V mView;
    private WallpaperDataSource mModel;

    public WallpaperPresenter(V view) {
        this.mView = view;
        init();
    }

    @Override
    public void init() {
        mModel = new WallpaperDataSourceImpl();
    }

    /**
     * 获取图片资源
     */
    @Override
    public void getWallPaperDatas() {
        // The emitter calls onNext once and never onComplete, so each call produces exactly one
        // list delivery per subscription.
        Observable.create(new ObservableOnSubscribe<List<WallpaperItemBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<WallpaperItemBean>> e) throws Exception {
                // Runs on a thread from Schedulers.newThread, keeping the model read off the main
                // thread.
                List<WallpaperItemBean> list = mModel.getWallPaperDatas();
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperItemBean>>() {
                    @Override
                    public void accept(List<WallpaperItemBean> list) throws Exception {
                        // Checked because delivery happens asynchronously on the main thread,
                        // after the model read has finished.
                        if (mView != null) {
                            mView.updateRvList(list);
                        }
                    }
                });
    }

    /**
     * 保存壁纸配置
     *
     * @param wallpaperItemBeans 壁纸配置集合
     */
    @Override
    public void saveWallpaperDatas(List<WallpaperItemBean> wallpaperItemBeans, List<WallpaperItemBean> wallpaperItemBeansToBeDelete) {
        // Sent before any save or delete so listeners can show loading while the work runs.
        mModel.sendShowLoadingBroadCast();
        // Saves happen before deletes. Example: three kept beans and one removed bean give three
        // save calls, then one delete, then the model receives the three kept beans in their given
        // order. An empty delete list just skips the second loop.
        for (int i = 0; i < wallpaperItemBeans.size(); i++) {
            wallpaperItemBeans.get(i).save();
        }
        for (WallpaperItemBean wallpaperItemBean : wallpaperItemBeansToBeDelete) {
            wallpaperItemBean.delete();
        }
        mModel.setWallPaperDatas(wallpaperItemBeans);
    }

    /**
     * 设置壁纸自动播放
     *
     * @param enable 是否开启
     */
    @Override
    public void setAutoPlayEnable(boolean enable) {
        mModel.setAutoPlayEnable(enable);
    }

    /**
     * 获取自动播放状态
     *
     * @return true:自动播放，false:非自动播放
     */
    @Override
    public boolean getAutoPlayStatus() {
        return mModel.getAutoPlayStatus();
    }

    /**
     * 切换壁纸
     *
     * @param bean 壁纸信息
     */
    @Override
    public void setWallpaperBitmap(WallpaperItemBean bean, int position) {
        // The position is passed through unchanged; the presenter does not check it against any
        // list.
        mModel.setWallpaperBitmap(bean, position);
    }

    @Override
    public void setOnLoadingListener(WallpaperDataSourceImpl.OnLoadingListener onLoadingListener) {
        // Forwarded to the model; the presenter keeps no reference of its own.
        mModel.setOnLoadingListener(onLoadingListener);
    }
}
