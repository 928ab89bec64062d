/*
 * Trust manager that hands every certificate check to the platform's default X509 trust manager,
 * built once when each instance is created.
 */
package tv.huan.cloud.manager

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Validates certificates against the platform's default trust store.
class PlatformTrustManager : X509TrustManager {
    private val platformTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the system's default trusted certificates.
            init(null as KeyStore?)
            // Takes the first X509 manager; first() throws if the factory returns none.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platformTrustManager.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platformTrustManager.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
