package com.lorvirel.appstore.architecture.db.entity

/**
 * One message of the message box. isReadable is true while the message is unread; the other
 * fields say where a click on it leads (as in PlateDetailConfig).
 */
class MessageInfo {
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var createTime: Long = 0
    var isReadable: Boolean? = true
    var clickMonitorReports: String? = null
    var packageName: String? = null
    var openType: String? = null
    var activity: String? = null
    var parameter: String? = null
    var urlScheme: String? = null
    var action: String? = null
    var directInstall: Int? = null
    var minimumVersion: Int? = null
    var contentType: Int? = null
}
