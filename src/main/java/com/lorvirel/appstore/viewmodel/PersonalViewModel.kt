package com.lorvirel.appstore.viewmodel

import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.AppInfoModule
import com.lorvirel.appstore.json.model.FunctionListRow
import com.lorvirel.appstore.json.model.LocalAppListRow
import com.lorvirel.appstore.json.model.PersonalAccountModel
import com.lorvirel.appstore.json.model.PersonalFunctionModel
import com.lorvirel.appstore.json.model.PersonalPushModel
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.widget.presenter.PersonalAppListPresenter
import com.lorvirel.appstore.widget.presenter.PersonalFunctionPresenter
import com.lanbefen.appstore.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rows of the personal tab: the account row, then the local apps row (the first installed apps
 * and "全部应用" with the upgrade count, added once loaded), then the function entries 0-8.
 */
class PersonalViewModel : BaseViewModel() {
    private val rowsData = MutableLiveData<List<Any?>?>()
    private val appendData = MutableLiveData<List<Any?>?>()
    private var appendPosition: Int? = null
    private val removeData = MutableLiveData<Int?>()
    private val focusState = MutableLiveData<Int?>()
    private var pushModel: PersonalPushModel? = null
    private var restoringFocus = false

    private val appAdapter = ArrayObjectAdapter(PersonalAppListPresenter())
    private val appRow = LocalAppListRow(HeaderItem("我的应用"), appAdapter)
    private val functionAdapter = ArrayObjectAdapter(PersonalFunctionPresenter())
    private var appRowShown = false
    private var upgradeCount = 0

    fun getRowsData() = rowsData
    fun getAppendData() = appendData
    fun getAppendPosition() = appendPosition
    fun getRemoveData() = removeData
    fun getFocusState() = focusState
    fun getPushModel() = pushModel
    fun isRestoringFocus() = restoringFocus
    fun setRestoringFocus(value: Boolean) {
        restoringFocus = value
    }

    /** The fixed rows: account and function entries (0 USB install, 1 phone link, 2 downloads, 3 clean, 4 device info, 5 store upgrade, 6 feedback, 7 settings, 8 about). */
    fun loadAppList() {
        val titles = arrayOf("U盘安装", "手机互联", "下载管理", "清理加速", "设备信息", "检查更新", "问题反馈", "设置", "关于我们")
        val icons = intArrayOf(R.drawable.ic_personal_usb, R.drawable.ic_personal_link, R.drawable.ic_personal_download,
            R.drawable.ic_personal_clean, R.drawable.ic_personal_device, R.drawable.ic_personal_upgrade,
            R.drawable.ic_personal_feedback, R.drawable.ic_personal_setting, R.drawable.ic_personal_about)
        functionAdapter.clear()
        titles.forEachIndexed { i, title ->
            val shown = when (i) {
                0 -> AppConfig.isSupportUdiskInstall()
                1 -> AppConfig.isIotEnabled()
                6 -> AppConfig.shouldShowTopLayout()
                else -> true
            }
            if (shown) functionAdapter.add(PersonalFunctionModel().apply {
                position = i
                resId = icons[i]
                this.title = title
                iotState = 0
            })
        }
        rowsData.value = listOf(PersonalAccountModel(), FunctionListRow(HeaderItem("常用功能"), functionAdapter))
    }

    /** Loads the local apps and adds their row under the account row. */
    fun loadMore() = getPersonalApps()

    /** Reloads the local apps row; an empty list removes the row. */
    fun getPersonalApps() = launch {
        val apps = withContext(Dispatchers.IO) { PackageUtil.getLocalAppList() }
        val items = apps.take(5).map { AppInfoModule(appName = it.appName, appPacageName = it.apkpkgname, appIcon = it.icon) } +
            AppInfoModule(appName = "全部应用", appLocalIcon = R.drawable.ic_personal_apps, updataCount = upgradeCount)
        restoringFocus = true
        appAdapter.setItems(items, null)
        if (apps.isEmpty() && appRowShown) {
            appRowShown = false
            removeData.value = 1
        } else if (apps.isNotEmpty() && !appRowShown) {
            appRowShown = true
            appendPosition = 1
            appendData.value = listOf(appRow)
        }
        focusState.value = 1
    }

    /** Asks again which installed apps have upgrades; the count reaches the row through attach. */
    fun refreshUpgradeApps() {
        UpgradeListViewModel.instance.requestData()
    }

    /** Follows the upgrade count for the "全部应用" entry while the fragment's view lives. */
    fun attach(fragment: Fragment) {
        UpgradeListViewModel.instance.upgradeCountLive.observe(fragment.viewLifecycleOwner) { count ->
            upgradeCount = count ?: 0
            val last = appAdapter.size() - 1
            if (last >= 0) appAdapter.replace(last, (appAdapter.get(last) as AppInfoModule).copy(updataCount = upgradeCount))
        }
    }

    /** The phone-link entry (1) shows the IoT connection state. */
    fun updateIotState(state: Int) = updateFunction(1) { iotState = state }

    /** The store-upgrade entry (5) shows the self-upgrade download progress. */
    fun updateUpgradeProgress(progress: Int) =
        updateFunction(5) { title = if (progress in 0..99) "正在更新 $progress%" else "检查更新" }

    private fun updateFunction(position: Int, change: PersonalFunctionModel.() -> Unit) {
        for (i in 0 until functionAdapter.size()) {
            val model = functionAdapter.get(i) as PersonalFunctionModel
            if (model.position == position) {
                model.change()
                functionAdapter.notifyArrayItemRangeChanged(i, 1)
            }
        }
    }

    /** After login the cloud apps join the local list. */
    fun loadVirtualInfo() = getPersonalApps()

    /** Logged out: the account row is bound again. */
    fun clearUserInfo() {
        rowsData.value?.let { rows -> rowsData.value = listOf(PersonalAccountModel()) + rows.drop(1) }
    }

    fun refresh() {
        if (rowsData.value != null) getPersonalApps()
    }

    /** Rows that came while the list scrolled were dropped; hand them over again. */
    fun onScrollIdle() {
        rowsData.value?.let { rowsData.value = it }
    }
}
