package com.lorvirel.appstore.json.model

/**
 * The permissions an app asks for: sensitive ones and normal ones.
 */
class AppPermissionModel {
    var sensitivePermissionList: List<PermissionDescriptionModel>? = null
    var permissionList: List<PermissionDescriptionModel>? = null
}
