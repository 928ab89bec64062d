/*
 * Fetches the app whitelist from the server and stores each entry in AppWhiteRepository. The
 * request runs on the IO dispatcher only when the network is available, and it updates
 * Api.serverTime when the response carries a positive server time. A failed or skipped request is
 * replaced by a response built by reflection, so the storage step always has a non-null model to
 * read.
 */
package com.lorvirel.appstore.utils.whitelist

import androidx.lifecycle.AndroidViewModel
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.WhiteApp
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhiteViewModel : AndroidViewModel(applicationContext()) {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhiteViewModel()
        }
    }

    suspend fun requestWhiteList(){
        try {
            withContext(Dispatchers.IO){
                val entity = BaseEntity2()
                var requestModel:ApiResponseModel<List<WhiteApp>>? = null
                try {
                    if (NetworkUtils.isNetworkAvailable(entity.applicationContext())) {
                        val actionType = Api.buildActionType("whitelist")
                        requestModel = Api.service.getWhiteListAsync(actionType)
                        requestModel?.apply {
                            dataStatus = 0
                            if (this.servertime > 0) Api.serverTime = this.servertime
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    // Fall back to an empty response when offline or the request failed
                    if (requestModel == null) {
                        // Reflection reaches the no-argument constructor even if it is not public,
                        // and the resulting instance lets the code below run without a null
                        // response.
                        val declaredConstructor = ApiResponseModel::class.java.getDeclaredConstructor()
                        declaredConstructor.isAccessible = true
                        @Suppress("UNCHECKED_CAST")
                        requestModel = declaredConstructor.newInstance() as ApiResponseModel<List<WhiteApp>>
                    }
                }

                // Entries are added one at a time, a response with null data adds nothing, and
                // existing entries are not cleared first.
                requestModel!!.data?.let { model ->
                    model.log("requestData", "获取白名单个数 ${model.size}")
                    model.forEach {
                        AppWhiteRepository.instance.addWhiteApp(it)
                    }
                }
            }
        }catch (e:Exception){
            // Exceptions from reflection or repository writes are printed and swallowed here.
            e.printStackTrace()
        }
    }

}
