/*
 * Opens a cloud-run app for a package name taken from the launching intent while showing its
 * progress, then closes itself. loadIntent reads the extras or URI query, checks over the network
 * that the package may run in the cloud, builds an optional launch Intent with createRouterIntent
 * and calls VirtualManager.openApp off the main thread. The `launched` flag is shared with
 * dispatchKeyEvent, so keys are swallowed until a launch succeeds. The coroutine's finally block
 * always finishes the activity, and onStop and onDestroy end or cancel the work when the screen
 * leaves the foreground.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.repository.CloudRepository
import com.lorvirel.appstore.databinding.ActivityCloudAppRunBinding
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.appstore.utils.virtual.VirtualProcessManager
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray

class CloudAppRunActivity : BaseActivity2() {

    private lateinit var binding: ActivityCloudAppRunBinding

    /**
     * True only between a successful openApp call and the end of the load coroutine; while false,
     * every key event is consumed.
     */
    private var launched: Boolean = false

    private var handler: Handler? = null
    private var repository: CloudRepository? = null
    private var apkPackageName: String? = null

    private var loadJob: Job? = null

    /**
     * Returns null when routerInfo is null, fails to parse, or names the Broadcast or Service open
     * type; otherwise returns an activity-style Intent flagged NEW_TASK.
     */
    private fun createRouterIntent(routerInfo: String?): Intent? {
        if (null == routerInfo) {
            return null
        }

        val routerConfig: RouterConfig? = try {
            GsonUtils.fromJson(routerInfo, RouterConfig::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        if (routerConfig == null) {
            return null
        }

        // 将openType转换为routerType
        when (routerConfig.openType) {
            "ACTION" -> routerConfig.routerType = 1
            "Broadcast" -> {
                log("formatIntent", "不支持的打开方式，跳过")
                return null
            }
            "Service" -> {
                log("formatIntent", "不支持的打开方式，跳过")
                return null
            }
            "URL" -> routerConfig.routerType = 2
            else -> {}
        }

        val intent = Intent()
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // An explicit component is set only when both the package name and a non-empty component
        // name are present; a package without a component only restricts the target package.
        if (null != routerConfig.packageName) {
            intent.`package` = routerConfig.packageName
            if (!routerConfig.componentName.isNullOrEmpty()) {
                intent.component = ComponentName(
                    routerConfig.packageName!!,
                    routerConfig.componentName!!
                )
            }
        }

        intent.action =
            if (routerConfig.action.isNullOrEmpty()) Intent.ACTION_VIEW else routerConfig.action

        // parameter must be a JSON array of objects, each with string "key" and "value" fields,
        // added as string extras. getString throws on a missing field, and tryCatch stops adding
        // the remaining items at that point.
        if (!routerConfig.parameter.isNullOrEmpty()) {
            tryCatch {
                val params = JSONArray(routerConfig.parameter)
                if (params.length() > 0) {

                    for (i in 0 until params.length()) {
                        val item = params.getJSONObject(i)
                        if (null != item) {
                            val key = item.getString("key")
                            val value = item.getString("value")
                            intent.putExtra(key, value)
                        }
                    }
                }
            }
        }
        if (!routerConfig.urlscheme.isNullOrEmpty()) {
            intent.data = Uri.parse(URLDecoder.decode(routerConfig.urlscheme, "UTF-8"))
            if(routerConfig.urlscheme!!.startsWith("tenvideo2://")){
                intent.`package` = routerConfig.packageName
                intent.action = "com.tencent.qqlivetv.open"
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Values in intent extras win; the URI query parameter is used only when the extra is empty. A
     * missing package name ends the screen at once.
     */
    private fun loadIntent(intent: Intent?) {
        apkPackageName = intent?.getStringExtra("apkpkgname")
        if (TextUtils.isEmpty(apkPackageName)) {
            apkPackageName = intent?.data?.getQueryParameter("apkpkgname")
        }
        if (apkPackageName.isNullOrEmpty()) {
            getString(R.string.open_cloud_app_error).toast()
            finish()
            return
        }

        var routerInfo = intent?.getStringExtra("router")
        if (TextUtils.isEmpty(routerInfo)) {
            routerInfo = intent?.data?.getQueryParameter("router")
        }

        var appName = intent?.getStringExtra("appName")
        if (TextUtils.isEmpty(appName)) {
            appName = intent?.data?.getQueryParameter("appName") ?: ""
        }
        binding.tvTitle.text = getString(R.string.open_cloud_app).format(appName)

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // After 10 seconds without the screen closing, the extra tip view is shown; onDestroy
        // removes this callback.
        handler?.postDelayed({
            binding.viewTip.visibility = View.VISIBLE
        }, 1000 * 10)

        // The scope is not tied to the lifecycle, so onDestroy must cancel this job. Cancellation
        // is caught as a Throwable like any other error, and finally still runs.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                if (NetworkUtils.isNetworkAvailable(this@CloudAppRunActivity)) {
                    // 检查该应用是否支持云端运行
                    val status = withTimeoutOrNull(5000) {
                        if (null == repository) {
                            repository = CloudRepository()
                        }
                        repository?.checkCloudDiskInstall(apkPackageName!!)?.data ?: 0
                    }
                    // 1 表示支持
                    if (null == status || 1 != status) {
                        getString(R.string.open_cloud_no_support).toast(duration = Toast.LENGTH_LONG)
                        log("open", "$apkPackageName 该应用在当前机型不支持，跳过")
                        // Throwing skips the launch and goes straight to finally, which finishes
                        // the activity.
                        throw Exception("CLOUD APP NOT SUPPORT")
                    }

                    // 生成intent
                    val intent = createRouterIntent(routerInfo)

                    launched = withContext(Dispatchers.IO) {
                        VirtualManager.getInstance().openApp(apkPackageName!!, intent) { progress ->
                            runOnUiThread {
                                var prog = progress
                                // A reported 100 is shown as 99, so the bar never displays a
                                // complete launch.
                                if (100 == progress) {
                                    prog = 99
                                }
                                binding.progressBar.setProgress(prog)
                                binding.tvProgress.text = "${prog}%"
                            }
                        }
                    }

                    if (!launched) {
                        getString(R.string.open_cloud_app_failed).toast()
                    } else {
                        // After a successful launch the screen stays open for 30 seconds, with
                        // keys passing through, before finally closes it.
                        VirtualProcessManager.getInstance().observableProcess(applicationContext)
                        delay(30000)
                    }
                } else {
                    getString(R.string.open_cloud_app_failed_net).toast()
                    // finally calls finish again; the second call makes no difference to an
                    // activity that is already finishing.
                    this@CloudAppRunActivity.finish()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Reset so that keys are swallowed again until the activity is gone.
                launched = false
                finish()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_app_run
    }

    /**
     * Returning true without passing the event on blocks Back and every other key while no launch
     * has succeeded.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!launched) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding = getDataBinding() as ActivityCloudAppRunBinding
        loadIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        handler?.removeCallbacksAndMessages(null)
        handler = null

        try {
            // The job may be null after an early finish in loadIntent, when no coroutine was
            // started.
            if (null != loadJob && loadJob?.isActive == true) {
                loadJob?.cancel()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        loadJob = null
    }

    /**
     * Reloads with the new intent and starts a second load coroutine, replacing the stored job
     * reference.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadIntent(intent)
    }


    /**
     * Any move to the background, for example when the launched app comes to the front, finishes
     * this screen, which then cancels the load job in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishing) {
            finish()
        }
    }

}
