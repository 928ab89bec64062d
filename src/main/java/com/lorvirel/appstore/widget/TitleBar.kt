/*
 * Shows a title bar with a network badge, a clock label, a user avatar button and a tab layout,
 * all inflated from one data-binding layout. Three observers on never-expiring event channels turn
 * network, login and user events into icon and avatar updates, so they are removed on detach and
 * added again on the next attach. Both setVisibility and window visibility changes start or cancel
 * a coroutine that rewrites the clock at each minute boundary. The avatar's look is rebuilt from
 * LoginManager state and the avatar's focus whenever login, focus or visibility changes.
 */
package com.lorvirel.appstore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lorvirel.appstore.databinding.TabBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.newUI.ConsumerActivity
import com.lorvirel.appstore.utils.TimeFormatter
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.NetworkEvent
import com.lorvirel.appstore.utils.eventBus.event.UserEvent
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TitleBar : FrameLayout, View.OnClickListener {

    private var binding: TabBinding? = null

    /**
     * Set by registerObservers and cleared on detach; a null value tells onAttachedToWindow that
     * the observers must be registered again.
     */
    private var eventBus: EventBusHolder? = null

    /**
     * The observer instances are kept so that the same objects can be passed to removeObserver on
     * detach.
     */
    private var userObserver: Observer<UserEvent>? = null

    private var loginObserver: Observer<LoginEvent>? = null

    private var networkObserver: Observer<NetworkEvent>? = null

    //任务调度
    private var timeJob: Job? = null

    //是否认证过
    private var authenticated: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // initView can use the binding right away.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_titlebar, this, true)
        initView()
    }

    /**
     * 更新网络相关图标
     */
    private fun updateNetworkIcon(status: Int) {
        // -1001 selects the disconnected drawable, 1 the wifi drawable, and any other status,
        // including 0, the wlan drawable.
        val resId: Int = when (status) {
            -1001 -> R.drawable.ic_wifi_disconnect
            1 -> R.drawable.ic_wifi_connect
            else -> {
                R.drawable.ic_wlan_connect
            }
        }
        binding?.badgeImage?.setImageResource(resId)
    }

    /**
     * 根据Focus切换图标
     */
    private fun updateUserIcon(hasFocus: Boolean) {
        // The base state is drawn first from the login status, then overwritten by the focus
        // branch below; logged-in users are shown through background drawables, logged-out users
        // through an image resource over a transparent background.
        val isLogin = LoginManager.instance.isLoggedIn
        if (isLogin) {
            binding?.iconImage?.setBackgroundResource(R.drawable.ic_user_login_normal)
        } else {
            binding?.iconImage?.setBackgroundResource(com.lorvirel.widget.R.color.transparent)
        }
        if (hasFocus) {
            if (isLogin) {
                binding?.iconImage?.setBackgroundResource(R.drawable.ic_user_login_focus)
            } else {
                binding?.iconImage?.setImageResource(R.drawable.ic_title_login_focus)
            }
            // Focus scales the avatar up to 1.1x and losing focus animates it back to 1.0x, so
            // repeated focus events leave the scale stable.
            binding?.iconImage?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.start()
        } else {
            binding?.iconImage?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.start()
            if (isLogin) {
                binding?.iconImage?.setBackgroundResource(R.drawable.ic_user_login_normal)
            } else {
                binding?.iconImage?.setImageResource(R.drawable.ic_title_login)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Observers are registered before the network status is read and before refreshUserInfo is
        // requested.
        registerObservers()

        val context = context.applicationContext
        val status = NetworkUtils.getNetworkStatus(context)
        updateNetworkIcon(status)
        binding?.iconImage?.apply {
            setOnClickListener(this@TitleBar)
            setOnFocusChangeListener { view, hasFocus -> onUserFocusChange(view, hasFocus) }
        }
        //刷新用户信息
        refreshUser()
        // refreshUser draws from the login state LoginManager already holds; refreshUserInfo then
        // asks LoginManager to reload it.
        LoginManager.instance.refreshUserInfo()
    }

    private fun onUserFocusChange(view: View, hasFocus: Boolean) {
        updateUserIcon(hasFocus)
    }

    /**
     * 加载用户头像
     */
    private fun loadUserAvatar() {
        // Returns without touching the icon when no user is cached or the user has no head image,
        // so whatever icon was drawn before stays.
        val user = LoginManager.instance.currentUser ?: return
        val headUrl = user.headImage ?: return
        // Oval mode is turned on before loading so the avatar is cropped; refreshUser turns it off
        // again for logged-out users.
        binding?.iconImage?.setOval(true)
        GlideLoader.loadImage(
            headUrl, binding?.iconImage,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            true
        )
    }

    /**
     * 处理时间
     */
    private fun startTimeUpdates() {
        // The null check stops repeated VISIBLE calls from launching a second loop;
        // handleVisibility and onDetachedFromWindow set timeJob back to null after cancelling it.
        if (timeJob != null) {
            //已初始化好
            return
        }

        // The scope is not tied to the view's lifecycle, so the loop runs until timeJob is
        // cancelled; cancelling makes delay throw, which ends the loop through the catch block.
        timeJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                //首次等待到下一个整分钟
                var interval = 60 - (System.currentTimeMillis() / 1000) % 60
                while (true) {
                    delay(interval * 1000)
                    // The label is a view, so it is written from Dispatchers.Main rather than the
                    // Default dispatcher the loop runs on.
                    withContext(Dispatchers.Main) {
                        updateTime()
                    }

                    //每次定时器到时间视为1分钟
                    interval = 60
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun registerObservers() {
        val eventBus = EventBusHolder.get()
        this.eventBus = eventBus

        // Observers are created only when null, and onDetachedFromWindow nulls them, so each
        // attach cycle gets fresh instances.
        if (networkObserver == null) {
            networkObserver = Observer {
                onNetworkEvent(it)
            }
        }
        if (loginObserver == null) {
            loginObserver = Observer {
                onLoginEvent(it)
            }
        }
        if (userObserver == null) {
            userObserver = Observer {
                onUserEvent(it)
            }
        }

        // observeForever is not bound to a lifecycle, so onDetachedFromWindow must remove these.
        // They are registered from the constructor and again from onAttachedToWindow after a
        // detach, so a re-attached view keeps receiving events.
        if (eventBus != null) {
            eventBus.channel(NetworkEvent::class.java).observeForever(networkObserver!!)
            eventBus.channel(LoginEvent::class.java).observeForever(loginObserver!!)
            eventBus.channel(UserEvent::class.java).observeForever(userObserver!!)
        }
    }

    private fun onNetworkEvent(event: NetworkEvent) {
        updateNetworkIcon(event.status)
    }

    private fun onLoginEvent(event: LoginEvent) {
        logInfo(
            "userLoginObserver",
            "${event.code}_${event.msg}"
        )
        // Code 0 loads the avatar; any other code resets the image to the default login icon. In
        // both cases the icon is then redrawn for its current focus.
        when (event.code) {
            0 -> {
                loadUserAvatar()
                binding?.iconImage?.let {
                    updateUserIcon(it.hasFocus())
                }
            }
            else -> {
                binding?.iconImage?.let {
                    it.setImageResource(R.drawable.ic_title_login)
                    updateUserIcon(it.hasFocus())
                }
            }
        }
    }

    private fun onUserEvent(event: UserEvent) {
        loadUserAvatar()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the avatar has focus, DPAD_LEFT key events are consumed, so focus cannot move left
        // out of the avatar.
        if (this.binding?.iconImage?.hasFocus() == true) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun getTabLayout(): TabLayout? {
        return binding?.tabLayout
    }

    /**
     * Reports focus only when the avatar or the tab layout holds it, replacing the default
     * FrameLayout check.
     */
    override fun hasFocus(): Boolean {
        var has = binding?.iconImage?.hasFocus() == true
        has = has or (binding?.tabLayout?.hasFocus() == true)
        return has
    }

    /**
     * 根据不同的状态控制不同事件
     */
    fun handleVisibility(visibility: Int) {
        // Both setVisibility and onWindowVisibilityChanged end up here. VISIBLE redraws the user
        // icon and clock at once and starts the loop, while any other value, such as INVISIBLE or
        // GONE, stops it.
        if (visibility == VISIBLE) {
            refreshUser()
            //更新时间
            updateTime()
            //开始时间更新
            startTimeUpdates()
        } else {
            //取消
            timeJob?.cancel()
            timeJob = null
        }
    }

    override fun onClick(v: View) {
        // Only clicks on the view with id img_user are handled: logged-in users open
        // ConsumerActivity, and others start the login flow.
        if (v.id == R.id.img_user) {
            if (isLogin(context)) {
                context?.startActivity(Intent(context, ConsumerActivity::class.java))
            } else {
                login()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null eventBus means the view was detached earlier, or the constructor got no bus, so
        // the observers and the click listener are set up again.
        if (eventBus == null) {
            registerObservers()
            binding?.iconImage?.setOnClickListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The clock loop is cancelled first so it cannot write to the label after detach.
        timeJob?.cancel()
        timeJob = null
        eventBus?.let {
            // The observers are set in registerObservers and cleared only after removal. A second
            // detach finds eventBus null and skips this block.
            it.channel(NetworkEvent::class.java).removeObserver(networkObserver!!)
            it.channel(LoginEvent::class.java).removeObserver(loginObserver!!)
            it.channel(UserEvent::class.java).removeObserver(userObserver!!)
        }
        // Clearing these fields is what lets onAttachedToWindow register again on re-attach.
        eventBus = null
        networkObserver = null
        loginObserver = null
        userObserver = null

        binding?.apply {
            iconImage.setOnClickListener(null)
            unbind()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        handleVisibility(visibility)
    }

    fun updateTime() {
        binding?.labelText?.text =
            TimeFormatter.format("HH:mm")
    }

    fun refreshUser() {
        // Logged-in users get the remote avatar; logged-out users get the non-oval default icon,
        // redrawn for the current focus.
        if (isLogin(context)) {
            loadUserAvatar()
        } else {
            binding?.iconImage?.let {
                it.setOval(false)
                updateUserIcon(it.hasFocus())
            }
        }
    }

    /**
     * 设定是否已认证
     */
    fun setAuthentication(value: Boolean) {
        //这里是认证值
        authenticated = value
        //已认证时隐藏该控件
        binding?.iconImage?.let {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout, so the other
            // title bar items do not shift.
            it.visibility = if (value) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        handleVisibility(visibility)
    }

}
