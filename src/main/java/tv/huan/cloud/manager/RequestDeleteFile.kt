/*
 * Sends a blocking delete request to the API host, naming the device and the cloud file path in a
 * parameter map.
 */
package tv.huan.cloud.manager

internal fun requestDeleteFile(deviceId: String, cloudPath: String) =
    UploadManager.iUpload
        .deleteFile(
            "${UploadManager.HOST_API}/api/file/delete",
            hashMapOf<String, Any>().also {
                it["deviceId"] = deviceId
                it["fileName"] = cloudPath
            }
        )
        .execute()
