/*
 * Shows a logoff screen whose single button starts PermissionActivity with permissionType set to
 * 1. The window is marked secure, which blocks screenshots of its content.
 */
package com.lorvirel.appstore.newUI

import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ActivityUserLogoffBinding
import com.lanbefen.appstore.R

/**
 * 用户注销入口页。
 *
 * 当前仅提供“注销”按钮并跳转到权限申请页（permissionType=1）。
 */
class UserLogoffActivity : BaseActivity2() {

    /** 页面限制截屏标志。 */
    override fun setContentView(view: View) {
        // The flag is set before super.setContentView, so it is already in effect when the content
        // is first attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.setContentView(view)
    }

    /**
     * 绑定页面按钮事件。
     * - logoffButton: 打开 PermissionActivity。
     */
    override fun initView() {
        val binding = dataBinding as ActivityUserLogoffBinding
        binding.logoffButton.setOnClickListener {
            // 跳转到权限申请页面
            val intent = Intent(this, PermissionActivity::class.java)
            // Sends permissionType as 1 in the intent that starts PermissionActivity.
            intent.putExtra("permissionType", 1)
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_logoff
}
