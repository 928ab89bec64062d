// Replacement for the plugin-upgrade library's HTTP client holder (library not served by any registry).
package app.upgrade.remote.client

import okhttp3.OkHttpClient

class ApiClient private constructor() {
    var baseUrl: String? = null
        private set

    val client: OkHttpClient = OkHttpClient()

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    companion object {
        private val instance = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = instance
    }
}
