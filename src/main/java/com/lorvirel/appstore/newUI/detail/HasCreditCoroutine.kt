/*
 * Looks up the app's credit record by package name on the IO dispatcher and returns its hasCredit
 * flag, treating a missing record as having credit.
 */
package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.architecture.db.entity.CreditApp
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.utils.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hasCreditCoroutine(model: DetailModel): Boolean {
    return withContext(Dispatchers.IO) {
        val app: CreditApp? = ActivityTracker.getInstance()
                .findCreditApp(model.apkpkgname)
        app?.hasCredit ?: true
    }
}
