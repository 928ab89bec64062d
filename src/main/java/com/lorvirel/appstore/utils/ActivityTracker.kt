package com.lorvirel.appstore.utils

import android.os.SystemClock
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.utils.eventBus.event.CreditEvent
import com.lorvirel.common.ext.log

/**
 * Follows an app the store has opened: track() when it is opened, trackResumed() when a store
 * screen comes back, which ends the visit.
 */
class ActivityTracker private constructor() {

    private var trackedPackage: String? = null
    private var trackedAt = 0L

    fun track(packageName: String) {
        trackedPackage = packageName
        trackedAt = SystemClock.elapsedRealtime()
    }

    fun trackResumed() {
        val packageName = trackedPackage ?: return
        log("trackResumed", "$packageName used ${SystemClock.elapsedRealtime() - trackedAt} ms")
        clear()
    }

    fun clear() {
        trackedPackage = null
        trackedAt = 0L
    }

    /** The signed-in user's credit record for the package; null when logged out or none. */
    fun findCreditApp(packageName: String): CreditApp? {
        val token = LoginManager.instance.currentUser?.userToken ?: return null
        return DataBaseHelper.getInstance().getCreditAppDao().findByUserTokenAndPackageName(token, packageName)
    }

    /** Records that a credit app was installed, so its first launch can earn the credit. */
    fun reportCreditInstall(packageName: String, versionName: String, versionCode: Int, state: Int,
                            creditCode: String? = null, creditScore: String? = null) {
        val token = LoginManager.instance.currentUser?.userToken ?: return
        Thread {
            val dao = DataBaseHelper.getInstance().getCreditAppDao()
            val old = dao.findByUserTokenAndPackageName(token, packageName)
            val app = old ?: CreditApp()
            app.userToken = token
            app.packageName = packageName
            app.versionName = versionName
            app.versionCode = versionCode
            app.appState = state
            app.code = creditCode
            app.score = creditScore
            if (old == null) dao.insert(app) else dao.update(app)
        }.start()
    }

    /** The first launch of an installed credit app uses up its credit and refreshes the credits. */
    fun addCredit(packageName: String) {
        Thread {
            val app = findCreditApp(packageName)
            if (app != null && app.hasCredit) {
                app.hasCredit = false
                DataBaseHelper.getInstance().getCreditAppDao().update(app)
                log("addCredit", "$packageName score ${app.score}")
                EventBusHolder.get().channel(CreditEvent::class.java).postValue(CreditEvent())
            }
        }.start()
    }

    /** The user went to register for the registration credit: the credit screen waits for it. */
    fun goToRegister() {
        EventBusHolder.get().channel(CreditEvent::class.java).postValue(CreditEvent(isLoading = true))
    }

    companion object {
        private val holder by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = holder

        @JvmStatic
        fun instance(): ActivityTracker = holder
    }
}
