/*
 * Presenter for the About screen. It forwards device-info getters to AboutDataSourceImpl, pushes a
 * renamed device name to the view, and detects a burst of rapid clicks. The constructor calls
 * init(), which creates mModel before any other method can use it.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import android.os.SystemClock;

import com.talrarex.jyjsetting.systemsetting.contract.AboutContract;
import com.talrarex.jyjsetting.systemsetting.model.AboutDataSource;
import com.talrarex.jyjsetting.systemsetting.model.AboutDataSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class AboutPresenter<V extends AboutContract.IAboutView>
        implements AboutContract.IAboutPresenter {

    private V mView;
    private AboutDataSource mModel;
    /**
     * 检测次数
     */
    private final static int COUNTS = 10;
    /**
     * 检测时间间隔
     */
    private final static long FAST_TIME = 1000;
    /**
     * Static, so it is shared by every instance, while mTempList belongs to each instance.
     */
    private static long lastTime = 0;
    private List<Long> mTempList = new ArrayList<>();

    public AboutPresenter(V mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void init() {
        mModel = new AboutDataSourceImpl();
    }

    @Override
    public void updateDeviceName(String name) {
        // Saves the name through the model before updating the view's text.
        mModel.updateDeviceName(name);
        mView.updateNameText(name);
    }

    @Override
    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    @Override
    public String getMemory() {
        return mModel.getMemory();
    }

    @Override
    public String getSpace() {
        return mModel.getSpace();
    }

    @Override
    public String getResolution() {
        return mModel.getResolution();
    }

    @Override
    public String getAndroidVersion() {
        return mModel.getAndroidVersion();
    }

    @Override
    public String getMacAddress() {
        return mModel.getMacAddress();
    }


    /**
     * 记录连续点击次数进行检测
     */
    public boolean validityCheckClick() {
        // Returns true on the tenth click in a row where each gap is under 1000 ms; a gap of 1000
        // ms or more restarts the count at the current click. For example, ten clicks 300 ms apart
        // (0 ms to 2700 ms) return true on the last click. The list is then cleared, so another
        // ten clicks are needed.
        long currentTime = SystemClock.elapsedRealtime();

        long intervalTimestamp = currentTime - lastTime;
        if (intervalTimestamp >= FAST_TIME) {
            mTempList.clear();
        }
        mTempList.add(currentTime);
        lastTime = currentTime;

        if (mTempList.size() == COUNTS) {
            mTempList.clear();
            return true;
        }
        return false;
    }


}
