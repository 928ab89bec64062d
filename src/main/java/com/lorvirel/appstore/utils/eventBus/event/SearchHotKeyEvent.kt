package com.lorvirel.appstore.utils.eventBus.event

import com.lorvirel.appstore.json.model.SearchHotKeyDataModel

/** A hot key got focus; the search screen shows its recommendations. */
data class SearchHotKeyEvent(val hotkey: SearchHotKeyDataModel?)
