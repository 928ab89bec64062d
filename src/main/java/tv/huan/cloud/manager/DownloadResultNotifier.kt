/*
 * Passes the download result straight to the callback, if one is set.
 */
package tv.huan.cloud.manager

internal fun notifyDownloadResult(callback: ((Boolean) -> Unit)?, result: Boolean) {
    callback?.invoke(result)
}
