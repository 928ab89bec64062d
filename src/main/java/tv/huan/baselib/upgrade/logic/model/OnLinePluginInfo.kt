/*
 * Holds a plugin's key, version and md5 checksum.
 */
package tv.huan.baselib.upgrade.logic.model

data class OnLinePluginInfo(
    val pluginKey: String,
    val version: String,
    val md5: String
)
