/*
 * Defines the wallpaper settings contract. The presenter loads the wallpaper list, saves it back,
 * toggles and reports auto-play, applies one item after a delay and forwards a loading listener of
 * the model's type. The view receives the loaded list through updateRvList.
 */
package com.talrarex.jyjsetting.generalsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;
import com.talrarex.jyjsetting.generalsetting.model.WallpaperDataSourceImpl;
import com.talrarex.jyjsetting.generalsetting.presenter.WallpaperPresenter;

import java.util.List;

public interface WallpaperContract {

    interface IWallpaperPresenter extends IBasePresenter{

        void getWallPaperDatas();

        void saveWallpaperDatas(List<WallpaperItemBean> wallpaperItemBeanList, List<WallpaperItemBean> mWallpaperItemBeanList);

        void setAutoPlayEnable(boolean enabled);

        boolean getAutoPlayStatus();

        void setWallpaperBitmap(WallpaperItemBean wallpaperItemBean, int updateIntervalTime);

        void setOnLoadingListener(WallpaperDataSourceImpl.OnLoadingListener listener);
    }

    interface IWallpaperView extends IBaseView<WallpaperPresenter>{
        void updateRvList(List<WallpaperItemBean> wallpaperItemBeanList);
    }
}
