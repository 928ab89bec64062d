package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.RankModel
import com.lorvirel.appstore.json.request.Param

/**
 * Offline or on a failed request the data is null and the code -1.
 */
class RankRepository : BaseEntity2() {

    /**
     * 排行榜，pageNo 从 1 开始
     */
    suspend fun fetchRankData(id: Int, pageNo: Int, pageSize: Int?): ApiResponseModel<List<RankModel>> =
        fetchApi {
            Api.service.getRankAsync(id, Api.buildActionType("rank", Param().apply {
                start = (pageNo - 1).coerceAtLeast(0) * (pageSize ?: 0)
                rows = pageSize
            }))
        }
}
