package com.lorvirel.appstore.json.model.detail

/**
 * A detail page menu entry: -100 home, -101 search, 2 a special category, others a recommendation.
 */
class DetailMenuModel(var contentType: Int) {
    var title: String? = null
    var icon: String? = null
    var backgroundImg: String? = null
    var specialCode: String? = null
    var specialName: String? = null
    var clickMonitorCodes: List<String>? = null
    var recommendSource: DetailRecommendFixedModel? = null
}
