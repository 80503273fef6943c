/*
 * Mediates the security screen, passing screen lock, auto-lock, app lock and UDisk unlock settings
 * straight between the view and a SecurityDataSourceImpl model. The one piece of state here is
 * lockedAppList, the locked package names. getLockAppDatas loads it, and updateLockDatas edits it
 * and writes the whole list back to the model after each change. getLockAppDatas should run first;
 * otherwise edits start from an empty list.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;
import com.talrarex.jyjsetting.systemsetting.contract.SecurityContact;
import com.talrarex.jyjsetting.systemsetting.model.SecurityDataSource;
import com.talrarex.jyjsetting.systemsetting.model.SecurityDataSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class SecurityPresenter<V extends SecurityContact.ISecurityView> implements SecurityContact.ISecurityPresenter {
    private SecurityDataSource mModel;
    private V mView;
    /**
     * Starts empty; getLockAppDatas replaces it with the model's list, which is then changed in
     * place.
     */
    private List<String> lockedAppList = new ArrayList<>();

    public SecurityPresenter(V view){
        mView = view;
        mModel = new SecurityDataSourceImpl();
        init();
    }
    @Override
    public void init() {

    }

    @Override
    public boolean getScreenLockStatus() {
        return mModel.getScreenLockStatus();
    }

    @Override
    public void setScreenLockStatus(boolean b) {
        mModel.setScreenLockStatus(b);
    }

    @Override
    public void getAutoLockConfig(RadioGroup RadioGroup) {
        RadioGroupUtils.setChecked(RadioGroup,mModel.getAutoLockConfig());
    }

    @Override
    public void setAppLockStatus(boolean b) {
        mModel.setAppLockStatus(b);
    }

    @Override
    public void setAutoLockConfig(RadioGroup RadioGroup) {
        // LOCK_NOW is the default value passed to getChecked before the auto-lock setting is
        // stored.
        String checked = RadioGroupUtils.getChecked(RadioGroup, "LOCK_NOW");
        mModel.setAutoLockConfig(checked);
    }

    @Override
    public boolean getAppLockStatus() {
        return mModel.getAppLockStatus();
    }

    @Override
    public void getLockAppDatas() {
        // Two different model calls are made: getLockedAppDatas supplies the package names kept
        // here, and getLockAppDatas supplies the beans shown in the view.
        lockedAppList = mModel.getLockedAppDatas();
        mView.updateRvData(mModel.getLockAppDatas());
    }

    @Override
    public void updateLockDatas(SecurityAppBean bean, boolean isLock) {
        String packageName = bean.getPackageName();
        if(isLock){
            // The contains check keeps each package at most once, so locking the same app twice
            // stores it a single time.
            if(!lockedAppList.contains(packageName)){
                lockedAppList.add(packageName);
            }
        }else {
            // Removing a package that is not in the list leaves the list unchanged.
            lockedAppList.remove(packageName);
        }
        // The full list is saved every time, not just the change.
        mModel.updateLockDatas(lockedAppList);
    }

    @Override
    public String getScreenLockType() {
        return mModel.getScreenLockType();
    }

    @Override
    public void setUDiskUnlock(boolean b) {
        mModel.setUDiskUnlock(b);
    }

    public boolean getUDiskUnLockStatus() {
        return mModel.getUDiskUnLockStatus();
    }


}
