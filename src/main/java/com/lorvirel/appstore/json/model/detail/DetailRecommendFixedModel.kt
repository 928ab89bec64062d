package com.lorvirel.appstore.json.model.detail

/**
 * A fixed recommendation on the detail page and the route it opens.
 */
open class DetailRecommendFixedModel {
    var title: String? = null
    var poster: String? = null
    var action: String? = null
    var contentType: Int = 0
    var urlscheme: String? = null
    var packageName: String? = null
    var openType: String? = null
    var activity: String? = null
    var parameter: String? = null
    var monitorCodes: List<String>? = null
}
