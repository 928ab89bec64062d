package com.lorvirel.appstore.download.entity

import com.lorvirel.appstore.architecture.db.entity.MultiDownModel
import com.lorvirel.appstore.json.model.App
import java.lang.reflect.Modifier

/**
 * An app as the download engine tracks it: the App fields plus download state. Records are keyed
 * by uuidStr (package name followed by version code).
 */
open class DownloadInfo() : App() {
    var progress = 0
    var tipStatus = 0
    var isThirdParty: Boolean? = false
    var showInstallTip = true
    var isUpgrade = false
    var isCreditApp = false
    var active = true
    var special = false
    var pointType: Int? = 0
    var pointChannel: String? = null
    var pointTitle: String? = null
    var openParam: String? = null
    var multiThreadCount: Int? = 0
    var multiThreadTask: Boolean? = false
    var multiTaskList: List<MultiDownModel>? = null

    /**
     * Copies every field the given app holds (App's, and DownloadInfo's when it is one).
     */
    constructor(app: App) : this() {
        var type: Class<*>? = DownloadInfo::class.java
        while (type != null && type != Any::class.java) {
            if (type.isInstance(app)) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    field.isAccessible = true
                    field.set(this, field.get(app))
                }
            }
            type = type.superclass
        }
    }

    val uuidStr: String
        get() = "$apkpkgname$apkvercode"

    override fun equals(other: Any?): Boolean = other is DownloadInfo && other.uuidStr == uuidStr

    override fun hashCode(): Int = uuidStr.hashCode()
}
