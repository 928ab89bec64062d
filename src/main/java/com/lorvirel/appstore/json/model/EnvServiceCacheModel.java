/*
 * Groups three ServiceModel entries, a device model string and a nullable Boolean switch. Gson
 * fills them from the keys baseUrl, pointUrl (stored as reportUrl), pluginUrl and deviceModel.
 * Every field starts null, and the accessors neither copy nor check what they store or return.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

public final class EnvServiceCacheModel {

    @SerializedName("baseUrl")
    private ServiceModel baseUrl;
    /**
     * The JSON key "pointUrl" fills a field named reportUrl, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("pointUrl")
    private ServiceModel reportUrl;
    @SerializedName("pluginUrl")
    private ServiceModel pluginUrl;
    @SerializedName("deviceModel")
    private String deviceModel;
    // 额外的配置
    private Boolean isUserEvent;

    public final Boolean isUserEvent() {
        return this.isUserEvent;
    }

    public final void setUserEvent(Boolean enableCat) {
        this.isUserEvent = enableCat;
    }

    public final ServiceModel getBaseUrl() {
        return this.baseUrl;
    }

    public final void setBaseUrl(ServiceModel baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final ServiceModel getReportUrl() {
        return this.reportUrl;
    }

    public final void setReportUrl(ServiceModel reportUrl) {
        this.reportUrl = reportUrl;
    }

    public final ServiceModel getPluginUrl() {
        return this.pluginUrl;
    }

    public final void setPluginUrl(ServiceModel pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
