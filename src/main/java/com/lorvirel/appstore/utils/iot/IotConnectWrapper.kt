package com.lorvirel.appstore.utils.iot

import com.lorvirel.common.ext.logInfo

/**
 * Reports push results to the IoT service. With no IoT connection the report is only logged.
 */
object IotConnectWrapper {
    fun iotReport(code: Int, pushId: String) {
        logInfo("IotConnectWrapper", "not connected, report $code for $pushId dropped")
    }
}
