package com.lorvirel.appstore.json.model

/**
 * One category of the category page menu.
 */
class CategoryMenuModel {
    var code: String? = null
    var categoryName: String? = null
}
