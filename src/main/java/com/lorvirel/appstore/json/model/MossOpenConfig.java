/*
 * Holds four string settings, open, openType, param and pkgname, each starting as an empty string
 * so a reader that never sets one still gets a non-null value. Each setter rejects null, so values
 * written through the setters stay non-null.
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

public final class MossOpenConfig {
    private String open = "";
    private String openType = "";
    private String param = "";
    private String pkgname = "";

    public final String getOpen() {
        return this.open;
    }

    public final String getOpenType() {
        return this.openType;
    }

    public final String getParam() {
        return this.param;
    }

    public final String getPkgname() {
        return this.pkgname;
    }

    public final void setOpen(String open) {
        // The check throws on null before the field changes, so the old value stays in place.
        Intrinsics.checkNotNullParameter(open, "<set-?>");
        this.open = open;
    }

    public final void setOpenType(String openType) {
        Intrinsics.checkNotNullParameter(openType, "<set-?>");
        this.openType = openType;
    }

    public final void setParam(String param) {
        Intrinsics.checkNotNullParameter(param, "<set-?>");
        this.param = param;
    }

    public final void setPkgname(String pkgname) {
        Intrinsics.checkNotNullParameter(pkgname, "<set-?>");
        this.pkgname = pkgname;
    }
}
