package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.json.model.credit.CreditActiveModel
import com.lorvirel.appstore.json.model.credit.CreditDrawModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.repository.CategoryRepository
import com.lorvirel.appstore.repository.CreditRepository
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Apps of one credit category with the signed-in user's credit state of each app, and the page
 * and draws of one credit activity.
 */
class AppViewModel : PagingViewModel<CategoryModel>() {
    private val repository by lazy { CategoryRepository() }
    private val creditRepository by lazy { CreditRepository() }
    private var type = ""

    val categories: MutableLiveData<List<CategoryModel>>
        get() = dataLiveData

    /** The user's credit apps; empty while logged out. */
    val creditApps = MutableLiveData<List<CreditApp>>()

    private val drawList = MutableLiveData<List<CreditDrawModel>>()
    private val activeData = MutableLiveData<CreditActiveModel?>()
    private var activeCode: String? = null

    fun getDrawList(): MutableLiveData<List<CreditDrawModel>> = drawList

    fun getActiveData(): LiveData<CreditActiveModel?> = activeData

    fun getActiveCode(): String? = activeCode

    fun setActiveCode(code: String?) {
        activeCode = code
    }

    /** Loads the page of the current credit activity and its draws. */
    fun loadActive() {
        val code = activeCode ?: return
        launch {
            val data = withContext(Dispatchers.IO) { creditRepository.fetchActive(code) }.data
            drawList.value = data?.draws ?: emptyList()
            activeData.value = data
        }
    }

    /** Reloads the shared credit total. */
    fun refreshCredit() {
        UpgradeListViewModel.getInstance().fetchTotalCredit()
    }

    /** The activity's draws depend on the user, so they are loaded again. */
    fun refreshUserData() {
        loadActive()
    }

    /** Pages count from 1; page 0 also loads the first page. */
    fun loadCategories(type: String, page: Int, size: Int) {
        this.type = type
        launch {
            val result = withContext(Dispatchers.IO) { repository.getCategoryContentData(type, maxOf(page - 1, 0) * size, size) }
            dataLiveData.value = result.data ?: emptyList()
            refreshCreditApps()
        }
    }

    /** Reloads the user's credit state of the apps. */
    fun refresh() {
        launch { refreshCreditApps() }
    }

    private suspend fun refreshCreditApps() {
        val token = LoginManager.instance.currentUser?.userToken
        creditApps.value = if (token.isNullOrEmpty()) emptyList() else withContext(Dispatchers.IO) {
            DataBaseHelper.getInstance().getCreditAppDao().findByUserToken(token)
        }
    }
}
