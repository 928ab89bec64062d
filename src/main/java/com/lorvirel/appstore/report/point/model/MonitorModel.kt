package com.lorvirel.appstore.report.point.model

/**
 * A monitor address given by the server with an ad; timed monitors fire once at exposureTime.
 */
class MonitorModel {
    var url: String = ""
    var exposureTime: Long? = null
    var isReportTimeShow: Boolean = false
}
