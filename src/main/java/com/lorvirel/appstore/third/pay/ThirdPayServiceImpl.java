package com.lorvirel.appstore.third.pay;

import android.os.Binder;

import com.lanbefen.appstore.AppStoreApplication;
import com.lorvirel.appstore.pay.PayManager;
import com.lorvirel.appstore.thirdpay.IThirdPayCallBack;
import com.lorvirel.appstore.thirdpay.IThirdPayService;
import com.lorvirel.appstore.thirdpay.ThirdPayInfo;

/**
 * Binder of ThirdPayService: takes a third-party app's pay request, tags it with the calling
 * package and opens the pay screen.
 */
final class ThirdPayServiceImpl extends IThirdPayService.Stub {

    @Override
    public void pay(ThirdPayInfo payInfo, IThirdPayCallBack callBack) {
        AppStoreApplication app = AppStoreApplication.getInstance();
        if (payInfo == null) {
            payInfo = new ThirdPayInfo();
        }
        String[] packages = app.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        payInfo.pkgName = packages != null && packages.length > 0 ? packages[0] : null;
        PayManager.getInstance().pay(app, payInfo, callBack);
    }
}
