package com.lorvirel.appstore.utils.install

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Singleton that installs and uninstalls APKs either through an external installer activity or
 * through VirtualManager, and reports every outcome to one listener as (package, status, message,
 * code); results from the activity path come back asynchronously through InstallReceiver
 * broadcasts.
 */
@SuppressLint("NewApi")
class Installer : InstallHandler {

    /**
     * Only one listener is held; setProgressListener replaces it, and a null listener makes
     * handleInstall a no-op.
     */
    private var callback: ((String, Int, String?, Int?) -> Unit)? = null


    private var installing = false
    /**
     * Written by installApk and read by InstallReceiver on ACTION_PACKAGE_REPLACED to check that
     * the expected version landed.
     */
    private var vercode: String? = null
    /**
     * Set by installApk and non-cloud unInstall so the receiver can still name a package when a
     * broadcast carries neither the extra nor a data URI.
     */
    private var pkgName: String? = null

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one Installer, so the receiver in init is registered
         * once per process.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Installer() }

        val instance: Installer
            get() = instanceLazy.value
    }

    /**
     * Registered on the application context, so the receiver lives as long as the process. Because
     * the filter declares the "package" data scheme, the two custom actions match only when their
     * broadcast also carries a package: URI.
     */
    init {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction("ACTION_PACKAGE_INSTALL")
        filter.addAction("ACTION_PACKAGE_UNINSTALL")
        filter.addDataScheme("package")
        applicationContext().registerReceiver(InstallReceiver(), filter)
    }

    /**
     * Runs only for an installed, non-system package; if the APK's signature differs from the
     * installed one, it requests an uninstall first.
     */
    private fun verifySignature(packageName: String, filePath: String) {
        if (!PackageUtil.isAppInstalled(applicationContext(), packageName)) return

        if (PackageUtil.isSystemApp(packageName)) {
            log(tag = "checkSignature", message = "预装应用，跳过签名校验")
            return
        }

        //检查签名是否一致，不一致则卸载后重新安装

        tryCatch {
            val appSignature = SignatureUtil.getAppSignature(applicationContext(), packageName)
            val apkFileSignature = SignatureUtil.getApkSignature(filePath)
            // A null or empty APK signature skips the comparison, so an unreadable file never
            // triggers an uninstall.
            if (apkFileSignature.isNullOrEmpty().not()) {
                if (appSignature != apkFileSignature) {
                    log(tag = "checkSignature", message ="appSignature-${appSignature}_apkFileSignature-${apkFileSignature}")
                    log(tag = "checkSignature", message = "签名不符，卸载应用")
                    // unInstall launches its own coroutine and returns immediately, so installApk
                    // continues without waiting for the removal.
                    unInstall(packageName, false, false)
                }
            }
        }
    }


    /**
     * Entry for the activity-based install: it checks the file, fixes permissions, checks the
     * signature, then hands off. Failures are reported as status 1, with code 2003 for a missing
     * file and 2004 for any thrown error.
     */
    private fun installApk(app: App, apkPath: String) {
        try {
            if (!File(apkPath).exists()) {
                log(tag = "installApk", message = "${app.apkpkgname} 文件不存在，跳过")
                handleInstall(
                    app.apkpkgname,
                    1,
                    "${app.apkpkgname} 文件不存在，跳过",
                    2003
                )
                return
            }

            // The directory gets 755 and the file 644 so another process can traverse the folder
            // and read the APK.
            DeviceUtil.chmodPath("755", File(apkPath).parent, true)
            DeviceUtil.chmodPath("644", apkPath, true)
            log(tag = "installApk", message = "apkDecodeFilePath：${apkPath} ")

            verifySignature(app.apkpkgname, apkPath)

            this.vercode = app.apkvercode
            this.pkgName = app.apkpkgname

            packageManageInstall(app, apkPath)
        } catch (e: Throwable) {
            e.printStackTrace()
            handleInstall(
                app.apkpkgname,
                1,
                e.message,
                2004
            )
        }
    }


    /**
     * Installs into VirtualManager instead of the system. Any exception from its install call
     * becomes a null result, which takes the failure branch with a null message.
     */
    private suspend fun installToCloud(app: App, apkPath: String) {
        try {
            if (File(apkPath).exists().not()) {
                log(tag = "installApk", message = "${app.apkpkgname} 文件不存在，跳过")
                handleInstall(
                    app.apkpkgname,
                    1,
                    "${app.apkpkgname} 文件不存在，跳过",
                    2003
                )
                return
            }

            val installApkResult = try {
                VirtualManager.instance.install(
                    app.apkpkgname, apkPath, app.icon ?: "", app.appName
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            log(
                tag = "installToCloud",
                message = "installApkResult ${installApkResult?.isSuccess}  error:${installApkResult?.message} "
            )
            // A result counts as success when isSuccess is true or code is 1; for example,
            // isSuccess=false with code=1 still reports status 0.
            when (installApkResult?.isSuccess == true || installApkResult?.code == 1) {
                true -> {
                    handleInstall(app.apkpkgname, 0)
                }

                false -> {
                    handleInstall(app.apkpkgname, 1, installApkResult?.message)
                }
            }
        } catch (e: Throwable) {
            // Exceptions reaching here are only printed, so the listener gets no callback for
            // them.
            e.printStackTrace()
        }
    }


    @Throws(Exception::class)
    private fun packageManageInstall(app: App, apkDecodeFilePath: String) {
        // While the app is in the background, status 1 is reported at once and no activity is
        // started.
        if (applicationContext().isBackgroundProcess) {
            handleInstall(app.apkpkgname, 1)
            return
        }
        // The activity is started on the main dispatcher; FLAG_ACTIVITY_NEW_TASK is required
        // because the context is not an Activity.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val intent = Intent("asppstore.installer.action")
                intent.putExtra("packageName", app.apkpkgname)
                intent.putExtra("apkVerCode", app.apkvercode)
                intent.putExtra("apkFilePath", apkDecodeFilePath)
                // apkStatus 0 asks the installer activity to install; packageManageUninstall sends
                // -1 to request removal.
                intent.putExtra("apkStatus", 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext().startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fire-and-forget; the outcome arrives later as ACTION_PACKAGE_REMOVED or
     * ACTION_PACKAGE_UNINSTALL in InstallReceiver.
     */
    @Throws(Exception::class)
    private fun packageManageUninstall(packageName: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val intent = Intent("asppstore.installer.action")
                intent.putExtra("packageName", packageName)
                intent.putExtra("apkStatus", -1)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext().startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    inner class InstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The package name is resolved in order: the "packagename" extra, then the URI's
            // scheme-specific part (package:com.example.app gives com.example.app), then the
            // stored pkgName; with none of these the broadcast is ignored.
            var packagename = intent.getStringExtra("packagename")
            if (packagename.isNullOrEmpty()) packagename = intent.data?.schemeSpecificPart
            // Fall back to the package this installer last handled
            if (packagename.isNullOrEmpty()) packagename = this@Installer.pkgName
            if (packagename.isNullOrEmpty()) return
            val error = intent.getStringExtra("error")
            val action = intent.action

            log(
                tag = "ssss",
                message = "InstallReceiver onReceive  ${intent}${error}>>>${packagename}"
            )
            when (action) {
                // The outcome is re-checked against PackageManager rather than trusted from the
                // action: installed reports 0, otherwise 1.
                Intent.ACTION_PACKAGE_ADDED -> {
                    if (!PackageUtil.isAppInstalled(
                            applicationContext(), packagename
                        )
                    ) {
                        handleInstall(packagename, 1)
                    } else {
                        handleInstall(packagename, 0)
                    }
                }

                Intent.ACTION_PACKAGE_REPLACED -> {
                    // vercode is whatever installApk last stored, whichever package this broadcast
                    // names. "120" becomes 120 and the check requires that version, while a
                    // missing or non-numeric value falls back to a presence-only check.
                    val code = vercode?.toIntOrNull()
                    if (code == null) {
                        if (!PackageUtil.isAppInstalled(applicationContext(), packagename)) handleInstall(packagename, 1) else handleInstall(packagename, 0)
                    } else if (!PackageUtil.isAppInstalled(
                            applicationContext(), packagename, code
                        )
                    ) handleInstall(packagename, 1) else handleInstall(packagename, 0)
                }

                // Status 2 is reported when the package is gone and 3 when it is still present, as
                // happens when removal is part of a replace.
                Intent.ACTION_PACKAGE_REMOVED -> {
                    if (!PackageUtil.isAppInstalled(
                            applicationContext(), packagename
                        )
                    ) {
                        handleInstall(packagename, 2)
                    } else {
                        handleInstall(packagename, 3)
                    }
                }

                "ACTION_PACKAGE_INSTALL" -> {
                    // The "error" extra selects the result: "cancel" gives status 6 with code
                    // 1007, "nopermission" gives status 6 with code 5445, and anything else gives
                    // status 1.
                    if ("cancel" == error) {
                        handleInstall(packagename, 6, error, 1007)
                    } else if ("nopermission" == error) {
                        handleInstall(packagename, 6, error, 5445)
                    } else handleInstall(packagename, 1)
                }

                "ACTION_PACKAGE_UNINSTALL" -> {
                    // Handled like ACTION_PACKAGE_REMOVED, confirming the state with
                    // PackageManager before reporting 2 or 3.
                    if (!PackageUtil.isAppInstalled(
                            applicationContext(), packagename
                        )
                    ) {
                        handleInstall(packagename, 2)
                    } else {
                        handleInstall(packagename, 3)
                    }
                }
            }
        }
    }

    /** Whether this app may hand APKs to the system installer. */
    fun hasInstallPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
        applicationContext().packageManager.canRequestPackageInstalls()

    fun isInstalling(): Boolean {
        return installing
    }

    override fun setProgressListener(listener: ((String, Int, String?, Int?) -> Unit)?) {
        this.callback = listener
    }

    /**
     * Convenience overload that reports with no code.
     */
    private fun handleInstall(packageName: String, status: Int, msg: String? = null) =
        handleInstall(packageName, status, msg, null)

    override fun handleInstall(
        packageName: String,
        status: Int,
        msg: String?,
        code: Int?
    ) {
        // Invoked on the caller's thread: the main thread for receiver broadcasts and an IO
        // coroutine for the download and uninstall paths, so listeners must switch threads
        // themselves before touching UI.
        this.callback?.invoke(packageName, status, msg, code)
    }

    /**
     * DownloadInfo is passed where an App is expected, so its apkpkgname, apkvercode, icon and
     * appName drive the install.
     */
    override fun handleDownloadInstall(info: DownloadInfo, filePath: String, unDecode: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            log(tag = "parseInstall ", message = "准备安装 ${info.title}")
            log(tag = "parseInstall ", message = "安装路径 ${filePath}")

            // Anything other than 1 goes through the system installer
            if(VirtualManager.instance.supportInstall(info, false) != 1) {
                installApk(info, filePath)
                return@launch
            }
            // Reached only when supportInstall returns exactly 1.
            installToCloud(info, filePath)
        }

    }

    /**
     * Non-cloud removal goes through the installer activity and reports via the receiver. Cloud
     * removal reports directly: 2 when VirtualManager.uninstall returns true, otherwise 3.
     */
    override fun unInstall(packageName: String, isClear: Boolean, isCloudApp: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            log(tag = "installer unInstall", message = "$packageName ")

            try {
                if (isCloudApp.not()) {
                    // Stored so the receiver can still attribute a removal broadcast that lacks a
                    // package name.
                    pkgName = packageName
                    packageManageUninstall(packageName)
                } else {
                    if (NetworkUtils.isNetworkAvailable(applicationContext()).not()) {
                        getString(R.string.net_error).toast()
                        // Without a network, only a toast is shown; the listener receives no
                        // status.
                        return@launch
                    }
                    val result = VirtualManager.instance.uninstall(packageName)
                    handleInstall(packageName, if (result) 2 else 3)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any exception is reported as status 3 along with its message.
                handleInstall(packageName, 3, e.message)
            }
        }
    }
}
