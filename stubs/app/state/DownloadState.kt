// Replacement for the download library's task states (library not served by any registry).
package app.state

sealed class DownloadState {
    object NotStarted : DownloadState()
    object Waiting : DownloadState()
    object Downloading : DownloadState()
    object Paused : DownloadState()
    class Failed(val error: Throwable) : DownloadState()
    object Success : DownloadState()

    override fun toString(): String = javaClass.simpleName
}
