/*
 * Applies and reads the UI theme, a small integer stored in Settings.System under "subject_type".
 * applyTheme stores the type, broadcasts the switch, shows a loading dialog, signals loading
 * through the wallpaper model, re-applies the current wallpaper list, and then closes the dialog
 * 1.5 s later through mHandler. getThemeType reads the same setting and falls back to the system
 * property persist.sys.defsubject, or 1 if that is absent. The constructor casts the view to
 * BaseSubjectFragment to obtain a Context, so any other view type throws ClassCastException.
 */
package com.talrarex.jyjsetting.generalsetting.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.LoadingDialog;
import com.talrarex.jyjsetting.generalsetting.contract.SubjectContract;
import com.talrarex.jyjsetting.generalsetting.model.WallpaperDataSourceImpl;
import com.talrarex.jyjsetting.generalsetting.view.BaseSubjectFragment;

/**
 * 主题设置Presenter
 * 实现View和Model间的交互
 */

public class SubjectPresenter<V extends SubjectContract.ISubjectView>
        implements SubjectContract.ISubjectPresenter {
    private static final String TAG = "SubjectPresenter";
    private LoadingDialog mLoadingDialog;
    private V mView;
    private Context mContext;
    private WallpaperDataSourceImpl mModel;

    private static final int MSG_CLOSE_LOADING = 11;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CLOSE_LOADING:
                    // Example: applyTheme is called twice within 1.5 s. The first timer dismisses
                    // the shared dialog and nulls it, so the second timer finds null and does
                    // nothing.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        // Nulled so the next applyTheme creates a fresh dialog instead of reusing
                        // a dismissed one.
                        mLoadingDialog = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public SubjectPresenter(V view) {
        this.mContext = ((BaseSubjectFragment) view).getContext();
        this.mView = view;
        init();
    }

    @Override
    public void init() {
        mModel = new WallpaperDataSourceImpl();
    }

    @Override
    public void applyTheme(int type) {
        Log.i(TAG, "applyTheme");
        // Written before the broadcast so receivers that read "subject_type" from Settings already
        // see the new value.
        Settings.System.putInt(mContext.getContentResolver(), "subject_type", type);
        Intent intent = new Intent();
        intent.setAction("ACTION_SUBJECT_SWITCH");
        intent.putExtra("subject_type", type);
        // FLAG_RECEIVER_INCLUDE_BACKGROUND
        intent.addFlags(16777216);
        getContext().sendBroadcast(intent);
        // Reuses a dialog still open from an earlier call so two loading dialogs never stack.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(getContext(), mContext.getResources().getString(R.string.loading_subject_title));
        }
        mLoadingDialog.show();
        mModel.sendShowLoadingBroadCast();
        // 重新应用当前壁纸配置
        mModel.setWallPaperDatas(mModel.getWallPaperDatas());
        // 延时关闭加载框
        mHandler.sendEmptyMessageDelayed(MSG_CLOSE_LOADING, 1500);
    }

    @Override
    public int getThemeType() {
        // Example: with no stored setting and persist.sys.defsubject set to 2, the result is 2.
        // With both absent, it is 1. Once applyTheme has stored a value, that stored value wins.
        int subjectType = SystemProperties.getInt("persist.sys.defsubject", 1);
        return Settings.System.getInt(mContext.getContentResolver(), "subject_type", subjectType);
    }

    @Override
    public boolean getAutoPlayStatus() {
        return mModel.getAutoPlayStatus();
    }

    public Context getContext() {
        return mContext;
    }
}
