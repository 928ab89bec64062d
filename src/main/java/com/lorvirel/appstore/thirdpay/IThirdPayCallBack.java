package com.lorvirel.appstore.thirdpay;

/**
 * Binder interface through which a pay result is reported back to the process that passed it to
 * IThirdPayService.pay.
 */
public interface IThirdPayCallBack extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IThirdPayCallBack {
        private static final String DESCRIPTOR = "com.lorvirel.appstore.thirdpay.IThirdPayCallBack";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface in the same process returns it
            // without a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPayResult: {
                    // Rejects parcels whose interface token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    this.onPayResult(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Equals 1; the proxy sends this same code for onPayResult.
         */
        static final int TRANSACTION_onPayResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Cast an IBinder object into an com.lorvirel.appstore.thirdpay.IThirdPayCallBack interface,
         * generating a proxy if needed.
         */
        public static IThirdPayCallBack asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback, so pay may receive callBack as null.
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the implementation itself and is returned
            // directly, with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IThirdPayCallBack))) {
                return ((IThirdPayCallBack) iin);
            }
            return new Proxy(obj);
        }

        private static class Proxy implements IThirdPayCallBack {
            public static IThirdPayCallBack sDefaultImpl;

            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onPayResult(int payStatus) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(payStatus);
                    // The code and the token-then-int order must match the receiving side; flags 0
                    // makes the call wait for the reply.
                    boolean _status = mRemote.transact(android.os.IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // If transact reports failure and sDefaultImpl is set, the result goes to it
                    // instead.
                    if ((!_status && (IThirdPayCallBack.Stub.getDefaultImpl() != null))) {
                        IThirdPayCallBack.Stub.getDefaultImpl().onPayResult(payStatus);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IThirdPayCallBack getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public void onPayResult(int payStatus) throws android.os.RemoteException;
}
