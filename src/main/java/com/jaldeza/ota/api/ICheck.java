/*
 * Binder plumbing for the single startCheck call. Stub.asInterface gives a caller either the local
 * object, when the binder lives in this process, or a Proxy that writes the interface token and
 * model name into a Parcel and transacts it. On the service side, onTransact reads that same
 * layout back and calls the implementation. Token, argument and reply order must match on both
 * sides, so a change to one side needs the same change on the other.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Package check module: startCheck verifies the downloaded package and reports through the registered OTAListener.
 */
public interface ICheck extends IInterface {

    abstract class Stub extends Binder implements ICheck {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.ICheck";
        /**
         * The code is an offset from FIRST_CALL_TRANSACTION; renumbering it breaks callers built
         * against the old number.
         */
        static final int TRANSACTION_startCheck = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICheck asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // When caller and service share a process, queryLocalInterface returns the object
            // attached in the constructor, so calls skip marshalling; otherwise a Proxy wraps the
            // remote binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ICheck) {
                return (ICheck) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startCheck: {
                    // enforceInterface checks the token the Proxy wrote first, rejecting a parcel
                    // meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    this.startCheck(data.readString());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICheck {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startCheck(String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    mRemote.transact(TRANSACTION_startCheck, data, reply, 0);
                    // readException rethrows here any exception the service wrote in place of
                    // writeNoException.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool in finally, also when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void startCheck(String modelName) throws RemoteException;
}
