package com.lorvirel.appstore.json.model.pay

/**
 * Result of an order query: code -1 still paying, 1 paid.
 */
class PayResultModel {
    var code: Int = -1
    var errorInfo: String? = null
}
