package com.lorvirel.appstore.viewmodel

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.repository.CategoryRepository

/**
 * Apps of a category, one page per request (the request's start is page * size). loadCategoryApps
 * posts each page to getDataList() as rows of four; loadCategoryData posts the apps themselves to
 * dataLiveData. Both keep the server's total count.
 */
class CategoryViewModel : PagingViewModel<Any>() {
    private val repository = CategoryRepository()
    private val dataList = MutableLiveData<MutableList<Any>>()
    private val totalCount = MutableLiveData<Int>()
    private var contentPresenter: Presenter? = null
    private var adPresenter: Presenter? = null
    private var scrolling = false
    private var pageShifted = false

    fun getDataList(): MutableLiveData<MutableList<Any>> = dataList

    fun getStartPage(): Int = 1

    fun getTotalCount(): LiveData<Int> = totalCount

    fun setContentPresenter(presenter: Presenter) {
        contentPresenter = presenter
    }

    fun setAdPresenter(presenter: Presenter) {
        adPresenter = presenter
    }

    fun setScrolling(scrolling: Boolean) {
        this.scrolling = scrolling
    }

    fun setPageShifted(shifted: Boolean) {
        pageShifted = shifted
    }

    fun isPageShifted(): Boolean = pageShifted

    fun loadCategoryApps(code: String, page: Int, size: Int, label: String?) {
        launchUI2(dataList, { result: ApiResponseModel<List<CategoryModel>> ->
            result.totalCount?.let { totalCount.value = it }
            val rows = arrayListOf<Any>()
            result.data?.chunked(4)?.forEach { apps ->
                val adapter = ArrayObjectAdapter(contentPresenter)
                adapter.addAll(0, apps)
                rows.add(ListRow(adapter))
            }
            dataList.value = rows
        }) {
            repository.getCategoryContentData(code, page * size, size)
        }
    }

    fun loadCategoryData(id: String, page: Int, size: Int, label: String?) {
        launchUI2(dataLiveData, { result: ApiResponseModel<List<CategoryModel>> ->
            result.totalCount?.let { totalCount.value = it }
            dataLiveData.value = result.data ?: emptyList()
        }) {
            repository.getSpecialCategoryContentData(id, page * size, size)
        }
    }
}
