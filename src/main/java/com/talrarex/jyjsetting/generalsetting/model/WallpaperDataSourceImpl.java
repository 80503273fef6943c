/*
 * Persists the wallpaper list and the auto-play switch in Settings.System and applies wallpapers
 * in the background. The list is stored as JSON holding only @Expose fields and is read back with
 * WallpaperItemBean's own deserializer. When nothing usable is stored, it falls back to one entry
 * per built-in wallpaper. setWallpaperBitmap decodes a user image file or uses a built-in image
 * ID, waits the given interval, applies the image, broadcasts ACTION_WALLPAPER_CHANGED and reports
 * start and end to the single OnLoadingListener. Saving the list and toggling auto-play each send
 * their own broadcast to the current user.
 */
package com.talrarex.jyjsetting.generalsetting.model;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.BitmapUtils;
import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;
import com.talrarex.jyjsetting.generalsetting.common.utils.WallpaperUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallpaperDataSourceImpl implements WallpaperDataSource {
    /**
     * Sent after a wallpaper has been applied; onLoadEnd receives DEFAULT_WALLPAPER or
     * USER_WALLPAPER to show which path finished.
     */
    public static final String ACTION_WALLPAPER_CHANGED = "com.talrarex.action.wallpaper_changed";
    //默认壁纸
    public static final int DEFAULT_WALLPAPER = 1;
    //自定义壁纸
    public static final int USER_WALLPAPER = 2;
    private Context mContext;
    private final WallpaperManager mWpm;
    /**
     * Target decode size for user images, read in pixels from the x1080 and x1920 dimension
     * resources.
     */
    private int height;
    private int width;
    private OnLoadingListener mLoadingListener;

    public WallpaperDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
        mWpm = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
        height = (int) mContext.getResources().getDimension(R.dimen.x1080);
        width = (int) mContext.getResources().getDimension(R.dimen.x1920);
    }

    @Override
    public List<WallpaperItemBean> getWallPaperDatas() {
        List<WallpaperItemBean> wallpaperItemBeanList = new ArrayList<>();
        String wallpaperDatasJsonStr = Settings.System.getString(mContext.getContentResolver(), "wall_paper_update_data");
        if (wallpaperDatasJsonStr != null && !wallpaperDatasJsonStr.isEmpty()) {
            // Reading registers WallpaperItemBean's own deserializer, which the writing Gson in
            // setWallPaperDatas does not use.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(WallpaperItemBean.class, new WallpaperItemBean.WallPaperItemDeserializer()).create();
            List<WallpaperItemBean> wallpaperItemBeans = gson.fromJson(wallpaperDatasJsonStr, new TypeToken<List<WallpaperItemBean>>() {
            }.getType());
            // Gson yields null for the JSON text null, which falls back to the default list, as
            // does an absent or empty setting.
            return wallpaperItemBeans == null ? getDefaultPapers(wallpaperItemBeanList) : wallpaperItemBeans;
        } else {
            return getDefaultPapers(wallpaperItemBeanList);
        }
    }

    /**
     * Appends one bean per built-in original ID, built from its index: with three IDs it adds
     * beans 0, 1 and 2 after whatever the list already holds, and returns that same list.
     */
    public List<WallpaperItemBean> getDefaultPapers(List<WallpaperItemBean> wallpaperItemBeanList) {
        for (int i = 0; i < WallpaperUtils.getInstance().getWallpaperOrigIDs().length; i++) {
            WallpaperItemBean wallpaperItemBean = new WallpaperItemBean(i);
            wallpaperItemBeanList.add(wallpaperItemBean);
        }
        return wallpaperItemBeanList;
    }

    @Override
    public void setWallPaperDatas(List<WallpaperItemBean> wallpaperItemBeanList) {
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String wallpaperJsonStr = gson.toJson(wallpaperItemBeanList);
            Settings.System.putString(mContext.getContentResolver(), "wall_paper_update_data", wallpaperJsonStr);
            // Runs only after the write returns; any exception is logged and swallowed, so a
            // failed save sends no broadcast.
            sendConfigChangeBroadCast(wallpaperJsonStr);
        } catch (Exception e) {
            Log.d("WallpaperDataSourceImpl", "setWallPaperDatas---e:" + e.toString());
        }
    }

    //发送配置修改广播
    private void sendConfigChangeBroadCast(String wallpaperJsonStr) {
        Intent intent = new Intent();
        intent.setAction("com.talrarex.action.wallpaper.configChanged");
        // Adds the stored subject_type, or 1 when unset, as the "subject" extra and sends the
        // intent to the current user.
        int subject_type = Settings.System.getInt(mContext.getContentResolver(), "subject_type", 1);
        intent.putExtra("subject", subject_type);
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }

    @Override
    public void sendShowLoadingBroadCast() {
        Intent wallpaperIntent = new Intent();
        wallpaperIntent.setAction("com.talrarex.action.wallpaper.showLoading");
        mContext.sendBroadcastAsUser(wallpaperIntent, UserHandle.CURRENT);
    }

    @Override
    public void setAutoPlayEnable(boolean enabled) {
        // Stored as the text "true" or "false", then announced by broadcast to the current user.
        Settings.System.putString(mContext.getContentResolver(), "wallpaper_auto_play_status", String.valueOf(enabled));
        Intent intent = new Intent();
        intent.setAction("com.talrarex.action.wallpaper.autoPlayChanged");
        mContext.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }

    @Override
    public boolean getAutoPlayStatus() {
        String autoPlayStatus = Settings.System.getString(mContext.getContentResolver(), "wallpaper_auto_play_status");
        // A missing or empty value reads as off; otherwise Boolean.valueOf is true only for
        // "true", ignoring case.
        if (TextUtils.isEmpty(autoPlayStatus)) {
            return false;
        }
        return Boolean.valueOf(autoPlayStatus);
    }

    //设置壁纸
    @SuppressLint("CheckResult")
    @Override
    public void setWallpaperBitmap(WallpaperItemBean wallpaperItemBean, int updateIntervalTime) {
        // onLoadStart runs on the caller's thread before any work starts. onLoadEnd comes later
        // from a background thread, so a listener that touches views has to move to the main
        // thread.
        try {
            Log.d("-----test-----", "setWallpaperBitmap: bean = " + wallpaperItemBean + " , delay = " + updateIntervalTime);
            if (mLoadingListener != null) {
                mLoadingListener.onLoadStart();
            }
            //设置自定义壁纸
            if (!TextUtils.isEmpty(wallpaperItemBean.getImageAbsolutePath())) {
                // A non-empty image path selects the user-file branch; a null or empty path
                // applies the built-in image by ID instead.
                Observable.<Bitmap>create(emitter -> {
                    Bitmap bitmapOrigin = BitmapUtils.decodeSampledBitmapFromFile(wallpaperItemBean.getImageAbsolutePath(), width, height);
                    // The delay is slept after decoding, so the total wait is decode time plus
                    // updateIntervalTime milliseconds.
                    Thread.sleep(updateIntervalTime);
                    emitter.onNext(bitmapOrigin);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe((Consumer<Bitmap>) bitmapOrigin -> {
                    mWpm.setBitmap(bitmapOrigin);
                    // The decoded bitmap is recycled once it has been handed to setBitmap, with a
                    // GC request to free its memory sooner.
                    if (bitmapOrigin != null && !bitmapOrigin.isRecycled()) {
                        bitmapOrigin.recycle();
                        System.gc();
                    }
                    mContext.sendBroadcast(new Intent(ACTION_WALLPAPER_CHANGED));
                    if (mLoadingListener != null) {
                        mLoadingListener.onLoadEnd(USER_WALLPAPER);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // A failed decode, sleep or apply still ends the load with USER_WALLPAPER, but
                    // sends no changed broadcast.
                    Log.d("-----test-----", "setWallpaperBitmap: error = " + throwable.getMessage());
                    if (mLoadingListener != null) {
                        mLoadingListener.onLoadEnd(USER_WALLPAPER);
                    }
                });
            }
            //设置默认壁纸
            else {
                // Waits updateIntervalTime milliseconds on a timer, then applies the built-in
                // image and reports DEFAULT_WALLPAPER.
                Observable.timer(updateIntervalTime, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                WallpaperUtils.getInstance().setWallpaper(wallpaperItemBean.getOriImageId());
                                mContext.sendBroadcast(new Intent(ACTION_WALLPAPER_CHANGED));
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadEnd(DEFAULT_WALLPAPER);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            //捕获任何可能出现的异常
            Log.d("-----test-----", "setWallpaperBitmap: Exception = " + e.getMessage());
        }
    }

    @Override
    public void setOnLoadingListener(OnLoadingListener listener) {
        // Only one listener is held: setting another replaces it, and null stops all callbacks.
        this.mLoadingListener = listener;
    }

    public interface OnLoadingListener {
        void onLoadStart();

        /**
         * source is DEFAULT_WALLPAPER for a built-in image, and USER_WALLPAPER for a file whether
         * or not applying it succeeded.
         */
        void onLoadEnd(int source);
    }
}
