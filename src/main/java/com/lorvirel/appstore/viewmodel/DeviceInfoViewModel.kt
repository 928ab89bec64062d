package com.lorvirel.appstore.viewmodel

import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.DeviceModel
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext

/** The rows of DeviceInfoActivity: this device's data, filled once when the model is made. */
class DeviceInfoViewModel : PagingViewModel<DeviceModel>() {
    init {
        val context = applicationContext()
        dataLiveData.value = listOf(
            DeviceModel("设备型号", JsonMerge.getDeviceModel() ?: ""),
            DeviceModel("设备编号", JsonMerge.getDeviceNumber() ?: ""),
            DeviceModel("系统版本", JsonMerge.getSystemVersion() ?: ""),
            DeviceModel("MAC地址", JsonMerge.getMac() ?: ""),
            DeviceModel("IP地址", JsonMerge.getIp() ?: ""),
            DeviceModel("商店版本", PackageUtil.getVersionName(context, context.packageName) ?: "")
        )
    }
}
