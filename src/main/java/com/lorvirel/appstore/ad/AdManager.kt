package com.lorvirel.appstore.ad

import com.lorvirel.appstore.ad.model.AdContentModel
import com.lorvirel.appstore.json.model.detail.DetailExtModel

/**
 * Ad slots of the store. The ad network is not part of this build: every slot answers "no ad
 * available" (null), and so does a detail page's ad extra.
 */
class AdManager private constructor() {
    var isServiceReady = false

    fun getAdTask(type: Int, packageName: String? = null): AdContentModel? = null

    fun getDetailExtData(packageName: String, appId: String): DetailExtModel? = null

    companion object {
        private val manager by lazy { AdManager() }

        fun getInstanceLazy() = manager

        fun getInstance() = manager

        fun instance() = manager
    }
}
