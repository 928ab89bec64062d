/*
 * Builds a settings screen of seven focusable rows that either open other screens or toggle one of
 * two stored preferences. initView reads the saved auto-upgrade and message-recommend flags, draws
 * their switch icons, and attaches this activity as the focus and click listener of every row. It
 * also hides the logoff and permission rows according to AppConfig and subscribes to login events.
 * onFocusChange rewrites the shared header icon and title (imageView1, textView1) and recolours
 * the row text. onClick either starts an activity or flips a flag, redraws its switch and saves it
 * through SpUtils. The two switch drawables are built on first use and reused until onDestroy
 * drops them.
 */
package com.lorvirel.appstore.newUI

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ContentGridBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.BitmapUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.context
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.appstore.utils.upgrade.UpgradeManager2
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

class SettingActivity : BaseActivity2(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Assigned first thing in initView; every listener and updateSwitchIcon dereferences it, so
     * nothing may touch it before initView runs.
     */
    private lateinit var binding: ContentGridBinding
    /**
     * In-memory copy of the auto-upgrade choice; the default is overwritten in initView, and each
     * click flips it and writes 1 or 0 under "auto_upgrade_user".
     */
    private var isUserAutoUpgrade = true
    /**
     * Mirrors the "message_recommend" boolean, which reads as true when nothing has been stored
     * yet.
     */
    private var isUserMessageRecommend = true
    /**
     * Cached switch images, null until first needed; one instance serves both switch views
     * (imageView7 and imageView8).
     */
    private var closeDrawable: Drawable? = null
    private var openDrawable: Drawable? = null

    override fun getLayoutId() = R.layout.activity_setting

    override fun initView() {
        binding = dataBinding as ContentGridBinding
        isUserAutoUpgrade = UpgradeManager2.instance.autoUpgrade(true)
        updateSwitchIcon(isUserAutoUpgrade,binding.imageView8)
        isUserMessageRecommend = SpUtils.getBoolean(applicationContext,"message_recommend",true)
        updateSwitchIcon(isUserMessageRecommend,binding.imageView7)
        // One listener object serves all seven rows, so both callbacks dispatch on the view id
        // rather than on which frameLayout was clicked.
        binding.frameLayout3.onFocusChangeListener = this
        binding.frameLayout6.onFocusChangeListener = this
        binding.frameLayout2.onFocusChangeListener = this
        binding.frameLayout1.onFocusChangeListener = this
        binding.frameLayout7.onFocusChangeListener = this
        binding.frameLayout4.onFocusChangeListener = this
        binding.frameLayout5.onFocusChangeListener = this
        binding.frameLayout3.setOnClickListener(this)
        binding.frameLayout6.setOnClickListener(this)
        binding.frameLayout2.setOnClickListener(this)
        binding.frameLayout1.setOnClickListener(this)
        binding.frameLayout7.setOnClickListener(this)
        binding.frameLayout4.setOnClickListener(this)
        binding.frameLayout5.setOnClickListener(this)
        // A row set to GONE cannot take focus or clicks, so its branches in the callbacks are
        // unreachable while hidden.
        if (AppConfig.isLogoffEnabled()) {
            binding.frameLayout4.visibility = View.VISIBLE
        } else {
            binding.frameLayout4.visibility = View.GONE
        }

        if(AppConfig.isPermissionEnabled()){
            binding.frameLayout5.visibility = View.VISIBLE
        }else{
            binding.frameLayout5.visibility = View.GONE
        }
        // Observed with this activity as lifecycle owner. Only events with code 0 are acted on:
        // resultCode 8 matches the request code that launchIfLoggedIn passes for the permission
        // row, so a finished login opens AuthorizeManagerActivity. RESULT_OK and any other result
        // are ignored.
        EventBusHolder.get().channel(LoginEvent::class.java).observe(this, Observer{
            when (it.code) {
                0 -> {
                    when(it.resultCode){
                        Activity.RESULT_OK ->{}
                        8 ->{startIntent(AuthorizeManagerActivity::class.java)}
                    }
                }
            }
        })
    }

    /**
     * Every branch sets the header icon and title whether focus is gained or lost. When focus
     * moves, both the old row and the new row fire, and the header shows whichever callback ran
     * last.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.ly_auth_permission -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_auth)
                if (hasFocus) {
                    binding.textView1.text = getString(R.string.setting_auth)
                    binding.textView3.setTextColor(resources.getColor(R.color.black))
                    binding.imageView2.setImageResource(R.drawable.ic_item_right_focused)
                } else {
                    binding.textView1.text = getString(R.string.setting_auth)
                    binding.textView3.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                    binding.imageView2.setImageResource(R.drawable.ic_item_right)
                }
            }
            R.id.ly_auth_private -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_private)
                if (hasFocus) {
                    binding.textView4.setTextColor(resources.getColor(R.color.black))
                    binding.imageView3.setImageResource(R.drawable.ic_item_right_focused)
                    binding.textView1.text = getString(R.string.setting_private)
                } else {
                    binding.textView1.text = getString(R.string.setting_private)
                    binding.textView4.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                    binding.imageView3.setImageResource(R.drawable.ic_item_right)
                }
            }
            // The two toggle rows have no arrow image, so only their text colour changes here; the
            // title is set outside the if, unconditionally.
            R.id.ly_auto_upgrade -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_update)
                if (hasFocus) {
                    binding.textView5.setTextColor(resources.getColor(R.color.black))
                } else {
                    binding.textView5.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                }
                binding.textView1.text = getString(R.string.setting_auto_upgrade)
            }
            R.id.ly_logoff -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_logoff)
                if (hasFocus) {
                    binding.textView6.setTextColor(resources.getColor(R.color.black))
                    binding.imageView4.setImageResource(R.drawable.ic_item_right_focused)
                    binding.textView1.text = getString(R.string.setting_logoff)
                } else {
                    binding.textView1.text = getString(R.string.setting_logoff)
                    binding.textView6.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                    binding.imageView4.setImageResource(R.drawable.ic_item_right)
                }
            }
            R.id.ly_permission -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_permission)
                if (hasFocus) {
                    binding.textView7.setTextColor(resources.getColor(R.color.black))
                    binding.imageView5.setImageResource(R.drawable.ic_item_right_focused)
                    binding.textView1.text = getString(R.string.setting_permission_str)
                } else {
                    binding.textView1.text = getString(R.string.setting_permission_str)
                    binding.textView7.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                    binding.imageView5.setImageResource(R.drawable.ic_item_right)
                }
            }
            R.id.ly_recommend -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_recommend)
                if (hasFocus) {
                    binding.textView9.setTextColor(resources.getColor(R.color.black))
                } else {
                    binding.textView9.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                }
                binding.textView1.text = getString(R.string.setting_recommend)
            }
            R.id.ly_subscribe -> {
                binding.imageView1.setImageResource(R.drawable.ic_setting_subscribe)
                if (hasFocus) {
                    binding.textView8.setTextColor(resources.getColor(R.color.black))
                    binding.imageView6.setImageResource(R.drawable.ic_item_right_focused)
                    binding.textView1.text = getString(R.string.setting_subscribed)
                } else {
                    binding.textView8.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                    binding.imageView6.setImageResource(R.drawable.ic_item_right)
                    binding.textView1.text = getString(R.string.setting_subscribed)
                }
            }
        }
    }

    /**
     * Navigation rows only start an activity. Toggle rows flip the field, redraw the switch and
     * then persist it, so the icon and the stored value stay in step.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.ly_auth_permission -> { // 用户协议
                // The channel and the document address travel as intent extras for WebViewActivity
                // to load.
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("channel","com.lanbefen.appstore")
                intent.putExtra("url","https://store-docs.example/shop/shop_newagreement/index.html?type=userAgreement")
                startActivity(intent)
            }
            R.id.ly_auth_private -> {// 服务及隐私协议
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("channel","com.lanbefen.appstore")
                intent.putExtra("url","https://store-docs.example/shop/shop_newagreement/index.html?type=privacyPolicy")
                startActivity(intent)
            }
            R.id.ly_auto_upgrade -> {// 自动升级
                isUserAutoUpgrade = !isUserAutoUpgrade
                updateSwitchIcon(isUserAutoUpgrade,binding.imageView8)
                // Stored as an int, 1 or 0, unlike the message-recommend flag, which is stored as
                // a boolean.
                SpUtils.putInt(applicationContext(), "auto_upgrade_user", if(isUserAutoUpgrade) 1 else 0)
            }
            R.id.ly_logoff -> { //  账户注销
                startActivity(Intent(this,AccountLogoffActivity::class.java))
            }
            R.id.ly_permission -> {// 权限管理
                // Request code 8 is the same value the LoginEvent observer in initView checks
                // before opening this screen after login.
                launchIfLoggedIn(AuthorizeManagerActivity::class.java, 8)
            }
            R.id.ly_recommend -> { // 消息推荐
                isUserMessageRecommend = !isUserMessageRecommend
                updateSwitchIcon(isUserMessageRecommend,binding.imageView7)
                SpUtils.putBoolean(applicationContext,"message_recommend",isUserMessageRecommend)
            }
            R.id.ly_subscribe -> { //  订阅设置
                startActivity(Intent(this,SubscribeSettingActivity::class.java))
            }
        }
    }

    /**
     * Starts target directly only when the user is logged in and target is non-null. Otherwise it
     * starts login with requestCode, so a null target leads to login even for a logged-in user.
     */
    private fun launchIfLoggedIn(target: Class<*>?, requestCode: Int) {
        if (isLogin(this) && target != null) {
            startIntent(target)
            return
        }
        login(this, requestCode)
    }

    private fun updateSwitchIcon(isOpen:Boolean,imageView: ImageView){
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        if(isOpen){
            // Built once at dp_46 by dp_27, the sizes converted to whole pixels by toInt; later
            // calls reuse the same Drawable.
            if(openDrawable==null){
                openDrawable = BitmapUtil.createScaledDrawable(context(),
                    R.drawable.ic_switch_open,
                    resources.getDimension(R.dimen.dp_46).toInt(),
                    resources.getDimension(R.dimen.dp_27).toInt()
                )
            }
            imageView.setImageDrawable(openDrawable)
        }else{
            if(closeDrawable==null){
                closeDrawable = BitmapUtil.createScaledDrawable(
                    context(),
                    R.drawable.ic_switch_close,
                    resources.getDimension(R.dimen.dp_46).toInt(),
                    resources.getDimension(R.dimen.dp_27).toInt()
                )
            }
            imageView.setImageDrawable(closeDrawable)
        }
    }

    /**
     * Only clears the two cache fields before calling super; the let blocks do nothing else with
     * the drawables.
     */
    override fun onDestroy() {
        closeDrawable?.let {
            closeDrawable = null
        }
        openDrawable?.let {
            openDrawable = null
        }
        super.onDestroy()
    }

}
