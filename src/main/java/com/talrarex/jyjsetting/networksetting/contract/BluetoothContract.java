/*
 * Pairs a presenter interface with a view interface for the Bluetooth screen, and types the view
 * to the concrete BluetoothPresenter class.
 */
package com.talrarex.jyjsetting.networksetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.networksetting.presenter.BluetoothPresenter;

public interface BluetoothContract {
    interface IBluetoothPresenter extends IBasePresenter{

    }

    interface IBluetoothView extends IBaseView<BluetoothPresenter> {
    }
}
