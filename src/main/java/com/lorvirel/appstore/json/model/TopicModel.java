/*
 * Holds one app entry from a store JSON response, filled by Gson through the @SerializedName keys
 * on its fields and by callers through its setters. Identity is the concatenation of apkpkgname
 * and apkvercode: equals and hashCode both go through getUuidStr, so two entries with the same
 * package and version string count as one in sets and maps, whatever their other fields hold.
 * Display strings start as empty text and apkvercode as "0", and most String setters reject null,
 * so readers of those fields usually get non-null text.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;
import com.lorvirel.appstore.widget.video.AssetModel;

public final class TopicModel {

    /**
     * Numeric id from the "appid" key; it plays no part in equality, so two entries with different
     * ids but the same package and version are equal.
     */
    @SerializedName(value = "appid")
    private int appid;
    @SerializedName(value = "assetid")
    private String assetId;
    /**
     * Read from the "esPkg" key, whose name differs from the field's; it has no default, so it is
     * null when the key is absent.
     */
    @SerializedName(value = "esPkg")
    private String virtualPackageName;
    /**
     * Neither this flag nor the next declares a JSON key; both start false.
     */
    private boolean bindItem;
    private boolean unDecode;
    /**
     * Starts null, and no JSON key is declared for it.
     */
    private AssetModel assetModel;
    /**
     * Starts as empty text, but setOpenType accepts null, so callers cannot rely on it being
     * non-null.
     */
    private String openType = "";
    @SerializedName(value = "apkpkgname")
    private String apkpkgname = "";
    /**
     * Kept as a String and defaulting to "0" so getUuidStr has a version part even when the JSON
     * omits it; e.g. package "com.example.app" with no version gives the key "com.example.app0".
     */
    @SerializedName(value = "apkvercode")
    private String apkvercode = "0";
    @SerializedName(value = "apkvername")
    private String apkvername = "";
    @SerializedName(value = "appkey")
    private String appkey = "";
    @SerializedName(value = "appname")
    private String appName = "";
    @SerializedName(value = "description")
    private String description = "";
    @SerializedName(value = "fileurl")
    private String fileurl = "";
    @SerializedName(value = "icon")
    private String icon = "";
    @SerializedName(value = "md5")
    private String md5 = "";
    @SerializedName(value = "poster")
    private String poster = "";
    @SerializedName(value = "postrecomd")
    private String postrecomd = "";
    @SerializedName(value = "title")
    private String title = "";
    /**
     * Read from the JSON key "isPaid" as an int rather than a boolean; callers compare the number
     * themselves, and it is 0 when the key is absent.
     */
    @SerializedName(value = "isPaid")
    private int paid;
    private String urlscheme;
    @SerializedName(value = "downloadcnt")
    private int downloadcnt;
    @SerializedName(value = "level")
    private int level;
    private String sarftRecordNumber;
    private String miitRecordNumber;
    @SerializedName(value = "bgpic")
    private String bgpic = "";
    /**
     * This field and the next are read from the "tclmd5" and "tclurl" keys; encryptMd5 starts
     * empty while encryptUrl starts null, and neither setter checks for null.
     */
    @SerializedName(value = "tclmd5")
    private String encryptMd5 = "";
    @SerializedName(value = "tclurl")
    private String encryptUrl;
    @SerializedName(value = "size")
    private int size;
    private String packageName;
    private String activity;
    private String action;
    private String esAction;
    private String parameter;
    private int installPromptEnabled;
    /**
     * Defaults to 1 rather than 0 when no value is supplied.
     */
    private int appType = 1;
    private int appClassification;

    /**
     * Read from "pmd5"; paired with profUrl from "purl" and, like it, null until set.
     */
    @SerializedName(value = "pmd5")
    private String profMd5;

    @SerializedName(value = "purl")
    private String profUrl;

    @Override
    public boolean equals(Object o) {
        // Compares only the derived package-plus-version key; Intrinsics.areEqual is a null-safe
        // equality test, and an object of any other type is never equal.
        return o instanceof TopicModel && kotlin.jvm.internal.Intrinsics.areEqual(getUuidStr(), ((TopicModel) o).getUuidStr());
    }

    public final String getAction() {
        return action;
    }

    public final String getActivity() {
        return activity;
    }

    public final String getApkpkgname() {
        return apkpkgname;
    }

    public final String getApkvercode() {
        return apkvercode;
    }

    public final String getApkvername() {
        return apkvername;
    }

    public final int getAppid() {
        return appid;
    }

    public final String getAppkey() {
        return appkey;
    }

    public final String getAssetId() {
        return assetId;
    }

    public final AssetModel getAssetModel() {
        return assetModel;
    }

    public String getEncryptMd5() {
        return encryptMd5;
    }

    public final int getLevel() {
        return level;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getOpenType() {
        return openType;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getParameter() {
        return parameter;
    }

    public final int getDownloadcnt() {
        return downloadcnt;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Built by plain concatenation with no separator; a null part, which only a reflective write
     * such as Gson's can leave since the setters reject null, becomes the text "null" rather than
     * throwing.
     */
    public final String getUuidStr() {
        return apkpkgname + apkvercode;
    }

    public final String getPoster() {
        return poster;
    }

    public final String getPostrecomd() {
        return postrecomd;
    }

    public final String getFileurl() {
        return fileurl;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getAppName() {
        return appName;
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal models share a hash and null
        // fields are tolerated.
        return getUuidStr().hashCode();
    }

    public final void setAppName(final String appName) {
        // Intrinsics.checkNotNullParameter throws when given null, so this and the other checked
        // setters keep their fields non-null when set through code.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setAppid(final int appid) {
        this.appid = appid;
    }

    public final void setAppkey(final String appkey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appkey, "<set-?>");
        this.appkey = appkey;
    }

    public final void setAssetId(final String assetId) {
        this.assetId = assetId;
    }

    /**
     * Changing the package name changes getUuidStr and thus the hash, so don't change it while the
     * instance sits in a HashSet or serves as a HashMap key.
     */
    public final void setApkpkgname(final String apkpkgname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkpkgname, "<set-?>");
        this.apkpkgname = apkpkgname;
    }

    /**
     * Has the same effect on identity as setApkpkgname; the version stays a String, so "012" and
     * "12" give different keys.
     */
    public final void setApkvercode(final String apkvercode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkvercode, "<set-?>");
        this.apkvercode = apkvercode;
    }

    public final void setApkvername(final String apkvername) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkvername, "<set-?>");
        this.apkvername = apkvername;
    }

    public final void setAssetModel(final AssetModel assetModel) {
        this.assetModel = assetModel;
    }

    public void setEncryptMd5(final String encryptMd5) {
        this.encryptMd5 = encryptMd5;
    }

    public final void setLevel(final int level) {
        this.level = level;
    }

    public final void setMd5(final String md5) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(md5, "<set-?>");
        this.md5 = md5;
    }

    public final void setOpenType(final String openType) {
        this.openType = openType;
    }

    public final void setDownloadcnt(final int downloadcnt) {
        this.downloadcnt = downloadcnt;
    }

    public final void setTitle(final String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setPoster(final String poster) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final void setPostrecomd(final String postrecomd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postrecomd, "<set-?>");
        this.postrecomd = postrecomd;
    }

    public final void setFileurl(final String fileurl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileurl, "<set-?>");
        this.fileurl = fileurl;
    }

    public final void setIcon(final String icon) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final int getPaid() {
        return paid;
    }

    public final void setPaid(final int paid) {
        this.paid = paid;
    }

    public final String getUrlscheme() {
        return urlscheme;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(final String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setUrlscheme(final String urlscheme) {
        this.urlscheme = urlscheme;
    }

    public final String getSarftRecordNumber() {
        return sarftRecordNumber;
    }

    public final void setSarftRecordNumber(final String sarftRecordNumber) {
        this.sarftRecordNumber = sarftRecordNumber;
    }

    public final String getMiitRecordNumber() {
        return miitRecordNumber;
    }

    public final void setMiitRecordNumber(final String miitRecordNumber) {
        this.miitRecordNumber = miitRecordNumber;
    }

    public final String getBgpic() {
        return bgpic;
    }

    public final void setBgpic(final String bgpic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bgpic, "<set-?>");
        this.bgpic = bgpic;
    }

    public final String getEncryptUrl() {
        return encryptUrl;
    }

    public final void setEncryptUrl(final String encryptUrl) {
        this.encryptUrl = encryptUrl;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(final int size) {
        this.size = size;
    }

    public final void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public final void setActivity(final String activity) {
        this.activity = activity;
    }

    public final void setAction(final String action) {
        this.action = action;
    }

    public final void setParameter(final String parameter) {
        this.parameter = parameter;
    }

    /**
     * Returns null when the "esPkg" key was absent, unlike the package-name fields that start as
     * empty text.
     */
    public final String getVirtualPackageName() {
        return virtualPackageName;
    }

    public final void setVirtualPackageName(final String virtualPackageName) {
        this.virtualPackageName = virtualPackageName;
    }

    public final String getEsAction() {
        return esAction;
    }

    public final void setEsAction(final String esAction) {
        this.esAction = esAction;
    }

    public final int getInstallPromptEnabled() {
        return installPromptEnabled;
    }

    public final void setInstallPromptEnabled(final int installPromptEnabled) {
        this.installPromptEnabled = installPromptEnabled;
    }

    public final int getAppType() {
        return appType;
    }

    public final void setAppType(final int appType) {
        this.appType = appType;
    }

    public final boolean getBindItem() {
        return bindItem;
    }

    public final void setBindItem(final boolean bindItem) {
        this.bindItem = bindItem;
    }

    public final boolean getUnDecode() {
        return unDecode;
    }

    public final void setUnDecode(final boolean unDecode) {
        this.unDecode = unDecode;
    }

    public final int getAppClassification() {
        return appClassification;
    }

    public final void setAppClassification(int appClassification) {
        this.appClassification = appClassification;
    }

    public final String getProfMd5() {
        return profMd5;
    }

    public final void setProfMd5(String profMd5) {
        this.profMd5 = profMd5;
    }

    public final String getProfUrl() {
        return profUrl;
    }

    public final void setProfUrl(String profUrl) {
        this.profUrl = profUrl;
    }

    /**
     * Gson calls this no-argument constructor when one exists, so the field initializers run and
     * keys missing from the JSON keep their defaults, such as apkvercode "0" and appType 1.
     */
    public TopicModel() {
    }
}
