/*
 * A plain data holder for one app install. It has fields only, with no methods or constructor
 * logic. label and sourceName are public, and the rest are protected, so only subclasses or code
 * in this package can set them.
 */
package com.lorvirel.appstore.third.install;

public class InstallRecord {
    protected String apkPath;
    protected String downloadUrl;
    protected String iconUrl;
    public String label;
    protected String packageName;
    protected String channel;
    protected int versionCode;
    protected String versionName;
    protected String description;
    protected String title;
    protected String appName;
    protected String md5;
    protected String source;
    public String sourceName;
    protected long fileSize;
    protected String installPath;
    protected int progress;
    protected int status;
    protected int errorCode;
    protected int retryCount;
    protected boolean silent;
    protected String extra;
    protected boolean needsRestart;
    protected boolean forceUpdate;
    protected boolean installed;
    protected boolean paused;
    protected boolean completed;
}
