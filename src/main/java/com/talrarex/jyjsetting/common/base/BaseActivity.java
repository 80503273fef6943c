/*
 * Base activity for screens that pair a layout with a presenter. onCreate runs the beforeInit
 * hook, then the framework's onCreate, sets the layout id the subclass returns, and stores the
 * subclass's presenter in mPresenter. Only after that does it call init, so init can use both the
 * views and the presenter. It finally passes the activity to GitUtils.showApkInfo. onDestroy calls
 * NoCrashUtil.uninstall after the framework teardown.
 */
package com.talrarex.jyjsetting.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.talrarex.jyjsetting.common.exception.NoCrashUtil;
import com.talrarex.jyjsetting.common.utils.GitUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;

/**
 * The type Base activity.
 *
 * @param <P> the type parameter
 */
@SuppressLint("Registered")
public abstract class BaseActivity<P extends IBasePresenter> extends FragmentActivity implements IBaseView<P> {
    /**
     * The Presenter.
     */
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // beforeInit runs ahead of super.onCreate and setContentView, so any setup that must come
        // before the window's content is created goes in this hook.
        beforeInit();
        super.onCreate(savedInstanceState);
        setContentView(setContentView());
        // mPresenter is assigned before init runs, so init may rely on it being set.
        mPresenter = setPresenter();
        init();
        GitUtils.showApkInfo(this);
    }

    private void initNoCrash() {
        // 监测是否崩溃
        NoCrashUtil.install((thread, exception) -> new Handler(Looper.getMainLooper()).post(() -> {
            try {
                LogUtils.e("AndroidRuntime", "====================== crash begin ======================");
                LogUtils.e("AndroidRuntime", "---crash thread ---:" + thread);
                LogUtils.e("AndroidRuntime", "---crash info ---:" + exception.getMessage());
                LogUtils.e("AndroidRuntime", "====================== crash end ======================");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCrashUtil.uninstall();
    }


    /**
     * Before init.
     */
    protected void beforeInit() {

    }

    /**
     * Sets content view.
     *
     * @return the content view
     */
    @LayoutRes
    protected abstract int setContentView();

    /**
     * Init.
     */
    @Override
    public abstract void init();

    /**
     * Sets presenter.
     */
    @Override
    public abstract P setPresenter();
}
