/*
 * Holds the settings for one content item, parsed from JSON, with one field per key and a plain
 * getter and setter for each. Gson fills the fields directly by reflection, so the setters play no
 * part in parsing. It uses the @SerializedName key where a field has one and the field name
 * otherwise. When a key is absent, the int fields read 0, the Integer fields read null, and the
 * String fields initialized near the end of the class read the empty string. PlateDetail holds one
 * of these as config and a list of them as banner.
 */
package com.lorvirel.appstore.json.model.contentPage;

import com.google.gson.annotations.SerializedName;
import com.lorvirel.appstore.json.model.JsParamModel;
import com.lorvirel.appstore.widget.video.AssetModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Not final, unlike most classes in this package, so PlateVideoConfig can extend it and be stored
 * wherever this type is expected.
 */
public class PlateDetailConfig {

    private String action;
    private String activity;
    private int appClassification;
    private String appIcon;
    private int appType;
    private int appid;
    private AssetModel assetModel;
    /**
     * Read from the JSON key innerIcon, while the getter and setter follow the field name
     * bannerIcon.
     */
    @SerializedName(value = "innerIcon")
    private String bannerIcon;
    private String cornerColor;
    private int cornerStyle;
    private int ctype;
    private int drawType;
    private int installPromptEnabled;
    private String miitRecordNumber;
    private String packageName;
    private String parameter;
    private String poster;
    private String recommendContent;
    private String sarftRecordNumber;
    private int showTitle;
    private String subPosterTitle;
    private String urlscheme;
    private String assetId;

    private int contentType;

    /**
     * The next two keys also differ from their fields: quickAppParam fills jsParam and
     * isEnableFocus fills jsEnableFocus.
     */
    @SerializedName(value = "quickAppParam")
    private JsParamModel jsParam;
    @SerializedName(value = "isEnableFocus")
    private int jsEnableFocus;

    /**
     * Boxed Integer rather than int, so a missing minimum key leaves null and can be told apart
     * from an explicit 0. getLowerVersion returns that null, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName(value = "minimum")
    private Integer lowerVersion;

    /**
     * Filled from the key monitorCodes; when that key is absent the list stays null rather than
     * empty.
     */
    @SerializedName(value = "monitorCodes")
    private List<String> monitorReports;

    /**
     * Boxed for the same reason as lowerVersion: null means the key was absent.
     */
    private Integer directInstall;
    /**
     * Filled from isPaid as a plain int, so an absent key and a value of 0 both read as 0.
     */
    @SerializedName(value = "isPaid")
    private int paid;

    private int cid;
    /**
     * fixedRmdId is boxed and may be null. fixedRmdconfigs holds PlateRankFixedRmdConfig objects
     * parsed from the key of the same name and is null when that key is missing.
     */
    private Integer fixedRmdId;
    private List<PlateRankFixedRmdConfig> fixedRmdconfigs;

    /**
     * esPkg fills virtualPackageName, which is separate from packageName; each has its own key.
     */
    @SerializedName(value = "esPkg")
    private String virtualPackageName;
    private String esAction;
    private int contentId;

    public final String getAction() {
        return this.action;
    }

    public final String getActivity() {
        return this.activity;
    }

    public final int getAppClassification() {
        return this.appClassification;
    }

    public final String getAppIcon() {
        return this.appIcon;
    }

    public final int getAppType() {
        return this.appType;
    }

    public final int getAppid() {
        return this.appid;
    }

    /**
     * appkey is declared near the end of the class with an empty-string initializer, so this
     * returns "" rather than null when the JSON lacks the key.
     */
    public final String getAppkey() {
        return this.appkey;
    }

    public final String getAppname() {
        return this.appname;
    }

    public final String getAssetId() {
        return this.assetId;
    }

    public final AssetModel getAssetModel() {
        return this.assetModel;
    }

    public final String getAssetName() {
        return this.assetName;
    }

    public final String getBannerIcon() {
        return this.bannerIcon;
    }

    public final int getCid() {
        return this.cid;
    }

    public final int getContentId() {
        return this.contentId;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final String getCornerColor() {
        return this.cornerColor;
    }

    public final String getCornerContent() {
        return this.cornerContent;
    }

    public final int getCornerStyle() {
        return this.cornerStyle;
    }

    public final int getCtype() {
        return this.ctype;
    }

    public final Integer getDirectInstall() {
        return this.directInstall;
    }

    public final int getDrawType() {
        return this.drawType;
    }

    public final String getEsAction() {
        return this.esAction;
    }

    public final Integer getFixedRmdId() {
        return this.fixedRmdId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public final List<PlateRankFixedRmdConfig> getFixedRmdconfigs() {
        return this.fixedRmdconfigs;
    }

    public final int getInstallPromptEnabled() {
        return this.installPromptEnabled;
    }

    public final int getJsEnableFocus() {
        return this.jsEnableFocus;
    }

    public final JsParamModel getJsParam() {
        return this.jsParam;
    }

    public final Integer getLowerVersion() {
        return this.lowerVersion;
    }

    public final String getMiitRecordNumber() {
        return this.miitRecordNumber;
    }

    public final List<String> getMonitorReports() {
        return this.monitorReports;
    }

    public final String getOpenType() {
        return this.openType;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getPaid() {
        return this.paid;
    }

    public final String getParameter() {
        return this.parameter;
    }

    public final String getPoster() {
        return this.poster;
    }

    public final String getPosterTitle() {
        return this.posterTitle;
    }

    public final int getPosterType() {
        return this.posterType;
    }

    public final String getRecommendContent() {
        return this.recommendContent;
    }

    public final String getSarftRecordNumber() {
        return this.sarftRecordNumber;
    }

    public final String getSceneData() {
        return this.sceneData;
    }

    public final String getSceneTitle() {
        return this.sceneTitle;
    }

    public final int getShowTitle() {
        return this.showTitle;
    }

    public final String getSubPosterTitle() {
        return this.subPosterTitle;
    }

    public final String getUrlscheme() {
        return this.urlscheme;
    }

    public final String getVirtualPackageName() {
        return this.virtualPackageName;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setActivity(String activity) {
        this.activity = activity;
    }

    public final void setAppClassification(int appClassification) {
        this.appClassification = appClassification;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppType(int appType) {
        this.appType = appType;
    }

    public final void setAppid(int appid) {
        this.appid = appid;
    }

    /**
     * Intrinsics.checkNotNullParameter throws when given null, so setAppkey keeps appkey non-null
     * for its callers. Gson assigns fields reflectively and never passes through this check. The
     * same check guards the setters for appname, assetName, cornerContent, posterTitle, sceneData
     * and sceneTitle.
     */
    public final void setAppkey(String appkey) {
        Intrinsics.checkNotNullParameter(appkey, "<set-?>");
        this.appkey = appkey;
    }

    public final void setAppname(String appname) {
        Intrinsics.checkNotNullParameter(appname, "<set-?>");
        this.appname = appname;
    }

    public final void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public final void setAssetModel(AssetModel assetModel) {
        this.assetModel = assetModel;
    }

    public final void setAssetName(String assetName) {
        Intrinsics.checkNotNullParameter(assetName, "<set-?>");
        this.assetName = assetName;
    }

    public final void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public final void setCid(int cid) {
        this.cid = cid;
    }

    public final void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setCornerColor(String cornerColor) {
        this.cornerColor = cornerColor;
    }

    public final void setCornerContent(String cornerContent) {
        Intrinsics.checkNotNullParameter(cornerContent, "<set-?>");
        this.cornerContent = cornerContent;
    }

    public final void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    public final void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public final void setDirectInstall(Integer directInstall) {
        this.directInstall = directInstall;
    }

    public final void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public final void setEsAction(String esAction) {
        this.esAction = esAction;
    }

    public final void setFixedRmdId(Integer fixedRmdId) {
        this.fixedRmdId = fixedRmdId;
    }

    public final void setFixedRmdconfigs(List<PlateRankFixedRmdConfig> fixedRmdconfigs) {
        this.fixedRmdconfigs = fixedRmdconfigs;
    }

    public final void setInstallPromptEnabled(int installPromptEnabled) {
        this.installPromptEnabled = installPromptEnabled;
    }

    public final void setJsEnableFocus(int jsEnableFocus) {
        this.jsEnableFocus = jsEnableFocus;
    }

    public final void setJsParam(JsParamModel jsParam) {
        this.jsParam = jsParam;
    }

    public final void setLowerVersion(Integer lowerVersion) {
        this.lowerVersion = lowerVersion;
    }

    public final void setMiitRecordNumber(String miitRecordNumber) {
        this.miitRecordNumber = miitRecordNumber;
    }

    public final void setMonitorReports(List<String> monitorReports) {
        this.monitorReports = monitorReports;
    }

    /**
     * Unlike the other setters for fields that start as "", this one has no null check, so
     * openType can be set to null here.
     */
    public final void setOpenType(String openType) {
        this.openType = openType;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPaid(int paid) {
        this.paid = paid;
    }

    public final void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public final void setPoster(String poster) {
        this.poster = poster;
    }

    public final void setPosterTitle(String posterTitle) {
        Intrinsics.checkNotNullParameter(posterTitle, "<set-?>");
        this.posterTitle = posterTitle;
    }

    public final void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public final void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public final void setSarftRecordNumber(String sarftRecordNumber) {
        this.sarftRecordNumber = sarftRecordNumber;
    }

    public final void setSceneData(String sceneData) {
        Intrinsics.checkNotNullParameter(sceneData, "<set-?>");
        this.sceneData = sceneData;
    }

    public final void setSceneTitle(String sceneTitle) {
        Intrinsics.checkNotNullParameter(sceneTitle, "<set-?>");
        this.sceneTitle = sceneTitle;
    }

    public final void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public final void setSubPosterTitle(String subPosterTitle) {
        this.subPosterTitle = subPosterTitle;
    }

    public final void setUrlscheme(String urlscheme) {
        this.urlscheme = urlscheme;
    }

    public final void setVirtualPackageName(String virtualPackageName) {
        this.virtualPackageName = virtualPackageName;
    }

    /**
     * Declared after the accessors but still initialized when the object is constructed, before
     * Gson writes parsed values, so a key present in the JSON replaces these defaults.
     */
    private String appkey = "";
    private String appname = "";
    private String cornerContent = "";
    /**
     * posterType starts at 1, not 0 like the other int fields, so an item whose JSON lacks the key
     * reads 1.
     */
    private int posterType = 1;
    private String posterTitle = "";
    /**
     * The JSON keys dataid and title fill sceneData and sceneTitle, so code looking for that title
     * must call getSceneTitle. posterTitle and subPosterTitle come from their own keys.
     */
    @SerializedName(value = "dataid")
    private String sceneData = "";
    @SerializedName(value = "title")
    private String sceneTitle = "";
    private String openType = "";
    private String assetName = "";
}
