package com.lorvirel.appstore.utils

import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.CreditApp

/**
 * The signed-in user's credit apps as kept in the credit table: looked up, and updated when one is
 * installed.
 */
class CreditAppManager private constructor() {

    fun getCreditApp(packageName: String): CreditApp? = ActivityTracker.getInstance().findCreditApp(packageName)

    fun updateCreditApp(packageName: String, versionName: String?, versionCode: Int, state: Int) {
        val app = getCreditApp(packageName) ?: return
        app.versionName = versionName
        app.versionCode = versionCode
        app.appState = state
        DataBaseHelper.getInstance().getCreditAppDao().update(app)
    }

    companion object {
        private val holder by lazy { CreditAppManager() }

        @JvmStatic
        fun getInstance(): CreditAppManager = holder
    }
}
