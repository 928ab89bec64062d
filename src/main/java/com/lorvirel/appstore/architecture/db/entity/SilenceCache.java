/*
 * Stores a package name and a string version code, defaulting to an empty name and "0". It defines
 * no equals, so instances compare by identity.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class SilenceCache {

    private String apkpkgname = "";

    private String apkvercode = "0";

    public final String getApkpkgname() {
        return apkpkgname;
    }

    public final String getApkvercode() {
        return apkvercode;
    }

    public final void setApkpkgname(String apkpkgname) {
        this.apkpkgname = apkpkgname;
    }

    public final void setApkvercode(String apkvercode) {
        this.apkvercode = apkvercode;
    }

    @Override
    public String toString() {
        // For name "a.b" and code "3", this yields SilenceCache apkpkgname:a.b_3.
        return "SilenceCache apkpkgname:" + apkpkgname + '_' + apkvercode;
    }
}
