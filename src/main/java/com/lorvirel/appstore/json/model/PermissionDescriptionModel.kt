/*
 * Pairs a permission title with its description text, both read-only.
 */
package com.lorvirel.appstore.json.model

data class PermissionDescriptionModel(
    val title: String,
    val desc: String
)
