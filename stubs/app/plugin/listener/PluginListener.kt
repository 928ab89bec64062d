// Replacement for the plugin-upgrade library's listener (library not served by any registry); one interface for
// both names its callers used (app.plugin.listener / app.upgrade.callback).
package app.plugin.listener

interface PluginListener {
    fun onPreDown(fileName: String)

    fun onProgressChange(percent: Double, fileName: String)

    fun onCompletion(fileName: String)

    fun onError(fileName: String, errCode: Int, errMsg: String)

    fun onResult(type: String, code: Int, msg: String)
}
