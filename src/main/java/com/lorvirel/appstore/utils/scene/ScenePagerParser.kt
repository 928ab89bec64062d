/*
 * Turns voice commands into navigation for a paged activity. On the activity's onCreate it builds
 * a notifier and bridge, creates commandListener for parameterised commands of the form id_param,
 * and creates menuObserver together with the fixed menu phrases it answers. Both observers are
 * added to the notifier on each onResume and removed on each onPause, so commands only act while
 * the activity is resumed; the menu keys themselves stay registered. onDestroy drops both
 * observers and the notifier before release().
 */
package com.lorvirel.appstore.utils.scene

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.newUI.DownloadActivity
import com.lorvirel.appstore.newUI.RankListActivity
import com.lorvirel.appstore.newUI.UpgradeActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.AppManagerHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lanbefen.appstore.R
import java.util.Observer

class ScenePagerParser(val activity: AppCompatActivity) : SceneParserBase(activity.javaClass.simpleName), DefaultLifecycleObserver {
    private var commandListener: Observer? = null
    private var menuObserver: Observer? = null
    /**
     * This reporting channel is passed to most routes and to the rank screen; it is set once from
     * the default and is not reassigned in this class.
     */
    private var channel: String = PointConstants.defaultChannel()

    init {
        // LifecycleRegistry brings a newly added observer up to the current state, so onCreate
        // below runs even when the parser is built after the activity was created.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The notifier must exist before registerMenuCommands, which registers phrases only when
        // getNotifier() is non-null.
        setNotifier(createNotifier(activity))
        setBridge(ActivityBridge(activity))

        initListener()

        // 注册软件命令
        registerMenuCommands()
    }

    /**
     * The observers were already removed from the notifier in the preceding onPause; here the
     * references are dropped and the notifier is released.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        menuObserver = null
        commandListener = null
        setNotifier(null)
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Both observers are removed but the menu keys stay registered, so a command that reaches
        // the notifier while paused has no handler here.
        getNotifier()?.let {
            it.deleteObserver(commandListener)
            it.deleteObserver(menuObserver)
            detachNotifier()
        }
    }

    /**
     * The observers are first attached here, not in onCreate, so commands only take effect from
     * the first resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getNotifier()?.let {
            it.addObserver(commandListener)
            it.addObserver(menuObserver)
            attachNotifier()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    private fun initListener() {
        // Handles commands shaped id_param. The id is compared against the AppConfig.SceneCommand
        // values, and param is used as a class id, package name, type, URL or rank id depending on
        // the branch.
        commandListener = Observer { _, arg ->
            val intent = arg as Intent
            val command = intent.getStringExtra("_command")
            Log.i("SceneListener", "command:$command")
            command?.let {
                if (it.contains("_")) {
                    // E.g. "7_com.app" splits into ["7","com.app"]. "7_" becomes ["7"] after
                    // trailing empties are dropped, so params[1] throws. "7_a_b" uses only "a".
                    val split = it.split("_".toRegex())
                    val params = split.dropLastWhile { s -> s.isEmpty() }.toTypedArray()
                    // Index and toInt failures are thrown inside tryCatch, before any routing
                    // happens.
                    tryCatch {
                        val param = params[1]
                        val id = params[0].toInt()
                        if (id == AppConfig.SceneCommand.special()) {
                            activity.router("SPECIAL?classid=$param", pointChannel = channel)
                        } else if (id == AppConfig.SceneCommand.appDetail()) {
                            // 进入应用
                            Log.i("SceneListener", "app detail")
                            activity.router("APPDETAIL?apkpkgname=$param", pointChannel = channel)
                        } else if (id == AppConfig.SceneCommand.usage()) {
                            Log.i("SceneListener", "usage app")
                            // The usage command launches an installed package directly and falls
                            // back to the package's detail page otherwise.
                            if (PackageUtil.isAppInstalled(applicationContext(), param)) {
                                PackageUtil.runApp(applicationContext(), param)
                            } else {
                                Log.i("SceneListener", "usage app detail")
                                activity.router("APPDETAIL?apkpkgname=$param", pointChannel = channel)
                            }
                        }else if(id == AppConfig.SceneCommand.appList()) {
                            // 列表
                            Log.i("SceneListener", "open class")
                            activity.router("APPLIST?classid=$param", pointChannel = channel)
                        } else if (id == AppConfig.SceneCommand.specialCategory()) {
                            Log.i("SceneListener", "open class")
                            activity.router("SPECIAL_CATEGORY?type=$param", pointChannel = channel)
                        } else if (id == AppConfig.SceneCommand.web()) {
                            // The web route is the only router call in this listener that is made
                            // without the channel.
                            activity.router("WEB?url=$param")
                        } else if (id == AppConfig.SceneCommand.rank()) {
                            // 排行榜
                            activity.let { acti ->
                                val intent = Intent(acti, RankListActivity::class.java)
                                // The ranking command bypasses the router and starts
                                // RankListActivity, passing the rank id and channel as extras.
                                intent.putExtra("rankId", param)
                                intent.putExtra("channel", channel)
                                acti.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun registerMenuCommands() {
        // Matches the whole command string against the fixed keys registered below; any other
        // command is ignored.
        menuObserver = Observer { _, arg ->
            val intent = arg as Intent
            val command = intent.getStringExtra("_command")
            command?.let {
                when (it) {
                    "back001" -> {
                        activity.finish()
                    }
                    "open_upgradeManager" -> {
                        activity.startIntent(UpgradeActivity::class.java)

                    }
                    "user_login" -> {
                        // Login and logout are each checked against isLoggedIn first, so repeating
                        // either command does nothing when the user is already in that state.
                        LoginManager.instance.let { manager ->
                            if (!manager.isLoggedIn) {
                                manager.login()
                            }
                        }
                    }

                    "user_logout" -> {
                        LoginManager.instance.let { manager ->
                            if (manager.isLoggedIn) {
                                manager.logout()
                            }
                        }
                    }

                    "open_search" -> {
                        activity.router("SEARCH", pointChannel = channel)
                    }
                    "search" -> {
                        // The keyword is read from a separate keyword extra on the same Intent,
                        // not from the command string.
                        val keyword = intent.getStringExtra("keyword")
                        activity.router("SPECIAL?keyword=$keyword", pointChannel = channel)

                    }
                    "open_downloadManager" -> {
                        activity.startIntent(DownloadActivity::class.java)
                    }
                    "open_uninstall" -> {
                        // The uninstall and app-manager commands both open the same
                        // AppManagerHelper route.
                        activity.router(AppManagerHelper.getName())
                    }
                    "open_appManager" -> {
                        activity.router(AppManagerHelper.getName())
                    }
                }
            }
        }
        // Registration runs once from onCreate, and each call maps one key to one or more phrases.
        // The search key uses a pattern built from "$" and "P(_SEARCH)" rather than a resource
        // string.
        getNotifier()?.let { notifier ->
            // 返回或退出
            notifier.register("back001",
                    notifier.getString(R.string.s_back1),
                    notifier.getString(R.string.s_back),
                    notifier.getString(R.string.s_exit)
            )
            // 搜索 动态
            notifier.register("search", "$" + "P(_SEARCH)")
            // 打开搜索
            notifier.register("open_search", notifier.getString(R.string.s_open_search),
                    notifier.getString(R.string.s_search))
            // 下载管理
            notifier.register("open_downloadManager",
                    notifier.getString(R.string.s_open_downloadManager),
                    notifier.getString(R.string.download_manager))
            // 卸载界面
            notifier.register("open_uninstall",
                    notifier.getString(R.string.s_open_uninstall))

            // 打开升级管理
            notifier.register("open_upgradeManager",
                    notifier.getString(R.string.s_open_upgradeManager),
                    notifier.getString(R.string.upgrade_app))
            // 应用管理
            notifier.register("open_appManager", notifier.getString(R.string.s_open_appManager),
                    notifier.getString(R.string.all_app))
            // 用户登录
            notifier.register("user_login", notifier.getString(R.string.s_account_login))
            // 用户登出
            notifier.register("user_logout", notifier.getString(R.string.s_account_logout))
        }

    }
}
