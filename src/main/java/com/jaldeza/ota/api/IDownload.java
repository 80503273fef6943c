/*
 * Binder plumbing for five per-model download calls that share one wire layout: interface token,
 * then model name. Only getDownloadState reads a value back, an int. The four control calls return
 * nothing and go through the Proxy's send helper, so they differ only in transaction code.
 * Stub.asInterface picks the local object or a Proxy, and onTransact dispatches each code to the
 * implementation.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Download module. getDownloadState answers a Constant.DOWNLOAD_STATE_* value; the other calls
 * report through the registered OTAListener.
 */
public interface IDownload extends IInterface {

    abstract class Stub extends Binder implements IDownload {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.IDownload";
        /**
         * The five codes are consecutive offsets from FIRST_CALL_TRANSACTION and must match
         * between Proxy and onTransact; a new call takes the next offset rather than shifting
         * existing ones.
         */
        static final int TRANSACTION_getDownloadState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_startDownload = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_pauseDownload = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_resumeDownload = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopDownload = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDownload asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A same-process caller gets the local object back and skips marshalling; any other
            // caller gets a Proxy around the binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IDownload) {
                return (IDownload) iInterface;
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
                // INTERFACE_TRANSACTION answers with the descriptor so a remote caller can ask
                // which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDownloadState: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getDownloadState(data.readString());
                    // writeNoException must come before the result, because the Proxy calls
                    // readException first and then readInt; swapping them would misread the reply.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_startDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startDownload(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseDownload(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resumeDownload(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDownload(data.readString());
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed go to Binder.onTransact, which handles the platform's own codes
                // and returns false for the rest.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDownload {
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
            public int getDownloadState(String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    mRemote.transact(TRANSACTION_getDownloadState, data, reply, 0);
                    // If the service recorded a failure, readException throws, so readInt is
                    // reached only on success.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownload(String modelName) throws RemoteException {
                send(TRANSACTION_startDownload, modelName);
            }

            @Override
            public void pauseDownload(String modelName) throws RemoteException {
                send(TRANSACTION_pauseDownload, modelName);
            }

            @Override
            public void resumeDownload(String modelName) throws RemoteException {
                send(TRANSACTION_resumeDownload, modelName);
            }

            @Override
            public void stopDownload(String modelName) throws RemoteException {
                send(TRANSACTION_stopDownload, modelName);
            }

            /**
             * Shared body of the four void calls; the reply carries only the exception header.
             * Example: pauseDownload("x") sends the token and "x" under code
             * FIRST_CALL_TRANSACTION + 2, which onTransact routes to pauseDownload.
             */
            private void send(int code, String modelName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(modelName);
                    // Flags 0 makes this a blocking call that returns only after the service's
                    // onTransact has finished.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels are recycled in finally so a failed transact does not leak them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    int getDownloadState(String modelName) throws RemoteException;

    void startDownload(String modelName) throws RemoteException;

    void pauseDownload(String modelName) throws RemoteException;

    void resumeDownload(String modelName) throws RemoteException;

    void stopDownload(String modelName) throws RemoteException;
}
