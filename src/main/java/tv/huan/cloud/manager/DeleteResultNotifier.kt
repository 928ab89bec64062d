/*
 * Reports deletion success only when the body's code is 0; a null body yields false.
 */
package tv.huan.cloud.manager

import retrofit2.Response

internal fun notifyDeleteResult(callback: ((Boolean) -> Unit)?, response: Response<CloudDeleteResult>) {
    callback?.invoke(response.body()?.code == 0)
}
