/*
 * Binder plumbing for the version-check calls. Three per-model queries send token and model name
 * and read back a boolean, a string or an int. startParse sends only a manual flag; startParses
 * sends model name, file type and flag, in that order. Booleans cross the binder as ints, and
 * onTransact must read each argument in exactly the order the Proxy writes it, since Parcel fields
 * carry no names.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Online parse module: whether a newer version exists for a model, its description and update
 * type; startParse/startParses report through the registered OTAListener.
 */
public interface IParse extends IInterface {

    abstract class Stub extends Binder implements IParse {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.IParse";
        /**
         * Consecutive offsets from FIRST_CALL_TRANSACTION, shared by Proxy and onTransact; a new
         * call takes the next offset.
         */
        static final int TRANSACTION_hasNewVersion = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getDescribe = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUpdateType = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startParse = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startParses = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IParse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the local object in-process, else a Proxy around the remote binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IParse) {
                return (IParse) iInterface;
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
                case TRANSACTION_hasNewVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.hasNewVersion(data.readString());
                    reply.writeNoException();
                    // Parcel has no boolean write here, so true travels as 1 and false as 0; the
                    // Proxy treats any nonzero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDescribe: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getDescribe(data.readString());
                    reply.writeNoException();
                    // A null description is written as a null string and reads back as null on the
                    // caller's side.
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getUpdateType: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getUpdateType(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_startParse: {
                    data.enforceInterface(DESCRIPTOR);
                    // The manual flag is decoded with the same nonzero-is-true rule the Proxy
                    // encodes with.
                    this.startParse(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startParses: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the Proxy's write order. Example: startParses("m", 2,
                    // true) writes "m", 2, 1, which reads back as modelName "m", fileType 2,
                    // isManual true.
                    String modelName = data.readString();
                    int fileType = data.readInt();
                    boolean isManual = data.readInt() != 0;
                    this.startParses(modelName, fileType, isManual);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IParse {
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
            public boolean hasNewVersion(String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    mRemote.transact(TRANSACTION_hasNewVersion, data, reply, 0);
                    reply.readException();
                    // Reached only when readException found no service failure; 0 maps to false,
                    // anything else to true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDescribe(String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    mRemote.transact(TRANSACTION_getDescribe, data, reply, 0);
                    reply.readException();
                    // readString returns null if the service wrote a null description.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getUpdateType(String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    mRemote.transact(TRANSACTION_getUpdateType, data, reply, 0);
                    reply.readException();
                    // The int is passed on as the service wrote it, with no range check here.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startParse(boolean isManual) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the nonzero test in onTransact.
                    data.writeInt(isManual ? 1 : 0);
                    mRemote.transact(TRANSACTION_startParse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startParses(String modelName, int fileType, boolean isManual) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Write order here fixes the read order in onTransact: string, int, int flag.
                    data.writeString(modelName);
                    data.writeInt(fileType);
                    data.writeInt(isManual ? 1 : 0);
                    // Blocking call with flags 0; it returns once the service has queued or run
                    // the parse.
                    mRemote.transact(TRANSACTION_startParses, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    boolean hasNewVersion(String modelName) throws RemoteException;

    String getDescribe(String modelName) throws RemoteException;

    int getUpdateType(String modelName) throws RemoteException;

    void startParse(boolean isManual) throws RemoteException;

    void startParses(String modelName, int fileType, boolean isManual) throws RemoteException;
}
