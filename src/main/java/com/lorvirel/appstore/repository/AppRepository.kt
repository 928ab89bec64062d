package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.IOTAppDetailModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.json.request.Param

/**
 * App details and store assets. Every query returns a response; offline or on a failed request
 * its data is null and its code -1.
 */
class AppRepository : BaseEntity2() {

    /**
     * 应用详情，按包名（subject，缺省时 packageName）或应用 id 查询
     */
    suspend fun getDetail(subject: String?, id: String?, versionName: String?, packageName: String?): ApiResponseModel<DetailModel> =
        fetchApi {
            Api.service.getAppDetailAsync(id, versionName, Api.buildActionType("appdetail", Param().apply {
                apkpkgname = subject ?: packageName
            }))
        }

    /**
     * 按资源 id 查询商店应用库中的应用
     */
    suspend fun getDetail(assetId: String): ApiResponseModel<DetailModel> =
        fetchApi { Api.service.getAssetAsync(assetId, null, Api.buildActionType("asset")) }

    /**
     * 按包名与版本查询商店应用库中的应用
     */
    suspend fun fetchAsset(packageName: String?, versionName: String?): ApiResponseModel<DetailModel> =
        fetchApi {
            Api.service.getAssetAsync(null, versionName, Api.buildActionType("asset", Param().apply {
                apkpkgname = packageName
            }))
        }

    suspend fun fetchDetail(packageName: String?, versionName: String?): ApiResponseModel<DetailModel> =
        getDetail(packageName, null, versionName, null)

    suspend fun getAppDetail(packageName: String): ApiResponseModel<DetailModel> =
        getDetail(packageName, null, null, null)

    /**
     * 投屏应用详情
     */
    suspend fun fetchAppDetail(id: String): ApiResponseModel<IOTAppDetailModel> =
        fetchApi { Api.service.getIotAppDetailAsync(id, Api.buildActionType("iotappdetail")) }
}
