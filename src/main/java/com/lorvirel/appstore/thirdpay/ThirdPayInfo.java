package com.lorvirel.appstore.thirdpay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pay request that a third-party app passes to IThirdPayService.pay: the order fields sent on to
 * the order API, and the texts the pay page shows.
 */
public class ThirdPayInfo implements Parcelable {
    public String pkgName;
    public String appSerialNo;
    public String validateType;
    public String accountID;
    public String validateParam;
    public String orderType;
    public String appPayKey;
    public String productName;
    public String productCount;
    public String productPrice;
    public String date;
    public String noticeUrl;
    public String noticeType;
    public String extension;
    public String signType;
    public String paymentType;
    public String productDescribe;
    public String planCode;
    public String autoPayType;
    public String paymentKey;
    public String videoName;
    public String transcode;
    public String serialno;

    public ThirdPayInfo() {
    }

    protected ThirdPayInfo(Parcel in) {
        String[] v = in.createStringArray();
        pkgName = v[0]; appSerialNo = v[1]; validateType = v[2]; accountID = v[3]; validateParam = v[4];
        orderType = v[5]; appPayKey = v[6]; productName = v[7]; productCount = v[8]; productPrice = v[9];
        date = v[10]; noticeUrl = v[11]; noticeType = v[12]; extension = v[13]; signType = v[14];
        paymentType = v[15]; productDescribe = v[16]; planCode = v[17]; autoPayType = v[18];
        paymentKey = v[19]; videoName = v[20]; transcode = v[21]; serialno = v[22];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{pkgName, appSerialNo, validateType, accountID, validateParam,
                orderType, appPayKey, productName, productCount, productPrice, date, noticeUrl, noticeType,
                extension, signType, paymentType, productDescribe, planCode, autoPayType, paymentKey,
                videoName, transcode, serialno});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getTranscode() {
        return transcode;
    }

    public String getSerialno() {
        return serialno;
    }

    public static final Creator<ThirdPayInfo> CREATOR = new Creator<ThirdPayInfo>() {
        @Override
        public ThirdPayInfo createFromParcel(Parcel in) {
            return new ThirdPayInfo(in);
        }

        @Override
        public ThirdPayInfo[] newArray(int size) {
            return new ThirdPayInfo[size];
        }
    };
}
