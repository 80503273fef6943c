// Stand-in for the display part of the vendor middleware interface (xbh.platform.middleware), outside this project.
package xbh.platform.middleware;

import android.os.RemoteException;

import xbh.platform.middleware.enums.EnumDisplayPresetItem;

public interface IDisplayAPI {

    boolean isDCREnable() throws RemoteException;

    void enableDCR(boolean enable) throws RemoteException;

    EnumDisplayPresetItem getPreset() throws RemoteException;

    void setPreset(EnumDisplayPresetItem preset) throws RemoteException;

    int getBrightness() throws RemoteException;

    void setBrightness(int value) throws RemoteException;
}
