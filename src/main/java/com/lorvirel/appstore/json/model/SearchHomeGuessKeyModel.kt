/*
 * Holds one guessed search keyword, its position index and selection state.
 */
package com.lorvirel.appstore.json.model

data class SearchHomeGuessKeyModel(
    var guessKey: String? = null,
    var index: Int? = 0,
    var isSelect: Boolean? = false
)
