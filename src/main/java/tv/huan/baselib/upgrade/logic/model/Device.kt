/*
 * Holds the province, city and dnum carried inside an UpgradeRequest.
 */
package tv.huan.baselib.upgrade.logic.model

data class Device(var province: String, var city: String, var dnum: String)
