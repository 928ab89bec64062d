/*
 * Plain data holder for one downloadable app record as kept in the database. It bundles store
 * metadata (id, title, package, version, icon, category), filing numbers, download location and
 * checksum, and download bookkeeping such as progress, state and multi-thread settings. It has no
 * behaviour beyond paired getters and setters, so its only rules live in the field defaults. Most
 * strings start empty and most counters start at 0, so a new instance can be read without null
 * checks, except for the fields noted as having no initializer.
 */
package com.lorvirel.appstore.architecture.db.entity;

/**
 * 数据库中存的下载bean类
 */
public class AppModel {

    /**
     * Empty-string defaults here and below let callers compare or concatenate these values on a
     * new instance without a null check, though any setter can still store null.
     */
    private String appid = "";
    private String title = "";
    /**
     * No initializer, so banner reads null until set, unlike title and appid.
     */
    private String banner;
    private String apkpkgname = "";
    private String apkvername = "";
    /**
     * The version code is a string defaulting to "0", so ordering versions needs parsing first: as
     * strings, "10" sorts before "9".
     */
    private String apkvercode = "0";
    private int size;

    private int paid = 0;
    private String category = "";
    private String icon = "";

    /**
     * These three int flags start at 0, and the class attaches no meaning to their values.
     */
    private int userVirtualInstall;
    private int cloudDiskInstallFlag;
    private int installPromptEnabled;
    /**
     * Both filing numbers have no initializer and read null until set.
     */
    private String sarftRecordNumber;
    private String miitRecordNumber;

    /**
     * Boxed Integer and Boolean fields start non-null, but their setters accept null; if null is
     * stored, an auto-unboxing read such as int s = getState() throws NullPointerException.
     */
    private Integer level = 0;
    private String fileurl = "";
    /**
     * profUrl and profMd5 start null, unlike fileurl and md5, which start empty.
     */
    private String profUrl;
    private String profMd5;
    private String servertime = "";
    private int appClassification;
    private Integer downloadsize = 0;
    private Integer state = 0;
    /**
     * Every new instance starts with type 80 until setType overwrites it.
     */
    private int type = 80;

    private String md5 = "";
    private Integer progress = 0;
    private Integer relationType = 0;
    private String relationParent = "";
    /**
     * active starts at 1 while the other status counters start at 0, and unDecode starts true.
     */
    private Integer active = 1;
    private Boolean unDecode = true;

    /**
     * Multi-thread downloading is off by default with a thread count of 0. The flag is read
     * through isMultiThreadTask() but written through setMultiThreadTask().
     */
    private Boolean isMultiThreadTask = false;
    private Integer multiThreadCount = 0;

    public final Integer getActive() {
        return active;
    }

    /**
     * Unlike the other accessors, this getter and setApkpkgname are not final, so a subclass may
     * override how the package name is read or written.
     */
    public String getApkpkgname() {
        return apkpkgname;
    }

    public final String getApkvercode() {
        return apkvercode;
    }

    public final String getApkvername() {
        return apkvername;
    }

    public final int getAppClassification() {
        return appClassification;
    }

    public final String getAppid() {
        return appid;
    }

    public final String getBanner() {
        return banner;
    }

    public final String getCategory() {
        return category;
    }

    public final int getCloudDiskInstallFlag() {
        return cloudDiskInstallFlag;
    }

    public final Integer getDownloadsize() {
        return downloadsize;
    }

    public final String getFileurl() {
        return fileurl;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getInstallPromptEnabled() {
        return installPromptEnabled;
    }

    public final Integer getLevel() {
        return level;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getMiitRecordNumber() {
        return miitRecordNumber;
    }

    public final Integer getMultiThreadCount() {
        return multiThreadCount;
    }

    public final int getPaid() {
        return paid;
    }

    public final String getProfMd5() {
        return profMd5;
    }

    public final String getProfUrl() {
        return profUrl;
    }

    public final Integer getProgress() {
        return progress;
    }

    public final String getRelationParent() {
        return relationParent;
    }

    public final Integer getRelationType() {
        return relationType;
    }

    public final String getSarftRecordNumber() {
        return sarftRecordNumber;
    }

    public final String getServertime() {
        return servertime;
    }

    public final int getSize() {
        return size;
    }

    public final Integer getState() {
        return state;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final Boolean getUnDecode() {
        return unDecode;
    }

    public final int getUserVirtualInstall() {
        return userVirtualInstall;
    }

    /**
     * Returns the boxed flag, which is null only if null was passed to setMultiThreadTask.
     */
    public final Boolean isMultiThreadTask() {
        return isMultiThreadTask;
    }

    public final void setActive(Integer active) {
        this.active = active;
    }

    public void setApkpkgname(String apkpkgname) {
        this.apkpkgname = apkpkgname;
    }

    public final void setApkvercode(String apkvercode) {
        this.apkvercode = apkvercode;
    }

    public final void setApkvername(String apkvername) {
        this.apkvername = apkvername;
    }

    public final void setAppClassification(int appClassification) {
        this.appClassification = appClassification;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCloudDiskInstallFlag(int cloudDiskInstallFlag) {
        this.cloudDiskInstallFlag = cloudDiskInstallFlag;
    }

    public final void setDownloadsize(Integer downloadsize) {
        this.downloadsize = downloadsize;
    }

    public final void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setInstallPromptEnabled(int installPromptEnabled) {
        this.installPromptEnabled = installPromptEnabled;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setMiitRecordNumber(String miitRecordNumber) {
        this.miitRecordNumber = miitRecordNumber;
    }

    public final void setMultiThreadCount(Integer multiThreadCount) {
        this.multiThreadCount = multiThreadCount;
    }

    public final void setMultiThreadTask(Boolean multiThreadTask) {
        isMultiThreadTask = multiThreadTask;
    }

    public final void setPaid(int paid) {
        this.paid = paid;
    }

    public final void setProfMd5(String profMd5) {
        this.profMd5 = profMd5;
    }

    public final void setProfUrl(String profUrl) {
        this.profUrl = profUrl;
    }

    public final void setProgress(Integer progress) {
        this.progress = progress;
    }

    public final void setRelationParent(String relationParent) {
        this.relationParent = relationParent;
    }

    public final void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public final void setSarftRecordNumber(String sarftRecordNumber) {
        this.sarftRecordNumber = sarftRecordNumber;
    }

    public final void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUnDecode(Boolean unDecode) {
        this.unDecode = unDecode;
    }

    public final void setUserVirtualInstall(int userVirtualInstall) {
        this.userVirtualInstall = userVirtualInstall;
    }
}
