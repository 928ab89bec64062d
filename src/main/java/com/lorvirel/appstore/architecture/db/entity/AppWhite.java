/*
 * Holds a single package name and is compared and hashed by that name alone, so duplicate names
 * collapse in hash-based collections.
 */
package com.lorvirel.appstore.architecture.db.entity;

import java.util.Objects;

public final class AppWhite {

    private String apkpkgname = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AppWhite) {
            final AppWhite appWhite = (AppWhite) obj;
            if ( Objects.equals(apkpkgname, appWhite.apkpkgname) ) {
                return true;
            }
        }
        // Objects with different names are equal only if they are the same instance.
        return super.equals(obj);
    }

    public final String getApkpkgname() {
        return apkpkgname;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if apkpkgname was set to null.
        return this.apkpkgname.hashCode();
    }

    public final void setApkpkgname(String apkpkgname) {
        this.apkpkgname = apkpkgname;
    }
}
