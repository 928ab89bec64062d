package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.credit.CertificateItemModel
import com.lorvirel.appstore.json.model.credit.CreditOrderModel
import com.lorvirel.appstore.json.model.credit.CreditPropertyModel
import com.lorvirel.appstore.repository.CreditRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Menu entries of the credit property screen, and the certificates and orders its pages show;
 * logged out there are none.
 */
class PageModel2 : BaseViewModel() {
    private val repository by lazy { CreditRepository() }

    val propertyList = MutableLiveData<List<CreditPropertyModel>>()

    val certificates = MutableLiveData<List<CertificateItemModel>>()

    val orders = MutableLiveData<List<CreditOrderModel>>()

    fun loadPropertyList(userToken: String?) {
        if (userToken.isNullOrEmpty()) {
            propertyList.value = emptyList()
            return
        }
        launch {
            propertyList.value = withContext(Dispatchers.IO) { repository.fetchProperties() }.data ?: emptyList()
        }
    }

    fun loadCertificates() {
        launch {
            certificates.value = withContext(Dispatchers.IO) { repository.fetchCertificates() }.data ?: emptyList()
        }
    }

    fun loadOrders() {
        launch {
            orders.value = withContext(Dispatchers.IO) { repository.fetchOrders() }.data ?: emptyList()
        }
    }
}
