/*
 * Posts the installed apps' package names and version codes to the server and returns the banner
 * list. The result is never null: an unavailable network or any thrown error yields an empty
 * response built by reflection.
 */
package com.lorvirel.appstore.utils.cache

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.AppBannerModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.upgrade.InstallAppModel
import com.lorvirel.common.utils.NetworkUtils

/**
 * banner接口
 */
class BannerRepository : BaseEntity2() {


	suspend fun getBannerListData(
		packList: List<InstallAppModel>
	): ApiResponseModel<out List<AppBannerModel>> {

		var response: ApiResponseModel<out List<AppBannerModel>>? = null
		kotlin.runCatching {
			if (NetworkUtils.isNetworkAvailable(applicationContext())) {

				val action = Api.buildActionType(
					"queryAppInnerIcon", Param().apply {
						installAppModels = packList
					}
				)

				response = Api.service.getBannerListAsync(action)
				// Every response received from the server gets dataStatus 0 before it is returned.
				response?.dataStatus = 0
				//检查服务器时间
				if (response?.servertime ?: 0 > 0) {
					Api.serverTime = response!!.servertime
				}
			}
		}.onFailure {
			it.printStackTrace()
		}
		if (response == null) {
			// isAccessible lets the no-argument constructor be called even if it is not public.
			val constructor =
				ApiResponseModel::class.java.getDeclaredConstructor().apply {
					isAccessible = true
				}
			response =
				constructor.newInstance() as ApiResponseModel<out List<AppBannerModel>>?
		}
		return response!!
	}
}
