/*
 * Abstracts wallpaper storage and application: the saved wallpaper list, the auto-play switch, a
 * loading broadcast, applying one item after a delay, and a listener told when that load starts
 * and ends.
 */
package com.talrarex.jyjsetting.generalsetting.model;

import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;

import java.util.List;

public interface WallpaperDataSource {
    List<WallpaperItemBean> getWallPaperDatas();

    void setWallPaperDatas(List<WallpaperItemBean> wallpaperItemBeanList);

    void sendShowLoadingBroadCast();

    void setAutoPlayEnable(boolean enabled);

    boolean getAutoPlayStatus();

    void setWallpaperBitmap(WallpaperItemBean wallpaperItemBean, int updateIntervalTime);

    void setOnLoadingListener(WallpaperDataSourceImpl.OnLoadingListener listener);
}
