package com.lorvirel.appstore.utils.eventBus.event

/** Background task taskType started (isOver false) or ended (isOver true). */
data class TaskOverEvent(val taskType: Int, val isOver: Boolean)
