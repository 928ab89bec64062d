package com.lorvirel.appstore.third;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of IThirdUpgradeService.queryUpgradeInfo: the newer version of the asking app that the
 * store offers.
 */
public class ThirdUpgradeInfo implements Parcelable {
    public String packageName;
    public String versionName;
    public String versionCode;
    public String versionLog;
    public String downloadUrl;
    public String md5;
    public long size;

    public ThirdUpgradeInfo() {
    }

    protected ThirdUpgradeInfo(Parcel in) {
        String[] v = in.createStringArray();
        packageName = v[0]; versionName = v[1]; versionCode = v[2]; versionLog = v[3];
        downloadUrl = v[4]; md5 = v[5];
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{packageName, versionName, versionCode, versionLog, downloadUrl, md5});
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThirdUpgradeInfo> CREATOR = new Creator<ThirdUpgradeInfo>() {
        @Override
        public ThirdUpgradeInfo createFromParcel(Parcel in) {
            return new ThirdUpgradeInfo(in);
        }

        @Override
        public ThirdUpgradeInfo[] newArray(int size) {
            return new ThirdUpgradeInfo[size];
        }
    };
}
