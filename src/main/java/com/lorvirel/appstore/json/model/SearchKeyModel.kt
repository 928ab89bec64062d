package com.lorvirel.appstore.json.model

/**
 * A suggested search keyword (by id) with its picture and click reports.
 */
class SearchKeyModel {
    var id: String? = null
    var key: String? = null
    var pic: String? = null
    var searchMonitorReports: List<String>? = null
}
