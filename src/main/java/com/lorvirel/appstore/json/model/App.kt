/*
 * Holds one app-store app record that Gson fills from JSON, with @SerializedName mapping server
 * keys such as "innerIcon", "upgradetype" and "tclmd5" onto these properties. Being Serializable
 * and Cloneable, a record can be serialized or copied with clone. The helper members derive the
 * image to show, whether appType marks a default app, and whether downloadtype means silent
 * install.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class App : Serializable, Cloneable {
    /**
     * Read from the "innerIcon" key; getAppImg shows it ahead of icon whenever it is non-empty.
     */
    @SerializedName("innerIcon")
    var banner: String? = null
    var tagColor: String? = null
    var cornerColor: String = "#000000"
    var cornerContent: String = ""
    var openType: String? = null
    var action: String? = null
    var activity: String? = null
    var parameter: String? = null
    var urlscheme: String? = null
    /**
     * Gson fills fields by reflection, so a JSON null can land in a non-null property like this
     * one despite its "" default.
     */
    open var appid: String = ""

    open var title: String? = ""

    /**
     * Any of the three keys fills apkpkgname; if a payload carries several, Gson keeps the last
     * one it reads.
     */
    @SerializedName(
        value = "apkpkgname", alternate = [
            "pkage",
            "packageName"
        ]
    )
    open var apkpkgname: String = ""

    @SerializedName("esPkg")
    var virtualPackageName: String? = null
    var sourceVersionName: String? = null
    open var appkey: String = ""
    open var versionlog: String? = ""
    open var apkvername: String = ""   //apk版本名
    /**
     * Kept as a string, so comparing versions needs a numeric conversion first.
     */
    open var apkvercode: String = "0" //apk版本号
    var category: String? = ""
    open var size: Int = 0 //apk大小

    var black = 0
    var white = 0
    open var state = 0

    /**
     * Accepts "description" or the shorter "desc".
     */
    @SerializedName(value = "description", alternate = ["desc"])
    var description: String? = ""

    var appSimpleIntroduce: String? = null
    var stag: String? = ""
    var icon: String? = ""
    var poster: String? = null
    var apppic: String? = ""
    open var downloadcnt = 0 //下载多少次
    var likes: String = "0"
    open var fileurl: String = "" //apk下载地址
    var onlinetime: String = "0" //上线时间
    /**
     * Read from "upgradetype"; 80 is used when the key is absent, and isSilence treats only 90 and
     * 300 as silent install.
     */
    @SerializedName("upgradetype")
    open var downloadtype: Int = 80 // 下载类型
    open var md5: String? = ""
    open var signedMd5: String? = ""
    @SerializedName("tclmd5")
    open var encryptMd5: String? = ""
    var level: Int = 0 //评级
    var update = 0
    var operatetype: String? = ""
    @SerializedName("diffmd5")
    var diffMd5: String? = null
    @SerializedName("diffurl")
    var diffUrl: String? = null
    @SerializedName("diffsize")
    var diffSize: Int? = null
    @SerializedName("pmd5")
    var profMd5: String? = null
    @SerializedName("purl")
    var profUrl: String? = null
    var sourceVersionCode: Int? = null
    var diffErrorVerCode: Int? = null

    var developername: String? = ""  //开发者
    var installtime: String? = ""//安装时间

    var activityname: String? = ""
    open var unDecode: Boolean = true
    @SerializedName("monitorCodes")
    var monitorCodes: MutableList<String>? = null

    var downloadsize = 0

    var appClassification = 0
    @SerializedName("appname")
    open var appName = ""
    var cornerStyle = 0

    var changeLog: String? = ""
    var relationParent: String? = ""
    @SerializedName("relationapp")
    var relationApps: ArrayList<App>? = null

    @SerializedName("sourcemd5")
    var sourceMd5: String = ""

    var appType = 1
    var cloudDiskInstallFlag = 0  //标识App是否需要云机安装
    var relationType = 0
    var tags: String? = null
    var esAction: String? = null

    var userVirtualInstall = 0  //是否开启用户虚拟安装
    var postrecomd: String? = null  //前贴片列表
    var installFailed: Boolean = false
    var isLeftinList = false

    var installPromptEnabled = 0
    @SerializedName("creditsCode")
    var creditCode: String? = null
    @SerializedName("creditsDisplay")
    var creditScore: String? = "0"
    var miitRecordNumber: String? = null
    var sarftRecordNumber: String? = null

    @SerializedName("isPaid")
    var paid = 0

    @SerializedName("tclurl")
    var encryptUrl: String? = null

    var errorCode: Int? = 0
    var contentType: Int? = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone() as App
    }

    fun getAppImg(): String? {
        // A null or "" banner falls back to icon, e.g. banner "" with icon "a.png" returns
        // "a.png"; the result is null if icon is null too.
        return if (banner.isNullOrEmpty()) icon else banner
    }

    //是否为默认应用
    fun isDefaultApp(): Boolean {
        // appType starts at 1, so a record whose JSON omits appType counts as a default app.
        if ((this.appType == 0) || (this.appType == 1)) {
            return true
        }
        return false
    }

    //是否静默安装
    val isSilence: Boolean
        get() = this.downloadtype == 90 ||
                this.downloadtype == 300
}
