package com.lorvirel.appstore.third.upgrade

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.repository.fetchApi
import com.lorvirel.appstore.third.IThirdUpgradeService
import com.lorvirel.appstore.third.ThirdUpgradeInfo
import com.lorvirel.appstore.utils.upgrade.InstallAppModel
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.common.ext.log
import kotlinx.coroutines.runBlocking

/**
 * Binder of ThirdUpgradeService: asks the store's upgrade API whether the calling app has a newer
 * version, and takes the app's report of its upgrade.
 */
internal class ThirdUpgradeServiceImpl : IThirdUpgradeService.Stub() {

    /** [versionCode] is the caller's installed version; null when the store has nothing newer. */
    override fun queryUpgradeInfo(packageName: String?, versionCode: String?): ThirdUpgradeInfo? {
        if (packageName.isNullOrEmpty()) return null
        val installed = listOf(InstallAppModel(packageName, versionCode?.toIntOrNull() ?: 0))
        // Binder calls come on a binder thread, so the request may block it.
        val app = runBlocking {
            fetchApi { Api.service.getUpgradeListAsync(Api.buildActionType("upgrade", Param().apply { installAppModels = installed })) }
        }.data?.firstOrNull { it.apkpkgname == packageName } ?: return null
        return ThirdUpgradeInfo().apply {
            this.packageName = app.apkpkgname
            versionName = app.apkvername
            this.versionCode = app.apkvercode
            versionLog = app.versionlog
            downloadUrl = app.fileurl
            md5 = app.md5
            size = app.size.toLong()
        }
    }

    /** After an app upgraded itself, the store's upgrade list is asked for again. */
    override fun reportUpgradeResult(packageName: String?, result: String?) {
        log("reportUpgradeResult", "packageName:$packageName result:$result")
        UpgradeListViewModel.instance.requestData()
    }
}
