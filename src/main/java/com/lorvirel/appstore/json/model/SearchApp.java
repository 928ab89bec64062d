/*
 * Extends App with search and recommendation fields: monitor codes, content id, titles, poster
 * style and a last-update time. It also gives App package-based equality and a time ordering.
 * equals answers true for any App with the same package name and otherwise defers to App.equals,
 * while hashCode hashes only the package name. compareTo sorts by lastUpdateTime so that larger
 * times come first.
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class SearchApp extends App implements Comparable<SearchApp> {
    private List<String> clickMonitorCodes;
    private int contentId;
    private String dataType;
    private String fTitle;
    private int fType;
    private int fixedRmdId;
    private boolean isRecommend;
    private long lastUpdateTime;
    private int posterType;//Banner图样式
    private String styleType;//Banner图样式

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // The package check runs for any App subtype, so a SearchApp equals a plain App with the
        // same package, whatever their other fields hold.
        if (other instanceof App) {
            // Two null package names also match here.
            if (Intrinsics.areEqual(getApkpkgname(), ((App) other).getApkpkgname())) {
                return true;
            }
            return super.equals(other);
        }
        return super.equals(other);
    }

    public final List<String> getClickMonitorCodes() {
        return this.clickMonitorCodes;
    }

    public final int getContentId() {
        return this.contentId;
    }

    public final String getDataType() {
        return this.dataType;
    }

    public final String getFTitle() {
        return this.fTitle;
    }

    public final int getFType() {
        return this.fType;
    }

    public final int getFixedRmdId() {
        return this.fixedRmdId;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final int getPosterType() {
        return this.posterType;
    }

    public final String getStyleType() {
        return this.styleType;
    }

    /**
     * This hashes the package name, in line with the package-name equality above; a null package
     * name hashes to 0.
     */
    public int hashCode() {
        return getApkpkgname() == null ? 0 : getApkpkgname().hashCode();
    }

    /**
     * isRecommend defaults to false and is read through this method rather than a get-prefixed
     * getter.
     */
    public final boolean isRecommend() {
        return this.isRecommend;
    }

    public final void setClickMonitorCodes(List<String> clickMonitorCodes) {
        this.clickMonitorCodes = clickMonitorCodes;
    }

    public final void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public final void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public final void setFTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public final void setFType(int fType) {
        this.fType = fType;
    }

    public final void setFixedRmdId(int fixedRmdId) {
        this.fixedRmdId = fixedRmdId;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public final void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public final void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    // newest first
    public int compareTo(SearchApp other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The arguments are swapped to sort in descending order. With this at 100 and other at
        // 200, Long.compare(200, 100) gives 1, placing this after other. Equal times give 0,
        // whatever the packages.
        return Long.compare(other.lastUpdateTime, this.lastUpdateTime);
    }
}
