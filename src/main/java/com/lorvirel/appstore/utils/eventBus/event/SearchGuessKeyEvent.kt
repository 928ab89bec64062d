package com.lorvirel.appstore.utils.eventBus.event

/** A guess key was chosen; the search screen searches it. */
data class SearchGuessKeyEvent(val guesskey: String?)
