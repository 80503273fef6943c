/*
 * Binder shell for an OTA server module that declares no calls. onTransact answers only the
 * descriptor query and passes every other code to Binder. Stub.asInterface still turns the binder
 * from IOTAManager.getOTAServer into a typed reference, local or Proxy.
 */
package com.jaldeza.ota.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * OTA server module (FlagID.FLAG_OTA_SERVER_COMMON). The client only fetches it; its server list
 * results arrive through OTAListener (MsgID 501/502). No call is made on it here.
 */
public interface IOTAServer extends IInterface {

    abstract class Stub extends Binder implements IOTAServer {
        private static final String DESCRIPTOR = "com.jaldeza.ota.api.IOTAServer";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IOTAServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Same-process callers get the attached object; others get a Proxy holding the remote
            // binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IOTAServer) {
                return (IOTAServer) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // With no declared methods, INTERFACE_TRANSACTION is the only code handled here, and
            // it needs no enforceInterface because it reads no arguments.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Binder.onTransact returns false for unknown codes, so a transact on anything else
            // reports it as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOTAServer {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same string the Stub attaches and reports, so both ends name one
             * interface.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
