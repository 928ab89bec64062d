package com.lorvirel.appstore.json.model

/**
 * @param name 设备的名称
 */
data class DeviceModel(var type: String, var name: String)
