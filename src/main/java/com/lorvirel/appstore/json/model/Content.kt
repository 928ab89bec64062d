/*
 * Pairs a non-null title with body text; equality compares both fields.
 */
package com.lorvirel.appstore.json.model

data class Content(val title: String, val text: String)
