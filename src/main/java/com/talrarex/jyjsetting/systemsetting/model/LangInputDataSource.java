/*
 * Contract for the language and input-method settings: listing languages and installed input
 * methods, reading the enabled input-method ids, and reading or replacing the default input method
 * by id.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;

import java.util.List;

/**
 * 类说明: 语言和输入法设置模块的数据获取接口
 * 语言数据的获取, 输入法的数据获取及更改等操作
 */

public interface LangInputDataSource {
    /**
     * 获取语言列表
     */
    List<LanguageBean> getLanguageData();

    /**
     * 获取输入法列表
     */
    List<InputMethodBean> getInputMethodData();

    /**
     * 获取现在使能的输入法程序列表
     */
    List<String> getEnabledInputMethods();

    /**
     * 更新输入法
     * @param inputMethodBean
     */
    void  updateInputMethod(InputMethodBean inputMethodBean);

    /**
     * Returns the id of the current default input method, the same value setInputMethod writes.
     */
    String getInputMethod();

    /**
     * 更新输入法
     * @param id
     */
    void setInputMethod(String id);

}
