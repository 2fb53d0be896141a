// Stand-in for the virtual beacon SDK (com.virtualbeacon, not on Maven Central): the remote beacon service's binder
// interface, written out as an AIDL interface would be (one call: setServiceRunning).
package com.virtualbeacon.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BeaconService extends IInterface {

    void setServiceRunning(boolean running) throws RemoteException;

    abstract class Stub extends Binder implements BeaconService {
        static final String DESCRIPTOR = "com.virtualbeacon.listener.BeaconService";
        static final int TRANSACTION_SET_SERVICE_RUNNING = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BeaconService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof BeaconService ? (BeaconService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_SET_SERVICE_RUNNING) {
                data.enforceInterface(DESCRIPTOR);
                setServiceRunning(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements BeaconService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setServiceRunning(boolean running) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(running ? 1 : 0);
                    remote.transact(TRANSACTION_SET_SERVICE_RUNNING, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
