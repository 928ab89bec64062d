/*
 * Upload response envelope: status code, message, response time, and optional upload payload.
 */
package tv.huan.cloud.manager

data class CloudUploadInfo(
    val code: Int,
    val message: String? = null,
    val responseTime: Long? = 0L,
    val data: CloudUploadCode? = null
)
