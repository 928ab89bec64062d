/*
 * Carries an app's name, package, icon, banner and two authorisation markers, and implements
 * Serializable so it can be passed around in serialized form. Gson fills banner from the JSON key
 * "innerIcon". The derived getters count a marker as granted only when it equals exactly 1, so 0,
 * 2 or -1 all read as not granted.
 */
package com.lorvirel.appstore.json.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ConsumerAuthModel implements Serializable {

    // 应用名称
    private String appName = "";
    // 应用包名
    private String appPkgName = "";
    // 应用icon
    private String appIcon = "";
    // 应用banner
    @SerializedName("innerIcon")
    private String banner;
    // 是否有基础权限
    private int authBase;
    // 是否有手机号权限
    private int authPhone;

    public final boolean getHasAllAuth() {
        // Requires both markers to be 1; with authBase 1 and authPhone 0 it returns false, and
        // getHasBaseAuth alone returns true.
        return authBase == 1 && authPhone == 1;
    }

    public final boolean getHasPhoneAuth() {
        return authPhone == 1;
    }

    public final boolean getHasBaseAuth() {
        return authBase == 1;
    }

    public final String getAppIcon() {
        return appIcon;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppPkgName() {
        return appPkgName;
    }

    public final int getAuthBase() {
        return authBase;
    }

    public final int getAuthPhone() {
        return authPhone;
    }

    public final String getBanner() {
        return banner;
    }

    public final void setAppIcon(@NonNull String appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "<set-?>");
        this.appIcon = appIcon;
    }

    public final void setAppName(@NonNull String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setAppPkgName(@NonNull String appPkgName) {
        Intrinsics.checkNotNullParameter(appPkgName, "<set-?>");
        this.appPkgName = appPkgName;
    }

    public final void setAuthBase(int authBase) {
        this.authBase = authBase;
    }

    public final void setAuthPhone(int authPhone) {
        this.authPhone = authPhone;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

}
