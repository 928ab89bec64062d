package com.lorvirel.appstore.json.model.videoapp

/**
 * One source of a program: its app and how to open it (openType "URL" opens url, others action).
 */
class DataItemModel {
    var sourceCode: String? = null
    var packageName: String? = null
    var openType: String = ""
    var url: String? = null
    var action: String? = null
    var parameter: String? = null
}
