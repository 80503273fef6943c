// Stand-in for the vendor middleware's local-upgrade status callback (xbh.platform.middleware), outside this project.
package xbh.platform.middleware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUpgradeStatusListener extends IInterface {

    /** messageId: 0 verify success, 1 verify failed, 2 verify progress (param1 = percent). */
    void notifyMessage(int messageId, int param1, int param2) throws RemoteException;

    abstract class Stub extends Binder implements IUpgradeStatusListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
