/*
 * Presenter for language and input-method settings. It loads both lists from
 * LangInputDataSourceImpl and pushes them into the view, and it applies the user's choices.
 * Language changes bypass the model and go to CommonUtils.updateSystemLanguage, while all
 * input-method reads and changes go through the model. init, called from the constructor, creates
 * the model.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.common.utils.CommonUtils;
import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;
import com.talrarex.jyjsetting.systemsetting.contract.LangInputContract;
import com.talrarex.jyjsetting.systemsetting.model.LangInputDataSource;
import com.talrarex.jyjsetting.systemsetting.model.LangInputDataSourceImpl;

import java.util.List;

public class LangInputPresenter<V extends LangInputContract.ILangInputView>
        implements LangInputContract.ILangInputPresenter {
    private V mView;
    private LangInputDataSource mModel;

    public LangInputPresenter(V mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void init() {
        mModel = new LangInputDataSourceImpl();
    }

    @Override
    public void getLanguageData() {
        List<LanguageBean> languageData = mModel.getLanguageData();
        mView.updateLanguageData(languageData);
    }

    @Override
    public void updateLanguage(LanguageBean languageBean) {
        // Only the bean's locale is used to change the system language.
        CommonUtils.updateSystemLanguage(languageBean.getLanguageLocale());
    }

    @Override
    public void getInputMethodData() {
        List<InputMethodBean> inputMethodData = mModel.getInputMethodData();
        mView.updateInputMethodData(inputMethodData);
    }

    @Override
    public void updateInputMethod(InputMethodBean inputMethodBean) {
        // Selects an input method from a list bean, whereas setInputMethod takes only an id; both
        // delegate to the model.
        mModel.updateInputMethod(inputMethodBean);
    }

    @Override
    public String getInputMethod() {
        return mModel.getInputMethod();
    }

    @Override
    public void setInputMethod(String id) {
        mModel.setInputMethod(id);
    }
}
