package com.lorvirel.appstore.utils.ext

import com.lorvirel.common.utils.CommonConstants

/** The MAC without separators; the receiver is not used. */
fun Any.formatMac(mac: String?): String = CommonConstants.formatMac(mac)
