/*
 * Wraps a DownloadInfo so that two states are equal when their downloads share a uuid string,
 * compared null-safely; otherwise equality falls back to identity. The hash uses the same uuid
 * string.
 */
package com.lorvirel.appstore.download.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DownState {
    private final DownloadInfo downApp;

    public DownState(DownloadInfo downloadInfo) {
        this.downApp = downloadInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof DownState) && Intrinsics.areEqual(this.downApp.getUuidStr(), ((DownState) obj).downApp.getUuidStr())) {
            return true;
        }
        return super.equals(obj);
    }

    public final DownloadInfo getDownApp() {
        return this.downApp;
    }

    @Override
    public int hashCode() {
        return this.downApp.getUuidStr().hashCode();
    }
}
