/*
 * Pairs a language and input method presenter with its view. getLanguageData and
 * getInputMethodData return nothing, so their lists come back through updateLanguageData and
 * updateInputMethodData on a view typed to the concrete LangInputPresenter. setInputMethod and
 * getInputMethod pass the input method as a string, while updateInputMethod takes a bean.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;
import com.talrarex.jyjsetting.systemsetting.presenter.LangInputPresenter;

import java.util.List;

public interface LangInputContract {

    interface ILangInputPresenter extends IBasePresenter {
        void getLanguageData();
        void updateLanguage(LanguageBean languageBean);
        void getInputMethodData();
        void updateInputMethod(InputMethodBean inputMethodBean);
        void setInputMethod(String inputMethod);
        String getInputMethod();
    }

    interface ILangInputView extends IBaseView<LangInputPresenter> {
        void updateLanguageData(List<LanguageBean> list);
        void updateInputMethodData(List<InputMethodBean> list);
    }
}
