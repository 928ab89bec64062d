/*
 * Records a local plugin. The no-argument constructor gives empty strings and sets isRemote to
 * true.
 */
package tv.huan.baselib.upgrade.logic.model

data class LocalPlugin(
    val uuid: String,//uuid
    val pluginKey: String,//给插件取的键名
    val version: String,//版本
    val md5: String,
    val isRemote : Boolean = true//是否从远程更新过插件（否则是之前的旧版本）
) {
    constructor() : this("", "", "", "", true)
}
