package com.lorvirel.appstore.json.model

/**
 * A JS view row of the personal page; name is its header.
 */
class PersonalJsViewModel {
    var name: String? = null
}
