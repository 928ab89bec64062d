/*
 * Bundles action, developer, device and param. Action defaults to appStoreUIPlugin, and enc starts
 * null.
 */
package tv.huan.baselib.upgrade.logic.model

data class UpgradeRequest(
    var action: String = "appStoreUIPlugin",
    var developer: Developer,
    var device: Device,
    var param: Param
){
    var enc:String? = null
}
