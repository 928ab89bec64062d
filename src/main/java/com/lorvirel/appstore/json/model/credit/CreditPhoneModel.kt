package com.lorvirel.appstore.json.model.credit

/**
 * The phone number bound to the user.
 */
class CreditPhoneModel {
    var phone: String? = null
}
