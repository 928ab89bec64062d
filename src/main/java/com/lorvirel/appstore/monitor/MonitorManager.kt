package com.lorvirel.appstore.monitor

/** The name some callers give AppMonitor. */
typealias MonitorManager = AppMonitor
