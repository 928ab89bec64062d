package com.lorvirel.appstore.viewmodel

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.BaseGlobalConfig.Config
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.EnvDevModel
import com.lorvirel.appstore.json.model.EnvServiceCacheModel
import com.lorvirel.appstore.json.model.EnvServiceModel
import com.lorvirel.appstore.json.model.ServiceModel
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext

/**
 * AppEnvActivity's data: the services saved under service_config (base, report and plugin
 * addresses, device model) and this device's data. A confirmed or cleared setting fires envChanged.
 */
class EnvViewModel : BaseViewModel() {

    val serviceList = MutableLiveData<List<EnvServiceModel>>()
    val devList = MutableLiveData<List<EnvDevModel>>()
    private val changed = MutableLiveData<Boolean>()

    fun envChanged(): LiveData<Boolean> = changed

    fun loadEnvServices() {
        val cache = GlobalConfig.getGlobalServicesCache() ?: GlobalConfig.getDefaultService()
        fun model(service: ServiceModel?, typeName: String, type: Int) =
            EnvServiceModel().valueOf(service?.urlName ?: "", service?.url ?: "", typeName, type)
        val deviceModel = cache.deviceModel ?: ""
        serviceList.value = listOf(
            model(cache.baseUrl, "接口地址", Config.BASE),
            model(cache.reportUrl, "上报地址", Config.REPORT),
            model(cache.pluginUrl, "插件地址", Config.PLUGIN),
            EnvServiceModel().valueOf(deviceModel, deviceModel, "设备型号", Config.DEVICEMODEL)
        )
    }

    fun loadEnvDevs() {
        devList.value = listOf(
            EnvDevModel("设备型号", Build.MODEL ?: ""),
            EnvDevModel("设备编号", JsonMerge.getDeviceNumber() ?: ""),
            EnvDevModel("MAC地址", JsonMerge.getMac() ?: ""),
            EnvDevModel("当前接口", AppConfig.getBaseUrl() ?: "")
        )
    }

    fun retry() {
        loadEnvServices()
        loadEnvDevs()
    }

    /** Saves the list as the user's service setting; the screen then wipes old data and exits. */
    fun confirmSetting() {
        val list = serviceList.value ?: return
        val cache = EnvServiceCacheModel()
        list.forEach {
            when (it.arrayResType) {
                Config.BASE -> cache.baseUrl = ServiceModel(it.name, it.value)
                Config.REPORT -> cache.reportUrl = ServiceModel(it.name, it.value)
                Config.PLUGIN -> cache.pluginUrl = ServiceModel(it.name, it.value)
                Config.DEVICEMODEL -> cache.deviceModel = it.name
            }
        }
        cache.setUserEvent(true)
        GlobalConfig.update(cache)
        changed.value = true
    }

    fun clearCache() {
        changed.value = true
    }

    fun openSetting() {
        try {
            applicationContext().startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
