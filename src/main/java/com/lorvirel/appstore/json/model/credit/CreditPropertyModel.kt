package com.lorvirel.appstore.json.model.credit

/**
 * A tab of the user's credit property page.
 */
class CreditPropertyModel {
    var title: String? = null
}
