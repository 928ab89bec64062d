/*
 * Pairs a display name with a link, both required to be non-null at construction and by each
 * setter, and prints them as one line through toString.
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceModel {
    /**
     * Fields are assigned only after both checks pass, so a null argument leaves no half-built
     * object.
     */
    public ServiceModel(String urlName, String url) {
        Intrinsics.checkNotNullParameter(urlName, "urlName");
        Intrinsics.checkNotNullParameter(url, "url");
        this.urlName = urlName;
        this.url = url;
    }

    /**
     * 跳转名字
     */
    private String urlName;

    /**
     * 跳转链接
     */
    private String url;

    public final String getUrl() {
        return this.url;
    }

    public final String getUrlName() {
        return this.urlName;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUrlName(String urlName) {
        Intrinsics.checkNotNullParameter(urlName, "<set-?>");
        this.urlName = urlName;
    }

    public String toString() {
        // For urlName A and url b this yields urlName:A url:b.
        return "urlName:" + this.urlName + " url:" + this.url;
    }
}
