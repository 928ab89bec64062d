/*
 * Shows a target app's icon and name with Run and Cancel buttons and a subscribe checkbox, and
 * decides how to launch the package when Run is pressed. initViews wires the clicks and checks for
 * a cloud version on the IO dispatcher; only when none exists and state is not 1 does it reveal
 * the subscribe row and create a SubscribeModel. Run either starts the cloud app (state 1), or, if
 * the package is ready, routes through a parsed routerConfig, falling back to openPackage. dismiss
 * resumes a DetailActivity on top, drops the binding and submits any pending subscription with the
 * checkbox choice.
 */
package com.lorvirel.appstore.widget.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.DialogAppRunBinding
import com.lorvirel.appstore.json.model.MossOpenConfig
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.newUI.DetailActivity
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.outRouter
import com.lorvirel.appstore.utils.ext.runCloudApp
import com.lorvirel.appstore.utils.subscribe.SubscribeManagerHolder
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog that offers to run an app and, when no cloud version exists, to subscribe to it.
 */
class AppRunDialog(context: Context) : BaseBindingDialog(context),
    View.OnClickListener {
    /**
     * Set to null in dismiss, so later safe calls from the coroutine or onClick then do nothing.
     */
    private var binding: DialogAppRunBinding? = null
    var targetPackage: String? = null
    var appName: String? = null
    var iconUrl: String? = null
    /**
     * JSON string, parsed as MossOpenConfig when useMossRouter is true and as RouterConfig
     * otherwise.
     */
    var routerConfig: String? = null
    var routerType: Int? = null


    /**
     * Created only when no cloud version exists and state is not 1; dismiss subscribes with it.
     */
    private var subscribeModel: SubscribeModel? = null
    /**
     * Starts checked; at dismiss it becomes tvSubType 1 when checked, 0 when not.
     */
    private var checked: Boolean = true

    var forceCloud: Boolean = false

    var source: String? = null

    /**
     * A value of 1 shows the system label, never offers a subscription, and makes Run call
     * runCloudApp.
     */
    var state: Int = 0

    /**
     * Dereferenced with !! in onClick, so it must be non-null whenever Run is pressed with a
     * non-empty routerConfig.
     */
    var useMossRouter: Boolean? = false


    var mode: Int = 1

    /**
     * Modes 0 and 1 both count as app mode for openPackage, e.g. the default 1 gives true and 2
     * gives false.
     */
    private fun isAppMode(): Boolean {
        return mode == 1 || mode == 0
    }

    override fun initViews() {
        binding = dataBinding as DialogAppRunBinding
        binding?.run {
            if (!iconUrl.isNullOrEmpty()) {
                GlideLoader.loadImage(iconUrl, ivIcon)
            }
            tvAppName.text = appName
            buttonRun.setOnClickListener(this@AppRunDialog)
            buttonCancel.setOnClickListener(this@AppRunDialog)
            lyCheck.setOnClickListener(this@AppRunDialog)
        }

        // Look up the cloud version off the main thread, then update the views
        CoroutineScope(Dispatchers.Main).launch {
            var cloudExist = false
            var appSysCanRun = false
            withContext(Dispatchers.IO) {
                // targetPackage must be set before the dialog is shown, or the !! throws here.
                cloudExist = null != PackageUtil.queryCloudApp(targetPackage!!)
                if (state == 1){
                    appSysCanRun = SpUtils.getBoolean(applicationContext(),
                        "useCloud",true)
                }
            }
            if (state == 1){
                binding?.tvSysLabel?.visibility = View.VISIBLE
            }
            // Returning here leaves subscribeModel null, so dismiss subscribes to nothing.
            if (cloudExist){
                return@launch
            }

            if (state == 1) {
                return@launch
            }

            binding?.lySub?.visibility = View.VISIBLE
            subscribeModel = SubscribeModel(targetPackage!!, appName, 0,1)
        }
    }

    override fun dismiss() {
        super.dismiss()

        // The last activity on the application's stack is the starting point for finding the top
        // one; an empty stack gives null and nothing is resumed.
        val activityList = applicationContext().activityStack
        val lastActivity: Activity? = if (activityList.isNotEmpty()) {
            activityList[activityList.size - 1]
        } else {
            null
        }
        val currentActivity = lastActivity?.getTopActivity()
        if (currentActivity is DetailActivity) {
            currentActivity.resumeScene()
        }

        binding?.buttonCancel?.setOnClickListener(null)
        binding?.buttonRun?.setOnClickListener(null)
        binding = null

        // Runs on every dismiss, including Cancel and after Run, whenever subscribeModel was
        // created.
        val subTarget = subscribeModel
        subTarget?.let {
            it.tvSubType = if (checked) 1 else 0
            SubscribeManagerHolder.getInstance().subscribe(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ly_check -> {
                checked = !checked
                binding?.ivChecked?.visibility = if (checked) View.VISIBLE else View.GONE
            }
            R.id.button_cancel -> {
                dismiss()
            }
            R.id.button_run -> {
                // The cloud path skips the package readiness check entirely.
                if (state == 1 && !targetPackage.isNullOrEmpty()) {
                    v.context.getTopActivity()?.let {
                        it.runCloudApp(targetPackage!!, appName, routerConfig)
                    }
                    dismiss()
                    return
                }
                // If the package is not ready, control drops to dismiss with nothing launched.
                if (PackageUtil.checkPackageReady(packageName = targetPackage)
                ) {
                    if (targetPackage.isNullOrEmpty()) {
                        return
                    }

                    if (!routerConfig.isNullOrEmpty()) {
                        if (useMossRouter!!) {
                            try {
                                val mossOpenConfig = GsonUtils.fromJson(routerConfig!!,
                                    MossOpenConfig::class.java)
                                // A null routerType is sent as 5.
                                applicationContext().mossRouter(targetPackage!!,
                                    mossOpenConfig.param,
                                    mossOpenConfig.openType, mossOpenConfig.open,
                                    routerType ?: 5)
                                dismiss()
                                return
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val routerConfigBean = GsonUtils.fromJson(routerConfig!!,
                                    RouterConfig::class.java)
                                applicationContext().outRouter(routerConfigBean)
                                dismiss()
                                return
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    PackageUtil.openPackage(applicationContext(),
                        targetPackage,
                        isAppMode(),
                        source)
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        layoutId = R.layout.dialog_app_run
        super.onCreate(savedInstanceState)
    }
}
