package com.talrarex.jyjsetting.systemsetting.presenter;

import android.os.RemoteException;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.systemsetting.contract.RestoreContract;

public class RestorePresenter<V extends RestoreContract.IRestoreView> implements RestoreContract.IRestorePresenter {
    private static final String TAG = RestorePresenter.class.getSimpleName();
    private V mView;

    public RestorePresenter(V view){
        mView = view;
        init();
    }

    @Override
    public void doRestore() {
        // Progress is shown before the remote call. A null middleware interface or a
        // RemoteException hides it again, so the restore button comes back.
        mView.showProgress();
        try{
            SystemApplication.mMiddleWareAidlInterface.restoreSystemSettings();
        }catch (NullPointerException | RemoteException e){
            e.printStackTrace();
            mView.hideProgress();
        }

    }

    @Override
    public void init() {
    }
}
