/*
 * Describes one item placed on a plate grid: app details read by Gson, and layout cells exposed
 * through MetroItem. The grid position comes from col and row and the size from sizeX and sizeY,
 * each starting at 1, so an item with no layout values reports column start 1, row start 1 and a
 * one-by-one span. banner is read from "innerIcon" and paid from "isPaid"; the other fields
 * declare no key of their own.
 */
package com.lorvirel.appstore.json.model.contentPage;

import androidx.leanback.widget.MetroItem;

import com.google.gson.annotations.SerializedName;

public final class PlateData implements MetroItem {

    @SerializedName(value = "innerIcon")
    private String banner;
    private String category1;
    private String category2;
    private String category;
    private boolean isMore;
    private String icon = "";
    private String appkey = "";
    /**
     * Starts empty and its setter rejects null, as do appname and spName; icon and appkey also
     * start empty, but their setters accept null.
     */
    private String pkage = "";
    private String appname = "";
    private String action;
    private int appid;
    /**
     * Defaults to 1, like the four layout fields below.
     */
    private int style = 1;
    private int col = 1;
    private int row = 1;
    private int sizeX = 1;
    private int sizeY = 1;
    private String spType;
    /**
     * An int here, while TopicModel keeps the same value as a String.
     */
    private int apkvercode;
    /**
     * This field and groupPosition declare no JSON key and start at 0; callers set them through
     * their setters.
     */
    private int realPosition;
    private int groupPosition;
    private String rankid;
    /**
     * recommendContent, tags and appSimpleIntroduce have no defaults and stay null until set.
     */
    private String recommendContent;
    private String tags;
    private int downloadcnt;
    /**
     * Read from "isPaid" as an int; it is 0 when the key is absent.
     */
    @SerializedName(value = "isPaid")
    private int paid;
    private int level;
    private String miitRecordNumber;
    private String sarftRecordNumber;
    private String spName = "";
    private int appClassification;
    private int size;
    private String appSimpleIntroduce;
    private int installPromptEnabled;

    public final String getAction() {
        return action;
    }

    public final int getApkvercode() {
        return apkvercode;
    }

    public final int getAppClassification() {
        return appClassification;
    }

    public final String getAppSimpleIntroduce() {
        return appSimpleIntroduce;
    }

    public final int getAppid() {
        return appid;
    }

    public final String getAppkey() {
        return appkey;
    }

    public final String getAppname() {
        return appname;
    }

    public final String getBanner() {
        return banner;
    }

    public final String getCategory() {
        return category;
    }

    public final String getCategory1() {
        return category1;
    }

    public final String getCategory2() {
        return category2;
    }

    public final int getCol() {
        return col;
    }

    /**
     * Column span for the grid; e.g. sizeX 2 with col 3 makes the item start at column 3 and span
     * two columns.
     */
    @Override
    public int getColumnSpan() {
        return sizeX;
    }

    /**
     * Returns the same field as getCol, so setCol also moves the item in the grid.
     */
    @Override
    public int getColumnStart() {
        return col;
    }

    public final int getDownloadcnt() {
        return downloadcnt;
    }

    public final int getGroupPosition() {
        return groupPosition;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getInstallPromptEnabled() {
        return installPromptEnabled;
    }

    public final int getLevel() {
        return level;
    }

    public final String getMiitRecordNumber() {
        return miitRecordNumber;
    }

    public final int getPaid() {
        return paid;
    }

    public final String getPkage() {
        return pkage;
    }

    public final String getRankid() {
        return rankid;
    }

    public final int getRealPosition() {
        return realPosition;
    }

    public final String getRecommendContent() {
        return recommendContent;
    }

    public final int getRow() {
        return row;
    }

    /**
     * Row span comes from sizeY and row start from row, mirroring the column pair; e.g. sizeY 2
     * and row 1 start the item on row 1, spanning two rows.
     */
    @Override
    public int getRowSpan() {
        return sizeY;
    }

    @Override
    public int getRowStart() {
        return row;
    }

    public final String getSarftRecordNumber() {
        return sarftRecordNumber;
    }

    public final int getSize() {
        return size;
    }

    public final int getSizeX() {
        return sizeX;
    }

    public final int getSizeY() {
        return sizeY;
    }

    public final String getSpName() {
        return spName;
    }

    public final String getSpType() {
        return spType;
    }

    public final int getStyle() {
        return style;
    }

    public final String getTags() {
        return tags;
    }

    public final boolean isMore() {
        return isMore;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setApkvercode(int apkvercode) {
        this.apkvercode = apkvercode;
    }

    public final void setAppClassification(int appClassification) {
        this.appClassification = appClassification;
    }

    public final void setAppSimpleIntroduce(String appSimpleIntroduce) {
        this.appSimpleIntroduce = appSimpleIntroduce;
    }

    public final void setAppid(int appid) {
        this.appid = appid;
    }

    public final void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public final void setAppname(String appname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appname, "<set-?>");
        this.appname = appname;
    }

    /**
     * Sets the value read from "innerIcon"; null is accepted.
     */
    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCategory1(String category1) {
        this.category1 = category1;
    }

    public final void setCategory2(String category2) {
        this.category2 = category2;
    }

    public final void setCol(int col) {
        this.col = col;
    }

    public final void setDownloadcnt(int downloadcnt) {
        this.downloadcnt = downloadcnt;
    }

    public final void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setInstallPromptEnabled(int installPromptEnabled) {
        this.installPromptEnabled = installPromptEnabled;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMiitRecordNumber(String miitRecordNumber) {
        this.miitRecordNumber = miitRecordNumber;
    }

    public final void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    public final void setPaid(int paid) {
        this.paid = paid;
    }

    /**
     * Rejects null through Intrinsics.checkNotNullParameter, keeping pkage non-null when set
     * through code.
     */
    public final void setPkage(String pkage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pkage, "<set-?>");
        this.pkage = pkage;
    }

    public final void setRankid(String rankid) {
        this.rankid = rankid;
    }

    public final void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public final void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    /**
     * Changes getRowStart as well as getRow, since both read this field.
     */
    public final void setRow(int row) {
        this.row = row;
    }

    public final void setSarftRecordNumber(String sarftRecordNumber) {
        this.sarftRecordNumber = sarftRecordNumber;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    /**
     * Changes the span reported by getColumnSpan; values are stored as given, with no check for
     * zero or negative sizes.
     */
    public final void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    /**
     * Does the same for getRowSpan, again with no range check.
     */
    public final void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    public final void setSpName(String spName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spName, "<set-?>");
        this.spName = spName;
    }

    public final void setSpType(String spType) {
        this.spType = spType;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

}
