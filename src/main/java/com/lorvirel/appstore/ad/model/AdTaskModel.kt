package com.lorvirel.appstore.ad.model

/**
 * One ad slot's task: its materials and how they open.
 */
class AdTaskModel {
    var openMaterielType: Int = -1
    var adTaskContentModelList: List<AdTaskContentModel>? = null
}
