/*
 * Decides per plugin whether the copy on disk is current, and otherwise downloads it, checks its
 * MD5 and installs it. `initialize` must run first because it sets the three lateinit paths. It
 * then registers listeners per download URL and fires onPreDown for every plugin before any
 * version check starts. Checks compare the JSON in the "plugin_info" preferences with the remote
 * `Plugin` and with the files on disk. Downloads run on an IO scope and are tracked by file name
 * in `downloadTasks` so one name is never queued twice. Results reach listeners only through
 * `dispatchCallback`, which drops the URL's listeners after onCompletion or onError.
 */
package app.plugin.check

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.concurrent.DownloadTasks
import app.concurrent.Logger2
import app.task.DownloadTask
import app.state.DownloadState
import app.plugin.listener.PluginListener

import app.plugin.util.PluginPaths
import common.io.delete
import common.io.move
import tv.huan.baselib.upgrade.logic.model.LocalPlugin
import tv.huan.baselib.upgrade.logic.model.Plugin

/**
 * 检查插件版本，按需下载并安装插件
 */
object PluginCheckManager {
    /**
     * Keyed by download URL. An entry lives from `initialize` until the first onCompletion or
     * onError for that URL.
     */
    private val listeners = ConcurrentHashMap<String, ArrayList<PluginListener>>()
    /**
     * Keyed by the saved file name, which is the plugin code plus ".apk" for plugin-manager. While
     * a name is present, `downloadPlugin` refuses to start another download under it.
     */
    private val downloadTasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Reading these before `initialize` (or, for this one, a successful `isPluginsReady`) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savePluginPath: String
    lateinit var tmpPluginPath: String
    lateinit var savePrePluginPath: String

    /**
     * SupervisorJob keeps a failing flow collector from cancelling the other downloads' collectors
     * in the same scope.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO.plus(SupervisorJob())) }

    /**
     * Returns false at once if savePath/plugin is missing, and otherwise also sets
     * `savePluginPath` as a side effect. A missing file clears `ready`, but the loop goes on
     * checking. With no keys, the result is true whenever the folder exists.
     */
    fun isPluginsReady(savePath: String, vararg partKeys: String): Boolean {
        //插件路径是否可用
        val file = File(savePath, "plugin")
        if(!file.exists()){
            return false
        }
        savePluginPath = file.absolutePath
        var ready = true
        try {
            for (key in partKeys) {
                var checkKey = key
                // plugin-manager is stored as an .apk file, the same mapping `checkVersion` uses.
                if (checkKey == "plugin-manager") {
                    checkKey = "$checkKey.apk"
                }

                val pluginFile = File(savePluginPath, checkKey)
                //文件是否存在
                if (!pluginFile.exists()) {
                    ready = false
                }
            }
        }catch (ex:Exception){
            //出现异常时返回已检查的结果
        }
        return ready
    }

    /**
     * Returns null when no entry exists. Otherwise it lowercases the stored version and strips
     * every "v", so "V1.2" becomes "1.2".
     */
    fun getLocalVersion(context: Context, partKey: String): String? {
        var localVersion: String? = null
        val sharedPreferences = context.getSharedPreferences("plugin_info", Context.MODE_PRIVATE)
        val jsonStr = sharedPreferences.getString(partKey, null)
        if (jsonStr != null) {
            val localPlugin = Gson().fromJson(jsonStr, LocalPlugin::class.java)
            localVersion = localPlugin.version.lowercase(Locale.ROOT).replace("v", "")
        }
        return localVersion
    }

    /**
     * Overwrites any earlier entry for the same key. `apply` writes to disk asynchronously.
     */
    fun saveLocalPlugin(context: Context, plugin: LocalPlugin) {
        val sharedPreferences = context.getSharedPreferences("plugin_info", Context.MODE_PRIVATE)
        Logger2.info("修改插件版本信息：${plugin.pluginKey}, ${Gson().toJson(plugin)}")
        val editor = sharedPreferences.edit()
        editor.putString(plugin.pluginKey, Gson().toJson(plugin))
        editor.apply()
    }

    /**
     * A null listener still lets checks and downloads run, but their callbacks reach nobody.
     */
    fun initialize(context: Context, savePath: String, plugins: List<Plugin>, listener: PluginListener?) {

        savePluginPath = PluginPaths.path(savePath, "plugin")
        tmpPluginPath = PluginPaths.path(savePath, "tmp")
        savePrePluginPath = PluginPaths.path(savePath, "rplugin")

        for (plugin in plugins) {
            listener?.let {
                addListener(plugin.url, listener)
            }
            dispatchCallback(plugin.url, "onPreDown", plugin.pluginCode, 0.0, 0, null)
        }

        val sharedPreferences = context.getSharedPreferences("plugin_info", Context.MODE_PRIVATE)
        for (plugin in plugins) {
            // A missing preferences entry yields "", which `checkVersion` treats as a remote
            // install with an empty version, so a download follows.
            checkVersion(context, plugin, sharedPreferences.getString(plugin.pluginCode, ""))
        }
    }

    /**
     * Appends without checking for duplicates, so a listener added twice for one URL is called
     * twice.
     */
    private fun addListener(downloadUrl: String, listener: PluginListener) {
        var listeners = listeners[downloadUrl]
        if (listeners == null) {
            listeners = arrayListOf()
        }
        listeners.add(listener)
        this.listeners[downloadUrl] = listeners
    }

    /**
     * Remote installs count as current only on an exact normalised match: "v1.2" and "1.2" both
     * become "1.2". Local installs stay if they are equal or newer: local "1.10" against remote
     * "1.9" compares as positive. Both cases also need the file in the plugin folder, or for
     * plugin-dradelor in the rplugin folder.
     */
    private fun checkVersion(context: Context, plugin: Plugin, localPluginJson: String?) {
        var isRemote = true
        var localVersion = ""
        if (!TextUtils.isEmpty(localPluginJson)) {
            val localPlugin = Gson().fromJson(localPluginJson, LocalPlugin::class.java)
            localVersion = localPlugin.version
            //当前版本是否是远程版本
            isRemote = localPlugin.isRemote
        }
        var pluginKey = plugin.pluginCode
        if (pluginKey == "plugin-manager") {
            pluginKey = "$pluginKey.apk"
        }

        val oldVersion = localVersion.lowercase(Locale.ROOT).replace("v", "")
        val newVersion = plugin.verName.lowercase(Locale.ROOT).replace("v", "")

        val pluginFile = File(savePluginPath, pluginKey)
        //eSkit的特殊处理
        val prePluginExists = if (isDradelorPlugin(pluginKey)) {
            val prePluginFile = File(savePrePluginPath, pluginKey)
            prePluginFile.exists()
        } else {
            false
        }
        Logger2.debug("PluginCheckManager", "oldVersion = $oldVersion, newVersion = $newVersion， isRemote = $isRemote")
        Logger2.debug("PluginCheckManager", "${pluginFile.path} exists ?${pluginFile.exists()}")

        var upToDate = false
        if (isRemote) {
            //本地为远程版本(只有版本号一致才算更新)
            if (oldVersion == newVersion) {
                //版本更新，本地也存在.不需要更新
                if (pluginFile.exists() || prePluginExists) {
                    upToDate = true
                }
            }
        } else {
            //本地为本地版本
            val result = compareVersion(oldVersion, newVersion)
            if (result >= 0 && (pluginFile.exists() || prePluginExists)) { //版本更新，本地也存在.不需要更新
                upToDate = true
            }
        }
        if (upToDate) {
            dispatchCallback(plugin.url, "onCompletion", plugin.pluginCode, 0.0, 0, null)
        } else { //如果不存在或者版本不匹配就执行下载
            // The callback runs on the IO scope once the task reports Success.
            downloadPlugin(plugin.url, pluginKey) {
                verifyAndInstall(context, it, plugin)
            }
        }
    }

    /**
     * If the temp file is missing, nothing happens and no listener is told. After a match, the
     * version is saved with isRemote = true, so later checks require an exact version match.
     */
    private fun verifyAndInstall(context: Context, tmpFile: File, plugin: Plugin) {
        if (tmpFile.exists()) {
            val fileMD5 = md5Hex(tmpFile)
            if (plugin.md5.equals(fileMD5, ignoreCase = true)) {
                move(tmpFile, getPluginDir(plugin.pluginCode))
                saveLocalPlugin(context, LocalPlugin(plugin.uuid, plugin.pluginCode, plugin.verName, plugin.md5, true))
                delete(tmpFile)
                dispatchCallback(plugin.url, "onCompletion", plugin.pluginCode, 0.0, 0, null)
            } else {
                Logger2.error("PluginCheckManager", "Md5check ERROR service: ${plugin.md5}, local: $fileMD5")
                tmpFile.delete()
                // Error code 4 marks an MD5 mismatch. The corrupt temp file is removed first, so a
                // later check downloads again.
                dispatchCallback(plugin.url, "onError", plugin.pluginCode, 0.0, 4, "文件md5不一致")
            }
        }
    }

    /**
     * Streams the file in 8 KB chunks and returns 32 lowercase hex digits. The caller compares
     * without regard to case.
     */
    private fun md5Hex(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun getPluginDir(pluginCode: String): File {
        return if (isDradelorPlugin(pluginCode)) {
            File(savePrePluginPath)
        } else {
            File(savePluginPath)
        }
    }

    private fun isDradelorPlugin(pluginCode: String): Boolean {
        return pluginCode == "plugin-dradelor"
    }

    /**
     * Missing segments count as "0", so "1.2" equals "1.2.0". Segments are compared numerically
     * when both parse as Long, otherwise as strings: "2a" against "10" is positive because '2' >
     * '1'. Only the sign of the result matters.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val sx = x.getOrNull(i) ?: "0"
            val sy = y.getOrNull(i) ?: "0"
            val nx = sx.toLongOrNull()
            val ny = sy.toLongOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else sx.compareTo(sy)
            if (c != 0) return c
        }
        return 0
    }

    /**
     * A name already queued returns silently, and that caller's callback is never invoked.
     */
    private fun downloadPlugin(url: String, fileName: String, callback: (File) -> Unit) {
        if (downloadTasks[fileName] != null) {
            Logger2.info("$url 已在下载队列中 return")
            return
        }

        //创建下载任务,4个参数分别为协程作用域、下载地址、保存文件名、保存路径
        val downloadTask = DownloadTasks.create(
            scope,
            url,
            fileName,
            tmpPluginPath
        )
        downloadTasks[fileName] = downloadTask
        Logger2.info("downloadTask id = ${downloadTask.javaClass.hashCode()}")

        //协程方式监听下载结果
        downloadTask.state().onEach {
            when (it) {
                is DownloadState.NotStarted -> {
                    Logger2.info("未开始任务")
                }
                is DownloadState.Waiting -> {
                    Logger2.info("等待中")
                }
                is DownloadState.Downloading -> {
                    Logger2.info("下载中")
                }
                is DownloadState.Failed -> {
                    Logger2.info("下载失败")
                    // Error code 5 marks a failed download. The callback gets the file name, which
                    // for plugin-manager carries ".apk" unlike the plugin code.
                    downloadTasks.remove(fileName)
                    dispatchCallback(url, "onError", fileName, 0.0, 5, "下载失败")
                }
                is DownloadState.Paused -> {
                    Logger2.info("下载已暂停")
                }
                is DownloadState.Success -> {
                    Logger2.info("下载成功")
                    // The task is kept under its file name (plugin-manager.apk), which the callbacks
                    // below, named by plugin code, don't remove.
                    downloadTasks.remove(fileName)
                    val pluginFile = File(tmpPluginPath, fileName)
                    callback(pluginFile)
                }
            }
            Logger2.info("state : $it")
        }.launchIn(scope)

        downloadTask.progress().onEach {
            Logger2.info("name : $fileName , progress : ${it.progressText()}")
            // `percent()` is forwarded on every progress emission to the URL's listeners.
            dispatchCallback(url, "onProgressChange", fileName, it.percent(), 0, null)
        }.launchIn(scope)

        //开始下载
        downloadTask.start()
    }

    private fun getListeners(downloadUrl: String): ArrayList<PluginListener>? {
        return listeners[downloadUrl]
    }

    /**
     * `errCode` and `errMsg` must be non-null for onError, and `progressPercent` for
     * onProgressChange, or `!!` throws. On terminal events, removing the map entry inside forEach
     * leaves the list itself untouched, so every listener still gets the call.
     */
    private fun dispatchCallback(downloadUrl: String, method: String, fileName: String, progressPercent: Double?, errCode: Int?, errMsg: String?) {
        val listeners = getListeners(downloadUrl)
        Logger2.error("invokeDownload", "method = $method")
        listeners?.forEach {
            when (method) {
                "onCompletion" -> {
                    it.onCompletion(fileName)
                    removeListeners(downloadUrl)
                    downloadTasks.remove(fileName)
                }
                "onError" -> {
                    it.onError(fileName, errCode!!, errMsg!!)
                    removeListeners(downloadUrl)
                    downloadTasks.remove(fileName)
                }
                "onPreDown" -> {
                    it.onPreDown(fileName)
                }
                "onProgressChange" -> {
                    it.onProgressChange(progressPercent!!, fileName)
                }
                else -> {}
            }
        }
    }

    private fun removeListeners(downloadUrl: String) {
        listeners.remove(downloadUrl)
    }
}
