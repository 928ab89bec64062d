package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.video.CommunityVideoModel

/**
 * Offline or on a failed request the data is null and the code -1.
 */
class CommunityRepository : BaseEntity2() {

    suspend fun fetchCommunityVideo(id: Int): ApiResponseModel<CommunityVideoModel> =
        fetchApi { Api.service.getCommunityVideoAsync(id, Api.buildActionType("community")) }
}
