/*
 * Shows either an authorization agreement or a logoff explanation, chosen by the permissionType
 * extra, and reports accept or decline to PermissionManager before closing. For the agreement,
 * loadAuthText picks one of two URLs by authPosition. It reads a cached GBK file if one exists;
 * otherwise it fetches the text on an IO coroutine held in loadJob and posts it back on the main
 * thread. The toggle button flips authPosition and reloads, cancelling any pending fetch first,
 * and onDestroy cancels it as well. The logoff text comes from an observed LogoffViewModel
 * contentData.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ActivityAuthPermissionBinding
import com.lorvirel.appstore.utils.AuthDocLoader
import com.lorvirel.appstore.utils.CachePathUtils
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.permission.PermissionManager
import com.lorvirel.appstore.viewmodel.LogoffViewModel
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionActivity:BaseActivity2(), View.OnClickListener {

    private var authUrl:String? = null
    private var authPriUrl:String? = null
    /**
     * 0 selects authUrl with the agreement titles, and any other value selects authPriUrl; the
     * toggle button switches it between 0 and 1.
     */
    private var authPosition = 0
    private var authCode = 0
    private lateinit var binding: ActivityAuthPermissionBinding
    private var logoffViewModel: LogoffViewModel? = null
    /**
     * Pending fetch of the document text; it is cancelled before every reload and in onDestroy, so
     * a stale result cannot overwrite newer text.
     */
    private var loadJob: Job? = null
    // 权限类型：小于1 加载授权协议，否则加载注销说明
    private var permissionType = -1

    /**
     * Stores the result on the PermissionManager singleton before finishing, so whoever reads
     * authResult sees the choice once this screen closes.
     */
    private fun finishAuth(authResult:Boolean) {
        PermissionManager.getInstance().authResult = authResult
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_permission
    }

    override fun initView() {
        binding = dataBinding as ActivityAuthPermissionBinding
        binding.lifecycleOwner = this
        mStatusLayoutManager = getStatusLayoutManager(binding.scrollView)
        mStatusLayoutManager?.showLoadingLayout()

        binding.btnPositive.setOnClickListener(this)
        binding.btnNegative.setOnClickListener(this)
        binding.btnUnreadPermission.setOnClickListener(this)
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.btnPositive.requestFocus()

        authUrl = intent.getStringExtra("authUrl")
        authPriUrl = intent.getStringExtra("authPriUrl")
        authPosition = intent.getIntExtra("authPosition", 0)
        authCode = intent.getIntExtra("authCode", 0)
        log("initView", "authUrl:$authUrl  authPriUrl:$authPriUrl")

        // 权限类型
        permissionType = intent.getIntExtra("permissionType",-1)
        // Any explicit permissionType makes the screen read-only: with no accept, decline or
        // toggle buttons, leaving goes through the default back handling in onKeyDown.
        if(permissionType!=-1){
            binding.btnUnreadPermission.isVisible =false
            binding.btnNegative.isVisible = false
            binding.btnPositive.isVisible = false
        }
        // Both -1 (no extra) and 0 show the agreement; values of 1 or more show the logoff text.
        if(permissionType<1) {
            loadAuthText()
        }else{
            binding.tvTitle.text = getString(R.string.user_logoff4)
            logoffViewModel = LogoffViewModel()

            logoffViewModel?.apply {

                // The loading layout stays until contentData emits; loadContent is only called
                // after the observer is attached.
                contentData?.observe(this@PermissionActivity){
                    binding.tvContent.text = it
                    mStatusLayoutManager?.showSuccessLayout()
                }
                loadContent()
            }
        }
    }

    private fun loadAuthText() {
        val loadTitle: () -> Unit = if (authPosition == 0) {
            {
                binding.btnUnreadPermission.text = getString(R.string.auth_private)
                binding.tvTitle.text = getString(R.string.auth_permission)
            }
        } else {
            {
                binding.btnUnreadPermission.text = getString(R.string.auth_permission2)
                binding.tvTitle.text = getString(R.string.auth_pri)
            }
        }
        loadTitle()
        // Drops any earlier fetch so its late result cannot replace the document the toggle just
        // switched to.
        loadJob?.cancel()
        loadJob = null
        binding.tvContent.text = ""
        mStatusLayoutManager?.showLoadingLayout()
        binding.scrollView.scrollTo(0, 0)

        try {
            val configUrl: String? = if (authPosition == 0) {
                authUrl
            } else {
                authPriUrl
            }

            // With no URL the method returns while the loading layout is still shown, so the text
            // area stays empty.
            if (configUrl.isNullOrEmpty()) {
                return
            }

            val file = File(CachePathUtils.getFilePath(configUrl))
            // 本地已有协议文件时直接读取
            if (file.exists() && file.isFile) {
                // Cached files are decoded as GBK, while downloaded text already arrives as a
                // String from AuthDocLoader.
                binding.tvContent.text = file.readText(Charset.forName("GBK"))
                mStatusLayoutManager?.showSuccessLayout()
            } else {
                // When offline with nothing cached, loading is skipped and the loading layout
                // remains.
                if(!NetworkUtils.isNetworkAvailable(this)) {
                    log("settingAuth", "网络异常，跳过加载协议文档")
                    return
                }
                loadJob = CoroutineScope(Dispatchers.IO).launch {
                    val docText = AuthDocLoader.loadDoc(configUrl)
                    // A null or empty result leaves the loading layout in place; only real text
                    // switches to the success layout.
                    if (!docText.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            binding.tvContent.text = docText
                            mStatusLayoutManager?.showSuccessLayout()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {

            R.id.btn_unread_permission -> {
                // Example: authPosition 0 becomes 1 and loads authPriUrl; any non-zero value
                // becomes 0 and loads authUrl.
                authPosition = if (authPosition == 0) 1 else 0
                loadAuthText()
            }

            R.id.btn_positive -> {
                // Accepting saves the authCode extra as auth_version, defaulting to 0 when the
                // extra is absent.
                SpUtils.putInt(
                    applicationContext(),
                    "auth_version",
                    intent.getIntExtra("authCode", 0)
                )
                finishAuth(true)
            }
            else -> {
                // Reached by btn_negative, the only other view given this listener.
                finishAuth(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        loadJob = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            // In the default agreement mode, back or escape counts as declining; otherwise normal
            // back handling applies and no result is recorded.
            return if (permissionType == -1) {
                finishAuth(false)
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        val focus = getWindow().getDecorView()
            .findFocus()
        // Pressing up from the toggle button moves focus to the scroll view, so the text can be
        // scrolled with the remote.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && focus != null && focus.getId() == R.id.btn_unread_permission) {
            binding.scrollView.requestFocus()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
