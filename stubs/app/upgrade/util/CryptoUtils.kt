// Stand-in for the plugin-upgrade library's request encryption (the vendor's own scheme, not served by any
// registry). The scheme is not available here: every call fails, so only plain (unencrypted) checks run.
package app.upgrade.util

object CryptoUtils {
    private fun notAvailable(): Nothing = throw UnsupportedOperationException("upgrade encryption not available")

    fun generateKey(packageName: String): String = notAvailable()

    fun encrypt(data: String, key: String): String = notAvailable()

    fun decrypt(data: String?, key: String): String = notAvailable()
}
