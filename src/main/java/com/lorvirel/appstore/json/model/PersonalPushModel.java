/*
 * Groups one banner with its title and a list of recommended apps with their own title, and serves
 * as the data payload of each PersonalPlateData.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    desc   : 我的-推介模块
 */
public final class PersonalPushModel {
    /**
     * Null when the JSON lacks a banner. The lowercase keys bannertitle and rmdtitle map onto the
     * camel-case fields below, so those fields can be renamed without breaking parsing, but
     * changing the keys breaks it.
     */
    private PersonalBannerModel banner;
    /**
     * banner标题
     */
    @SerializedName("bannertitle")
    private String bannerTitle;

    /**
     * 推荐标题
     */
    @SerializedName("rmdtitle")
    private String rmdTitle;

    /**
     * app信息
     */
    private List<PersonalRmdModel> rmds;

    public final PersonalBannerModel getBanner() {
        return this.banner;
    }

    public final String getBannerTitle() {
        return this.bannerTitle;
    }

    public final String getRmdTitle() {
        return this.rmdTitle;
    }

    public final List<PersonalRmdModel> getRmds() {
        return this.rmds;
    }

    public final void setBanner(PersonalBannerModel banner) {
        this.banner = banner;
    }

    public final void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public final void setRmdTitle(String rmdTitle) {
        this.rmdTitle = rmdTitle;
    }

    public final void setRmds(List<PersonalRmdModel> rmds) {
        this.rmds = rmds;
    }
}
