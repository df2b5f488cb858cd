/*
 * Defines a binder contract with a Stub and Proxy pair. A service subclasses Stub and implements
 * getPid, get and set, and a client wraps the IBinder it receives with Stub.asInterface. Across
 * processes, Proxy writes each call into a Parcel, and the Stub's onTransact reads it by
 * transaction code, runs the method and writes the reply. Both sides must agree on the codes and
 * on the order in which strings are written and read.
 */
package com.selvoro.globoidsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface through which apps of the same signature share the signed-in account:
 * a key-value store and the serving process's id.
 */
public interface IRemoteSharedObdeRixInfoService extends IInterface {

    /**
     * This interface token is written first in every call and checked by enforceInterface; if the
     * two processes use different strings, the call fails with a SecurityException.
     */
    String DESCRIPTOR = "com.selvoro.globoidsdk.IRemoteSharedObdeRixInfoService";

    int getPid() throws RemoteException;

    String get(String key) throws RemoteException;

    void set(String key, String value) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteSharedObdeRixInfoService {
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, and Proxy and onTransact both
         * use these constants; renumbering one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_GET_PID = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_GET = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_SET = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, else a proxy that transacts. */
        public static IRemoteSharedObdeRixInfoService asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy that would fail on its first call.
            if (binder == null) {
                return null;
            }
            // A binder in the same process yields the Stub itself, so calls skip Parcel
            // marshalling entirely.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteSharedObdeRixInfoService) {
                return (IRemoteSharedObdeRixInfoService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION answers with the descriptor so a client can ask which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_GET_PID:
                    data.enforceInterface(DESCRIPTOR);
                    int pid = getPid();
                    // writeNoException goes before the result so that the Proxy's readException
                    // finds its status header first.
                    reply.writeNoException();
                    reply.writeInt(pid);
                    return true;
                case TRANSACTION_GET:
                    data.enforceInterface(DESCRIPTOR);
                    String value = get(data.readString());
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                case TRANSACTION_SET:
                    data.enforceInterface(DESCRIPTOR);
                    // The key must be read before the value, matching the order in which Proxy.set
                    // writes them.
                    String key = data.readString();
                    set(key, data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IRemoteSharedObdeRixInfoService {
            /**
             * This is the binder of the serving process, and every method transacts through it.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first, then the arguments in the order onTransact reads them.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a two-way call, so transact returns only after the service has
                    // written its reply.
                    remote.transact(TRANSACTION_GET_PID, data, reply, 0);
                    // Rethrows an exception that the service reported in the reply before any
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String get(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(TRANSACTION_GET, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void set(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    remote.transact(TRANSACTION_SET, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
