package com.lorvirel.appstore.utils.permission

/** The agreement version the consent dialog asks the user to accept. */
class PermissionModel {
    var uavercode: Int = 0
}
