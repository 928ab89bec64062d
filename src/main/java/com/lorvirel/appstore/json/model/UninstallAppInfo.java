/*
 * Holds one installed app's row in an uninstall list: loadFrom copies icon, title and package from
 * an AppInfo, the size and launch-time setters fill in the rest, and the observable base lets data
 * binding refresh views. Equality and hashing depend only on apkpkgname, so a set keeps one entry
 * per package.
 */
package com.lorvirel.appstore.json.model;

import androidx.databinding.BaseObservable;

import com.lorvirel.appstore.utils.AuthDocLoader;

public final class UninstallAppInfo extends BaseObservable {
    private String icon = "";
    private String title = "";
    private String apkpkgname = "";
    private boolean checkState;
    private boolean uninstalling;
    private boolean batchModel;
    private long launchTime;
    private long packageSize;
    private long dataSize;
    private long codeSize;
    private long cacheSize;

    @Override
    public boolean equals(final Object o) {
        return o instanceof UninstallAppInfo
                && kotlin.jvm.internal.Intrinsics.areEqual(apkpkgname, ((UninstallAppInfo) o).apkpkgname);
    }

    public final String getApkpkgname() {
        return apkpkgname;
    }

    public final boolean getBatchModel() {
        return batchModel;
    }

    public final long getCacheSize() {
        return cacheSize;
    }

    public final boolean getCheckState() {
        return checkState;
    }

    public final long getCodeSize() {
        return codeSize;
    }

    public final long getDataSize() {
        return dataSize;
    }

    /**
     * Formats launchTime through AuthDocLoader on every call, so it follows the latest
     * setLaunchTime, though no change notification is sent for it.
     */
    public final String getDate() {
        return AuthDocLoader.INSTANCE.formatDate(launchTime);
    }

    public final String getIcon() {
        return icon;
    }

    public final long getLaunchTime() {
        return launchTime;
    }

    public final long getPackageSize() {
        return packageSize;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean getUninstalling() {
        return uninstalling;
    }

    @Override
    public int hashCode() {
        // Adding the package name's hash to itself keeps equal objects on equal hashes, since
        // equals compares only apkpkgname; int overflow simply wraps.
        return apkpkgname.hashCode() + apkpkgname.hashCode();
    }

    public final void loadFrom(final AppInfo src) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "src");
        icon = src.getIcon();
        String title = src.getTitle();
        // Only a null title falls back to the app name; an empty title is kept as is.
        if (title == null) {
            title = src.getAppName();
        }
        this.title = title;
        apkpkgname = src.getApkpkgname();
    }

    /**
     * Changing the package changes equality and the hash, so don't change it while the entry is in
     * a hash-based collection.
     */
    public final void setApkpkgname(final String apkpkgname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkpkgname, "<set-?>");
        this.apkpkgname = apkpkgname;
    }

    public final void setBatchModel(final boolean batchModel) {
        this.batchModel = batchModel;
        // Only this setter and setPackageSize notify observers, using the binding ids 2 and 13;
        // views bound to the other properties don't refresh when those change.
        notifyPropertyChanged(2);
    }

    public final void setCacheSize(final long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public final void setCheckState(final boolean checkState) {
        this.checkState = checkState;
    }

    public final void setCodeSize(final long codeSize) {
        this.codeSize = codeSize;
    }

    public final void setDataSize(final long dataSize) {
        this.dataSize = dataSize;
    }

    public final void setIcon(final String icon) {
        this.icon = icon;
    }

    public final void setLaunchTime(final long launchTime) {
        this.launchTime = launchTime;
    }

    public final void setPackageSize(final long packageSize) {
        this.packageSize = packageSize;
        notifyPropertyChanged(13);
    }

    public final void setTitle(final String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUninstalling(final boolean uninstalling) {
        this.uninstalling = uninstalling;
    }

    public UninstallAppInfo() {
    }
}
