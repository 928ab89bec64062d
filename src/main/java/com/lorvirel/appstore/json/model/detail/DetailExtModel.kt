package com.lorvirel.appstore.json.model.detail

import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.model.AdTaskModel
import com.lorvirel.appstore.json.model.App

/**
 * Extra content of a detail page: its ad (dAdType 1 dialog, 2 row), menu recommendations and
 * recommendation rows.
 */
class DetailExtModel {
    var dAdType: Int = 0
    var dAdTitle: String? = null
    var adTaskModel: AdTaskModel? = null
    var topRmds: List<DetailMenuModel>? = null
    var appList: List<App>? = null
    var activityAd: ActivityAd? = null
    var fixedRmdQuickApp: DetailRecommendModel? = null
    var fixedrmd: FixedRecommend<DetailRecommendFixedModel>? = null
    var fixedRmd2: FixedRecommend<DetailRecommendFixed2Model>? = null
    var searchButtonClickMonitorCodes: List<String>? = null

    class ActivityAd {
        var title: String? = null
        var materials: List<AdTaskContentModel>? = null
    }

    class FixedRecommend<T> {
        var title: String? = null
        var apps: List<T>? = null
    }
}
