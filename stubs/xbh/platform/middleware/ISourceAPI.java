// Stand-in for the source part of the vendor middleware interface (xbh.platform.middleware), outside this project.
package xbh.platform.middleware;

import android.os.RemoteException;

public interface ISourceAPI {

    boolean getAutoSourceSwitch() throws RemoteException;

    void setAutoSourceSwitch(boolean enable) throws RemoteException;

    boolean isHdmiOutConnected() throws RemoteException;

    /** Minutes without signal before standby; 0 turns it off. */
    void setNoSignalStandby(int minutes) throws RemoteException;
}
