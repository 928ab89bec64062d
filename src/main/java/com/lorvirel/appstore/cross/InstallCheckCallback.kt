/*
 * Once its countdown finishes, checks whether the task's package is installed at the task's
 * version code and reports the outcome to InstallManager as an install code.
 */
package com.lorvirel.appstore.cross

import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.common.ext.logResult

class InstallCheckCallback(
    private val info: DownloadInfo
) : CountdownTimer.TimerCallback {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        val context = applicationContext()
        val installed = PackageUtil.isAppInstalled(
            context, info.apkpkgname, info.apkvercode.toInt()
        )
        // 0 when installed, otherwise 1, matching the success and install-error codes that
        // BridgeAppActivity's install listener handles.
        val installCode = if (installed) {
            0
        } else {
            1
        }
        logResult(
            "checkInstallResult ",
            "安装超时，检测安装结果 package:${info.apkpkgname} installCode:${installCode}"
        )
        InstallManager.getInstance().installCall(
            info.apkpkgname, installCode
        )
    }
}
