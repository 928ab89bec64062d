package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.json.model.credit.CreditActiveModel
import com.lorvirel.appstore.json.model.credit.CreditDrawModel
import com.lorvirel.appstore.json.model.credit.CreditPrizeModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.repository.CategoryRepository
import com.lorvirel.appstore.repository.CreditRepository
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Apps of one credit category with the signed-in user's credit state of each app, and the page,
 * draws and draw results of one credit activity.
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

    /** The answer of the last draw, until it is shown. */
    val prizeResult = MutableLiveData<ApiResponseModel<CreditPrizeModel>?>()

    /** Draws once with the card model; a won draw opens the card. */
    fun draw(model: CreditDrawModel) {
        val code = activeCode ?: return
        launch {
            val result = withContext(Dispatchers.IO) { creditRepository.draw(code) }
            if (result.code == 1) model.opening = true
            prizeResult.value = result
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
            // A failed request shows the error layout, no apps on the first page the empty one.
            dataState?.value = when {
                result.data == null -> DataState.FAILED
                result.data!!.isEmpty() && page <= 1 -> DataState.EMPTY
                else -> DataState.SUCCESS
            }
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
