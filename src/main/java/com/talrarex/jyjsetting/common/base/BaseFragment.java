/*
 * Base fragment for presenter-based screens: onCreate stores the host activity as mContext and
 * asks the subclass for its presenter. init is deferred to onActivityCreated, so it runs after the
 * host activity has been created and after the fragment's view exists.
 */
package com.talrarex.jyjsetting.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * The type Base fragment.
 *
 * @param <P> the type parameter
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView<P> {
    /**
     * The Presenter.
     */
    protected P mPresenter;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mPresenter = setPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    @Override
    public abstract void init();


    @Override
    public abstract P setPresenter();
}
