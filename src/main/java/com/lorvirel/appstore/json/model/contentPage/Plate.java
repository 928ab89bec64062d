/*
 * Describes one plate of a content page as Gson reads it: its name, layout numbers and flags, and
 * its lists of PlateData items, PlateDetail entries and PlateDetailConfig settings. Many JSON keys
 * differ from the field names, such as "plateHeight" for jsViewHeight and "quickAppParam" for
 * jsParam. Lists and the param object stay null when their keys are absent, while plateName,
 * moreicon and spName start as empty text.
 */
package com.lorvirel.appstore.json.model.contentPage;

import com.google.gson.annotations.SerializedName;
import com.lorvirel.appstore.json.model.JsParamModel;

import java.util.List;

public final class Plate {
    private String category1;
    private String category2;
    @SerializedName(value = "data")
    private List<PlateData> data;
    @SerializedName(value = "plateDetails")
    private List<? extends PlateDetail> plateDetails;
    private int fixedPlateType;
    @SerializedName(value = "configs")
    private List<? extends PlateDetailConfig> jsConfigs;
    /**
     * Kept as an int as the JSON sends it, like showMore and showPlateName; callers compare the
     * number themselves.
     */
    @SerializedName(value = "isEnableFocus")
    private int jsEnableFocus;
    @SerializedName(value = "plateHeight")
    private int jsViewHeight;
    @SerializedName(value = "quickAppParam")
    private JsParamModel jsParam;
    @SerializedName(value = "moreicon")
    private String moreicon = "";
    /**
     * Named isMore with accessors isMore and setMore; no JSON key is declared for it, and it
     * starts false.
     */
    private boolean isMore;
    @SerializedName(value = "plateName")
    private String plateName = "";
    /**
     * The JSON key is "rankId", capitalised differently from the field.
     */
    @SerializedName(value = "rankId")
    private String rankid;
    @SerializedName(value = "rows")
    private int rows;
    /**
     * showLine, style, spType, fixedPlateType and the two categories declare no JSON key; the
     * numbers start at 0 and the strings at null.
     */
    private int showLine;
    @SerializedName(value = "showMore")
    private int showMore;
    @SerializedName(value = "showPlateName")
    private int showPlateName;
    private String spName = "";
    private String spType;
    private int style;
    @SerializedName(value = "suitType")
    private int suitType;
    @SerializedName(value = "type")
    private int type;

    public final String getCategory1() {
        return category1;
    }

    public final String getCategory2() {
        return category2;
    }

    public final List<PlateData> getData() {
        return data;
    }

    public final int getFixedPlateType() {
        return fixedPlateType;
    }

    public final List<PlateDetailConfig> getJsConfigs() {
        // Unchecked cast of the wildcard list; returns the stored list itself, or null.
        return (List<PlateDetailConfig>) jsConfigs;
    }

    public final int getJsEnableFocus() {
        return jsEnableFocus;
    }

    public final int getJsViewHeight() {
        return jsViewHeight;
    }

    public final String getMoreicon() {
        return moreicon;
    }

    public final List<PlateDetail> getPlateDetails() {
        return (List<PlateDetail>) plateDetails;
    }

    public final String getPlateName() {
        return plateName;
    }

    public final String getRankid() {
        return rankid;
    }

    public final int getRows() {
        return rows;
    }

    public final int getShowLine() {
        return showLine;
    }

    public final int getShowMore() {
        return showMore;
    }

    public final int getShowPlateName() {
        return showPlateName;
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

    public final int getSuitType() {
        return suitType;
    }

    public final int getType() {
        return type;
    }

    public final boolean isMore() {
        return isMore;
    }

    public final void setCategory1(String category1) {
        this.category1 = category1;
    }

    public final void setCategory2(String category2) {
        this.category2 = category2;
    }

    public final void setData(List<PlateData> data) {
        this.data = data;
    }

    public final void setFixedPlateType(int fixedPlateType) {
        this.fixedPlateType = fixedPlateType;
    }

    /**
     * Takes a list of any PlateDetailConfig subtype and keeps the reference, so later changes to
     * that list show through getJsConfigs.
     */
    public final void setJsConfigs(List<? extends PlateDetailConfig> jsConfigs) {
        this.jsConfigs = jsConfigs;
    }

    public final void setJsEnableFocus(int jsEnableFocus) {
        this.jsEnableFocus = jsEnableFocus;
    }

    public final void setJsViewHeight(int jsViewHeight) {
        this.jsViewHeight = jsViewHeight;
    }

    public final void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    /**
     * Accepts null even though the field starts as empty text; setPlateName does the same.
     */
    public final void setMoreicon(String moreicon) {
        this.moreicon = moreicon;
    }

    public final void setPlateDetails(List<? extends PlateDetail> plateDetails) {
        this.plateDetails = plateDetails;
    }

    public final void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public final void setRankid(String rankid) {
        this.rankid = rankid;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setShowLine(int showLine) {
        this.showLine = showLine;
    }

    public final void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public final void setShowPlateName(int showPlateName) {
        this.showPlateName = showPlateName;
    }

    /**
     * The only setter here that rejects null, so spName, which starts as empty text, stays
     * non-null when set through code.
     */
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

    public final void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final JsParamModel getJsParam() {
        return jsParam;
    }

    public final void setJsParam(JsParamModel jsParamModel) {
        this.jsParam = jsParamModel;
    }
}
