/*
 * Plain mutable holder for one entry of a language list: its display text, the Locale it stands
 * for and whether it is selected.
 */
package com.talrarex.jyjsetting.systemsetting.common.bean;

import java.util.Locale;

/**
 * @describe :语言属性
 */

public class LanguageBean {

    private String languageName;//显示名称
    private Locale languageLocale;//对应的Locale
    /**
     * Starts false; nothing in the bean keeps just one entry of a list selected.
     */
    private boolean isSelected;//是否被选中

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public Locale getLanguageLocale() {
        return languageLocale;
    }

    public void setLanguageLocale(Locale languageLocale) {
        this.languageLocale = languageLocale;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
