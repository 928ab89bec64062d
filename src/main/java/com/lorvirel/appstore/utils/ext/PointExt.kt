package com.lorvirel.appstore.utils.ext

import android.content.Intent
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.report.PointConstants

/**
 * Puts the report point of the screen to open under the names BaseActivity2.getPointParam reads:
 * pointType (the position), channel, pointTitle (fromTitle, else pointParam).
 */
fun Intent.putPointParam(
    position: Int?,
    pointChannel: String? = PointConstants.defaultChannel(),
    fromTitle: String? = null,
    pointParam: String? = null
): Intent {
    position?.let { putExtra("pointType", it) }
    pointChannel?.let { putExtra("channel", it) }
    (fromTitle ?: pointParam)?.let { putExtra("pointTitle", it) }
    return this
}

/** Hands the screen's report point on to the download, which reports with it. */
fun DownloadInfo.passPoint(pointType: Int?, pointChannel: String?, pointTitle: String?) {
    this.pointType = pointType ?: -1
    this.pointChannel = pointChannel ?: PointConstants.defaultChannel()
    this.pointTitle = pointTitle
}
