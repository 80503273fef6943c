package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.RestorePresenter;

/**
 * Pairs the restore screen's presenter and view. The view only shows and hides the progress.
 */
public interface RestoreContract {
    interface IRestorePresenter extends IBasePresenter {
        void doRestore();

    }

    interface IRestoreView extends IBaseView<RestorePresenter> {
        void showProgress();

        void hideProgress();
    }
}
