package com.lorvirel.appstore.json.model.subscribe

import com.lorvirel.appstore.json.model.App

/**
 * A category offered for subscription, with its apps; checked is the user's choice.
 */
class AppCategoryModel {
    var name: String? = null
    var appList: List<App>? = null
    var checked: Boolean = false
}
