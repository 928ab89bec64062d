package com.lorvirel.appstore.ad.model

/**
 * The answer for one ad slot.
 */
class AdContentModel {
    var adTaskModel1: AdTaskModel? = null
}
