package com.lorvirel.appstore.utils.permission

import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.SpUtils

/**
 * The user's consent to the agreements: the answer given on the permission page, and whether a
 * consent request is waiting (the activity stack is then left alone).
 */
class PermissionManager private constructor() {

    var authResult = false

    var isPendingRequest = false

    /** Consent counts as given once an agreement version has been accepted ("auth_version"). */
    fun init() {
        authResult = SpUtils.getInt(applicationContext(), "auth_version", 0) > 0
    }

    companion object {
        private val holder by lazy { PermissionManager() }

        @JvmStatic
        fun getInstance(): PermissionManager = holder

        @JvmStatic
        fun instance(): PermissionManager = holder

        fun init() = holder.init()
    }
}
