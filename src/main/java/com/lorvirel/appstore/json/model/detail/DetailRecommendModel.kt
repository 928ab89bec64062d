package com.lorvirel.appstore.json.model.detail

import com.google.gson.annotations.SerializedName
import com.lorvirel.appstore.json.model.JsParamModel

/**
 * A quick-app (JS view) recommendation on the detail page.
 */
class DetailRecommendModel {
    var title: String? = null

    @SerializedName("quickAppParam")
    var jsParam: JsParamModel? = null

    @SerializedName("isEnableFocus")
    var jsEnableFocus: Int = 0

    @SerializedName("plateHeight")
    var jsViewHeight: Int = 0
}
