/*
 * Carries a type, a name and an untyped parameter, each nullable.
 */
package com.lorvirel.appstore.json.model

data class JsParamModel(
    var type: String? = null,
    var name: String? = null,
    var param: Any? = null
)
