/*
 * Pairs a version string with optional Content, which defaults to null.
 */
package com.lorvirel.appstore.json.model

data class DeclareModel(val version: String, val content: Content? = null)
