package com.talrarex.jyjsetting.common.base;

/**
 * The interface Base view.
 *
 * @param <T> the type parameter
 */
public interface IBaseView<T extends IBasePresenter> {
    /**
     * Init.
     */
    void init();

    /**
     * Sets presenter.
     */
    T setPresenter();
}
