// Replacement for the download library's task factory (library not served by any registry).
package app.concurrent

import app.task.DownloadTask
import java.io.File
import kotlinx.coroutines.CoroutineScope

object DownloadTasks {
    /** A task that downloads url to dir/name in scope once started. */
    fun create(scope: CoroutineScope, url: String, name: String, dir: String): DownloadTask =
        DownloadTask(scope, url, File(dir, name))
}
