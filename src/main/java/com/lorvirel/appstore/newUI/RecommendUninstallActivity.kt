/*
 * Shows a confirm dialog for an app download passed in as a DownloadInfo extra, with the
 * alternative of opening the app manager route. When VirtualManager reports support for the app,
 * the download is flagged for virtual install and the positive button becomes a cloud install
 * action that requires login. A successful login whose result code matches loginRequestCode
 * publishes a VirtualCheckEvent for the package and closes the screen, rather than starting the
 * download here.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ActivityRecommendUninstallBinding
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.AppManagerHelper
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.VirtualCheckEvent
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

class RecommendUninstallActivity: BaseActivity2(), View.OnClickListener {

    private lateinit var binding: ActivityRecommendUninstallBinding
    private var downloadInfo: DownloadInfo? = null
    /**
     * Sent with the login request and compared with LoginEvent.resultCode, so login results meant
     * for other screens are ignored.
     */
    private var loginRequestCode = 5005
    /**
     * True only when supportInstall returned 1; it decides whether the positive button starts a
     * download.
     */
    private var isVirtualInstalled = false

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_uninstall
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding = dataBinding as ActivityRecommendUninstallBinding
        binding.lifecycleOwner = this

        binding.buttonNegative.setOnClickListener(this)
        binding.buttonPositive.setOnClickListener(this)
        binding.buttonPositive.requestFocus()

        downloadInfo = intent.getSerializableExtra("downTaskInfo") as DownloadInfo?

        val  virtualStatus = VirtualManager.getInstance().supportInstall(downloadInfo, true)
        // Only status 1 enables the cloud path; any other value leaves a plain confirm button that
        // just closes the screen.
        if(virtualStatus ==1){
            downloadInfo?.userVirtualInstall = 1
            isVirtualInstalled = true
            binding.buttonPositive.text = getString(R.string.install_cloud)
            binding.tvCloudTip.isVisible = true
        }

        ImageLoader.load(
            binding.imgIcon,
            if (downloadInfo?.banner.isNullOrEmpty()) downloadInfo?.icon else downloadInfo?.banner,
        )

        binding.tvAppName.text = downloadInfo?.appName
        (EventBusHolder.get().channel(LoginEvent::class.java)).observe(
            this
        ) { loginEvent: LoginEvent ->
            log("refreshUserData", "${loginEvent.code}  ${loginEvent.msg}")
            //登录成功
            if (loginEvent.code != null && loginEvent.code == 0 && loginEvent.resultCode == loginRequestCode) {
                // With no download there is nothing to check, and the screen stays open.
                if(downloadInfo!=null){
                    (EventBusHolder.get().channel(VirtualCheckEvent::class.java)).value =
                        VirtualCheckEvent(downloadInfo!!.apkpkgname)
                    finish()
                }
            }
        }

    }

    private fun startDownload() {
        // Manager 0 and the false flag are fixed for every download started from this screen.
        down(downloadInfo!!, AppDownloadHelper.getManager(0), false)
    }

    override fun prepareBackgroundConfig(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.button_positive -> {
                if(isVirtualInstalled){
                    // 判断是否登录
                    if (!isLogin(this)) {
                        login(this, loginRequestCode)
                        return
                    }
                    startDownload()
                }
                // Without virtual install, confirming closes the screen without downloading.
                finish()
            }

            R.id.button_negative -> {
                // Declining opens the route named by AppManagerHelper.getName() before closing.
                router(AppManagerHelper.getName())
                finish()
            }
        }
    }
}
