/*
 * Reporting contract with a lifecycle-bound event timing call and a monitoring call that takes a
 * result list.
 */
package com.lorvirel.proxy

import androidx.lifecycle.LifecycleOwner

interface IReport {

    object AnalysisType {
        const val NORMAL = 1
        const val FULL = 2
    }

    fun pointTime(lifecycleOwner: LifecycleOwner, eventId: String, des: String? = null, type: Int = 1)

    fun pointMonitor(result: List<Any>, nodeCode: Int? = -1, description: String? = null)

}
