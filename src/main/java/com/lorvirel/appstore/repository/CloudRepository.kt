/*
 * Queries Api.service.checkCloudDiskInstall with the appdetail action for one package name and
 * returns the Int result wrapped in an ApiResponseModel. When the device is offline or the call
 * throws, an empty ApiResponseModel built by reflection is returned instead of null.
 */
package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.NetworkUtils

class CloudRepository : BaseEntity2() {

    suspend fun checkCloudDiskInstall(packageName: String): ApiResponseModel<Int> {
        var response: ApiResponseModel<Int>? = null
        kotlin.runCatching {
            if (!NetworkUtils.isConnected(this@CloudRepository.applicationContext())) {
                return@runCatching
            }

            response = Api.service.checkCloudDiskInstall(
                Api.buildActionType(
                    "appdetail",
                    Param().apply {
                        // Only apkpkgname is set on Param, so this request carries no start or
                        // rows values.
                        apkpkgname = packageName
                    }
                )
            )
            response?.apply {
                dataStatus = 0
                if (servertime > 0) {
                    Api.setServerTime(servertime)
                }
            }
        }.onFailure { it.printStackTrace() }
        // 无网络或请求失败时返回一个空的响应对象
        return response ?: ApiResponseModel::class.java.getDeclaredConstructor().apply {
            isAccessible = true
        }.newInstance() as ApiResponseModel<Int>
    }
}
