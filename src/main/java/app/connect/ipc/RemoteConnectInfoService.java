/*
 * Defines a Binder interface for reading and writing string values by key across processes. Stub
 * receives transactions, checks the interface token, unpacks the string arguments and writes
 * results with a no-exception marker into the reply. Proxy does the reverse on the calling side,
 * sending transaction 2 for get and 3 for setValue. The descriptor strings in Stub and Proxy must
 * match, because enforceInterface rejects a token that differs.
 */
package app.connect.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selvoro.obderix.connect.account.storage.SharedPreferencesStorage;

public interface RemoteConnectInfoService extends IInterface {

    String get(String key) throws RemoteException;

    void setValue(String key, String value) throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteConnectInfoService {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public Stub() {
            // Registers this object under the descriptor, so a local query for it returns this
            // instance instead of a proxy.
            this.attachInterface(this, "com.selvoro.obderix.connect.IRemoteSharedObdeRixConnectInfoService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.selvoro.obderix.connect.IRemoteSharedObdeRixConnectInfoService";

            switch (code) {
                // Code 1 has no method in this interface, and Proxy never sends it. It replies
                // with the process id of the serving side.
                case 1:
                    data.enforceInterface(descriptor);
                    int pid = android.os.Process.myPid();
                    reply.writeNoException();
                    reply.writeInt(pid);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String key = data.readString();
                    String result = this.get(key);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String key2 = data.readString();
                    ((SharedPreferencesStorage) this).setValue(key2, data.readString());
                    reply.writeNoException();
                    return true;
                // The descriptor is written back here with no token check, so a caller can learn
                // which interface the binder serves.
                case 0x5f4e5446:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy implements RemoteConnectInfoService {
            /**
             * No constructor sets this field, so it must be assigned before any call or the call
             * throws a NullPointerException.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String get(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.selvoro.obderix.connect.IRemoteSharedObdeRixConnectInfoService");
                    data.writeString(key);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultCode = Stub.DEFAULT_CODE;
                    }
                    // Rethrows an exception that the remote side reported, before the result is
                    // read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public final void setValue(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selvoro.obderix.connect.IRemoteSharedObdeRixConnectInfoService");
                    data.writeString(key);
                    data.writeString(value);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int defaultCode = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
