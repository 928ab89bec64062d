/*
 * Holds one ranking: its numeric id, title, icon and the RankAppModel entries that fill it. title
 * and icon start empty, but only setTitle rejects null, so getIcon can still return null after
 * setIcon(null).
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 *    desc   : rank model
 */
public final class RankModel {
    //rank id
    private int rankid;
    //rank list
    private List<RankAppModel> app;
    //rank 标题
    private String title = "";
    //rank icon
    private String icon = "";

    /**
     * Null until set or parsed, so callers check before iterating.
     */
    public final List<RankAppModel> getApp() {
        return this.app;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getRankid() {
        return this.rankid;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setApp(List<RankAppModel> app) {
        this.app = app;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setRankid(int rankid) {
        this.rankid = rankid;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
