// Replacement for the plugin-upgrade library's file helpers (library not served by any registry).
package common.io

import java.io.File

/** Moves the file into dir under its own name, replacing a file already there. */
fun move(file: File, dir: File) {
    dir.mkdirs()
    val target = File(dir, file.name)
    if (!file.renameTo(target)) {
        file.copyTo(target, overwrite = true)
        file.delete()
    }
}

fun delete(file: File) {
    file.deleteRecursively()
}
