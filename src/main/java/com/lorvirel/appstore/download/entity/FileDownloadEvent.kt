package com.lorvirel.appstore.download.entity

import androidx.annotation.StringRes

/**
 * What a file download reports to its listener.
 */
sealed class FileDownloadEvent {
    class Connected(val totalLength: Int) : FileDownloadEvent()
    class Progress(val percentage: Int, val bytes: Long) : FileDownloadEvent()
    class Success(val path: String, val bytes: Long) : FileDownloadEvent()
    class Failure(@StringRes val message: Int, val code: Int) : FileDownloadEvent()
    class Cancel(val cancelModel: Int) : FileDownloadEvent()
}
