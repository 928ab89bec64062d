/*
 * Carries the guess-you-want-to-search labels with their click and show monitor links, each mapped
 * by Gson through its SerializedName key.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName

data class SearchGuessKeyDataModel(
    //点击监控链接
    @SerializedName("clickMonitor")
    var clickMonitor: String? = null,
    //展示监控链接
    @SerializedName("showMonitor")
    var showMonitor: String? = null,
    //猜你想搜词名称
    @SerializedName("labels")
    var labels: List<String>? = null
)
