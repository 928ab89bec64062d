/*
 * Holds one hot search keyword entry, with its sort order, data and style types, and optional ad
 * material.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName
import com.lorvirel.appstore.ad.model.AdTaskContentModel

data class SearchHotKeyDataModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("sort")
    var sort: Int,
    var isSelected: Boolean = false,
    var isFirst: Boolean = false,
    @SerializedName("dataType")
    var dataType: String,
    @SerializedName("styleType")
    var styleType: String,
    var isAdType: Boolean = false,
    /**
     * 广告数据
     */
    @SerializedName("material")
    var material: AdTaskContentModel? = null
) {
}
