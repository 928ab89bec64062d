package com.lorvirel.appstore.json.model.detail

/**
 * A recommended video with its app.
 */
class DetailRecommendAssetModel {
    var name: String? = null
    var image: String? = null
    var postrecomd: String? = null
    var appname: String? = null
    var icon: String? = null
}
