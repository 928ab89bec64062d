/*
 * Pairs a package name with an int version code. Equality and hashing use only the name, so
 * versions 3 and 4 of one package are equal.
 */
package com.lorvirel.appstore.architecture.db.entity;

import java.util.Objects;

public final class OnlineApp {

    private String apkpkgname = "";

    private int apkvercode;

    @Override
    public boolean equals(Object obj) {
        // A null or non-OnlineApp argument fails the instanceof test and returns false.
        if (obj instanceof OnlineApp) {
            return Objects.equals(((OnlineApp) obj).apkpkgname, apkpkgname);
        }
        return false;
    }

    public final String getApkpkgname() {
        return apkpkgname;
    }

    public final int getApkvercode() {
        return apkvercode;
    }

    @Override
    public int hashCode() {
        return apkpkgname.hashCode();
    }

    public final void setApkpkgname(String apkpkgname) {
        this.apkpkgname = apkpkgname;
    }

    public final void setApkvercode(int apkvercode) {
        this.apkvercode = apkvercode;
    }

    @Override
    public String toString() {
        // Joins name and version with an underscore: name "a.b" with code 12 prints a.b_12.
        return apkpkgname + '_' + apkvercode;
    }
}
