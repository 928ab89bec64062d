/*
 * Holds one special page's data: id, type, title, background picture, the TopicModel entries, a
 * list of app ids and monitor codes. title and bgpic start empty and their setters reject null,
 * and type starts at 1. The lists stay null until set or parsed.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Description: 专题页面的数据
 */
public final class SpecialModel {
    private List<TopicModel> app;
    /**
     * Kept as a list separate from app; nothing here keeps the ids in step with the TopicModel
     * entries.
     */
    private List<Integer> appids;
    private String bgpic = "";
    private int id;
    /**
     * The JSON key monitorCodes fills monitorReports, so the field name may change but the key
     * must stay.
     */
    @SerializedName(value = "monitorCodes")
    private List<String> monitorReports;
    private String title = "";
    private int type = 1;

    public final List<TopicModel> getApp() {
        return this.app;
    }

    public final List<Integer> getAppids() {
        return this.appids;
    }

    public final String getBgpic() {
        return this.bgpic;
    }

    public final int getId() {
        return this.id;
    }

    public final List<String> getMonitorReports() {
        return this.monitorReports;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setApp(List<TopicModel> app) {
        this.app = app;
    }

    public final void setAppids(List<Integer> appids) {
        this.appids = appids;
    }

    public final void setBgpic(String bgpic) {
        Intrinsics.checkNotNullParameter(bgpic, "<set-?>");
        this.bgpic = bgpic;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMonitorReports(List<String> monitorReports) {
        this.monitorReports = monitorReports;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
