/*
 * Wraps an optional typed payload with a status code, optional message and response time.
 */
package tv.huan.cloud.manager

data class ApiResponse<T>(
    val code: Int,
    val message: String? = null,
    val responseTime: Long? = 0,
    val data: T? = null
)
