/*
 * Holds one name and value pair as a mutable data class.
 */
package com.lorvirel.appstore.json.model

data class EnvDevModel(
    var name: String,
    var value: String
)
