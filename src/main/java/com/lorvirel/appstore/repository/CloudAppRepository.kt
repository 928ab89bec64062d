/*
 * Loads a PageModel through Api.service.getCloudManagerAsync with the layout action. It uses the
 * same offline check, dataStatus reset and server-time update as the other repositories, and an
 * offline or failed request yields an empty ApiResponseModel built by reflection.
 */
package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.contentPage.PageModel
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.NetworkUtils

class CloudAppRepository : BaseEntity2() {

    suspend fun getData(): ApiResponseModel<PageModel> {
        var response: ApiResponseModel<PageModel>? = null
        kotlin.runCatching {
            if (!NetworkUtils.isConnected(this@CloudAppRepository.applicationContext())) {
                return@runCatching
            }

            // No Param is sent; the request carries only the layout action type.
            response = Api.service.getCloudManagerAsync(
                Api.buildActionType(
                    "layout"
                )
            )
            response?.apply {
                dataStatus = 0
                // A servertime of 0 or less is ignored and not passed to Api.
                if (servertime > 0) {
                    Api.setServerTime(servertime)
                }
            }
        }.onFailure { it.printStackTrace() }
        // 无网络或请求失败时返回一个空的响应对象
        return response ?: ApiResponseModel::class.java.getDeclaredConstructor().apply {
            isAccessible = true
        }.newInstance() as ApiResponseModel<PageModel>
    }
}
