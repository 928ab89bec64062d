/*
 * Describes one entry of a RankModel's app list: package name, id, key, icons, corner badge, tag,
 * size, download count, price flag, title and summary, plus a styleType and position for display.
 * Identity rests only on the package name, because equals and hashCode both read apkpkgname. For
 * example, two models with package x.y but appid 1 and 2 are equal and hash alike, so a set keeps
 * one of them. styleType holds NORMAL, TITLE or MORE, which Companion exposes through getters
 * because the constants themselves are private.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *    desc   : APP详细信息
 */
public final class RankAppModel {
    //app包名
    private String apkpkgname = "";
    //app id
    private Integer appid = 0;
    private String appkey = "";
    //bannner
    @SerializedName("innerIcon")
    private String banner;
    //背景色
    private String bgcolor = "#00000000";
    //分类
    private String category = "";
    //角标颜色
    private String cornerColor = "#00000000";
    //角标内容
    private String cornerContent = "";
    //角标类型
    private Integer cornerStyle;
    //下载量
    private Integer downloadcnt;
    private String groupTitle;
    //icon
    private String icon;
    private Integer level;
    //app 收费
    private int paid;
    //App 大小
    private Integer size;
    //设置Tag的颜色
    private String tagColor;
    //设置Tag的内容
    private String tags;
    //app 名称
    private String title = "";
    //Item样式 标题 置顶 加more
    private int styleType = NORMAL;
    //app 简介
    private String appSimpleIntroduce = "";
    //index 下标
    private int position;

    /**
     * NORMAL is 0 and is the initial styleType, so a model never given a style reports NORMAL.
     */
    private static final int NORMAL = 0;
    private static final int TITLE = -1;
    private static final int MORE = 1;


    /**
     * Companion only exposes the private style constants through getters and holds no state.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final String getApkpkgname() {
        return this.apkpkgname;
    }

    public final String getAppSimpleIntroduce() {
        return this.appSimpleIntroduce;
    }

    public final Integer getAppid() {
        return this.appid;
    }

    public final String getAppkey() {
        return this.appkey;
    }

    /**
     * Returns the value parsed from the JSON key innerIcon, not from a key named banner.
     */
    public final String getBanner() {
        return this.banner;
    }

    public final String getBgcolor() {
        return this.bgcolor;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCornerColor() {
        return this.cornerColor;
    }

    public final String getCornerContent() {
        return this.cornerContent;
    }

    public final Integer getCornerStyle() {
        return this.cornerStyle;
    }

    public final Integer getDownloadcnt() {
        return this.downloadcnt;
    }

    public final String getGroupTitle() {
        return this.groupTitle;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final int getPaid() {
        return this.paid;
    }

    /**
     * position is a plain int with no range check; nothing here keeps it in step with the model's
     * place in any list.
     */
    public final int getPosition() {
        return this.position;
    }

    public final Integer getSize() {
        return this.size;
    }

    /**
     * Returns the raw int; values other than the three constants pass through unchanged, since
     * setStyleType does not validate.
     */
    public final int getStyleType() {
        return this.styleType;
    }

    public final String getTagColor() {
        return this.tagColor;
    }

    public final String getTags() {
        return this.tags;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setApkpkgname(String apkpkgname) {
        // Only apkpkgname, cornerColor and title reject null in their setters. The other setters
        // accept null, so their getters may return null even where the field starts with a
        // non-null default.
        Intrinsics.checkNotNullParameter(apkpkgname, "<set-?>");
        this.apkpkgname = apkpkgname;
    }

    public final void setAppSimpleIntroduce(String appSimpleIntroduce) {
        this.appSimpleIntroduce = appSimpleIntroduce;
    }

    public final void setAppid(Integer appid) {
        this.appid = appid;
    }

    public final void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCornerColor(String cornerColor) {
        Intrinsics.checkNotNullParameter(cornerColor, "<set-?>");
        this.cornerColor = cornerColor;
    }

    public final void setCornerContent(String cornerContent) {
        this.cornerContent = cornerContent;
    }

    public final void setCornerStyle(Integer cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    public final void setDownloadcnt(Integer downloadcnt) {
        this.downloadcnt = downloadcnt;
    }

    public final void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final void setPaid(int paid) {
        this.paid = paid;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public boolean equals(Object other) {
        // Intrinsics.areEqual is null-safe, so two models whose package names are both null are
        // equal. Likewise, two models built without setting a package compare equal through the
        // shared empty default.
        return (other instanceof RankAppModel) && Intrinsics.areEqual(this.apkpkgname, ((RankAppModel) other).apkpkgname);
    }

    /**
     * This must stay in line with equals. A null apkpkgname, which Gson stores for an explicit JSON
     * null, hashes to 0.
     */
    public int hashCode() {
        return this.apkpkgname == null ? 0 : this.apkpkgname.hashCode();
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getMORE() {
            return RankAppModel.MORE;
        }

        public final int getNORMAL() {
            return RankAppModel.NORMAL;
        }

        public final int getTITLE() {
            return RankAppModel.TITLE;
        }

        /**
         * Public constructor taking a marker argument it ignores; the static Companion field is
         * built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
