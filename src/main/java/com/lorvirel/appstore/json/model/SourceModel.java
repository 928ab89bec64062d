/*
 * Holds a code string, an install flag and two int values, img and name, where name starts at 1
 * and img at 0. Only setCode checks for null, so code stays non-null when set through it.
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

public final class SourceModel {
    private String code = "";
    private boolean isInstall;
    private int img;
    private int name = 1;

    public final String getCode() {
        return this.code;
    }

    public final int getImg() {
        return this.img;
    }

    public final int getName() {
        return this.name;
    }

    public final boolean isInstall() {
        return this.isInstall;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setImg(int img) {
        this.img = img;
    }

    public final void setInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public final void setName(int name) {
        this.name = name;
    }
}
