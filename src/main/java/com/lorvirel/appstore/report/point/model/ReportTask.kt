package com.lorvirel.appstore.report.point.model

/**
 * A report request kept in the report table until it is sent; id 0 lets the table assign one.
 */
class ReportTask {
    var id: Long = 0
    var reportUrl: String = ""
    var requestBody: String? = null
    var createDate: Long = 0
    var ua: String? = null
}
