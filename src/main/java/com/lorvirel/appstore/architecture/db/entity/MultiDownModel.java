/*
 * Serializable record of one thread's share of a multi-threaded download. It holds a package name,
 * version code and thread id, a url, a start and an end location, and a current position. The
 * class only stores these values: start and end default to -1 and current to 0 until a caller
 * fills them in.
 */
package com.lorvirel.appstore.architecture.db.entity;

import java.io.Serializable;

/**
 * 多线程下载分段信息
 */
public final class MultiDownModel implements Serializable {
    private long current;
    private String packageName = "";
    private int versionCode = -1;
    private int threadId = -1;
    private long endLocation = -1;
    private String url = "";
    private long startLocation = -1;

    public final long getCurrent() {
        return current;
    }

    public final long getEndLocation() {
        return endLocation;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getStartLocation() {
        return startLocation;
    }

    public final int getThreadId() {
        return threadId;
    }

    public final String getUrl() {
        return url;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void setCurrent(long current) {
        this.current = current;
    }

    public final void setEndLocation(long endLocation) {
        this.endLocation = endLocation;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setStartLocation(long startLocation) {
        this.startLocation = startLocation;
    }

    public final void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
