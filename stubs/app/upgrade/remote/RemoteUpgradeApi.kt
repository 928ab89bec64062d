// Replacement for the plugin-upgrade library's upgrade request (library not served by any registry): POSTs the
// JSON body to url (resolved against ApiClient's base URL) and parses the reply.
package app.upgrade.remote

import app.upgrade.remote.client.ApiClient
import app.upgrade.util.JsonUtils
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import tv.huan.baselib.upgrade.logic.model.UpgradeResponse

object RemoteUpgradeApi {
    /** encrypt: 1 when the body carries encrypted fields, 0 for a plain request (sent as header "encrypt"). */
    fun requestUpgrade(encrypt: Int, url: String, body: String): UpgradeResponse {
        val api = ApiClient.getInstance()
        val target = api.baseUrl?.let { HttpUrl.get(it).resolve(url) } ?: HttpUrl.get(url)
        val request = Request.Builder().url(target!!).header("encrypt", encrypt.toString())
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build()
        api.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()} $target")
            return JsonUtils.fromJson(response.body()!!.string(), UpgradeResponse::class.java)
        }
    }
}
