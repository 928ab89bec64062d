/*
 * Holds a developer's keys, package name and version code for an UpgradeRequest.
 */
package tv.huan.baselib.upgrade.logic.model

data class Developer(
    var apikey: String?,
    var secretkey: String?,
    var packagename: String,
    var vercode: Long
){
    var ak: String? = null
    var sk: String? = null
}
