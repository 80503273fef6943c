/*
 * Shows the wallpaper list in a two-column grid where the user can apply a wallpaper, toggle
 * auto-play, delete entries in an edit mode and add images from a picker. Loading, saving,
 * applying and the auto-play setting are delegated to WallpaperPresenter, which returns lists
 * through updateRvList and reports load start and end so a loading dialog can be shown and then
 * hidden one second after the end. A broadcast receiver keeps the highlighted item in step with
 * wallpaper changes announced by other components. init uses the bound views, so it must run after
 * onCreateView; onDestroyView undoes the receiver registration, the pending timer and the bindings
 * in that order.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.widget.LoadingDialog;
import com.talrarex.jyjsetting.generalsetting.adapter.WallpaperAdapter;
import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;
import com.talrarex.jyjsetting.generalsetting.common.utils.WallpaperUtils;
import com.talrarex.jyjsetting.generalsetting.contract.WallpaperContract;
import com.talrarex.jyjsetting.generalsetting.model.WallpaperDataSourceImpl;
import com.talrarex.jyjsetting.generalsetting.presenter.WallpaperPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 通用设置 -- 壁纸设置实现类.
 */
public class WallpaperFragment extends BaseFragment<WallpaperPresenter>
        implements WallpaperContract.IWallpaperView {
    private static final String TAG = "WallpaperFragment";
    /**
     * Static, so it is shared by every instance: set true when a list item is clicked and set back
     * to false only by runnable.
     */
    public static boolean isCheck = false;

    Unbinder unbinder;

    @BindView(R.id.tv_general_wallpaper_title)
    TextView subTitleTv;
    @BindView(R.id.wallpaperRv)
    RecyclerView wallpaperRv;
    @BindView(R.id.btn_wallpaper_save)
    Button btnWallpaperSave;
    @BindView(R.id.btn_wallpaper_cancel)
    Button btnWallpaperCancel;
    @BindView(R.id.btn_wallpaper_modify)
    Button btnWallpaperModify;
    @BindView(R.id.auto_play_switch_compat)
    SwitchCompat autoPlaySwitchCompat;

    private WallpaperAdapter mWallpaperAdapter;
    private LoadingDialog mLoadingDialog;

    private Handler handler = new Handler();
    /**
     * Time of the last auto-play toggle; zero until the switch is first changed, so an early click
     * counts as long after it.
     */
    private long mTempTime;
    /**
     * Hides the loading dialog and clears isCheck; posted one second after a load ends and also
     * run directly in onDestroyView.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showLoading(false);
            isCheck = false;
            Log.i(TAG, "run: is check = " + isCheck);
        }
    };

    /**
     * 接收发壁纸的广播.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A code inside the range of built-in wallpaper ids is saved to Settings.System under
            // "imageCode" and selected. Any other code, including the default -1 when the extra is
            // absent or a code equal to the array length, falls back to the "duplicatePath" extra,
            // and an empty path changes nothing.
            if(TextUtils.equals(intent.getAction(), "com.talrarex.action.wallpaper_changed")) {
                int code = intent.getIntExtra("imageCode", -1);
                if(code > -1 && code < WallpaperUtils.getInstance().getWallpaperOrigIDs().length) {
                    Settings.System.putInt(mContext.getContentResolver(), "imageCode", code);
                    mWallpaperAdapter.selectedChanged(code);
                }else {
                    String duplicatePath = intent.getStringExtra("duplicatePath");
                    if(!TextUtils.isEmpty(duplicatePath)) {
                        mWallpaperAdapter.selectedChanged(duplicatePath);
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_general_wallpaper_layout, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public WallpaperPresenter setPresenter() {
        return new WallpaperPresenter<>(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.general_wallpaper);
        wallpaperRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mWallpaperAdapter = new WallpaperAdapter(mContext);
        // The request starts before the adapter is attached; results arrive later through
        // updateRvList.
        mPresenter.getWallPaperDatas();
        // Deletion only edits the adapter's in-memory list; nothing is persisted until Save passes
        // the list to the presenter.
        mWallpaperAdapter.setOnDeleteClickListener((data, position) -> {
            data.remove(position);
            mWallpaperAdapter.notifyDataSetChanged();
        });

        // The stored state is applied before the change listener is attached, so restoring it does
        // not write it back through setAutoPlayEnable.
        boolean autoPlay = mPresenter.getAutoPlayStatus();
        autoPlaySwitchCompat.setChecked(autoPlay);

        autoPlaySwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setAutoPlayEnable(isChecked);
            mWallpaperAdapter.setAutoPlay(isChecked);
            mTempTime = System.currentTimeMillis();
        });

        // The adapter is given the initial state here because the listener does not fire for the
        // restored value.
        mWallpaperAdapter.setAutoPlay(autoPlaySwitchCompat.isChecked());

        // 添加
        mWallpaperAdapter.setOnAddClickListener((data, position) ->  onPickWallpaper());
        mPresenter.setOnLoadingListener(new WallpaperDataSourceImpl.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                showLoading(true);
            }

            @Override
            public void onLoadEnd(int what) {
                // The dialog stays up one more second after loading ends; if the view is destroyed
                // first, onDestroyView cancels this post.
                handler.postDelayed(runnable, 1000);
            }
        });
        // 选择列表中壁纸
        mWallpaperAdapter.setOnClickListener((data, position) -> {
            isCheck = true;

            long tempTime = System.currentTimeMillis();
            // A click within one second of an auto-play toggle asks for a 1500 ms delay, otherwise
            // 0. Example: toggle at 10,000 ms and click at 10,600 ms gives a difference of 600, so
            // 1500 is passed.
            mPresenter.setWallpaperBitmap(data.get(position), tempTime - mTempTime > 1000 ? 0 : 1500);
            mWallpaperAdapter.selectedChanged(data.get(position));
            Log.i(TAG, "init: is check = " + isCheck);
        });
        wallpaperRv.setAdapter(mWallpaperAdapter);
        wallpaperRv.setNestedScrollingEnabled(true);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talrarex.action.wallpaper_changed");
        // Registered once per init; onDestroyView unregisters it, so the two calls must stay
        // paired.
        mContext.registerReceiver(receiver, intentFilter);
    }

    public void showLoading(boolean isShow) {
        showLoading(isShow, getResources().getString(R.string.loading_start));
    }

    /**
     * The dialog is created lazily and reused while shown, so title only matters when a new one is
     * built; dismissing nulls it so the next show builds a fresh one.
     */
    public void showLoading(boolean isShow, String title) {
        Log.i("-----test-----", "showLoading: ========== " + isShow);
        if (isShow) {
            if (null == mLoadingDialog) {
                mLoadingDialog = new LoadingDialog(mContext, title);
            }
            mLoadingDialog.show();
        } else {
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the receiver is removed and the pending hide is cancelled, runnable is run at once
        // so an open dialog is dismissed and isCheck cleared before the views are unbound.
        mContext.unregisterReceiver(receiver);
        handler.removeCallbacks(runnable);
        runnable.run();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_wallpaper_save, R.id.btn_wallpaper_cancel, R.id.btn_wallpaper_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wallpaper_save:
                // Save sends both the current list and the items the adapter has marked for
                // deletion.
                mPresenter.saveWallpaperDatas(mWallpaperAdapter.getDatas(), mWallpaperAdapter.getNeedDeleteItems());
                isEditMode(false);
                break;
            case R.id.btn_wallpaper_cancel:
                // 不做任何修改
                // 清空删除的item 恢复
                mWallpaperAdapter.clearNeedDeleteItems();
                mPresenter.getWallPaperDatas();
                isEditMode(false);
                break;
            case R.id.btn_wallpaper_modify:
                // 显示删除提示
                isEditMode(true);
                break;
        }
    }

    /**
     * Edit mode shows Save and Cancel and hides Modify; leaving it does the reverse and also turns
     * off the adapter's edit mode.
     */
    private void isEditMode(boolean isShow) {
        mWallpaperAdapter.setEditMode(isShow);
        if (isShow) {
            btnWallpaperSave.setVisibility(View.VISIBLE);
            btnWallpaperCancel.setVisibility(View.VISIBLE);
            btnWallpaperModify.setVisibility(View.GONE);
        } else {
            btnWallpaperSave.setVisibility(View.GONE);
            btnWallpaperCancel.setVisibility(View.GONE);
            btnWallpaperModify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRvList(List<WallpaperItemBean> datas) {
        mWallpaperAdapter.setDatas(datas, false);
    }

    private void onPickWallpaper() {
        // setAction replaces the action given to the constructor, so the picker is opened with
        // ACTION_PICK; the custom string travels only in the "XBHFM" extra. Request code 3 is the
        // one onActivityResult handles.
        Intent photoPickIntent = new Intent("android.intent.action.XBHSS_SELECT_WP");
        photoPickIntent.setAction(Intent.ACTION_PICK);
        photoPickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoPickIntent.setType("image/jpeg");//相片类型
        photoPickIntent.putExtra("XBHFM", "XBHSS_SELECT_WP");
        startActivityForResult(photoPickIntent, 3);
    }

    /**
     * Disposed from inside its own subscriber once the size check has run.
     */
    private Disposable mWallPaperPickSubscribe;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && null != data && null != data.getData()) {
            String path = getPath(getContext(), data.getData());

            String format = "";
            // The extension is the text after the last dot, lower-cased, e.g. "/sdcard/a.PNG"
            // gives "png"; with a null path or no dot it stays empty, and the check below then
            // rejects it.
            int last = path == null ? -1 : path.lastIndexOf(".");
            if(last > -1) {
                format = path.substring(last + 1).toLowerCase();
            }else{
                ToastUtil.showToast(R.string.setting_general_wallpaper_format_tips, false);
            }

            if(!"jpg".equals(format) && !"png".equals(format)
                    && !"bmp".equals(format)){
                ToastUtil.showToast(R.string.setting_general_wallpaper_format_tips, false);
            }else{
                // 1 判断文件，文件不能为空，大小大于5M时，提示，不做处理
                File file  = new File(path);

                // A missing file also reports length 0 and is treated as a file error; the upper
                // limit is 5 × 1024 × 1024 = 5,242,880 bytes.
                if (file.length() == 0) {
                    ToastUtil.showToast(R.string.setting_general_wallpaper_file_error_tips, false);
                } else if (file.length() > 5L * 1024 * 1024) {
                    ToastUtil.showToast(R.string.setting_general_wallpaper_file_too_big_tips, false);
                } else if(requestCode == 3){
                    // Only the image bounds are decoded, so no pixel memory is allocated; anything
                    // other than 1920×1080 shows a warning but is not rejected, and the toast is
                    // skipped if the fragment is no longer attached.
                    mWallPaperPickSubscribe = Observable.just(path)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(path1 -> {

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path1, options);

                                if(options.outWidth != 1920 || options.outHeight != 1080){

                                    if(getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(() -> ToastUtil.showToast(R.string.setting_general_wallpaper_screen_size_tips, false));
                                }
                                RxSchedulersHelper.rxDispose(mWallPaperPickSubscribe);
                            });

                    // The item is appended right away, without waiting for the size check above.
                    List<WallpaperItemBean> datas = mWallpaperAdapter.getDatas();

                    datas.add(new WallpaperItemBean(path));
                    mWallpaperAdapter.setDatas(datas, true);
                }
            }
        }else{
            Log.d(TAG, "onActivityResult: pick wallpaper error.");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Content URIs are resolved through the MediaStore DATA column; file URIs return their path,
     * and any other scheme returns null.
     */
    public String getPath(Context context, Uri uri) {
        String data = null;

        Log.d(TAG, "getPath: " + uri.getPath());
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    data = cursor.getString(column_index);
                }
            }catch (Exception e) {
                Log.e(TAG, "content getPath error: " + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if(TextUtils.isEmpty(data)) {
                String path = uri.getPath();
                // Drops the first path segment and adds "/sdcard" unless "root_path" appears, e.g.
                // "/primary/Pictures/a.jpg" becomes "/sdcard/Pictures/a.jpg", while
                // "/root_path/mnt/a.jpg" becomes "/mnt/a.jpg".
                int index = path.indexOf("/", 2);
                String realPath = index > -1 ? path.substring(index, path.length()) : path;
                if(!path.contains("root_path")) {
                    realPath = String.format("/sdcard%s", realPath);
                }
                Log.d(TAG, "getPath newPath: " + realPath);
                return realPath;
            }else {
                return data;
            }

        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            data = uri.getPath();
            return data;
        }
        return null;
    }
}
