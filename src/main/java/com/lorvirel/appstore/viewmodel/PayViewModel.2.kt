package com.lorvirel.appstore.viewmodel

import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdContentModel
import com.lorvirel.appstore.ad.model.AdTaskModel
import com.lorvirel.appstore.repository.PayOrderRepository
import com.lorvirel.appstore.json.model.pay.PayQrcodeModel
import com.lorvirel.appstore.json.model.pay.PayResultModel

object PayAdDataSource {

    class BgAdTaskFetcher {

        suspend fun fetch(): AdTaskModel? {
            val adManager = AdManager.getInstanceLazy()
            // 14: background ad of the pay page
            val model = adManager.getAdTask(type = 14)
            // Null when the ad manager has no task for this type.
            return model?.adTaskModel1
        }

    }

    class ResultAdTaskFetcher {

        suspend fun fetch(): AdTaskModel? {
            val adManager = AdManager.getInstanceLazy()
            // 12: ad shown with the pay result
            val model = adManager.getAdTask(type = 12)
            return model?.adTaskModel1
        }
    }

    class AdContentFetcher() {

        suspend fun fetch(): AdContentModel? {
            val adManager = AdManager.getInstanceLazy()
            // 13: ad source content
            val model = adManager.getAdTask(type = 13)
            // Unlike the bg and result fetchers, this returns the whole model, not its
            // adTaskModel1.
            return model
        }
    }

}

class PayViewModel {

    object PayQrcodeDataSource {

        class UnbindQrcodeFetcher(private val viewModel: PayViewModel) {

            suspend fun fetch(): PayQrcodeModel {
                // Fields are read when fetch runs, not when the fetcher is built, so later changes
                // to the view model are seen.
                return viewModel.payApiHelper.unbindQrcode(
                    type = viewModel.validateType,
                    accountId = viewModel.accountId,
                )
            }
        }

    }

    object PayOrderDataSource {

        class SearchOrderResultFetcher(private val viewModel: PayViewModel) {

            suspend fun fetch(): PayResultModel {
                // 查询结果
                return viewModel.payApiHelper.queryOrder(viewModel.payOrderNo)
            }
        }

    }

    /******************通用*****************/

    private var accountId: String? = null
    private var validateType: String? = null
    private var payOrderNo: String? = null

    /**
     * Built on first use and then shared by every fetcher of this view model.
     */
    private val payApiHelper: PayOrderRepository by lazy {
        PayOrderRepository()
    }

}
