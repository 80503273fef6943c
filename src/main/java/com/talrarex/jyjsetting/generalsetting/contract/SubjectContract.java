/*
 * Defines the theme settings contract: the presenter applies a theme for an orientation value and
 * reports the current theme type and auto-play status to a view typed on SubjectPresenter.
 */
package com.talrarex.jyjsetting.generalsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.generalsetting.presenter.SubjectPresenter;

public interface SubjectContract {
    interface ISubjectPresenter extends IBasePresenter {
        void applyTheme(int orientation);

        boolean getAutoPlayStatus();

        int getThemeType();
    }

    interface ISubjectView extends IBaseView<SubjectPresenter> {
    }
}
