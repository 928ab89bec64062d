/*
 * Keeps a push connection over WsUtil open and routes each incoming MsgDTO either to an
 * app-install screen or to a separately loaded message plugin. Building the lazy singleton runs
 * init, which tries to connect and, when IOT is enabled in AppConfig, loads the plugin. Type 0
 * messages become install requests that open BridgeAppActivity; type 10 messages are held in
 * lastMessage, lastPushId and lastCpId until sendMsg2Plugin finds the plugin. After a connection
 * succeeds, the returned token and limit settings go to SpUtils and the device is bound. connect()
 * disconnects and unbinds, then starts again after three seconds.
 */
package com.lorvirel.appstore.utils.iot

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvirel.appstore.cross.BridgeAppActivity
import com.lorvirel.appstore.repository.DeviceRepository
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.iot.XGPushAppEntity
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.upgrade.UpgradeManager
import com.lorvirel.common.ext.logError
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.utils.CommonConstants
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.common.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.huan.iot.dto.AuthInfoDTO
import tv.huan.iot.dto.MsgDTO
import tv.huan.iot.dto.WsConnInfo
import tv.huan.iot.dto.WsConnResult
import tv.huan.iot.utils.WsUtil
import tv.huan.plugin.PluginManager
import kotlin.coroutines.CoroutineContext

class IotManager : CoroutineScope {

    /**
     * Holds only the newest type 10 message, so an unsent older one is overwritten; it is cleared
     * together with lastPushId and lastCpId once sendMsg succeeds.
     */
    internal var lastMessage: String? = null
    internal var lastPushId: String? = null
    /**
     * Zero stands for no cp id, because parsePushMsg stores a null cpId as 0.
     */
    internal var lastCpId = 0L
    /**
     * Created on the first connection attempt that reaches that point, then reused on every later
     * reconnect.
     */
    private var iotMessageClient: IotMessageClient? = null

    val TAG = "IotManager"

    private val repository = DeviceRepository()

    /**
     * Forwards the dialog request to the plugin service; any Throwable from that call is printed,
     * not rethrown.
     */
    fun limitDialog(show: Boolean?, content: String?) {
        val impl = ApiManager.getImpl(PluginMessageService::class.java)
        try {
            impl.limitShowDialog(show, content)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Every launch on this scope runs on the IO dispatcher with managerJob as its parent.
     */
    private var managerJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + managerJob

    private fun initIotService() {
        logInfo(TAG, "开始初始化IOT服务")
        startIot()
    }

    /**
     * Runs once, when the lazy singleton is first built; the connection attempt starts before the
     * plugin is loaded.
     */
    init {
        initIotService()
        //loadPlugin的时候去判断插件是否加载，加载就调起加载插件方法
        if (AppConfig.isIotEnabled()) {
            loadPlugin()
        }
    }

    private fun loadPlugin() {

        // When the plugin is absent, report code 85 for any pending push id, then set the plugin
        // keys and download it from GlobalConfig.PLUGIN_URL; otherwise load the local copy.
        if (!PluginManager.getInstance(applicationContext()).checkPluginExist("hw-plugin-message")) {
            logError(TAG, "IOT插件未下载")
            lastPushId?.let { id ->
                IotConnectWrapper.iotReport(85, id)
            }
            PluginManager.getInstance(applicationContext()).apply {
                setPluginKeys("acmebox", "acmebox-spirit", "hw-message")
                loadPlugin(GlobalConfig.PLUGIN_URL, "hw-plugin-message")
            }
        } else {
            logInfo(TAG, "开始加载IOT插件")
            PluginManager.getInstance(applicationContext()).loadLocalPlugin("hw-plugin-message")
        }

    }

    /**
     * Flushes any buffered type 10 message once the plugin has loaded.
     */
    fun ready() {
        logInfo(TAG, "插件已加载：")
        sendMsg2Plugin()
    }

    /**
     * Messages with empty content are dropped before parsing.
     */
    fun parsePushMsg(msg: MsgDTO) {
        tryCatch {
            if (TextUtils.isEmpty(msg.content)) {
                return@tryCatch
            }
            logInfo(TAG, "接收到的消息：" + Gson().toJson(msg))

            val type = msg.type
            val content = msg.content
            val id = msg.pushId
            val cpId = msg.cpId
            // The content must be a JSON object with an integer tpnsAction, or this throws inside
            // the tryCatch block. For example, type 0 with {"tpnsAction":2,...} becomes an install
            // request, and type 10 is buffered whatever its action.
            val action =
                JsonParser().parse(content).asJsonObject.get("tpnsAction").asInt
            if (type == 0) {
                if (action == 1 || action == 2) {
                    val model = Gson().fromJson(msg.content, XGPushAppEntity::class.java)
                    model?.also {
                        install(it)
                    }
                }
            } else if (type == 10) {
                lastMessage = content
                lastPushId = id
                // A null cpId is stored as 0, which matches the reset value used after sending.
                lastCpId = cpId ?: 0L
                sendMsg2Plugin()
            }
        }
    }

    fun connect() {
        // Disconnecting first makes WsUtil.isConnStatus false, so the delayed startIot does not
        // return early. The 3000 ms delay is posted on the main looper, and startIot then launches
        // its own IO coroutine.
        disConnect()
        Handler(Looper.getMainLooper()).postDelayed({ startIot() }, 3000)
    }


    private fun startIot() {
        logInfo(TAG, "开始初始化IOT服务, userToken = ${LoginManager.instance.currentUser?.userToken}")

        // Two guards return without launching anything: no network, or a connection that is
        // already up.
        if (!NetworkUtils.isNetworkAvailable(applicationContext())) {
            logInfo(TAG, "网络异常，不执行IOT服务初始化")
            return
        }
        if (WsUtil.isConnStatus()) {
            logInfo(TAG, "IOT服务已启动，不执行IOT服务初始化")
            return
        }

        // Reconnect interval 20 and count 10 are fixed here, while the heartbeat time comes from
        // ControllerManager.
        launch {
            try {
                // 创建IOT参数信息
                val wsConnInfo = WsConnInfo().apply {
                    // 获取服务地址
                    this.apiAddress = AppConfig.getApiAddress()
                    // 获取服务密钥
                    this.accessId = AppConfig.getAccessId()
                    // 获取密钥
                    this.secretKey = AppConfig.getSecretKey()
                    // 获取链接地址，ws服务器
                    this.connAddress = AppConfig.getConnAddress()
                    // 获取IOT心跳时间
                    this.heartbeatTime = ControllerManager.getInstance().iotTime
                    // 获取IOT断线重连时间间隔
                    this.reconnTime = 20
                    // 获取IOT断线重连次数
                    this.reconnCount = 10

                    // 创建认证信息类
                    AuthInfoDTO().apply {
                        val accessToken =
                                SpUtils.getString(applicationContext(), "iot-accessToken", "")
                        accessToken?.length
                        // 设备id置空
                        deviceId = null
                        // 设置绑定用户
                        bindUser = LoginManager.instance.currentUser?.userToken
                        // 绑定token置空
                        bindToken = null
                        // 设置设备号
                        deviceNum = JsonMerge.getDeviceNumber()
                        // 设置以太网MAC
                        ethMac = CommonConstants.formatMac(DeviceUserInfoUtil.ethMacAddress)
                        // 设置WIFI MAC
                        wifiMac = CommonConstants.formatMac(DeviceUserInfoUtil.getWifiMacAddress(applicationContext()))
                        // 设置应用版本号
                        appVersion = "2.3.0.10"
                        // 设置设备版本号
                        deviceVerCode = Build.VERSION.SDK_INT.toString()
                        // SDK版本置空
                        appSdkVersion = null
                        // apk激活类型置空
                        appActive = null
                        // 设置应用语言
                        appLanguage = "Chinese"
                        // 设置系统语言
                        appSystemLanguage = "Chinese"

                        // 设置设备型号品牌
                        appDeviceBrand = "acmebox".uppercase()
                        // 设置设备型号版本
                        appDeviceVersion = JsonMerge.getDeviceModel()
                        // 设置设备所在国家
                        appDeviceCountry = null
                        // 设置设备所在省份
                        appDeviceProvince = JsonMerge.getProvince()
                        // 设置设备所在城市代码
                        appDeviceCityCode = JsonMerge.getCityCode()
                        // 设置设备所在城市
                        appDeviceCity = JsonMerge.getCity()
                        // 设置设备所在区域
                        appDeviceDistrict = null
                        // 设置设备所在街道
                        appDeviceStreet = null
                    }.also { this.authInfoDTO = it }
                }
                if (null == iotMessageClient) {
                    iotMessageClient = IotMessageClient()
                }

                logInfo(
                        "startIot",
                        "服务地址：${wsConnInfo.apiAddress}, ${wsConnInfo.connAddress}",
                        className = IotManager::class.java.simpleName
                )
                // 启动IOT服务
                WsUtil.closeDebug()
                // Connects on the IO coroutine, passing the shared client that receives the
                // messages. Only result code 0 saves the token, stores the init config and binds
                // the device.
                val wsConnResult = WsUtil.conn(wsConnInfo, iotMessageClient)
                logInfo(
                        "startIot",
                        "连接结果：${wsConnResult.code}",
                        className = IotManager::class.java.simpleName
                )
                //判断如果连接成功，保存下返回的认证token
                if (wsConnResult.code == 0.toByte()) {
                    // 记录
                    SpUtils.putString(
                            applicationContext(),
                            "iot-accessToken",
                            wsConnResult.accessToken
                    )

                    // 保存IOT初始化信息
                    saveIotInitConfig(wsConnResult)
                    // 绑定设备
                    bindDevice()
                }
            } catch (e: Exception) {
                // Both Exception and Error are caught, so a failed connect is printed and does not
                // escape the coroutine.
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存IOT初始化信息
     *
     * @param wsConnResult [WsConnResult]
     */
    private fun saveIotInitConfig(wsConnResult: WsConnResult?) {
        // A null result saves nothing. The limit fields from `other` are converted to Int and Long
        // and stored as JSON under iot_init_config.
        wsConnResult?.also {
            IotInitModel().apply {
                // 限制拉取量
                // 日
                this.limitPullDay = it.other.limitPullDay.toInt()
                // 月
                this.limitPullMonth = it.other.limitPullMonth.toInt()
                // 周
                this.limitPullWeek = it.other.limitPullWeek.toInt()
                // 年
                this.limitPullYear = it.other.limitPullYear.toInt()
                // 未播放自动关闭时长
                this.unInterstitialTime = it.other.unInterstitialTime.toLong()
                // 分发激活白名单
                this.distActiveWL = it.other.distActiveWL
            }.also { config ->
                SpUtils.putString(
                        applicationContext(),
                        "iot_init_config",
                        GsonUtils.toJsonType(config, IotInitModel::class.java)
                )
            }
        }
    }

    /**
     * Either triggers a plugin load or delivers the buffered message, but never both in one call.
     */
    fun sendMsg2Plugin() {
        val impl =
                ApiManager.getImpl(PluginMessageService::class.java)
        // With no plugin, report code 84 for any pending push id and start loadPlugin; the message
        // stays buffered for a later call.
        if (impl == null) {
            lastPushId?.let { id ->
                IotConnectWrapper.iotReport(84, id)
            }
            logError("sendMsg2Plugin", "插件未加载")
            loadPlugin()
        } else {
            try {
                lastMessage?.let {
                    impl.sendMsg(lastPushId, it, lastCpId)
                    // Clearing happens only after sendMsg returns, so if sendMsg throws, the
                    // message stays buffered for the next attempt.
                    lastMessage = null
                    lastPushId = null
                    lastCpId = 0L
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


    }

    /**
     * The socket is closed only while connected, but unBindDevice runs in every case.
     */
    fun disConnect() {
        try {
            if (WsUtil.isConnStatus()) {
                val result = WsUtil.connClose()
                logInfo(TAG, "disConnect result = $result")
            }
            // 解绑设备
            unBindDevice()
        } catch (e: Exception) {
            logError(TAG, e.localizedMessage)
        } catch (e: Error) {
            logError(TAG, e.localizedMessage)
        }
    }

    companion object {
        /**
         * Synchronized lazy init gives one instance, and creating it runs the connect and
         * plugin-load side effects in init.
         */
        private val lazyInstance: IotManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { IotManager() }

        fun getInstance(): IotManager = lazyInstance

        var iotState: Int = 0
    }

    /**
     * 判断应用是否需要安装
     */
    internal fun install(model: XGPushAppEntity) {
        // Only showType 0 needs a package name; other show types go straight on to the activity.
        if (model.showType == 0 && TextUtils.isEmpty(model.apkpkgname)) {
            logInfo("install", "bridge install param error")
            return
        }
        launch {
            val titleName = model.title
            if (model.showType == 0) {
                // onlineVersion is -1 when there is no online entry or apkvercode is not a number.
                val onlineVersion =
                        UpgradeManager.instance.getOnlineApp(model.apkpkgname!!)?.apkvercode?.toIntOrNull() ?: -1
                val installVerCode =
                        PackageUtil.getVersionCode(applicationContext(), model.apkpkgname) //获取版本号
                logInfo(
                        "install",
                        "应用 $titleName onlineVersion:$onlineVersion installVerCode:$installVerCode"
                )
                // Installed 12 with online 10 is skipped with a toast, and installed 12 with
                // online 15 opens the bridge. If installVerCode is -1 the bridge always opens. An
                // unknown online version (-1) makes any installed version count as current.
                if (installVerCode != -1 && installVerCode >= onlineVersion) {
                    "应用 $titleName 已安装，请勿重复执行".toast()
                    logInfo("install", "应用: ${model.apkpkgname} 已安装，跳过")
                    return@launch
                }
            }

            // Switches to Main to start the activity from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is set; setPackage limits the intent to this app.
            withContext(Dispatchers.Main) {
                applicationContext().startActivity(Intent(
                        applicationContext(),
                        BridgeAppActivity::class.java
                ).apply {
                    putExtra("bridgeModel", true)
                    putExtra("bridgeinstallModel", model.showType)
                    putExtra("apkpkgname", model.apkpkgname)
                    putExtra("appIcon", model.icon)
                    putExtra("appName", titleName)
                    putExtra("appKey", model.appid)
                    putPointParam(4)
                    setPackage(applicationContext().packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
    }

    /**
     * Uses its own IO scope rather than managerJob and does nothing when no user is logged in.
     */
    private fun unBindDevice() {
        CoroutineScope(Dispatchers.IO).launch {
            LoginManager.instance.currentUser?.also {
                repository.unbindDevice(it.userToken)
            }
        }
    }

    /**
     * Called only after a successful connection, on a separate IO scope.
     */
    private fun bindDevice() {
        CoroutineScope(Dispatchers.IO).launch {
            repository.bindDevice()
        }
    }
}
