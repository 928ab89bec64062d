/*
 * Upload response payload holding an optional upload id from the cloud service.
 */
package tv.huan.cloud.manager

data class CloudUploadCode(
    val uploadId: String? = null
)
