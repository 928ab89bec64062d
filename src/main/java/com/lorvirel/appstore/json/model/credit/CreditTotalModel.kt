package com.lorvirel.appstore.json.model.credit

/**
 * The user's credit balance and the credits expiring this month.
 */
class CreditTotalModel {
    var credits: Int = 0
    var nextExpireCredits: Int = 0
}
