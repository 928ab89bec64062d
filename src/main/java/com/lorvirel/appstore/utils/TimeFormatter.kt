package com.lorvirel.appstore.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats the current time with a SimpleDateFormat pattern. */
object TimeFormatter {

    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
