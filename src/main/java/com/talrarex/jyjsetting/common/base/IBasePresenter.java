package com.talrarex.jyjsetting.common.base;

/**
 * The interface Base presenter.
 */
public interface IBasePresenter {
    /**
     * Init.
     */
    void init();
}
