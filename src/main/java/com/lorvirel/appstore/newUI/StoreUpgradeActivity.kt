/*
 * Shows the installed version and checks for a store update when center or enter is released. The
 * upgrading flag blocks repeated checks until UpgradeManager2 reports back through a listener that
 * is created once and reused. The result is handled on the main dispatcher, which resets the label
 * and, when there is no update, shows a toast. onDestroy drops the listener and clears it in the
 * manager before the base teardown.
 */
package com.lorvirel.appstore.newUI

import android.view.KeyEvent
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.UpgradeBindingBase
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.upgrade.UpgradeManager2
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreUpgradeActivity : BaseActivity2() {


    override fun getLayoutId() = R.layout.activity_store_upgrade

    private lateinit var mBinding: UpgradeBindingBase
    private var upgrading = false
    private var latestShown = false // 当前版本已是最新
    private var upgradeCallback: UpgradeManager2.StoreUpgradeListener? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key-down of these keys is not matched below and goes to the default dispatch.
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // The check is triggered when the key is released
                if (event.action != KeyEvent.ACTION_DOWN) {
                    // While a check is in flight, further presses are swallowed.
                    if (upgrading) return true
                    mBinding.tvCheckUpgrade.text = "检查更新..."
                    upgrading = true
                    // Built lazily on the first press and reused for every later check.
                    if (upgradeCallback == null) {
                        upgradeCallback = object : UpgradeManager2.StoreUpgradeListener {
                            override fun onUpgradeResult(hasUpdate: Boolean) {
                                // Posted to the main dispatcher so the flag and view updates run
                                // on the UI thread, whatever thread the manager calls back on.
                                CoroutineScope(Dispatchers.Main).launch {
                                    upgrading = false
                                    mBinding.tvCheckUpgrade.text = "检查更新"
                                    if (!hasUpdate) {
                                        "当前已是最新版本".toast(applicationContext, 5000)
                                        latestShown = true
                                    }
                                }
                            }
                        }
                    }
                    UpgradeManager2.instance.checkUpgradeWithListener(this, upgradeCallback!!)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initView() {
        mBinding = dataBinding as UpgradeBindingBase
        // versionName is read from the package manager for this app's own package.
        mBinding.tvVersion.text = "当前版本：" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the manager no longer holds this activity's listener.
        upgradeCallback = null
        UpgradeManager2.instance.clearListener()
        super.onDestroy()
    }
}
