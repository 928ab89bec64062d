package com.lorvirel.appstore.json.model.videoapp

/**
 * A long video (program) found by search; sourceCodes lists its sources, comma separated.
 */
class LongVideoAppModel {
    var id: Int = 0
    var assetName: String? = null
    var coverV: String? = null
    var updateInfo: String? = null
    var actor: String? = null
    var tags: String? = null
    var sourceCodes: String? = null
    var sourceNames: String? = null
    var sourceIcons: String? = null

    /**
     * True for the first card of a row.
     */
    var isLeftinList: Boolean = false
}
