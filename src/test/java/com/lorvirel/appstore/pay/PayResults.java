package com.lorvirel.appstore.pay;

import android.os.Binder;
import android.os.Parcel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The calling app's side of IThirdPayCallBack: each pay result code it is told, oldest first. */
public final class PayResults extends Binder {
    public final List<Integer> codes = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.lorvirel.appstore.thirdpay.IThirdPayCallBack");
        codes.add(data.readInt());
        reply.writeNoException();
        return true;
    }
}
