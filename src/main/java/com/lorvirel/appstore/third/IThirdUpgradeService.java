/*
 * A Binder interface with two calls. Stub decodes incoming transactions. Code 1 reads two strings,
 * calls queryUpgradeInfo and writes the result. Code 2 reads two strings and calls
 * reportUpgradeResult with no return value. INTERFACE_TRANSACTION replies with the descriptor, and
 * any other code goes to Binder.
 */
package com.lorvirel.appstore.third;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IThirdUpgradeService extends IInterface {
    void reportUpgradeResult(String packageName, String result) throws RemoteException;
    ThirdUpgradeInfo queryUpgradeInfo(String packageName, String versionCode) throws RemoteException;

    abstract class Stub extends Binder implements IThirdUpgradeService {
        public Stub() {
            // Registers this object under the descriptor, so a same-process queryLocalInterface
            // returns it directly.
            attachInterface(this, "com.lorvirel.appstore.third.IThirdUpgradeService");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == 2) {
                    // Checks that the caller wrote the same descriptor token first. Binder throws
                    // SecurityException on a mismatch.
                    data.enforceInterface("com.lorvirel.appstore.third.IThirdUpgradeService");
                    // Arguments are read in call order, package name then result, so the caller
                    // must write them in that order.
                    reportUpgradeResult(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString("com.lorvirel.appstore.third.IThirdUpgradeService");
                    return true;
                }
            } else {
                data.enforceInterface("com.lorvirel.appstore.third.IThirdUpgradeService");
                ThirdUpgradeInfo upgradeInfo = queryUpgradeInfo(data.readString(), data.readString());
                reply.writeNoException();
                if (upgradeInfo != null) {
                    // A 1/0 presence marker precedes the parcelable, so a null result is sent as
                    // just 0.
                    reply.writeInt(1);
                    // This flag marks the object as a return value while it is written into the
                    // reply.
                    upgradeInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }
    }
}
