/*
 * Asks the shared AdManager for ad task 16 for this package, yielding null when none exists.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.ad.AdManager

suspend fun ThirdLoginViewModel.loadAdTaskModel() =
    AdManager.getInstanceLazy().getAdTask(16, appPackageName)?.adTaskModel1
