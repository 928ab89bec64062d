/*
 * Runs the download request synchronously, so callers must stay off the main thread.
 */
package tv.huan.cloud.manager

internal fun fetchDownloadBody(url: String) = UploadManager.iUpload.download(url).execute()
