// Replacement for the download library's logger (library not served by any registry).
package app.concurrent

import android.util.Log

object Logger2 {
    private const val TAG = "Logger2"

    fun debug(vararg msg: String) { Log.d(TAG, msg.joinToString(" : ")) }

    fun info(vararg msg: String) { Log.i(TAG, msg.joinToString(" : ")) }

    fun warn(vararg msg: String) { Log.w(TAG, msg.joinToString(" : ")) }

    fun error(vararg msg: String) { Log.e(TAG, msg.joinToString(" : ")) }
}
