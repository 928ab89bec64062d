/*
 * Gson-mapped record of an installable package's name and version code, plus an MD5 value assigned
 * after construction. Equality and hashing use only the name and version code.
 */
package com.lorvirel.appstore.utils.upgrade;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class InstallAppModel {


    /**
     *  安装包包名
     */
    @SerializedName("apkpkgname")
    private String apkpkgname;

    /**
     *  apk package versioncode
     */
    @SerializedName("apkvercode")
    private int apkvercode;

    /**
     * Serialized under the key md5. Only setSourceMd5 assigns it, so it stays null until that is
     * called.
     */
    @SerializedName("md5")
    private String sourceMd5;


    /**
     *
     * @param pkgName        安装包包名
     * @param apkversionCode apk package versioncode
     */
    public InstallAppModel(String pkgName, int apkversionCode) {
        this.apkpkgname = pkgName;
        this.apkvercode = apkversionCode;
    }

    /**
     * 设置源包的md5 特征值
     * @param md5Code
     */
    public final void setSourceMd5(String md5Code) {
        this.sourceMd5 = md5Code;
    }

    /**
     * Two models with the same name and version code are equal even when their MD5 values differ,
     * so a set or map keyed by this class keeps one entry per package version.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstallAppModel)) return false;

        InstallAppModel model = (InstallAppModel) other;
        if (!Objects.equals(apkpkgname, model.apkpkgname)) return false;
        return apkvercode == model.apkvercode;
    }

    @Override
    public int hashCode() {
        var result = apkpkgname.hashCode();
        result = 31 * result + apkvercode;
        return result;
    }

    @Override
    public String toString(){
        return "InstallAppModel(apkpkgname=" + apkpkgname + ", apkvercode=" + apkvercode + ")";
    }
}
