package com.lorvirel.appstore.utils.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.download.TaskManager
import com.lorvirel.appstore.utils.ActivityTracker
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.utils.scene.SceneManager
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.ext.logMessage
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.widget.span.SpanTextView
import com.lanbefen.appstore.AppStoreApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.util.regex.Pattern

//是否是空或者0
inline fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/**
 * 填充数据深度复制
 *
 * @return 深度复制后的数据，列表为空或复制失败时返回null
 */
fun <T> List<T>.deepCopy(): List<T>? {
    // Returns null both for an empty list and for a failed copy, so callers cannot tell the two
    // apart. The copy is a Java serialization round trip. Every element must be Serializable, or
    // writeObject throws NotSerializableException, an IOException caught below.
    if (this.isEmpty()) return null
    val bos = ByteArrayOutputStream()
    try {
        val oos = ObjectOutputStream(bos)
        oos.writeObject(this)
        val bis = ByteArrayInputStream(bos.toByteArray())
        val ois = ObjectInputStream(bis)
        // The cast is unchecked, so a wrong element type only fails later, where an element is
        // used.
        return ois.readObject() as List<T>?
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/**
 * dip转像素
 */
fun Context.dip2px(dpValue: Int): Int {
    // applyDimension returns a float and toInt truncates it. For example, 3 dp at density 1.5
    // gives 4.5, which becomes 4 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), resources.displayMetrics).toInt()
}

/**
 * 像素转dip
 */
inline fun Context.px2dip(pxValue: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest dp. For example, 101 px at density 2
    // gives 50.5 + 0.5, which is 51, and 100 px at density 3 gives 33.83, which is 33.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * Appends three pieces and colours only the middle one, so 0 <= startIndex <= endIndex <= length
 * must hold or substring throws. For example, "abcdef" with 1 and 3 gives "a", then coloured "bc",
 * then "def". With the defaults, the whole text lands in the third, uncoloured piece.
 */
fun SpanTextView.range(spanString: String, startIndex: Int = 0, endIndex: Int = 0, color: Int = 0) {
    spanedable(spanString.substring(0, startIndex)).commit()
    spanedable(spanString.substring(startIndex, endIndex)).color(color).commit()
    spanedable(spanString.substring(endIndex, spanString.length)).commit()
}

/**
 * 正则方法
 */
fun String.replaceSpecialStr():String{
    // \s already covers tab, CR and LF, and empty matches of \s* replace nothing, so every
    // whitespace character is removed. For example, "a b\tc" becomes "abc".
    val p = Pattern.compile("\\s*|\t|\r|\n")//去除空格
    val m = p.matcher(this)
    return m.replaceAll("")
}

fun Context.curProcessName(): String? {
    val pid = Process.myPid()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Returns the name of the first running process whose pid equals this process's pid, or null
    // when none matches.
    activityManager.runningAppProcesses.forEach {
        if (it.pid == pid) {
            return it.processName
        }
    }
    return null
}

fun Activity.startIntent(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

/**
 * 通过PlateDetailConfig的JSON做跳转
 */
fun Context.route(configJson: String?, pointType: Int? = null,pointChannel: String? = null,pointTitle: String? = null){
    // This check sits outside the try, so null or empty JSON escapes to the caller. Parse and
    // routing failures inside the try are only printed.
    if(configJson.isNullOrEmpty()){throw NullPointerException("config is null")}
    try {
        val type = object : TypeToken<PlateDetailConfig>(){}.type
        router(config = GsonUtils.fromJsonType(configJson,type),pointType = pointType,pointChannel = pointChannel,pointTitle = pointTitle)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 通过PlateDetailConfig跳转
 */
fun Context.router(config: PlateDetailConfig?, isBridge: Boolean = false, pointType: Int? = null, pointChannel: String? = null, pointTitle: String? = null){
    // The catch block sets crash, so the routed flag, the task-manager check and the bridge toast
    // run only when the try block finished without an Exception. A null config skips routing but
    // still reaches this finally block.
    var crash = false
    tryCatch ({
        crash = true
        it.printStackTrace()
    },{
        if(!crash){
            AppStoreApplication.getInstance().routed = true
            TaskManager.getInstance().checkAndExit(true)
            if(isBridge) "自动为您打开第三方应用".toast()
        }
    }){
        config?.let {
            it.monitorReports?.let {reports -> ReportManager.getInstance().pointMonitor(reports)}
            // Non-scene configs route by their action string. An action containing "SPECIAL" gets
            // the scene title appended, so "SPECIAL?id=5" with sceneTitle "Hot" becomes
            // "SPECIAL?id=5&title=Hot". Scene configs are copied field by field into a
            // RouterConfig for outRouter.
            if(it.contentType != AppConfig.SceneCommand.SCENE.type) Context@this.router(if (it.action?.contains("SPECIAL") == true) "${it.action}&title=${it.sceneTitle}" else it.action, pointType,pointChannel,pointTitle)
            else RouterConfig().apply {
                openType = it.openType
                componentName = it.activity
                packageName = it.packageName
                action = it.action
                parameter = it.parameter
                directInstall = it.directInstall
                urlscheme = it.urlscheme
                esAction = it.esAction
                appType = it.appType
                appName = it.appname
            }.let { routerConfig -> Context@this.outRouter(routerConfig,pointType,pointChannel,pointTitle) }
        }
    }
}

/**
 * 内部路由
 * @param url 跳转格式 SEARCH?keyword=人间四月天
 */
fun Context.innerRoute(url: String?, pointType: Int? = null, channel: String? = null, title: String? = null) {
    // The channel is always passed explicitly, so a null channel here replaces the default channel
    // of router(url).
    router(url = url, pointType = pointType,pointChannel = channel,pointTitle = title)
}

fun Context.router(url: String?, pointType: Int? = null, pointChannel: String? = PointConstants.defaultChannel(), pointTitle: String? = null) {
    try {
        if (url.isNullOrEmpty()) {
            logMessage("router", "url is null")
            return
        }
        // Splits at the first '?'. For example, "SEARCH?keyword=x" gives head "SEARCH" and uri
        // "keyword=x". Without a '?', the whole string is the head and uri stays null.
        var index = -1
        for (i in url.indices) {
            if (url[i] == '?') {
                index = i
                break
            }
        }
        var uri: String? = null
        var head: String?

        if (index == -1) {
            head = url
        } else {
            head = url.substring(0, index)
            uri = url.substring(index + 1, url.length)
        }
        var type = pointType
        // Only the report type changes here; the route itself is unaffected.
        if(head == "SALE" && pointType != null && pointType == 2) type = 38
        if ("WEB" == head && !uri.isNullOrEmpty()) {
            startActivityCompat(Intent(this, WebViewActivity::class.java).also {
                // Takes everything after the first "url=", so "WEB?url=page&x=1" passes
                // "page&x=1". If the query has no "url=", the whole query is passed.
                val url = uri.substringAfter("url=")
                it.putExtra("url", url)
                it.putPointParam(type,pointChannel,pointTitle)
            })
        } else {
            val intent = Intent("com.lanbefen.appstore.intent.action." + head)
            intent.putPointParam(type,pointChannel,pointTitle)
            intent.data = Uri.parse("appstore://?" + (uri ?: ""))
            startActivityCompat(intent)
        }
    } catch (e: Exception) {
        logMessage("router", "Exception action " + url)
        e.printStackTrace()
    }
}

/**
 * 按打开方式跳转
 *
 * @param packageName
 * @param parameter  :参数,可为空,如果为空,传递null
 */
fun Context.mossRouter(packageName: String, parameter: String?, openType: String, routerStr: String, pointType: Int) {
    try {
        val routerConfig = RouterConfig()
        routerConfig.parameter = parameter
        routerConfig.packageName = packageName
        var type: Int
        // The type mapping is URL 2, ACTION 1, Normal_Activity 0, Broadcast 3 and Service 4.
        // routerStr is stored as the urlscheme, action or component to match. LaunchIntent (10) is
        // handled only in this function. Unknown names get -11 and return without routing.
        when (openType) {
            "URL" -> {
                type = 2
                routerConfig.urlscheme = routerStr
            }
            "ACTION" -> {
                type = 1
                routerConfig.action = routerStr
            }
            "LaunchIntent" -> {
                type = 10
            }
            "Normal_Activity" -> {
                type = 0
                routerConfig.componentName = routerStr
            }
            "Broadcast" -> {
                type = 3
                routerConfig.action = routerStr
            }
            "Service" -> {
                type = 4
                routerConfig.action = routerStr
            }
            else -> type = -11
        }
        if (type == -11) return
        if (type == 10) {
            // A disabled or missing package opens its detail page instead of launching.
            if (!PackageUtil.isAppEnabled(this, routerConfig.packageName)) {
                router("APPDETAIL?apkpkgname=" + routerConfig.packageName,pointType)
            } else {
                PackageUtil.runApp(this, routerConfig.packageName)
            }
        } else {
            routerConfig.routerType = type
            // outRouter gets no point parameters here. openType stays unset, so the routerType
            // chosen above is not overridden.
            outRouter(routerConfig)
        }
    } catch (e: Throwable) {
        e.printStackTrace()

    }

}


inline fun Context.mossRoute(packageName: String, parameter: String?, openType: String, routerStr: String, pointType: Int) {
    mossRouter(packageName, parameter, openType, routerStr, pointType)
}

@SuppressLint("WrongConstant")
fun Context.outRouter(config: RouterConfig, pointType: Int? = null,pointChannel: String? = null,pointTitle: String? = null) {
    // Both flags are read in finallyBlock, which also runs after each return@tryCatch. An
    // exception before the light-runtime check leaves lightRuntime false, so the fallback launches
    // the package directly; any other outcome only tracks it.
    var crash = false
    var lightRuntime = false
    tryCatch({
        it.printStackTrace()
        crash = true
    },{
        // With a null packageName, the finally block does nothing.
        config.packageName?.let {
            if (!lightRuntime && crash) {
                PackageUtil.runApp(this, config.packageName)
            } else {
                ActivityTracker.getInstance().track(it)
            }
        }
    }){
        //冗余的路由方式
        config.openType?.let {
            // A matching openType overrides any routerType already set. Other values, such as
            // Normal_Activity, leave it unchanged.
            when (it) {
                "URL" -> config.routerType = 2
                "ACTION" -> config.routerType = 1
                "Service" -> config.routerType = 4
                "Broadcast" -> config.routerType = 3
            }
        }

        lightRuntime = PackageUtil.isLightRuntime(config.packageName,config.appType)

        //外部应用通过URLSCHEME跳转
        if (lightRuntime && config.routerType == 2) {
            // Redirected URL-scheme targets use this store's package both for the enabled check
            // and as the intent's package, and they skip the esAction branch.
            config.packageName = "com.lanbefen.appstore"
        } else {
            //通过esAction拉起应用
            val esAction = config.esAction
            // A non-empty esAction bypasses all the intent building below. The finally block then
            // only tracks the package.
            if (esAction.isNullOrEmpty().not()) {
                PackageUtil.runApp(this, null, false, config.esAction)
                return@tryCatch
            }
        }
        //不存在应用，通过包名直接跳转到应用详情页
        val packageName = config.packageName
        // For a package that is not enabled: a local cloud app is run through the top activity
        // when one exists. Otherwise, including when there is no top activity, the detail page
        // opens with the point parameters.
        if (!PackageUtil.isAppEnabled(this, packageName)) {
            if (packageName?.isNotEmpty() == true && VirtualManager.getInstance().isLocalCloudApp(packageName)) {
                // getTopActivity must return a FragmentActivity, because runCloudAppWithParam is
                // declared on that type. The config travels along as JSON.
                this.getTopActivity()?.let { it.runCloudAppWithParam(packageName, config.appName, config);return@tryCatch }
            }
            startActivityCompat(Intent("com.lanbefen.appstore.intent.action.APPDETAIL").also {
                it.putPointParam(pointType,pointChannel,pointTitle)
                it.data = Uri.parse("appstore://?apkpkgname=$packageName")
            })
            return@tryCatch
        }

        val intent = Intent().apply {
            // Lets the intent reach packages in the stopped state.
            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            config.packageName?.let { packageName ->
                setPackage(packageName)
                //指定启动的组件
                config.componentName?.let { componentName ->
                    if (componentName.isNotEmpty()) component = ComponentName(packageName, componentName)
                }
            }
            action = if (config.action.isNullOrEmpty()) Intent.ACTION_VIEW else config.action

            // The parameter must be a JSON array of objects with string "key" and "value", each
            // added as a string extra; for example [{"key":"id","value":"7"}] adds extra id="7". A
            // malformed entry stops the remaining extras, but the intent is still sent.
            if (!config.parameter.isNullOrEmpty()) {
                this@outRouter.tryCatch {
                    val params = JSONArray(config.parameter)
                    if (params.length() > 0) {
                        for (i in 0 until params.length()) {
                            val param = params.getJSONObject(i)
                            param?.run { putExtra(param.getString("key"), param.getString("value")) }
                        }
                    }
                }
            }

            if (!config.urlscheme.isNullOrEmpty()) {
                data = Uri.parse(URLDecoder.decode(config.urlscheme, "UTF-8"))
                //定制的qq视频首页跳转
                if (config.urlscheme!!.startsWith("tenvideo2://")) {
                    this.setPackage(config.packageName)
                    this.action = "com.tencent.qqlivetv.open"
                }
            }
        }
        // Set before dispatch, so it stays true even if the send below throws.
        PackageUtil.setAppLaunched(true)
        if (config.routerType == 3) {
            //Android O及以上添加广播标记
            if (applicationContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(0x01000000 or 0x00400000)
            }
            sendBroadcast(intent)
        } else if (config.routerType == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, a service started this way must call startForeground shortly
                // after it starts.
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            // Targets in another package get NEW_TASK here. startActivityCompat may add the flag
            // again for non-activity contexts, which has no further effect.
            if (config.packageName != this.packageName) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.startActivityCompat(intent)
        }
    }
}

fun FragmentActivity.runCloudApp(packageName: String, appName: String? = null, routerJson: String? = null) {
    try {
        val builder = StringBuilder()
        // Values are appended without encoding. For example, ("p", "Game") gives
        // "CLOUDRUN?apkpkgname=p&appName=Game". router(url) then carries everything after the
        // first '?' as data.
        builder.append("CLOUDRUN?apkpkgname=$packageName")
        if (!appName.isNullOrEmpty()) {
            builder.append("&appName=$appName")
        }
        if (routerJson != null) {
            builder.append("&router=$routerJson")
        }
        router(builder.toString())
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun FragmentActivity.runCloudAppWithParam(packageName: String, appName: String? = null, config: RouterConfig? = null) {
    try {
        // A null config adds no router parameter.
        runCloudApp(packageName, appName, config?.let { GsonUtils.toJson(it) })
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * Scenes are looked up by simple class name, so same-named activities in different packages share
 * one scene.
 */
fun AppCompatActivity.scene() = SceneManager.getInstance().getScene(this.javaClass.simpleName)

/**
 * 启动某个页面，非Activity上下文时添加FLAG_ACTIVITY_NEW_TASK
 */
fun Context.startActivityCompat(intent: Intent) {
    // Before Lollipop, the ContextWrapper chain is walked to find an Activity. From Lollipop on,
    // only a direct Activity counts, so a wrapped Activity gets NEW_TASK. A failure during the
    // check also counts as a non-activity.
    val isActivity = try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            var context: Context = this
            var found = false
            while (context is ContextWrapper) {
                if (context is Activity) {
                    found = true
                    break
                }
                context = context.baseContext
            }
            found
        } else {
            this is Activity
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
    if (!isActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@SuppressLint("WrongConstant")
fun Context.sendBroadcast(packageName: String?, status: Int) {
    try {
        logMessage("sendBroadcast", "pkgName:" + packageName + " status:" + status)
        val intent = Intent("com.lorvirel.appstore.intent.action.ext")
        intent.setPackage("com.lanbefen.appstore")
        intent.putExtra("packageName", packageName)
        intent.putExtra("status", status)
        if (applicationContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(0x01000000)
        }
        applicationContext.sendBroadcast(intent)
        Log.i("sendBroadcast", "=>>sendBroadcast done pkgName:" + packageName + " status:" + status)
    } catch (e: Throwable) {
        Log.e("sendBroadcast", "=>>sendBroadcast error on " + e)
        e.printStackTrace()
    }

}

//获取程序版本号
fun Context.versionCode(): Int {
    return try {
        // Returns -1 when the package info cannot be read.
        this.applicationContext.packageManager.getPackageInfo(this.applicationContext.packageName, 0).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}

//获取程序版本名字
fun Context.versionName(): String {
    return try {
        // 获取packagemanager的实例
        val packageManager = this.packageManager
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        val packInfo = packageManager.getPackageInfo(this.packageName, 0)
        packInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 服务器时间未同步时返回系统时间，本地时间比服务器时间早两小时以上时返回服务器时间
 */
inline fun currentTimeMillis(): Long {
    // Until serverTime is positive, the system clock is used. After that, a local clock at least
    // 7,200,000 ms (2 h) behind serverTime returns the stored serverTime itself, which does not
    // advance. For example, serverTime 10,000,000 with local time 2,000,000 gives 10,000,000. Once
    // notifyNetTime is 1, the check is skipped and local time is always returned.
    return if (Api.serverTime <= 0) {
        System.currentTimeMillis()
    } else {
        val currentTime = System.currentTimeMillis()
        //本地时间比服务器时间早两小时以上，认定本地时间被修改，直接返回服务器时间
        if (Api.notifyNetTime <= 0 && currentTime <= Api.serverTime - 2 * 60 * 60 * 1000) {
            Api.notifyNetTime = -1
        } else {
            Api.notifyNetTime = 1
            return currentTime
        }
        Api.serverTime
    }
}

/**
 * 获取上次点击的事件
 */
val<T: View> T.lastClickTime:Long
get() = getTag(1766613352).let { if(it is Long) it else 0L }

/**
 * 设置当前点击事件
 */
fun<T: View> T.setLastClickTime(time: Long){
    setTag(1766613352, time)
}

/**
 * 校验单次点击
 * @param block
 */
inline fun <T: View> T.singleClick(time: Long = 500L,crossinline block: (T) -> Unit){
    // A click passes only if more than time ms have passed since the last accepted one. With 500,
    // clicks at 1000 and 1400 keep only the first, and one at 1600 passes. Checkable views always
    // pass. The timestamp is stored before the block, so a throwing block still counts.
    setOnClickListener {
        val currentTimestamp = System.currentTimeMillis()
        if(currentTimestamp - lastClickTime > time || this is Checkable){
            setLastClickTime(currentTimestamp)
            block(this)
        }
    }
}

/**
 * Same throttle as above, for a listener object; time follows the listener in the parameter list.
 */
fun <T: View> T.singleClick(onClickListener: View.OnClickListener,time: Long = 500L){
    setOnClickListener {
        val currentTimestamp = System.currentTimeMillis()
        if(currentTimestamp - lastClickTime > time || this is Checkable){
            setLastClickTime(currentTimestamp)
            onClickListener.onClick(this)
        }
    }
}

inline fun Fragment.timePoint(tabTitle: String){
    // requireActivity throws IllegalStateException when the fragment is not attached.
    ReportUtil.INSTANCE.pointTime(this, this.requireActivity().javaClass.simpleName,tabTitle)
}

fun AppCompatActivity.timePoint(point: Int = 1){
    ReportUtil.INSTANCE.pointTime(this, this.javaClass.simpleName,null,point)
}

/**
 * Catches Exception only, so an Error propagates after the finally block. A return@tryCatch in
 * tryBlock ends it normally, and finallyBlock still runs.
 */
fun Any.tryCatch(catchBlock: ((Throwable) -> Unit)? = null, finallyBlock: (() -> Unit)? = null, tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        e.printStackTrace()
        catchBlock?.invoke(e)
    } finally {
        finallyBlock?.invoke()
    }
}

fun CoroutineScope.countDownCoroutines(
    total: Int,
    onTick: ((Int) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        // Emits total down to 0 inclusive, with one second after each emission. A total of 3 ticks
        // 3, 2, 1, 0, and onFinish runs after about 4 s. A negative total emits nothing.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart {//每次重新开始执行为倒计时
            onStart?.invoke()
        }
        .onCompletion {//结束与完成:包含了正常完成和取消
            // onCompletion also runs on cancellation, and onFinish is always invoked on Main.
            withContext(Dispatchers.Main) {
                onFinish?.invoke()
            }
        }
        .onEach {
            onTick?.invoke(it)
        }
        .launchIn(this)
}

inline fun Context.getActivityContext():AppCompatActivity{
    // Same context walk as startActivityCompat, but an AppCompatActivity is required, and anything
    // else throws IllegalStateException.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)  {
        var context = this
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) return context
            context = context.baseContext
        }
    }else{
        if(this is AppCompatActivity) return this
    }
    throw IllegalStateException( "The Context is not an Activity.")
}

fun AppCompatActivity.context(): Context = this

fun Activity.exit() {
}
