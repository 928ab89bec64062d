/*
 * Manages the signed-in user: it restores a cached user, opens the login screen, asks before
 * logging out and wipes stored credentials. User state is kept in
 * LoginManager.instance.currentUser, in the "localUserInfo" and "lt" keys of the "LoginManager"
 * preferences, and in AppWhiteRepository. Results go out through the callback given to
 * setCallback. The lazy top-level loginOwner registers that callback before first use and turns
 * each result into a toast and a LoginEvent. The top-level logout and logoutDelete functions both
 * go through that one shared instance.
 */
package com.lorvirel.appstore.login

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.newUI.UserLoginActivity
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.UserEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.widget.dialog.UserLogoutDialog
import com.lorvirel.common.ext.logError
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginOwnerImpl : QrLoginView {

    /**
     * Receives the message, a code and a result code. Code 2 follows a logout and code 3 means no
     * activity could host the dialog. The message is empty when no tip should be shown.
     */
    private var resultCallback: ((String, Int, Int) -> Unit)? = null

    /**
     * Becomes true only once getLocalCurrUser has finished, and isRunning reports it. Nothing here
     * resets it.
     */
    private var isRun = false
    /**
     * Set by setInterval and sent to UserLoginActivity as the "loginResultCode" extra. It stays -1
     * until setInterval is called.
     */
    private var loginResultCode: Int = -1

    private fun startLoginActivity() {
        // The start comes from the application context rather than an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required. Any failure is only printed.
        CoroutineScope(Dispatchers.Main).launch {

            runCatching {
                //登录UI，放在顶层显示
                applicationContext().startActivity(
                    Intent(applicationContext(), UserLoginActivity::class.java).apply {
                        putExtra("loginResultCode", loginResultCode)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }.onFailure { it.printStackTrace() }
        }
    }


    /**
     * With a tip (true), the success message is reported and the user's database record is kept.
     * Without a tip (false), the message is empty and the user's token record is deleted from
     * AppWhiteRepository.
     */
    private fun logout(needShowLogoutTip: Boolean) {
        if(AppConfig.isIotEnabled()){
            IotManager.getInstance().connect()
        }
        UpgradeListViewModel.getInstance().clearTotalCredit()

        SpUtils.remove(applicationContext(), "localUserInfo", "LoginManager")
        // The user is captured before currentUser is cleared further down, so the background
        // removal still has the token.
        val user = LoginManager.instance.currentUser

        SpUtils.remove(applicationContext(), "lt", "LoginManager")
        if (!needShowLogoutTip) {
            // The deletion runs on IO and is not awaited, so the callback can fire before the
            // record is gone.
            CoroutineScope(Dispatchers.IO).launch {
                user?.let { it.userToken.let { AppWhiteRepository.getInstance().removeUser(it) } }
            }
        }
        LoginManager.instance.currentUser = null
        val tipStr = if (needShowLogoutTip) getString(R.string.logout_success) else ""
        resultCallback?.invoke(tipStr, 2, -1)
    }

    /**
     * Looks in the database first and falls back to the "localUserInfo" preference. A user found
     * there is migrated: removed from that key, its token written under "lt", and saved to the
     * repository. currentUser is then assigned, even if null, and a UserEvent is posted.
     */
    suspend fun getLocalCurrUser() {

            //本地现无有效登录用户，查询本地缓存用户
            var localUser: ResponseUser? = withContext(Dispatchers.IO) {
                AppWhiteRepository.getInstance().getLoginUser()
            }
            if (localUser == null) {
                SpUtils.getObject(
                    applicationContext(),
                    "localUserInfo",
                    ResponseUser::class.java,
                    "LoginManager"
                )?.let {
                    localUser = it
                    SpUtils.remove(applicationContext(), "localUserInfo", "LoginManager")
                    SpUtils.putString(applicationContext(), "lt", (it).userToken, "LoginManager")
                    withContext(Dispatchers.IO) {
                        AppWhiteRepository.getInstance().saveUserToken(it)
                    }
                }
            }


        isRun = true
        LoginManager.instance.currentUser = localUser
        EventBusHolder.get().channel(UserEvent::class.java).value = UserEvent()
    }

    override fun start() {

        val activityList = applicationContext().getActivityList()
        // With no activity there is nothing to attach a DialogFragment to, so failure is reported
        // with code 3.
        if (activityList.isNullOrEmpty()) {
            logError("logout", "未找到Activity视图，不能弹出DialogFragment")
            resultCallback?.invoke(getString(R.string.logout_failed), 3, -1)
            return
        }
        // The last activity in the list is taken as the starting point for finding the top
        // activity.
        val activity = activityList[activityList.size - 1]

        tryCatch {
            val title = getString(R.string.logout)
            val content = ""
            val cancelStr = getString(R.string.positiveStr_logout)


            activity.getTopActivity()?.let { topActivity ->
                val tag = UserLogoutDialog::class.java.simpleName
                val transaction = topActivity.supportFragmentManager.beginTransaction()
                val child = topActivity.supportFragmentManager.findFragmentByTag(tag)
                // reuse an already added dialog, otherwise create a new one
                val dialog = if (child != null && child.isAdded) {
                    (child as UserLogoutDialog).also { transaction.remove(child) }
                } else {
                    // The dialog's constructor is called by reflection with its accessibility
                    // check switched off.
                    UserLogoutDialog::class.java.getDeclaredConstructor().apply {
                        isAccessible = true
                    }.newInstance()
                }
                transaction.addToBackStack(null)
                dialog.apply {
                    setTitle(title)
                    setContent(content)
                    setImageUrl(LoginManager.instance.currentUser?.headImage)
                    setLabel(LoginManager.instance.currentUser?.nickname)
                    setSubtitle(cancelStr)
                    setConfirmAction {
                    }
                    // The cancel action, whose subtitle is the logout label, is what actually logs
                    // the user out with the success tip.
                    setCancelAction {
                        logout(true)
                    }
                }
                topActivity.compatShowDialog(false) {
                    dialog.show(transaction, tag)
                }
            }
        }
    }

    override fun setCallback(callback: (String, Int, Int) -> Unit) {
        resultCallback = callback
    }

    /**
     * The value becomes the result code passed to the login screen, and the screen is then opened.
     */
    override fun setInterval(interval: Int) {
        loginResultCode = interval
        startLoginActivity()
    }

    /**
     * Removes the cached preference user and every stored database user. It leaves the "lt" key in
     * place and does not invoke the callback.
     */
    override fun clear() {
        SpUtils.remove(applicationContext(), "localUserInfo", "LoginManager")
        CoroutineScope(Dispatchers.IO).launch {
            AppWhiteRepository.getInstance().clearUsers()
        }
        LoginManager.instance.currentUser = null
    }

    /**
     * Asks the server for the account state. Response code 5 triggers a silent logout that also
     * deletes the stored account. Failures are only printed.
     */
    override fun stop() {
        CoroutineScope(Dispatchers.Main).launch {

            runCatching {
                withContext(Dispatchers.IO) {
                    Api.service.checkUserAccount(
                        "${AppConfig.getBaseUrl()}api/v1/user/check/account",
                        Api.buildMossActionType("checkUserAccountState")
                    )
                }.let {
                    if (it.code == 5) {
                        logout(false)
                    }
                }
            }.onFailure { it.printStackTrace() }
        }

    }

    override fun isRunning(): Boolean {
        return isRun
    }

    override fun refresh() {
        logout(false)
    }

    /**
     * The value is ignored. The call only restores the local user on the main dispatcher.
     */
    override fun bind(value: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            getLocalCurrUser()
        }
    }


}

/** The QR login owner behind logout(); each result is toasted and posted as a LoginEvent. */
private val loginOwner: LoginOwnerImpl by lazy {
    // The callback is attached here, before any logout path can run.
    LoginOwnerImpl().apply {
        setCallback { msg, code, resultCode ->
            if (msg.isNotEmpty()) Toast.makeText(applicationContext(), msg, Toast.LENGTH_SHORT).show()
            // The event is posted even when the message is empty, so listeners see silent logouts
            // too.
            EventBusHolder.get().channel(LoginEvent::class.java).value = LoginEvent(msg, code, resultCode)
        }
    }
}

/** Asks in a dialog over the top activity whether to log out. */
@Suppress("UNUSED_PARAMETER")
fun logout(activity: Activity?) = loginOwner.start()

/** Logs out at once and removes the stored account from this device. */
fun logoutDelete() = loginOwner.refresh()
