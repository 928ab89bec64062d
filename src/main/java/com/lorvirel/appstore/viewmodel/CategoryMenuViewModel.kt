/*
 * Requests the menu entries for one category code and passes the response's data to the paging
 * base class's dataLiveData through launchUI.
 */
package com.lorvirel.appstore.viewmodel

import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.CategoryMenuModel
import com.lorvirel.appstore.repository.CategoryRepository

class CategoryMenuViewModel : PagingViewModel<CategoryMenuModel>() {

    private val categoryRepository = CategoryRepository()

    fun loadCategoryMenus(categoryCode: String) {
        launchUI(dataLiveData) {
            // Only the data field of the response goes to launchUI.
            categoryRepository.getCategoryMenuData(categoryCode).data
        }
    }

}
