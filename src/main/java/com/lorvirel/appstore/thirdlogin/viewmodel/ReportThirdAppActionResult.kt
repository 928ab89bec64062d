/*
 * Reports the operate code through the repository only when appPackageName is non-null; otherwise
 * yields null.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

suspend fun ThirdLoginViewModel.reportThirdAppActionResult(operate: Int) = this.appPackageName?.let {
    repository.reportAction(operate)
}
