/*
 * Holds one package name; toString returns that name, so the object prints as the bare package,
 * and the setter rejects null.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

public final class WhiteApp {
    private String apkpkgname = "";

    @Override
    @SerializedName(value = "apkpkgname")
    public String toString() {
        return apkpkgname;
    }

    public final String getApkpkgname() {
        return apkpkgname;
    }

    public final void setApkpkgname(final String apkpkgname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkpkgname, "<set-?>");
        this.apkpkgname = apkpkgname;
    }

    public WhiteApp() {
    }
}
