/*
 * Loads pay orders by type and optional id, and publishes either the order list to dataLiveData
 * or, for type 0, a status code to resultCode.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.pay.PayOrderModel
import com.lorvirel.appstore.repository.PayOrderRepository

class PayOrderViewModel : PagingViewModel<PayOrderModel>() {

    private val repository = PayOrderRepository()
    val resultCode = MutableLiveData<Int>()

    fun loadPayOrders(type: Int, id: Int?) {
        // For type 0, -1 means a code other than SUCCESS and -2 means SUCCESS with an empty list;
        // every other type publishes jsondata.
        launchUI2(dataLiveData, { result ->
            if (type == 0 && result.code != "SUCCESS") {
                resultCode.value = -1
            } else if (type == 0 && result.code == "SUCCESS" && result.jsondata!!.isEmpty()) {
                resultCode.value = -2
            } else {
                dataLiveData.value = result.jsondata
            }
        }) {
            repository.getPayOrders(type, id)
        }
    }

}
