package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanbefen.appstore.R
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.component.model.ComponentData
import com.lorvirel.appstore.json.model.credit.CreditAppModel
import com.lorvirel.appstore.json.model.credit.CreditConfigModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.repository.CreditRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The credit mall page: rows of credit activities, apps that earn credits and goods (a credit list
 * row of type 4 whose layoutId is the item layout), the user's credit apps and credit total.
 */
class CreditViewModel : BaseViewModel() {
    private val repository by lazy { CreditRepository() }

    private val components = MutableLiveData<List<ComponentData>>()
    private val creditApps = MutableLiveData<List<CreditApp>>()
    private val creditText = MutableLiveData<String>()
    private var actives: List<CreditConfigModel> = emptyList()
    private var appModels: List<CreditAppModel>? = null

    fun getComponentsLive(): LiveData<List<ComponentData>> = components

    fun getCreditAppsLive(): LiveData<List<CreditApp>> = creditApps

    fun getCreditTextLive(): LiveData<String> = creditText

    fun getAppModels(): List<CreditAppModel>? = appModels

    /** Report title of the pages opened from here. */
    fun getPointParam(): String = "积分商城"

    /** Loads the whole page; observers then rebuild their rows. */
    fun reload() {
        launch {
            val result = withContext(Dispatchers.IO) {
                Triple(repository.fetchActives().data, repository.fetchApps().data, repository.fetchGoods(0, 20).data)
            }
            actives = result.first ?: emptyList()
            appModels = result.second
            val rows = ArrayList<ComponentData>()
            if (actives.isNotEmpty()) rows.add(ComponentData(4, R.layout.item_credit_active, actives))
            if (!appModels.isNullOrEmpty()) rows.add(ComponentData(4, R.layout.item_credit_applist, appModels))
            val goods = result.third
            if (!goods.isNullOrEmpty()) {
                // The last card leads to the full goods list.
                goods.last().last = true
                rows.add(ComponentData(4, R.layout.item_credit_commodity, goods))
            }
            components.value = rows
            loadApps()
            loadUserCredit()
        }
    }

    /** Refreshes the done state and credits of the shown activities. */
    fun loadCredits() {
        launch {
            val fresh = withContext(Dispatchers.IO) { repository.fetchActives().data } ?: return@launch
            for (model in actives) {
                fresh.firstOrNull { it.activeCode == model.activeCode }?.let {
                    model.activeFinish = it.activeFinish
                    model.cedits = it.cedits
                }
            }
        }
    }

    /** The signed-in user's credit apps; empty while logged out. */
    fun loadApps() {
        launch {
            val token = LoginManager.instance.currentUser?.userToken
            creditApps.value = if (token.isNullOrEmpty()) emptyList() else withContext(Dispatchers.IO) {
                DataBaseHelper.getInstance().getCreditAppDao().findByUserToken(token)
            }
        }
    }

    fun loadUserCredit() {
        if (LoginManager.instance.currentUser == null) return
        launch {
            val data = withContext(Dispatchers.IO) { repository.fetchTotalCredit() }.data ?: return@launch
            creditText.value = data.credits.toString()
        }
    }
}
