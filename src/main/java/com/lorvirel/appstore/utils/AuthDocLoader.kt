package com.lorvirel.appstore.utils

import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats usage dates and loads agreement documents (GBK text) from their URL. */
object AuthDocLoader {

    fun formatDate(time: Long): String = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(time))

    /** Returns the document's text, or null when it can't be fetched. */
    fun loadDoc(url: String): String? =
        try {
            String(URL(url).readBytes(), Charset.forName("GBK"))
        } catch (e: Exception) {
            null
        }
}
