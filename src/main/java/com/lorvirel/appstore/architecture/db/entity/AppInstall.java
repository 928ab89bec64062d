/*
 * Holds the details of one installed app: identifiers, names, version name and code, class and
 * icon fields, a banner, counters, flags, and time strings. Most fields start with a non-null
 * default, mostly the empty string. Several numeric or boolean values are kept as strings, for
 * example sysapp as "false" and versionid and upgradetype as "0". Each member reads or writes a
 * single field and does nothing else.
 */
package com.lorvirel.appstore.architecture.db.entity;

public final class AppInstall {

    private String appid = "";

    private String name = "";

    private String packagename = "";

    private String apkvername = "";

    /**
     * The version code is held as text, unlike OnlineApp, which binds its version code as a
     * number. As text, "10" sorts before "9", so a numeric comparison needs the string parsed
     * first.
     */
    private String apkvercode = "";

    private String classname = "";

    private String icon = "";

    /**
     * banner is the only String field without a default, so it starts null while every other
     * String field here starts non-null.
     */
    private String banner;

    /**
     * The boxed Integer fields default to 0 and so start non-null, but their setters accept null,
     * and unboxing a null value later throws NullPointerException.
     */
    private Integer remarkLevel = 0;

    private Integer installFileSize = 0;

    private Integer hasUpdate = 0;

    private String installTime = "";

    private String version = "";

    private String classid = "";

    private String iconname = "";

    private String description = "";

    private String favorited = "";

    private String iconurl = "";

    /**
     * A boolean value kept as text: the default is the string "false", so checks on it must
     * compare strings rather than test a boolean.
     */
    private String sysapp = "false";

    private String comapp = "";

    private String iswidget = "";

    /**
     * Defaults to the string "0" rather than an empty string, so parsing the default as an integer
     * gives 0; Integer.parseInt("") would throw NumberFormatException.
     */
    private String versionid = "0";

    private String memo = "";

    private String upgradetype = "0";

    private String created = "";
    /**
     * These three primitive ints start at 0 and cannot be null, unlike the Integer fields above.
     */
    private int id;
    private int cloudDiskInstallFlag;
    private int userVirtualInstall;

    public final String getApkvercode() {
        return this.apkvercode;
    }

    public final String getApkvername() {
        return this.apkvername;
    }

    public final String getAppid() {
        return this.appid;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getClassid() {
        return this.classid;
    }

    public final String getClassname() {
        return this.classname;
    }

    public final int getCloudDiskInstallFlag() {
        return this.cloudDiskInstallFlag;
    }

    public final String getComapp() {
        return this.comapp;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFavorited() {
        return this.favorited;
    }

    public final Integer getHasUpdate() {
        return this.hasUpdate;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getIconname() {
        return this.iconname;
    }

    public final String getIconurl() {
        return this.iconurl;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getInstallFileSize() {
        return this.installFileSize;
    }

    public final String getInstallTime() {
        return this.installTime;
    }

    public final String getIswidget() {
        return this.iswidget;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackagename() {
        return this.packagename;
    }

    public final Integer getRemarkLevel() {
        return this.remarkLevel;
    }

    public final String getSysapp() {
        return this.sysapp;
    }

    public final String getUpgradetype() {
        return this.upgradetype;
    }

    public final int getUserVirtualInstall() {
        return this.userVirtualInstall;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getVersionid() {
        return this.versionid;
    }

    /**
     * Stores whatever string it is given, including null; nothing here checks that the text is
     * numeric.
     */
    public final void setApkvercode(String apkvercode) {
        this.apkvercode = apkvercode;
    }

    public final void setApkvername(String apkvername) {
        this.apkvername = apkvername;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setClassid(String classid) {
        this.classid = classid;
    }

    public final void setClassname(String classname) {
        this.classname = classname;
    }

    public final void setCloudDiskInstallFlag(int cloudDiskInstallFlag) {
        this.cloudDiskInstallFlag = cloudDiskInstallFlag;
    }

    public final void setComapp(String comapp) {
        this.comapp = comapp;
    }

    public final void setCreated(String created) {
        this.created = created;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFavorited(String favorited) {
        this.favorited = favorited;
    }

    public final void setHasUpdate(Integer hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIconname(String iconname) {
        this.iconname = iconname;
    }

    public final void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInstallFileSize(Integer installFileSize) {
        this.installFileSize = installFileSize;
    }

    public final void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public final void setIswidget(String iswidget) {
        this.iswidget = iswidget;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public final void setRemarkLevel(Integer remarkLevel) {
        this.remarkLevel = remarkLevel;
    }

    /**
     * Accepts any string; only the default is "false", and nothing here limits the value to "true"
     * or "false".
     */
    public final void setSysapp(String sysapp) {
        this.sysapp = sysapp;
    }

    public final void setUpgradetype(String upgradetype) {
        this.upgradetype = upgradetype;
    }

    public final void setUserVirtualInstall(int userVirtualInstall) {
        this.userVirtualInstall = userVirtualInstall;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setVersionid(String versionid) {
        this.versionid = versionid;
    }
}
