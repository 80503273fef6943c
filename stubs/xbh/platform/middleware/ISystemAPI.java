// Stand-in for the system part of the vendor middleware interface (xbh.platform.middleware), outside this project.
package xbh.platform.middleware;

import android.os.RemoteException;

import xbh.platform.middleware.enums.EnumSystemPowerLossItem;

public interface ISystemAPI {

    /** Wake on signal. */
    void setWOSStatus(boolean enable) throws RemoteException;

    boolean getHdmiOutHdcpEnable() throws RemoteException;

    void executeCommandWithRoot(String cmd) throws RemoteException;

    boolean getTouchInduction() throws RemoteException;

    void setTouchInduction(boolean enable) throws RemoteException;

    EnumSystemPowerLossItem getOnPowerLossState() throws RemoteException;

    void setOnPowerLossState(EnumSystemPowerLossItem state) throws RemoteException;

    void setSntpServerEnable(boolean enable) throws RemoteException;
}
