package com.lorvirel.appstore.utils.eventBus.event

/** The focused search result moved; isLeft tells whether it is in the left column. */
data class SearchContentIndexEvent(val isLeft: Boolean?)
