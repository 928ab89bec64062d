/*
 * Copies point channel, title and type from the hosting activity into parentDownloadInfo; with no
 * activity, these become null, null and 0.
 */
package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.base.BaseActivity2

private class PointInfoUpdater(private val fragment: BaseDetailFragment): () -> Unit {
    override fun invoke() {
        val activity = fragment.activity as BaseActivity2?
        fragment.parentDownloadInfo.apply {
            pointChannel = activity?.pointChannel
            pointTitle = activity?.pointTitle
            pointType = activity?.pointType ?: 0
        }
    }
}
