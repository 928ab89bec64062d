/*
 * Logs an action report's HTTP success flag together with its parameters, at error level.
 */
package tv.huan.cloud.manager

import retrofit2.Response
import tv.huan.cloud.utils.LogUtils
import java.util.HashMap

internal fun reportActionLog(result: Response<ApiResponse<Any>>, params: HashMap<String, Any>) {
    LogUtils.e("reportAction : result = ${result.isSuccessful} | [ params = $params ]")
}
