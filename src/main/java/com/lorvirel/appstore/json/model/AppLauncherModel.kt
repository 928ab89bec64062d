package com.lorvirel.appstore.json.model

/**
 * A launcher activity of an installed app and its label.
 */
data class AppLauncherModel(val launcherActivityName: String, val name: String)
