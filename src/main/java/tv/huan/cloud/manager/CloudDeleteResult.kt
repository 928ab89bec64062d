/*
 * Has the same code, message and response-time fields as ApiResponse, but no payload.
 */
package tv.huan.cloud.manager

data class CloudDeleteResult(
    val code: Int,
    val message: String? = null,
    val responseTime: Long? = 0
)
