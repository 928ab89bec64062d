package com.lorvirel.appstore.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvirel.appstore.thirdpay.IThirdPayCallBack;
import com.lorvirel.appstore.thirdpay.ThirdPayInfo;

/**
 * Holds the pay request of the third-party app that called ThirdPayService, opens the pay screen
 * for it and reports the result back once.
 */
public class PayManager {
    public static final PayManager instance = new PayManager();

    private ThirdPayInfo payInfo;
    private IThirdPayCallBack callBack;

    public static PayManager getInstance() {
        return instance;
    }

    public ThirdPayInfo getPayInfo() {
        return payInfo;
    }

    public void pay(Context context, ThirdPayInfo info, IThirdPayCallBack callBack) {
        this.payInfo = info;
        this.callBack = callBack;
        context.startActivity(new Intent(context, PayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** An auto-pay request is paid through one order with its own QR code, without channels. */
    public boolean isIndependent() {
        return payInfo != null && !TextUtils.isEmpty(payInfo.autoPayType);
    }

    /** The request came from an identified calling package. */
    public boolean isOriginAuth() {
        return payInfo != null && !TextUtils.isEmpty(payInfo.pkgName);
    }

    /** Reports the result to the caller; only the first result of a request is sent. */
    public void sendResult(int code) {
        IThirdPayCallBack cb = callBack;
        callBack = null;
        if (cb == null) return;
        try {
            cb.onPayResult(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
