/*
 * Holds one recommendation block: title texts with a show flag in two forms, a button name, a
 * background picture, a type and subType, and a list of App entries. The app list is read from
 * either the JSON key app or retentions, so both payload shapes fill the same field. The public
 * int constants and the empty Companion carry no logic here.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class RecommendModel {
    private String bgpic;
    private String buttonName = "";
    /**
     * When a payload carries both keys, Gson keeps the value of whichever appears last.
     */
    @SerializedName(value = "app", alternate = {"retentions"})
    private List<? extends App> app;
    private String subTitle = "";
    private int subType;
    private String title = "";
    private String titleShowStatus = "";
    /**
     * titleShowState starts at 0 and titleShowStatus at an empty string; the two are set and read
     * independently.
     */
    private Integer titleShowState = 0;
    private int type;

    public static final int SEARCH = 1;
    public static final int OPEN = 2;
    public static final int OPENREM = 5;
    public static final int PERSONAL = 4;
    public static final int EXIT = 9;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Casts the wildcard list to List<App> without copying, so the caller gets the same list the
     * setter stored, or null when none was set.
     */
    public final List<App> getApp() {
        return (List<App>) this.app;
    }

    public final String getBgpic() {
        return this.bgpic;
    }

    public final String getButtonName() {
        return this.buttonName;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final int getSubType() {
        return this.subType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTitleShowState() {
        return this.titleShowState;
    }

    public final String getTitleShowStatus() {
        return this.titleShowStatus;
    }

    public final int getType() {
        return this.type;
    }

    public final void setApp(List<? extends App> app) {
        this.app = app;
    }

    public final void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public final void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSubType(int subType) {
        this.subType = subType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleShowState(Integer titleShowState) {
        this.titleShowState = titleShowState;
    }

    public final void setTitleShowStatus(String titleShowStatus) {
        this.titleShowStatus = titleShowStatus;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
