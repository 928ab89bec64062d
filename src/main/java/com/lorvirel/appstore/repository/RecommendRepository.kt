package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.RecommendModel

/**
 * Recommended apps by type, and the apps offered when leaving. Offline or on a failed request the
 * data is null and the code -1.
 */
class RecommendRepository : BaseEntity2() {

    suspend fun getRecommend(type: Int): ApiResponseModel<RecommendModel?> =
        fetchApi { Api.service.getRecommendAsync(type, Api.buildActionType("recommend")) }

    /**
     * 退出挽留推荐
     */
    suspend fun getExitRentend(funcId: Int): ApiResponseModel<RecommendModel?> =
        fetchApi { Api.service.getExitRetentionAsync(funcId, Api.buildActionType("retention")) }
}
