package com.lorvirel.appstore.json.model.detail

import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.widget.video.AssetModel

/**
 * An app's detail page: the app plus its page layout, videos, recommendations and open route.
 */
class DetailModel : App() {
    /**
     * 1 shows the description expanded.
     */
    var isShowDescription: Int = 0

    /**
     * 1 selects the app layout instead of the video layout.
     */
    var detailCssType: Int = 0
    var assets: List<AssetModel>? = null
    var remdapps: List<App>? = null
    var openParam: RouterConfig? = null
    var minSdkVersion: Int = 0
    var targetSdkVersion: Int = 0
    var backgroundResource: String? = null
    var fspic: String? = null

    /**
     * Privacy policy address, and 0 when the APK info button is shown.
     */
    var paurl: String? = null
    var pflag: Int = 0
    var toIndex: Int = 0
    var monitorOpenCodes: List<String>? = null
    var monitorIndexCodes: List<String>? = null
}
