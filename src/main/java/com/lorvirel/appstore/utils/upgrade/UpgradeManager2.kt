/*
 * Runs the store app's self-upgrade. It watches the shared upgrade list once, and it decides
 * whether auto-upgrade applies from the online switch and a saved user choice. It fetches the
 * store's own app detail on an IO coroutine, caches the result as downloadInfo, and shows
 * SelfUpgradeDialog on the main thread. The flags checking and requesting, plus the cached
 * downloadInfo, gate repeated calls: checkUpgrade or checkUpgradeWithListener leads to
 * checkUpgradeData, then the coroutine, then showUpgradeDialog. A listener gets the result, and
 * declining or being throttled sends the showAlert broadcast.
 */
package com.lorvirel.appstore.utils.upgrade

import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.impl.AbsDownloadManager
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.repository.AppRepository
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.StoreManager
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.widget.dialog.SelfUpgradeDialog
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 版本升级管理类（自我升级就好了）
 *
 */
class UpgradeManager2 : StoreManager<List<DownloadInfo>, UpgradeListViewModel>() {

    /**
     * Kept in a field so the lambda can unregister itself; it is nulled after the first value.
     */
    private var dataObserver: Observer<List<DownloadInfo>>? = null

    override val viewModel: UpgradeListViewModel
        get() = UpgradeListViewModel.instance

    /** 首次收到升级列表数据后标记并移除观察者 */
    override fun prepareData() {
        // The observer removes itself on its first emission, so isIntercepted is set once per
        // registration.
        dataObserver = Observer {
            isIntercepted = true
            viewModel.upgradeListLive.removeObserver(dataObserver!!)
            dataObserver = null
        }
        viewModel.upgradeListLive.observeForever(dataObserver!!)
    }

    override fun fetchData() {
    }

    /**
     * Requests through the view model only while the inherited hasRequest is false, passing the
     * delay through.
     */
    fun lazyRequestData(delay: Long = 0) {
        logInfo("lazyRequestData", "hasRequest:$hasRequest")
        if (hasRequest) return
        viewModel.requestData(delay)
    }

    /**
     * True from the launch of the fetch coroutine until it finishes; while it is set, checkUpgrade
     * and checkUpgradeWithListener return at once.
     */
    private var checking = false
    /**
     * Set during the network call and still true in finally unless the job was cancelled; that
     * value picks dialog versus a plain false result.
     */
    private var requesting = false
    private var upgradeJob: Job? = null
    /**
     * SharedPreferences key holding the time the dialog was last shown, which starts the throttle
     * window.
     */
    private val lastUpgradeTimeKey = "AUTO_SELF_UPGRADE"

    /**
     * Once set, later checks show the dialog from this cache without a new request; the shown code
     * never clears it.
     */
    private var downloadInfo: DownloadInfo? = null


    //===================================================================================

    interface StoreUpgradeListener {
        //返回是否有升级
        fun onUpgradeResult(upgrade: Boolean)
    }

    /**
     * Set by checkUpgradeWithListener and notified with true when the dialog shows, or false when
     * nothing is found.
     */
    private var listener: StoreUpgradeListener? = null

    private var upgradeEnabled = true

    /**
     * 自动更新
     */
    fun autoUpgrade(byOnlineSwitch: Boolean): Boolean {
        // Only callers not driven by the online switch need a non-empty upgrade list first.
        if (!byOnlineSwitch) {
            if (viewModel.upgradeListLive.value.isNullOrEmpty()) {
                logInfo("autoUpgrade", "更新数据为null,跳过")
                return false
            }
        }
        // A null cached model counts as the switch being off.
        var mAutoOnline =
            ControllerManager.getInstance().cachedModel.run { this?.autoUpgrade == 1 }
        val mAutoUser = SpUtils.getInt(applicationContext(),
                                        "auto_upgrade_user",
                                        -1)
        logInfo("autoUpgrade", "mAutoOnline:$mAutoOnline mAutoUser:$mAutoUser")

        // A user value of -1 means no saved choice, so the online flag decides; 1 forces on and
        // any other value forces off. For example, user 0 with online 1 gives false.
        if (mAutoUser == -1) {
            //说明用户没改过,进行在线控制
            // 自动更新时候 在线开关 未开 直接返回
            if (!mAutoOnline) {
                return false
            }
            return true
        } else {
            if (mAutoUser == 1) {
                return true
            }
            return false
        }
    }

    /**自我升级*/
    fun checkUpgrade(activity: FragmentActivity) {
        // Periodic, non-forced check: it is subject to the throttle and tells the listener nothing
        // when no upgrade is found.
        if (checking) return
        checkUpgradeData(activity)
    }

    fun checkUpgradeWithListener(activity: FragmentActivity, storeUpgradeListener: StoreUpgradeListener) {
        if (checking) return
        this.listener = storeUpgradeListener
        // Forced check: it skips the throttle and always reports a result to the listener.
        checkUpgradeData(activity, true)
    }

    private fun showUpgradeDialog(activity: FragmentActivity, forceShow: Boolean) {
        if (downloadInfo != null) {
            // Writing the time here starts a new throttle window.
            SpUtils.putLong(applicationContext(), lastUpgradeTimeKey, currentTimeMillis())
            listener?.onUpgradeResult(true)
            val manager =
                AppDownloadHelper.getManager(0) as DownloadManager?
            val app = downloadInfo!!
            val tag = SelfUpgradeDialog::class.java.simpleName
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            // 已添加的同名弹框先移除再复用，否则新建
            val dialog: SelfUpgradeDialog
            // An already added dialog is removed and re-added in the same transaction by
            // dialog.show, so only one instance stays attached.
            if (fragment != null && fragment.isAdded) {
                dialog = fragment as SelfUpgradeDialog
                transaction.remove(fragment)
            } else {
                // Built reflectively through the no-arg constructor, with access enabled first.
                val constructor = SelfUpgradeDialog::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                dialog = constructor.newInstance()
            }
            transaction.addToBackStack(null)
            dialog.setDownloadManager(manager)
            dialog.setDownloadInfo(app)
            dialog.setTitle("发现新版本:   V${app.apkvername}")
            if (!app.changeLog.isNullOrEmpty()) {
                dialog.setMessage("更新内容：\n${app.changeLog}")
            }
            dialog.positiveClick("升级体验", null, false, true, {
                activity.down(downloadInfo!!, manager, true)
            })
            // Declining sends the same alert broadcast as a throttled check.
            dialog.negativeClick("暂不升级") {
                sendShowAlertBroadcast()
            }
            compatShowDialog(activity, true) {
                dialog.show(transaction, tag)
            }
        } else if (forceShow) {
            listener?.onUpgradeResult(false)
        }
    }

    fun clearListener() {
        if (listener != null) {
            listener = null
        }
    }

    /**
     * [checkUpgradeData]
     * [downloadInfo] null要获取更新数据
     */
    private fun checkUpgradeData(
        activity: FragmentActivity,
        resultForce: Boolean = false,
    ) {
        if (!resultForce) {
            //用于非手动检查更新的情况
            val lastUpgradeTime = SpUtils.getLong(
                applicationContext(), lastUpgradeTimeKey, 0)
            val currentTime = currentTimeMillis()
            //目前需求是2天检查一次更新
            val delta = (currentTime - lastUpgradeTime)
            // Example: a stored time of 0 makes delta the whole current time, so the check
            // proceeds. A stored time one hour ago gives 3600000, which is in range, so it
            // broadcasts and returns. A delta of 0 or below also proceeds.
            if (delta in 1 until 172800000L) {
                sendShowAlertBroadcast()
                logInfo("checkUpgradeData", "距离下一次 $delta")
                return
            }
        }
        // requesting is reset after a request completes, so a later check goes straight to the
        // dialog only with a cached downloadInfo; otherwise it makes a new network call.
        if (requesting || downloadInfo != null) {
            showUpgradeDialog(activity, resultForce)
            logInfo("checkUpgradeData", "已获取过更新，跳过")
            return
        }
        if (checking) {
            logInfo("checkUpgradeData", "正在获取更新，跳过")
            return
        }
        checking = true
        // Drops any earlier job before a new one runs in a fresh IO scope that holds the activity
        // reference.
        upgradeJob?.cancel()
        upgradeJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                requesting = true
                val baseResponseData =
                    AppRepository().getAppDetail("com.lanbefen.appstore")
                val modelDetail = baseResponseData.data
                logInfo("checkUpgradeData", "应用更新信息获取成功")
                // A null detail gives 0, so no upgrade; a non-numeric code throws into the catch
                // below.
                val versionCode = modelDetail?.apkvercode?.toInt() ?: 0
                val manager: AbsDownloadManager? =
                    AppDownloadHelper.getManager(0) as DownloadManager?
                // 线上版本号高于 200300010 时才升级
                if (modelDetail != null && versionCode > 200300010) {
                    val app = DownloadInfo(modelDetail)
                    // If the manager's stored record has a version code no higher than the online
                    // one, its task is deleted; downloadInfo still prefers that stored record.
                    val refresh = manager?.refreshDownloadInfo(app)
                    if (refresh != null) {
                        if (refresh.apkvercode.toInt() <= versionCode) {
                            manager?.deleteTask(app)
                        }
                    }
                    downloadInfo = refresh ?: app
                }
            } catch (e: Throwable) {
                // Cancellation clears requesting, so finally reports false. Other errors toast and
                // keep requesting true, so finally calls showUpgradeDialog, which with null info
                // reports false only when forced.
                if (e is CancellationException) {
                    requesting = false
                } else {
                    getString(R.string.checkUpdateFailed).toast()
                }
                e.printStackTrace()
            } finally {
                if (requesting) {
                    // The fragment transaction must run on the main thread.
                    withContext(Dispatchers.Main) {
                        showUpgradeDialog(activity, resultForce)
                    }
                } else {
                    listener?.onUpgradeResult(false)
                }
            }
            // Resetting both flags lets the next call fetch again unless downloadInfo was cached.
            requesting = false
            checking = false
        }
    }

    //===========================================================================


    /**
     * 商店自我升级
     */
    fun sendShowAlertBroadcast() {
        applicationContext().apply {
            val intent = Intent("com.lorvirel.appStore.showAlert")
            if (intent.applicationContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
                // The flags are added only when both the target SDK and the running device are O
                // or newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // FLAG_RECEIVER_INCLUDE_BACKGROUND | FLAG_RECEIVER_FROM_SHELL（SDK 中为隐藏常量）
                    intent.addFlags(0x01400000)
                }
            }
            sendBroadcast(intent)
        }
    }

    companion object {
        /**
         * Synchronized lazy init gives one shared manager across threads.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpgradeManager2() }

        /**
         * 获取管理实例对象*/
        val instance by instanceLazy
    }

}
