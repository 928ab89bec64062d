package com.lorvirel.appstore.json.model.credit

/**
 * A credit activity page: the backgrounds of its draw page (first) and app page (second), and its
 * draws.
 */
class CreditActiveModel {
    var backgroundImage: String? = null
    var secondBackgroundImage: String? = null
    var draws: List<CreditDrawModel>? = null
}
