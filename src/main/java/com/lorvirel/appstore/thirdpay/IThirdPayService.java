package com.lorvirel.appstore.thirdpay;

public interface IThirdPayService extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IThirdPayService {
        private static final String DESCRIPTOR = "com.lorvirel.appstore.thirdpay.IThirdPayService";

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
                case TRANSACTION_pay: {
                    // Rejects parcels whose interface token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    ThirdPayInfo _arg0;
                    // A leading int of 0 marks a null payInfo; otherwise the ThirdPayInfo fields
                    // follow.
                    if ((0 != data.readInt())) {
                        _arg0 = ThirdPayInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IThirdPayCallBack _arg1;
                    // Null when the caller passed no callback.
                    _arg1 = IThirdPayCallBack.Stub.asInterface(data.readStrongBinder());
                    this.pay(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Equals 1; callers must send this same code for pay.
         */
        static final int TRANSACTION_pay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void pay(ThirdPayInfo payInfo, IThirdPayCallBack callBack) throws android.os.RemoteException;
}
