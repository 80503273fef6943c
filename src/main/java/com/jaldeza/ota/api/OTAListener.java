/*
 * Binder interface for a single callback, notifyMessage. Stub is the receiving side: it unpacks an
 * incoming transaction, calls the implementer's notifyMessage and packs an LParams reply. Proxy is
 * the calling side: it packs what, arg1 and str, waits for the reply and copies the returned
 * fields into the caller's LParams, so params acts as an output argument. Both sides must use the
 * same descriptor string and write and read values in the same order.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OTAListener extends IInterface {
    abstract class Stub extends Binder implements OTAListener {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.OTAListener";
        static final int TRANSACTION_notifyMessage = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Registering this object under the descriptor lets asInterface find it through
         * queryLocalInterface when caller and implementer share a process.
         */
        public Stub() {
            this.attachInterface(this, "com.jaldeza.ota.api.OTAListener");
        }

        public static OTAListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.jaldeza.ota.api.OTAListener");
                // A local match is returned directly with no parcel traffic. Anything else, such
                // as a binder from another process, is wrapped in a Proxy.
                return (OTAListener) ((iInterface != null && iInterface instanceof OTAListener) ? (OTAListener) iInterface : new Proxy(binder));
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
            switch (i) {
                case INTERFACE_TRANSACTION: {
                    parcel1.writeString("com.jaldeza.ota.api.OTAListener");
                    return true;
                }
                case TRANSACTION_notifyMessage: {
                    parcel.enforceInterface("com.jaldeza.ota.api.OTAListener");
                    int i2 = parcel.readInt();
                    int i3 = parcel.readInt();
                    String s = parcel.readString();
                    // The callee gets a fresh, empty LParams to fill. Whatever it sets is written
                    // back after the marker 1, which tells the proxy that a payload follows.
                    LParams lParams = new LParams();
                    this.notifyMessage(i2, i3, s, lParams);
                    parcel1.writeNoException();
                    if (lParams != null) {
                        parcel1.writeInt(1);
                        lParams.writeToParcel(parcel1, 1);
                    } else {
                        parcel1.writeInt(0);
                    }
                    return true;
                }
                default: {
                    return super.onTransact(i, parcel, parcel1, i1);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OTAListener {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyMessage(int what, int arg1, String str, LParams params) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.jaldeza.ota.api.OTAListener");
                    parcel.writeInt(what);
                    parcel.writeInt(arg1);
                    parcel.writeString(str);
                    // Flags 0 make this a two-way call that blocks until the other side replies.
                    // readException then rethrows any exception that side reported.
                    mRemote.transact(Stub.TRANSACTION_notifyMessage, parcel, parcel1, 0);
                    parcel1.readException();
                    if (parcel1.readInt() != 0) {
                        // params must be non-null here, because the reply's fields are copied into
                        // it in place.
                        params.readFromParcel(parcel1);
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.jaldeza.ota.api.OTAListener";
            }
        }
    }

    void notifyMessage(int what, int arg1, String str, LParams params) throws RemoteException;
}
