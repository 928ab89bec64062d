// Replacement for the plugin-upgrade library's path helper (library not served by any registry).
package app.plugin.util

import java.io.File

object PluginPaths {
    /** Absolute path of the named folder under base, created when missing. */
    fun path(base: String, name: String): String = File(base, name).apply { mkdirs() }.absolutePath
}
