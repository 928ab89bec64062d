/*
 * Wraps PackageManager queries for the app store: whether a package is installed, enabled or a
 * system app, its label, icon, version and APK path, plus starting other apps and handing external
 * install requests to the installer. getLocalAppList builds the local app grid by calling
 * getAppLaunchers, which enumerates installed packages and their launcher activities. It then
 * marks whitelisted apps, flags or clears pending upgrades from the download table, and moves
 * ordered apps to the front. runApp keeps the shared appLaunched flag, set on every successful
 * start and read through isAppLaunched. Blacklist, download and order lookups go through
 * AppWhiteRepository and are suspend calls, so the list builders must run in a coroutine.
 */
package com.lorvirel.appstore.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.architecture.db.entity.AppBlack
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.appstore.json.model.AppLauncherModel
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.huanInstaller
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.BuildConfig
import com.lanbefen.appstore.R
import java.io.File

object PackageUtil {

    private val TAG = PackageUtil::class.java.simpleName

    /**
     * Results of getInstallLocation: "data" means internal storage and "sdcard" means external
     * storage.
     */
    private const val STORAGE_DATA: String = "data"
    private const val STORAGE_SDCARD: String = "sdcard"
    private const val STORAGE_SYSTEM: String = "system"

    /**
     * Mirror the values Android stores in PackageInfo.installLocation, which getInstallLocation
     * reads by reflection and maps to a storage string.
     */
    private const val INSTALL_LOCATION_UNSPECIFIED = -1
    private const val INSTALL_LOCATION_AUTO = 0
    private const val INSTALL_LOCATION_INTERNAL_ONLY = 1
    private const val INSTALL_LOCATION_PREFER_EXTERNAL = 2

    // 返回 true 时跳过该系统应用
    private object SystemAppFilter : (String) -> Boolean {
        /**
         * Only getLocalAppList passes this filter, and getAppLaunchers consults it only for system
         * packages when filtering is on. A result of true skips the package, so with
         * filterSystemApp on, every system package is hidden except the one package kept under one
         * application ID.
         */
        override fun invoke(packageName: String): Boolean {
            return if (GlobalConfig.filterSystemApp) {
                // Example: under that application ID and that package the expression is !(true &&
                // true) = false, so the package stays; any other pair gives true and is skipped.
                !(BuildConfig.APPLICATION_ID == "com.gxyx.appstore" && packageName == "com.ccdt.app.tv.tvspeech")
            } else true
        }

    }

    //是否启动了app
    private var appLaunched = false

    //包管理
    fun isAppInstalled(context: Context = applicationContext(), pkgName: String?, verCode: Int = -1): Boolean {
        // Returns false for null or empty names without touching PackageManager.
        var isInstalled = false
        if (pkgName == null || "" == pkgName) {
            return isInstalled
        }
        var packageInfo: PackageInfo? = null

        try {
            // A missing package throws NameNotFoundException, which is swallowed, so packageInfo
            // stays null and the result is false.
            packageInfo = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES)
        } catch (e: PackageManager.NameNotFoundException) {

        }
        if (packageInfo != null && packageInfo.packageName == pkgName) {
            // With a version given, the answer is an exact match rather than "installed":
            // installed versionCode 12 with verCode 12 gives true, and with verCode 11 gives
            // false. The default -1 means any version counts.
            if (verCode > -1) {
                return verCode == packageInfo.versionCode
            } else {
                isInstalled = true
            }
        }
        return isInstalled
    }

    /**
     * Collects the launcher activities of one package as name/label pairs. It returns null when
     * nothing resolves or when any step throws. The CATEGORY_LAUNCHER query may yield several
     * activities; duplicates are dropped through AppLauncherModel equality. Unless queryLean is
     * set, on Lollipop and later the single activity resolved for the leanback launcher category
     * is appended if it is not already present. A package with only a leanback entry therefore
     * still yields a one-item list.
     */
    private fun queryLauncherActivities(packageName: String, queryLean: Boolean = false,
                                        context: Context = applicationContext()): java.util.ArrayList<AppLauncherModel>? {
        var infos: java.util.ArrayList<AppLauncherModel>? = null
        try {
            val packageManager = applicationContext().packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            // Main Launcher Activity
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            mainIntent.setPackage(packageName)
            val resolveInfos = packageManager.queryIntentActivities(mainIntent, 0)
            if (!resolveInfos.isNullOrEmpty()) {
                val list = java.util.ArrayList<AppLauncherModel>()
                infos = list
                resolveInfos.forEach {
                    val launcherActivityName = it.activityInfo.name
                    val name = it.activityInfo.loadLabel(packageManager).toString()
                    val appLauncher = AppLauncherModel(launcherActivityName, name)
                    if (!list.contains(appLauncher)) {
                        list.add(appLauncher)
                    }
                }
            }
            if (!queryLean && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Leanback Launcher Activity
                mainIntent.removeCategory(Intent.CATEGORY_LAUNCHER)
                mainIntent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                val resolveInfo = context.packageManager.resolveActivity(
                        mainIntent, 16777216)
                if (resolveInfo != null) {
                    // The list is created here when the normal launcher query found nothing, so
                    // infos is non-null by the time it is used.
                    if (infos.isNullOrEmpty()) {
                        infos = java.util.ArrayList()
                    }
                    val launcherActivityName = resolveInfo.activityInfo.name
                    val name = resolveInfo.activityInfo.loadLabel(packageManager).toString()
                    val appLauncher = AppLauncherModel(launcherActivityName, name)
                    if (!infos.contains(appLauncher)) {
                        infos.add(appLauncher)
                    }
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return infos
    }

    /**
     * True when the package has at least one activity resolving for ACTION_MAIN with
     * CATEGORY_LAUNCHER; leanback-only packages give false.
     */
    @SuppressLint("WrongConstant")
    fun isLauncherApp(context: Context, pkgName: String): Boolean {
        val packageManager = context.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        // Main Launcher Activity
        mainIntent.setPackage(pkgName)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfo = packageManager.resolveActivity(mainIntent, 0)
        if (null != resolveInfo) {
            return true
        }
        return false
    }

    /**
     * 判断应用是否安装且处于可用的状态
     *
     */
    fun isAppEnabled(context: Context, packageName: String?): Boolean {
        try {
            // The install check comes first so that getApplicationInfo is normally reached only
            // for packages that exist. A NameNotFoundException from a package removed in between
            // still ends in false.
            val exist = isAppInstalled(context, packageName)
            log(this, "isEnableApp", "packageName:" + packageName + " isInstalled:" + exist)
            if (exist && !packageName.isNullOrEmpty()) {
                val packageManager = context.packageManager
                // ApplicationInfo.enabled is false for packages the user or system has disabled.
                // Such apps are installed but cannot be opened, and runApp refuses them through
                // this check.
                val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                log(this, "isEnableApp", "packageName:" + packageName + " isEnable:" + appInfo.enabled)
                return appInfo.enabled
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Null when the package is not found, because tryCatch leaves icon unassigned.
     */
    fun getAppIcon(pkgname: String): Drawable? {
        var icon: Drawable? = null
        tryCatch {
            val info = applicationContext().packageManager.getApplicationInfo(pkgname, 0)
            icon = info.loadIcon(applicationContext().packageManager)
        }
        return icon
    }

    /**
     * Synchronized on the PackageUtil object, so concurrent label lookups run one at a time. Null
     * for null or empty names and for any lookup failure.
     */
    @Synchronized
    fun getAppLabel(packageName: String?): String? {
        if (packageName.isNullOrEmpty()) {
            return null
        }
        var label: String? = null
        try {
            val packageManager = applicationContext().packageManager
            label = packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return label
    }

    /**
     * -1 for null or empty names, for packages not installed, and when the lookup throws;
     * otherwise the installed versionCode.
     */
    fun getVersionCode(context: Context, pkgName: String?): Int {
        var versionCode = -1
        if (pkgName.isNullOrEmpty()) {
            return -1
        }
        try {
            versionCode = if (isAppInstalled(context, pkgName)) {
                context.packageManager.getPackageInfo(pkgName, 0).versionCode
            } else -1

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * 获取应用版本名称
     */

    fun getVersionName(context: Context, packageName: String): String? {
        // Null when the package is missing or the lookup throws.
        var versionName: String? = null
        try {
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Lets callers reset or set the shared flag that runApp sets after a successful start.
     */
    fun setAppLaunched(value: Boolean) {
        appLaunched = value
    }

    /**
     * Starts an app and reports success. When addCred is false and actionUri is given, the URI is
     * opened inside this store's own package instead. That path returns true without touching
     * appLaunched or credit. Otherwise the target must be installed and enabled. It is started
     * either through an explicit activityName or through PackageManager's launch intent. Only a
     * successful start of the target sets appLaunched, and with addCred it also reports the
     * package to ActivityTracker for credit.
     */
    fun runApp(context: Context?, packageName: String?, addCred: Boolean = true, actionUri: String? = null,
               activityName: String? = null): Boolean {
        log(this, "runApp", "packageName " + packageName + "  " + context + " " + addCred)
        if (context == null) return false
        var result: Boolean = false
        var openAppIntent: Intent? = null
        try {
            // The package restriction keeps the VIEW URI inside this app; NEW_TASK is needed
            // because context may not be an Activity.
            if (!addCred && !actionUri.isNullOrEmpty()) {
                openAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUri))
                openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                openAppIntent.`package` = BuildConfig.APPLICATION_ID
                context.startActivity(openAppIntent)
                return true
            }
            // A disabled or missing target is rejected before any intent is built, so no exception
            // is raised for it.
            if (packageName.isNullOrEmpty() || !isAppEnabled(context, packageName)) {
                return false
            }
            // The explicit component path allows launching a secondary launcher activity;
            // getAppLaunchers fills activityname only for such extra entries.
            if (!activityName.isNullOrEmpty()) {
                openAppIntent = Intent()
                openAppIntent.component = ComponentName(packageName, activityName)
                openAppIntent.action = Intent.ACTION_MAIN
                openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            } else {
                openAppIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            }
            // These settings are applied with safe calls, so a null launch intent skips them.
            openAppIntent?.`package` = packageName
            openAppIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openAppIntent)
            result = true
        } catch (e: Throwable) {
            e.printStackTrace()
            log(this, "runApp", "packageName " + packageName + " 启动失败")
            result = false
        } finally {
            log(this, "runApp", "runResult " + packageName + " ：" + result + " " + addCred)
        }
        // The credit is added only after the start succeeded; a failed start leaves appLaunched
        // unchanged instead of clearing it.
        if (result) {
            appLaunched = result
            if (addCred && !packageName.isNullOrEmpty()) {
                log(this, "runApp", "hasCredit " + packageName)
                ActivityTracker.Companion.getInstance().addCredit(packageName)
            }
        }
        return result
    }

    /**
     * Reports whether any app was started through runApp since the flag was last cleared with
     * setAppLaunched(false).
     */
    fun isAppLaunched(): Boolean {
        return appLaunched
    }

    //本地安装列表是否有变化
    private var installedListChanged = false

    /**
     * Records whether the local installed-app list has changed.
     */
    fun setInstalledListChanged(changed: Boolean) {
        installedListChanged = changed
    }

    /** "1" when the package is installed, else "0". */
    fun getInstallFlag(context: Context, pkgName: String): String = if (isAppInstalled(context, pkgName)) "1" else "0"

    /** Installed and enabled, so it can be opened. */
    fun checkPackageReady(context: Context = applicationContext(), packageName: String?): Boolean =
            isAppInstalled(context, packageName) && isAppEnabled(context, packageName)

    /** The signed-in user's cached cloud copy of the package, or null. */
    fun queryCloudApp(pkgName: String) = VirtualManager.instance.getCachedApps()?.firstOrNull { it.packageName == pkgName }

    /** Opens the installed package; source names who asked, for the log. */
    fun openPackage(context: Context, pkgName: String?, appMode: Boolean, source: String?): Boolean {
        log(this, "openPackage", "$pkgName appMode:$appMode source:$source")
        // appMode is forwarded as runApp's addCred, so true credits the launch and false allows
        // none.
        return runApp(context, pkgName, appMode)
    }

    /**
     * 根据传过来的包名判断是否属于系统应用
     *
     * @param pkgName
     * @return 是系统应用返回true ，否则返回false。
     */
    fun isSystemApp(pkgName: String): Boolean {
        var isSysApp = false
        try {
            val pkgInfo = applicationContext().packageManager.getPackageInfo(pkgName, 0)
            if (pkgInfo != null) {
                // System status is read from ApplicationInfo.FLAG_SYSTEM. Any lookup failure,
                // including a missing package, yields false.
                isSysApp = pkgInfo.applicationInfo != null && pkgInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            }
        } catch (e: Throwable) {
        }
        return isSysApp
    }

    /**
     * Returns the package names behind every CATEGORY_LAUNCHER activity, excluding this store and,
     * when asked, blacklisted packages. A package with two launcher activities appears twice,
     * because results are added per activity and not per package.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @SuppressLint("WrongConstant")
    suspend fun getAllAppsLite(isFilterBlackList: Boolean = false): ArrayList<String> {
        log(this, TAG, "$TAG getAllAppsLite...")
        val appInfoLists = ArrayList<String>(30)
        val packageManager = applicationContext().packageManager
        val mainLauncherIntent = Intent(Intent.ACTION_MAIN, null)
        mainLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfos = packageManager.queryIntentActivities(
                mainLauncherIntent, 0)
        for (resolveInfo in resolveInfos) {
            //排除本apk
            val packageName = resolveInfo.activityInfo.packageName
            if (packageName == BuildConfig.APPLICATION_ID) {
                continue
            }
            // A blacklist lookup that throws is treated as "not blacklisted", so the package stays
            // in the list.
            if (isFilterBlackList) {
                val isBlackApp = try {
                    getBlackApp(packageName) != null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                if (isBlackApp) {
                    log(this, TAG, "$packageName" + " 在黑名单中，不显示！")
                    continue
                }
            }
            // The package is looked up again, and failures are skipped, so a package that vanished
            // after the intent query drops out of the result.
            try {
                val pkgInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_CONFIGURATIONS)
                appInfoLists.add(pkgInfo.packageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return appInfoLists
    }

    /**
     * Builds one AppInfo per CATEGORY_LAUNCHER activity, with package, version, activity name and
     * label, after the same self and blacklist exclusions as getAllAppsLite. When isFilterSysApp
     * is set, system packages are dropped. If a sysAppFilter is given, a system package is kept
     * only when the filter returns false.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @SuppressLint("WrongConstant")
    suspend fun getAllApps(isFilterSysApp: Boolean, isFilterPackage: Boolean = true, isFilterHide: Boolean = true,
                           sysAppFilter: ((packageName: String) -> Boolean)? = null): java.util.ArrayList<AppInfo> {
        log(this, TAG, "$TAG getAllAppsLauncher...")
        val appInfoLists = java.util.ArrayList<AppInfo>()
        val packageManager = applicationContext().packageManager
        val mainLauncherIntent = Intent(Intent.ACTION_MAIN, null)
        mainLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfos = packageManager.queryIntentActivities(
                mainLauncherIntent, 0)
        for (resolveInfo in resolveInfos) {
            //排除本apk
            val packageName = resolveInfo.activityInfo.packageName
            // isFilterPackage defaults to true, so this store hides itself unless a caller opts
            // out.
            if (isFilterPackage && (packageName == BuildConfig.APPLICATION_ID)) {
                continue
            }
            if (isFilterHide) {
                val isBlackApp = try {
                    getBlackApp(packageName) != null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                if (isBlackApp) {
                    log(this, TAG, "$packageName" + " 在黑名单中，不显示！")
                    continue
                }
            }
            try {
                val pkgInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_CONFIGURATIONS)
                // Without a filter every system package is skipped. With one, the filter decides
                // per package, as SystemAppFilter does.
                if (isFilterSysApp && isSystemPackage(pkgInfo)) {
                    if (sysAppFilter == null) continue
                    else if (sysAppFilter(pkgInfo.packageName)) continue
                }
                // versionCode is stored as a string; getLocalAppList later parses it back with
                // toInt for version comparison.
                val appItem = AppInfo().apply {
                    apkpkgname = pkgInfo.packageName
                    apkvername = pkgInfo.versionName
                    apkvercode = pkgInfo.versionCode.toString()
                    activityname = resolveInfo.activityInfo.name
                    title = resolveInfo.activityInfo.loadLabel(packageManager).toString()
                }
                appInfoLists.add(appItem)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        log(this, TAG, "getAllAppsLauncher end")
        return appInfoLists
    }

    /**
     * Starts from every installed package rather than from launcher activities. Packages with no
     * normal or leanback launcher are skipped. Each launcher found becomes its own AppInfo, so a
     * package with a phone and a TV launcher appears twice. With isFilterOrder the newest installs
     * come first; otherwise PackageManager's order is kept. Filters run in order: self, blacklist,
     * system package, launcher presence.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @SuppressLint("WrongConstant")
    suspend fun getAppLaunchers(isFilterSysApp: Boolean, isFilterPackage: Boolean = true,
                                isFilterHide: Boolean = true,
                                isFilterOrder: Boolean = false,
                                sysAppFilter: ((packageName: String) -> Boolean)? = null): java.util.ArrayList<AppInfo> {
        log(this, TAG, "$TAG getAllAppsLauncher...")
        val appInfoLists = java.util.ArrayList<AppInfo>()
        val packageManager = applicationContext().packageManager
        val packageInfos = packageManager.getInstalledPackages(PackageManager.GET_CONFIGURATIONS)
        if (packageInfos.isNullOrEmpty()) {
            return appInfoLists
        }
        if (isFilterOrder) { //按照安装时间重新排序
            if (packageInfos.size > 1) {
                // Sorts the returned list in place by firstInstallTime, newest first: installs at
                // times 100, 300 and 200 are visited as 300, 200, 100.
                packageInfos.sortByDescending { it.firstInstallTime }
            }
        }
        for (packageInfo in packageInfos) {
            val packageName = packageInfo.packageName//获取包名
            if (isFilterPackage && (packageName == BuildConfig.APPLICATION_ID)) {//获取apk的包名
                continue
            }
            if (isFilterHide) {
                val isBlackApp = try {
                    getBlackApp(packageName) != null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                if (isBlackApp) {
                    log(this, TAG, "$packageName" + " 在黑名单中，不显示！")
                    continue
                }
            }
            if (isFilterSysApp) {
                if (isSystemPackage(packageInfo)) {
                    if (sysAppFilter == null) continue
                    else if (sysAppFilter(packageInfo.packageName)) continue
                }
            }
            // Leanback activities are included here, so TV-only apps still get an entry.
            val packageInfoActivities = queryLauncherActivities(packageName, queryLean = false, context = applicationContext())
            if (packageInfoActivities.isNullOrEmpty()) {
                log(this, TAG, "$packageName" + " 无启动项，跳过")
                continue
            }
            packageInfoActivities.forEachIndexed { index, launcher: AppLauncherModel ->
                try {
                    val appItem = AppInfo().apply {
                        apkpkgname = packageInfo.packageName
                        apkvername = packageInfo.versionName
                        apkvercode = packageInfo.versionCode.toString()
                        // The first launcher leaves activityname unset, while the following ones
                        // carry their explicit activity name. Callers can therefore tell the
                        // default entry from the extra launchers.
                        if (index != 0) {
                            activityname = launcher.launcherActivityName
                        }
                        title = launcher.name
                    }
                    appInfoLists.add(appItem)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        log(this, TAG, "$TAG getAllAppsLauncher... end")
        return appInfoLists
    }

    /**
     * Produces the list shown as local apps, newest installs first, with the system app rule from
     * GlobalConfig. Each entry is then checked against the whitelist, the saved download record
     * and the saved order table. Entries with a saved order are pulled out and sorted by order
     * time, newest first. They are then placed ahead of the rest.
     */
    suspend fun getLocalAppList(): java.util.ArrayList<AppInfo> {
        log(this, TAG, "$TAG getLocalAppList...")
        // Copied into a mutable list so that matched orders can be removed, so each saved order
        // claims only one entry.
        val orders = AppWhiteRepository.instance.getAllOrders()?.toMutableList()
        val whiteList = DataManager.getLazyInstance().getWhiteList()
        val appList = getAppLaunchers(isFilterSysApp = GlobalConfig.filterSystemApp,
                isFilterOrder = true, sysAppFilter = SystemAppFilter)

        val orderAppList = java.util.ArrayList<AppInfo>()

        val appInfoIterator = appList.iterator()
        // The outer loop runs on an explicit iterator so that appInfoIterator.remove can take an
        // ordered entry out of appList during the walk.
        appInfoIterator.forEach {
            if (whiteList != null) {
                val iterator = whiteList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // A matched name is removed from the whitelist collection and the search
                    // stops. So when a package has several launcher entries, only the first one
                    // gets white = 1.
                    if (item == it.apkpkgname) {
                        iterator.remove()
                        it.white = 1
                        break
                    }
                }
            }
            val downloadInfo = getDownloadInfo(it.apkpkgname)

            // A stored download record is compared by version code. Equal codes mean the
            // downloaded version is already installed, so the record and its pending upgrade are
            // dropped. Unequal codes mark the entry as upgradeable: local 12 against a stored 13
            // sets isUpgrade with upgradeVercode "13".
            if (downloadInfo != null) {
                val localVersionCode = it.apkvercode.toInt()
                val remoteVersionCode = downloadInfo.apkvercode.toInt()
                if (localVersionCode == remoteVersionCode) {
                    AppWhiteRepository.instance.deleteDownload(downloadInfo.apkpkgname)
                    UpgradeListViewModel.getInstance().removeUpgrade(downloadInfo.apkpkgname)
                } else {
                    it.isUpgrade = true
                    it.upgradeVersion = downloadInfo.apkvername
                    it.upgradeVercode = downloadInfo.apkvercode
                }
            }
            // Order matching runs after the whitelist and upgrade marking, so moved entries keep
            // those flags.
            if (orders != null) {
                val orderIterator = orders.iterator()
                while (orderIterator.hasNext()) {
                    val order = orderIterator.next()
                    if (order.packageName == it.apkpkgname) {
                        orderIterator.remove()
                        it.orderTime = order.time
                        orderAppList.add(it)
                        appInfoIterator.remove()
                        break
                    }
                }
            }
        }
        // Example: saved orders A at time 5 and B at time 9 give B, A; both then go to index 0
        // ahead of the unordered apps.
        if (orderAppList.size > 1) {
            orderAppList.sortByDescending { it.orderTime }
        }
        if (orderAppList.isNotEmpty()) {
            appList.addAll(0, orderAppList)
        }
        log(this, TAG, "$TAG getLocalAppList... end")
        return appList
    }

    /**
     * Null when the package is not installed, when the lookup throws, or when publicSourceDir does
     * not exist on disk. A PackageInfo passed in is used as is and saves the second lookup.
     */
    fun getApkPath(packageName: String, info: PackageInfo?): String? {
        if (isAppInstalled(applicationContext(), packageName).not()) {
            return null
        }
        var path: String? = null
        try {
            val packageInfo = info ?: applicationContext().packageManager.getPackageInfo(
                    packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            val publicSourceDir = packageInfo.applicationInfo.publicSourceDir
            if (File(publicSourceDir).exists()) {
                path = publicSourceDir
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return path
    }

    /**
     * Gives the digest from FileUtils2 of the installed APK, or null when the APK path is
     * unavailable.
     */
    fun getApkFileDigest(packageName: String, info: PackageInfo? = null): String? {
        // On Android 11 (R) and later the digest is never computed and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return null
        }
        val apkPath = getApkPath(packageName, info)
        if (apkPath.isNullOrEmpty()) return null
        return FileUtils2.getFileDigest(File(apkPath))
    }

    /**
     * 0 marks a package that is not installed; otherwise its targetSdkVersion.
     */
    fun getTargetSdkVersion(packageName: String): Int {
        if (isAppInstalled(applicationContext(), packageName).not()) {
            return 0
        }
        val pm = applicationContext().packageManager
        val pi = pm.getPackageInfo(packageName, 0)
        return pi.applicationInfo.targetSdkVersion
    }

    /**
     * 获取apk的安装位置（data表示存到内存，sdcard表示存到sdcard中）
     *
     * @param context
     * @param apkFilePath apk的路径
     * @return string
     */
    fun getInstallLocation(context: Context, apkFilePath: String): String {
        // A positive storage flag short-circuits to "sdcard" before the APK is read at all.
        if (getStorageFlag() > 0) {
            return STORAGE_SDCARD
        }
        var installLocation: String? = null
        var installFlag = 0
        try {
            // The archive's installLocation field is read through reflection, and its value is
            // converted by toString then toInt.
            val packageArchiveInfo = context.packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES)
            val pkgClass = Class.forName("android.content.pm.PackageInfo")

            val installLocationField = pkgClass.getDeclaredField("installLocation")
            installLocationField.isAccessible = true
            installFlag = installLocationField.get(packageArchiveInfo).toString().toInt()
        } catch (e: Exception) {
            // On failure installFlag stays 0, which the mapping below also turns into "data".
            installLocation = STORAGE_DATA
        }

        // Only PREFER_EXTERNAL can lead to "sdcard", and only while external storage is
        // MEDIA_MOUNTED; -1, 0 and 1 all map to "data".
        if (installFlag == INSTALL_LOCATION_UNSPECIFIED) {// -1
            installLocation = STORAGE_DATA
        } else if (installFlag == INSTALL_LOCATION_AUTO) { // 0
            installLocation = STORAGE_DATA
        } else if (installFlag == INSTALL_LOCATION_INTERNAL_ONLY) { // 1
            installLocation = STORAGE_DATA
        } else if (installFlag == INSTALL_LOCATION_PREFER_EXTERNAL) { // 2

            Log.i(TAG, "install_flag is ... $installFlag")
            installLocation = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                STORAGE_SDCARD
            } else {
                STORAGE_DATA
            }
        }
        // This assertion needs installLocation set, which happens only for flags -1 to 2 or after
        // the catch. Any other flag value throws here.
        Log.i(TAG, "install_flag is ${installLocation!!}")
        return installLocation
    }

    /**
     * Returns 1 only for one listed device model while external storage is mounted. For that model
     * it returns -1 when storage is not mounted, and 0 for every other device.
     */
    fun getStorageFlag(): Int {
        var storageFlag = 0
        if ("TCL-CN-MT36K-E5690A-3DG" == JsonMerge.getDeviceModel()) {
            storageFlag = 1
        }
        // An unmounted card turns a 1 into -1 and leaves 0 alone, so getInstallLocation's "> 0"
        // test never picks the card when it is absent.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            storageFlag = if (storageFlag != 0) -1 else 0
        }
        return storageFlag
    }

    /**
     * Reads the saved download record for a package. getLocalAppList uses it to detect upgrades
     * and to delete records whose version is already installed.
     */
    suspend fun getDownloadInfo(pkgName: String): DownloadInfo? {
        return AppWhiteRepository.instance.getDownloadInfo(pkgName)
    }

    /**
     * A non-null result means the package is blacklisted, and the app lists skip it when blacklist
     * filtering is on.
     */
    suspend fun getBlackApp(pkgName: String): AppBlack? {
        return AppWhiteRepository.instance.getBlackApp(pkgName)
    }

    /**
     * Name of the activity resolved for ACTION_MAIN with CATEGORY_LAUNCHER, or null when none
     * resolves or the query throws.
     */
    @SuppressLint("WrongConstant")
    fun getLauncherActivityName(context: Context, pkgName: String): String? {
        try {
            val packageManager = context.packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.setPackage(pkgName)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfo = packageManager.resolveActivity(mainIntent, 0)
            return resolveInfo?.activityInfo?.name
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Null or empty names give false; more than one directory gives true regardless of the name;
     * otherwise the name must equal the light_runtime string resource.
     */
    fun isLightRuntime(pkgName: String?, dirsCount: Int): Boolean {
        return if (pkgName.isNullOrEmpty()) false else if (dirsCount > 1) true
        else pkgName == getString(R.string.light_runtime)
    }


    /**
     * Same FLAG_SYSTEM test as isSystemApp, but on a PackageInfo already in hand, so no further
     * PackageManager lookup is made.
     */
    fun isSystemPackage(pkgInfo: PackageInfo): Boolean {
        var result = false
        try {
            result = pkgInfo.applicationInfo != null && pkgInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return result
    }

    /**
     * Turns the extras of an external install intent into a DownloadInfo and passes it to the
     * installer with its file URL. Any exception during that is caught and printed, so a malformed
     * intent installs nothing and the caller gets no error.
     */
    fun handleThirdInstallIntent(thirdIntent: Intent) {
        try {
            log(this, "startInstallerService", "third install app is start !")

            val url = thirdIntent.getStringExtra("Fileurl")
            // Missing extras fall back to defaults: "unknown" for the package, empty title, and
            // "0" for appid and version. Only the file URL has no default and is set only when
            // present.
            val packageName = thirdIntent.getStringExtra("PackageName") ?: "unknown"
            val appName = thirdIntent.getStringExtra("Name") ?: ""
            val appid = thirdIntent.getStringExtra("appid") ?: "0"
            val appver = thirdIntent.getStringExtra("appver") ?: "0"
            // The "decode" extra defaults to true when absent, and its value is stored as
            // unDecode.
            val unDecode = thirdIntent.getBooleanExtra("decode", true)
            if (!url.isNullOrEmpty()) log(this, "startInstallerService", "安装应用，URL为${Uri.fromFile(File(url))}")
            log(this, "startInstallerService", "安装应用包名为$packageName")
            val info = DownloadInfo()
            info.apply {
                apkpkgname = packageName
                if (!url.isNullOrEmpty())
                    fileurl = url
                this.appid = appid
                title = appName
                this.apkvername = appver
                this.unDecode = unDecode
                downloadtype = 80
            }
            // info.fileurl is passed explicitly. It holds the intent's URL when one was given,
            // otherwise whatever DownloadInfo starts with.
            huanInstaller().install(info, info.fileurl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
