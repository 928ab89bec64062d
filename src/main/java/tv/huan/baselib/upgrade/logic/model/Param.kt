/*
 * Carries a channel code and plugin keys, which stay null unless given.
 */
package tv.huan.baselib.upgrade.logic.model

data class Param(var channelCode: String, var pluginKeys: String? = null)
