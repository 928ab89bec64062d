package com.lorvirel.appstore.json.model.video

import com.lorvirel.appstore.widget.video.AssetModel

/**
 * A community video and the app it is bound to (bindAppPkg, empty when none).
 */
class CommunityAssetModel {
    var id: Int = 0
    var assetName: String = ""
    var subtitle: String? = null
    var cover: String = ""
    var bgPic: String? = null
    var duration: Int = 0

    /**
     * The player's source for this video, set when the list is loaded.
     */
    var assetModel: AssetModel? = null

    var bindAppPkg: String? = null
    var appname: String? = null
    var appicon: String? = null
    var appcategory: String? = null
    var appdesc: String? = null
    var appSimpleIntroduce: String? = null
    var versionCode: String? = null
    var versionName: String? = null
    var appurl: String? = null
    var appmd5: String? = null
    var size: Int = 0
    var downloadcnt: Int = 0
    var virtualPackageName: String? = null
    var appType: Int = 1
    var esAction: String? = null
    var appClassification: Int = 0
    var installPromptEnabled: Int = 0
    var paid: Int = 0
    var miitRecordNumber: String? = null
    var sarftRecordNumber: String? = null
    var isDefaultApp: Boolean = false

    /**
     * Package name followed by version code, as download records are keyed.
     */
    val uuidStr: String
        get() = "$bindAppPkg${versionCode ?: "0"}"
}
