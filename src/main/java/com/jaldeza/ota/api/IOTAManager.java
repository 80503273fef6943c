/*
 * Binder plumbing for the service's entry point, which passes two kinds of data. sendListener
 * carries a listener as a strong binder, and the service turns it back into an OTAListener with
 * OTAListener.Stub.asInterface. getModule sends an int flag and reads back a binder, which each
 * typed getter wraps with that module's asInterface; a missing module travels as a null binder and
 * comes out as null. The modules' start calls report through the registered listener, so
 * registration comes before them.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Entry interface of the OTA service: listener registration and the per-module interfaces, each
 * fetched by its FlagID.
 */
public interface IOTAManager extends IInterface {

    abstract class Stub extends Binder implements IOTAManager {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.IOTAManager";
        /**
         * The seven codes are consecutive offsets from FIRST_CALL_TRANSACTION; Proxy and
         * onTransact must use the same numbering.
         */
        static final int TRANSACTION_registerOTAListener = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterOTAListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getParse = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDownload = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getCheck = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getUpdate = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getOTAServer = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IOTAManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A same-process caller gets the service object itself; a remote caller gets a Proxy.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IOTAManager) {
                return (IOTAManager) iInterface;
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
                case TRANSACTION_registerOTAListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the caller's listener binder; asInterface makes it a
                    // local object in-process, a proxy across processes, and null for a null
                    // binder.
                    this.registerOTAListener(OTAListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterOTAListener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterOTAListener(OTAListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getParse: {
                    data.enforceInterface(DESCRIPTOR);
                    IParse result = this.getParse(data.readInt());
                    reply.writeNoException();
                    // A null module is written as a null binder; the Proxy reads it back and
                    // asInterface returns null, so a getter's result must be checked for null.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    IDownload result = this.getDownload(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getCheck: {
                    data.enforceInterface(DESCRIPTOR);
                    ICheck result = this.getCheck(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    IUpdate result = this.getUpdate(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getOTAServer: {
                    data.enforceInterface(DESCRIPTOR);
                    IOTAServer result = this.getOTAServer(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                default: {
                    // Other codes fall through to Binder.onTransact, which returns false for codes
                    // it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IOTAManager {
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
            public void registerOTAListener(OTAListener listener) throws RemoteException {
                sendListener(TRANSACTION_registerOTAListener, listener);
            }

            @Override
            public void unregisterOTAListener(OTAListener listener) throws RemoteException {
                sendListener(TRANSACTION_unregisterOTAListener, listener);
            }

            /**
             * Register and unregister share this layout, token then listener binder; only the
             * transaction code tells the service which one was meant.
             */
            private void sendListener(int code, OTAListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder; the service then receives null
                    // from OTAListener.Stub.asInterface.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /** Sends the flag and returns the binder of the module the service answers with. */
            private IBinder getModule(int code, int flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(flag);
                    // Flags 0 makes the call block until the service returns the module binder.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    // Read only after readException, so a service-side failure throws rather than
                    // returning a binder.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IParse getParse(int flag) throws RemoteException {
                // Example: getParse(flag) sends the flag under FIRST_CALL_TRANSACTION + 2; the
                // binder the service returns becomes an IParse, or null if the service had none.
                return IParse.Stub.asInterface(getModule(TRANSACTION_getParse, flag));
            }

            @Override
            public IDownload getDownload(int flag) throws RemoteException {
                return IDownload.Stub.asInterface(getModule(TRANSACTION_getDownload, flag));
            }

            @Override
            public ICheck getCheck(int flag) throws RemoteException {
                return ICheck.Stub.asInterface(getModule(TRANSACTION_getCheck, flag));
            }

            @Override
            public IUpdate getUpdate(int flag) throws RemoteException {
                return IUpdate.Stub.asInterface(getModule(TRANSACTION_getUpdate, flag));
            }

            @Override
            public IOTAServer getOTAServer(int flag) throws RemoteException {
                return IOTAServer.Stub.asInterface(getModule(TRANSACTION_getOTAServer, flag));
            }
        }
    }

    /**
     * Listener calls cross the process as binders, so register and unregister from the same
     * process send the same binder for one listener object.
     */
    void registerOTAListener(OTAListener listener) throws RemoteException;

    void unregisterOTAListener(OTAListener listener) throws RemoteException;

    IParse getParse(int flag) throws RemoteException;

    IDownload getDownload(int flag) throws RemoteException;

    ICheck getCheck(int flag) throws RemoteException;

    IUpdate getUpdate(int flag) throws RemoteException;

    IOTAServer getOTAServer(int flag) throws RemoteException;
}
