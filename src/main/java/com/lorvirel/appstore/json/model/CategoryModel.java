/*
 * Holds one app entry read from JSON by Gson, with one getter and setter per field; the keys
 * appsize, innerIcon, purl and pmd5 fill size, banner, profUrl and profMd5. Identity is the pair
 * of package name and version code: equals compares those two, and hashCode hashes their
 * concatenation from getUuidStr, so an instance can serve as a hash key only while those two
 * fields stay unchanged. The class extends BaseObservable, but setHasCredit is the only setter
 * that notifies observers. Setters marked @NonNull reject null through Kotlin's parameter check,
 * while the others store any value, null included.
 */
package com.lorvirel.appstore.json.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel extends BaseObservable {

    private String apkpkgname = "";
    /**
     * The version code is kept as a string and starts at "0"; with the package name it forms the
     * identity key used by equals, hashCode and getUuidStr.
     */
    private String apkvercode = "0";
    private String apkvername = "";
    private String appkey = "";
    private String appname = "";
    private String category;
    private int downloadcnt;
    private int appid;
    private String cornerContent = "";
    private String cornerColor;
    private String tags;
    private String tagColor;
    private int cornerStyle;
    /**
     * Gson fills this field from the JSON key "appsize", not "size".
     */
    @SerializedName("appsize")
    private int size;
    private String icon = "";
    private String fileurl = "";
    private String md5 = "";
    private String appSimpleIntroduce;
    /**
     * Gson fills this field from the JSON key "innerIcon".
     */
    @SerializedName("innerIcon")
    private String banner;
    /* 是否解压*/
    private boolean unDecode = true;
    /**
     * Stored as an int with no range check; 0 when the JSON leaves it out.
     */
    private int paid;

    /**
     * Gson fills profUrl and profMd5 from the short keys "purl" and "pmd5".
     */
    @SerializedName("purl")
    private String profUrl;
    @SerializedName("pmd5")
    private String profMd5;

    // 积分
    private String creditsCode = "";
    private String creditsDisplay = "";
    /**
     * Starts true, and it is the only field here whose setter raises a change notification.
     */
    private boolean hasCredit = true;
    // 分级
    private int level;
    // 更新时间
    private long verUpdtime;

    /**
     * Builds the credit label by wrapping creditsDisplay; for "10" it returns "+10积分", and with
     * the empty default it returns "+积分".
     */
    public final String getShowCredit() {
        return "+" + creditsDisplay + "积分";
    }

    /**
     * Equal when package name and version code each match; an object of any other
     * type is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal. Every other
        // field is ignored, so two entries with different names or URLs still compare equal when
        // package and version match.
        return obj instanceof CategoryModel && Intrinsics.areEqual(apkpkgname, ((CategoryModel) obj).apkpkgname)
                && Intrinsics.areEqual(apkvercode, ((CategoryModel) obj).apkvercode);
    }

    @NonNull
    public final String getApkpkgname() {
        return apkpkgname;
    }

    @NonNull
    public final String getApkvercode() {
        return apkvercode;
    }

    @NonNull
    public final String getApkvername() {
        return apkvername;
    }

    @NonNull
    public final String getAppkey() {
        return appkey;
    }

    @NonNull
    public final String getAppname() {
        return appname;
    }

    public final String getCategory() {
        return category;
    }

    public final int getDownloadcnt() {
        return downloadcnt;
    }

    public final int getAppid() {
        return appid;
    }


    @NonNull
    public final String getCornerContent() {
        return cornerContent;
    }

    public final String getCornerColor() {
        return cornerColor;
    }

    public final String getTags() {
        return tags;
    }

    public final String getTagColor() {
        return tagColor;
    }

    public final int getCornerStyle() {
        return cornerStyle;
    }

    @NonNull
    public final String getIcon() {
        return icon;
    }

    @NonNull
    public final String getFileurl() {
        return fileurl;
    }

    public final int getSize() {
        return size;
    }

    @NonNull
    public final String getMd5() {
        return md5;
    }

    public final String getAppSimpleIntroduce() {
        return appSimpleIntroduce;
    }

    public final String getBanner() {
        return banner;
    }

    public final boolean getUnDecode() {
        return unDecode;
    }

    public final int getPaid() {
        return paid;
    }

    public final String getProfUrl() {
        return profUrl;
    }

    public final String getProfMd5() {
        return profMd5;
    }

    public final long getVerUpdtime() {
        return verUpdtime;
    }

    public final int getLevel() {
        return level;
    }

    public final String getCreditsCode() {
        return creditsCode;
    }

    public final String getCreditsDisplay() {
        return creditsDisplay;
    }

    public final boolean getHasCredit() {
        return hasCredit;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, because equal package and version codes concatenate to the
        // same string. Distinct pairs can still share a hash: "com.a" with "12" and "com.a1" with
        // "2" both give "com.a12". equals still tells them apart.
        return getUuidStr().hashCode();
    }

    @NonNull
    public final String getUuidStr() {
        // Joins the two parts with no separator, so "com.x" and "3" give "com.x3".
        return apkpkgname + apkvercode;
    }

    public final void setApkpkgname(@NonNull String apkpkgname) {
        // The check throws on null before the assignment, so the field keeps its previous value;
        // the same pattern guards each @NonNull setter below.
        Intrinsics.checkNotNullParameter(apkpkgname, "<set-?>");
        this.apkpkgname = apkpkgname;
    }

    public final void setApkvercode(@NonNull String apkvercode) {
        Intrinsics.checkNotNullParameter(apkvercode, "<set-?>");
        this.apkvercode = apkvercode;
    }

    public final void setApkvername(@NonNull String apkvername) {
        Intrinsics.checkNotNullParameter(apkvername, "<set-?>");
        this.apkvername = apkvername;
    }

    public final void setAppkey(@NonNull String appkey) {
        Intrinsics.checkNotNullParameter(appkey, "<set-?>");
        this.appkey = appkey;
    }

    public final void setAppname(@NonNull String appname) {
        Intrinsics.checkNotNullParameter(appname, "<set-?>");
        this.appname = appname;
    }

    /**
     * The category may be null; nothing here replaces it with a default.
     */
    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setDownloadcnt(int downloadcnt) {
        this.downloadcnt = downloadcnt;
    }

    public final void setAppid(int appid) {
        this.appid = appid;
    }

    public final void setCornerContent(@NonNull String cornerContent) {
        Intrinsics.checkNotNullParameter(cornerContent, "<set-?>");
        this.cornerContent = cornerContent;
    }

    /**
     * No null check, so cornerColor, tags and tagColor can be set back to null.
     */
    public final void setCornerColor(String cornerColor) {
        this.cornerColor = cornerColor;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public final void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    public final void setIcon(@NonNull String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setFileurl(@NonNull String fileurl) {
        Intrinsics.checkNotNullParameter(fileurl, "<set-?>");
        this.fileurl = fileurl;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setMd5(@NonNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "<set-?>");
        this.md5 = md5;
    }

    public final void setAppSimpleIntroduce(String appSimpleIntroduce) {
        this.appSimpleIntroduce = appSimpleIntroduce;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Overwrites the starting value of true with no notification.
     */
    public final void setUnDecode(boolean unDecode) {
        this.unDecode = unDecode;
    }

    public final void setPaid(int paid) {
        this.paid = paid;
    }

    public final void setProfUrl(String profUrl) {
        this.profUrl = profUrl;
    }

    public final void setProfMd5(String profMd5) {
        this.profMd5 = profMd5;
    }

    public final void setVerUpdtime(long verUpdtime) {
        this.verUpdtime = verUpdtime;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setCreditsCode(@NonNull String creditsCode) {
        Intrinsics.checkNotNullParameter(creditsCode, "<set-?>");
        this.creditsCode = creditsCode;
    }

    public final void setCreditsDisplay(@NonNull String creditsDisplay) {
        Intrinsics.checkNotNullParameter(creditsDisplay, "<set-?>");
        this.creditsDisplay = creditsDisplay;
    }

    public final void setHasCredit(boolean value) {
        hasCredit = value;
        // Notifies bound observers under property id 6, so views bound to hasCredit refresh on
        // this setter. Views bound to other fields get no notice from their setters.
        notifyPropertyChanged(6);
    }
}
