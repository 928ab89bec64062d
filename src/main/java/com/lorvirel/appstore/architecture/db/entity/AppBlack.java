/*
 * Pairs a package name with an activity name. equals and hashCode depend only on the package name,
 * so a HashSet or HashMap keeps one entry per package.
 */
package com.lorvirel.appstore.architecture.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AppBlack {

    private String apkpkgname = "";

    private String activity_name = "";

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Intrinsics.areEqual accepts null on either side. When the packages differ, super.equals
        // falls back to identity, so instances with different packages are never equal.
        if ((obj instanceof AppBlack) && Intrinsics.areEqual(this.apkpkgname, ((AppBlack) obj).apkpkgname)) {
            return true;
        }
        return super.equals(obj);
    }

    public final String getActivity_name() {
        return this.activity_name;
    }

    public final String getApkpkgname() {
        return this.apkpkgname;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.apkpkgname.hashCode();
    }

    public final void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public final void setApkpkgname(String apkpkgname) {
        this.apkpkgname = apkpkgname;
    }
}
