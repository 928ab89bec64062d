package com.lorvirel.appstore.utils.eventBus.event

/** A search recommendation was selected (true) or left (false). */
data class SearchRecommendSelectEvent(val selected: Boolean)
