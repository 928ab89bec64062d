// Stand-in for the Huan cloud SDK's request-encryption interceptor (the vendor's own scheme, not served by any
// registry). The scheme is not available here: an encrypted request fails instead of going out in clear.
package tv.huan.cloud.manager

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class EncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        throw IOException("request encryption not available")
}
