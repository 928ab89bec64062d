/*
 * Shows a confirm prompt with the app name taken from the DownloadInfo passed in the
 * "downTaskInfo" extra, and records the user's choice in that object's userVirtualInstall flag
 * before handing it to download manager 0. The positive choice requires a login. If the user is
 * not logged in, the click only starts login and leaves the screen open. A LoginEvent observer
 * registered in initView then finishes the flow: on a matching successful login it publishes a
 * VirtualCheckEvent for the app's package and closes the screen.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.view.View
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ConfirmDialogBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.VirtualCheckEvent
import com.lorvirel.common.ext.printLog
import com.lanbefen.appstore.R

class RecommendVirtualActivity : BaseActivity2(), View.OnClickListener {

    /**
     * Passed to login() and compared with event.resultCode, so only login results started from
     * this screen trigger the follow-up.
     */
    private var loginRequestCode: Int = 5005
    private lateinit var mBinding: ConfirmDialogBinding
    private var downloadInfo: DownloadInfo? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding = dataBinding as ConfirmDialogBinding
        mBinding.primaryButton.setOnClickListener(this)
        mBinding.secondaryButton.setOnClickListener(this)
        mBinding.secondaryButton.requestFocus()
        downloadInfo = intent.getSerializableExtra("downTaskInfo") as DownloadInfo?
        mBinding.detailText.text = downloadInfo?.appName

        // Login results come back through this event channel, and the observer is bound to this
        // activity's lifecycle.
        EventBusHolder.get()
            .channel(LoginEvent::class.java)
            .observe(this@RecommendVirtualActivity) { event ->
                onLoginEvent(this@RecommendVirtualActivity, event)
            }
    }

    override fun prepareBackgroundConfig() = false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_positive -> {
                // A logged-out click stops here, so no download is submitted and the screen stays
                // open for onLoginEvent to close.
                if (!isLogin()) {
                    login(loginRequestCode)
                    return
                }
                // The flag is 1 for the positive button and 0 for any other clicked view.
                downloadInfo?.userVirtualInstall = 1
            }
            else -> {
                downloadInfo?.userVirtualInstall = 0
            }
        }
        // Both branches reach this point: the task is submitted in MODEL_NEW mode to manager 0,
        // and then the screen closes.
        AppDownloadHelper.getManager(0)
            ?.execute(IDownloadManager.MODEL_NEW, downloadInfo!!, false, true)
        finish()
    }

    companion object {
        /**
         * Acts only on a successful login (code 0) that this screen requested, and only while a
         * DownloadInfo is present. For example, code 0 with resultCode 5005 posts the event and
         * finishes the screen. Any other code only logs.
         */
        private fun onLoginEvent(activity: RecommendVirtualActivity, event: LoginEvent) {
            activity.printLog(
                "refreshUserData",
                "${event.code}  ${event.msg}"
            )
            if (event.code != null && event.code == 0 && event.resultCode == activity.loginRequestCode && activity.downloadInfo != null) {
                EventBusHolder.get()
                    .channel(VirtualCheckEvent::class.java)
                    .value = VirtualCheckEvent(activity.downloadInfo!!.apkpkgname)
                activity.finish()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_recommend_virtual
}
