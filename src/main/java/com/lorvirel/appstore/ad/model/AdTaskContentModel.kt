package com.lorvirel.appstore.ad.model

import com.google.gson.annotations.SerializedName
import com.lorvirel.appstore.report.point.model.MonitorModel

/**
 * video is derived from imageType only while the constructor runs. With every parameter defaulted,
 * Gson can use the no-argument constructor, where imageType is still 0, so parsed objects keep
 * video false unless the JSON has a video key. JSON keys such as image, open and tm fill renamed
 * fields.
 */
data class AdTaskContentModel(
    var appid: Int = 0,//应用id
    var appkey: String = "",
    @SerializedName("appname")
    var appName: String = "",//应用名称
    var title: String = "",//广告标题 item标题
    var countdown: Int = 0,//倒计时（秒）
    var countdownShow: Int = 0,//开始倒计时状态 2：look item 展示状态（不显示倒计时数字）
    var id: Int = 0,//物料id
    @SerializedName("image")
    var url: String = "",//物料url
    var imageId:Int?=null,//Ad-ads 视频第一帧路径关联Id
    var imageType: Int = 0,//物料类型 1：图片  2：视频
    var name: String = "",//物料名称  广告名称-视频覆盖商品名称  卡片广告：0
    @SerializedName("open")
    var routerStr: String = "",//路由地址
    var openType: String = "",//打开类型 参考 WidgetLinkType
    @SerializedName("param")
    var openParam: String? = null,//打开参数 例如应用下载地址
    @SerializedName("pkgname")
    var packageName: String = "",//包名
    @SerializedName("vercode")
    var versionCode: Int = 0,//版本号
    var clickMonitorList: List<MonitorModel>? = null,//点击上报
    var showMonitorList: List<MonitorModel>? = null,//曝光展示触发上报
    @SerializedName("tm")
    var tmMonitorList: List<MonitorModel>? = null,//计时上报
    var imageWidth: Int = 0,//图片宽度
    var imageHeight: Int = 0,//图片高度

    var loadingTime: Long = 0,//广告开始加载 时间戳
    var video: Boolean = imageType==2,//是否是视频对象
    var filePath: String? = "",//视频路径/本地图片路径
    var heightSpan: Int = 0,//合并广告位时传的 合并的高度 (锁屏卡片广告素材加载结束再显示)

    var isReportShow: Boolean = false,//是否上报过展示路径
    var openMaterielType: Int = -1,//打开物料类型
    var completeTimeDown: Boolean = false,//倒计时是否结束
)
