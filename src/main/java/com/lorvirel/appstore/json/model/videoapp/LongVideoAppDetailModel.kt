package com.lorvirel.appstore.json.model.videoapp

/**
 * A program's detail with the apps (sources) that play it.
 */
class LongVideoAppDetailModel {
    var id: Int = 0
    var assetName: String? = null
    var assetTypeName: String? = null
    var description: String? = null
    var coverV: String? = null
    var clickMonitorCodes: List<String>? = null
    var dataItems: List<DataItemModel> = emptyList()
}
