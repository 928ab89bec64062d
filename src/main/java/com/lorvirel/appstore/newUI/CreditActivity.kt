/*
 * Runs a credit centre screen: CreditViewModel loads a list of components into componentGroup, and
 * a header showing the user's avatar, nickname and credit total is inserted once the list arrives.
 * initView must run first because it sets mBinding, the status layout and the CreditEvent
 * listener. initData then starts the load and observes components, app credit flags and credit
 * text. Item clicks and header button clicks lead to other activities, installed apps or router
 * targets. The header's credit total also observes the shared UpgradeListViewModel with
 * observeForever, so that observer has to be swapped on each refresh and removed in onDestroy.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ComponentGroupBinding
import com.lorvirel.appstore.databinding.CreditGoodsBinding
import com.lorvirel.appstore.databinding.ItemCreditActiveBinding
import com.lorvirel.appstore.databinding.ItemCreditAppBinding
import com.lorvirel.appstore.databinding.DownloadBinding
import com.lorvirel.appstore.databinding.PlateConfigBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.json.model.credit.CreditAppModel
import com.lorvirel.appstore.json.model.credit.CreditConfigModel
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel
import com.lorvirel.appstore.json.model.credit.CreditTotalModel
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.ActivityTracker
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.CreditEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.utils.ext.getResColor
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.CreditViewModel
import com.lorvirel.common.ext.logMessage
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class CreditActivity : BaseActivity<CreditViewModel>(), ItemClickListener<Any>, View.OnClickListener,
    BindableItem<Any> {

    /**
     * Set in initView by casting dataBinding, and every method that reads componentGroup expects
     * that to have happened first.
     */
    lateinit var mBinding: ComponentGroupBinding
    /**
     * Stays null until bindHeader inflates the header; initAccountInfo and updateAccountInfo
     * dereference it with !!, which is why they are reached only through checkLoginState, called
     * at the end of bindHeader, or through login events registered there.
     */
    private var headerBinding: DownloadBinding? = null
    /**
     * Keeps a handle on the forever-observer registered on the singleton's creditTotal, because
     * observeForever is not tied to this lifecycle and the observer can only be removed by
     * reference.
     */
    private var totalObserver: androidx.lifecycle.Observer<CreditTotalModel?>? = null

    /**
     * Set from the "isScrollTop" extra in onNewIntent and cleared straight after being acted on.
     */
    private var isScrollTop: Boolean = false
    /**
     * Makes bind request focus only for the first item bound, not for every item recycled
     * afterwards.
     */
    private var focusRequested: Boolean = false

    /**
     * Reloads credit configs, the app list and the user's credit; runs when a CreditEvent is not
     * loading, or when the progress countdown finishes.
     */
    private fun refreshCredits() {
        mViewModel.loadCredits()
        mViewModel.loadApps()
        mViewModel.loadUserCredit()
    }

    /**
     * Logged-out header: hides the avatar, name, credit and action buttons except thirdButton, and
     * makes buttonLayout visible and focusable so it can take D-pad focus.
     */
    private fun initAccountInfo() {
        headerBinding!!.let { vb ->
            vb.posterImage.visibility = View.GONE
            vb.tipText.visibility = View.GONE
            vb.sizeText.visibility = View.GONE
            vb.statusText.visibility = View.GONE
            vb.secondButton.visibility = View.GONE
            vb.firstButton.visibility = View.GONE
            vb.thirdButton.visibility = View.VISIBLE
            vb.buttonLayout.visibility = View.VISIBLE
            vb.buttonLayout.isFocusable = true
        }
    }

    /**
     * Logged-in header: the reverse of initAccountInfo, with buttonLayout made invisible and
     * unfocusable so focus cannot land on it, then fills the avatar, nickname and live credit
     * total.
     */
    private fun updateAccountInfo() {
        headerBinding!!.let { vb ->
            vb.posterImage.visibility = View.VISIBLE
            vb.tipText.visibility = View.VISIBLE
            vb.sizeText.visibility = View.VISIBLE
            vb.statusText.visibility = View.VISIBLE
            vb.secondButton.visibility = View.VISIBLE
            vb.firstButton.visibility = View.VISIBLE
            vb.thirdButton.visibility = View.VISIBLE
            vb.buttonLayout.visibility = View.INVISIBLE
            vb.buttonLayout.isFocusable = false

            val user = LoginManager.instance.currentUser
            vb.posterImage.setOval(true)
            GlideLoader.loadImage(
                user?.headImage,
                vb.posterImage,
                com.lorvirel.widget.R.color.white_10,
                com.lorvirel.widget.R.color.white_10,
                true
            )
            vb.tipText.text = user?.nickname
            // Drop the previous observer so the singleton does not keep stale ones alive
            totalObserver?.let {
                UpgradeListViewModel.getInstance().creditTotal.removeObserver(it)
            }
            // A null total blanks the text rather than leaving an old user's number on screen.
            totalObserver = androidx.lifecycle.Observer { creditTotalModel ->
                if (creditTotalModel != null) {
                    headerBinding!!.sizeText.text = creditTotalModel.credits.toString()
                } else {
                    headerBinding!!.sizeText.text = ""
                }
            }
            // observeForever delivers even while the activity is stopped, so this registration
            // lasts until the removal above or in onDestroy.
            UpgradeListViewModel.getInstance().creditTotal.observeForever(totalObserver!!)
            // Asks the singleton for a fresh total, which reaches the observer just registered.
            UpgradeListViewModel.getInstance().fetchTotalCredit()
        }
    }

    /**
     * Assigned in initView; serves as the status layout's retry callback, showing loading again
     * and rerunning reload.
     */
    private lateinit var loadingAction: () -> Unit

    override fun getLayoutId(): Int {
        return R.layout.activity_credit
    }

    override fun getViewModel(): Class<CreditViewModel> {
        return CreditViewModel::class.java
    }

    /**
     * Sets the header from the current login state, then follows LoginEvent for this activity's
     * lifecycle: code 0 switches to the logged-in header and refetches credits, while null or any
     * other code falls back to the logged-out header.
     */
    private fun checkLoginState() {
        if (isLogin()) {
            updateAccountInfo()
        } else {
            initAccountInfo()
        }
        EventBusHolder.get().channel(
            LoginEvent::class.java
        ).observe(this) { loginEvent: LoginEvent ->
            logMessage("refreshUserData", loginEvent.code.toString() + "  " + loginEvent.msg)
            val code = loginEvent.code
            if (code == null || code != 0) {
                initAccountInfo()
            } else {
                updateAccountInfo()
                tryUpdate()
            }
        }
    }

    /**
     * Inflates layout_credit_header with the group as parent only for layout params (attach
     * false), hands it to the group through attachViewDataBinding and wires focus styling and
     * clicks. Nothing happens to the header when componentGroup is null, but checkLoginState still
     * runs.
     */
    private fun bindHeader() {
        mBinding.componentGroup?.let { group ->

            val vb = DataBindingUtil.inflate<DownloadBinding>(
                LayoutInflater.from(this),
                R.layout.layout_credit_header,
                group,
                false
            )

            group.attachViewDataBinding(vb)
            headerBinding = vb

            // On focus the login area grows to 1.1x in 50 ms, switches to the focused icon and
            // turns its title black; losing focus restores 1.0x, the normal icon and 50% white
            // text.
            vb.buttonLayout.setOnFocusChangeListener { view, hasFocus ->
                vb.buttonLayout.isSelected = hasFocus
                if (hasFocus) {
                    ViewCompat.animate(view).scaleX(1.1f).scaleY(1.1f).setDuration(50).start()
                    vb.iconImage.setImageResource(R.drawable.ic_credit_login_focus)
                    vb.titleText.setTextColor(vb.getColor(R.color.black))
                } else {
                    ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).setDuration(50).start()
                    vb.iconImage.setImageResource(R.drawable.ic_credit_login_normal)
                    vb.titleText.setTextColor(vb.getColor(R.color.white_50))
                }
            }
            // All four header buttons share this activity's onClick, which dispatches on view id.
            vb.secondButton.setOnClickListener(this)
            vb.buttonLayout.setOnClickListener(this)
            vb.firstButton.setOnClickListener(this)
            vb.thirdButton.setOnClickListener(this)
        }
        checkLoginState()
    }

    override fun initData() {

        // Starts the component load; its result arrives through the observer below.
        mViewModel.reload()
        // A null or empty list shows the empty layout and skips the header. A non-empty list is
        // appended, the group is notified, and then the header is bound.
        mViewModel.getComponentsLive().observe(this, Observer { list ->
            if (list == null || list.isEmpty()) {
                mStatusLayoutManager?.showEmptyLayout()
                return@Observer
            }
            mStatusLayoutManager?.showSuccessLayout()
            mBinding.componentGroup?.let {
                it.addAll(list)
                it.notifyDataChanged()
                bindHeader()
            }
        })
        // Copies hasCredit onto each loaded app model whose package matches an entry. For example,
        // with app models for packages a and b and entries [b(true), a(false)], a gets false and b
        // gets true. The inner break stops at the first match for each model.
        mViewModel.getCreditAppsLive().observe(this, Observer {
            if (it.isNullOrEmpty()) return@Observer
            if (mViewModel.getAppModels().isNullOrEmpty()) return@Observer
            for (appModel in mViewModel.getAppModels()!!) {
                for (model in it) {
                    if (appModel!!.getPkage() == model.packageName) {
                        appModel!!.setHasCreditReceive(model.hasCredit)
                        break
                    }
                }
            }
        })

        // Writes into the same sizeText the credit-total observer uses, so whichever emits last is
        // shown.
        mViewModel.getCreditTextLive().observe(this) {
            headerBinding?.sizeText?.text = it
        }
    }

    /**
     * Shows the header progress bar and waits for a countdown before refreshing; the bar is hidden
     * only in onFinish, so it stays visible for the whole countdown.
     */
    private fun showRefreshProgress() {
        headerBinding?.progressBar?.visibility = View.VISIBLE
        CountdownTimer.start(
            1000L,
            2,
            object : CountdownTimer.TimerCallback {
                override fun onFinish() {
                    refreshCredits()
                    headerBinding?.progressBar?.visibility = View.GONE
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                }
            })

    }

    override fun initView() {
        mBinding = dataBinding as ComponentGroupBinding
        loadingAction = {
            mStatusLayoutManager?.showLoadingLayout()
            mViewModel.reload()
        }

        // Wraps componentGroup in the status layout; the !! means a layout without componentGroup
        // fails here.
        mStatusLayoutManager = getStatusLayoutManager(mBinding.componentGroup!!, onRetry = loadingAction)
        mStatusLayoutManager?.showLoadingLayout()

        mBinding.componentGroup?.let { group ->
            group.setItemClickCall(this)
            group.setItemBindCall(this)
        }

        // A loading CreditEvent refreshes after the countdown with a visible progress bar; any
        // other CreditEvent refreshes at once.
        EventBusHolder.get().channel(CreditEvent::class.java).observe(this) {

            if (it.isLoading) showRefreshProgress()
            else refreshCredits()

        }

    }

    /**
     * Picks a branch by the binding type of the clicked holder and casts bean to the model that
     * belongs to that item layout; a bean of another type would throw ClassCastException.
     */
    override fun itemClick(viewHolder: DataBindingViewHolder, bean: Any, position: Int) {
        val binding = viewHolder.binding
        // Activity items: when logged in, a finished activity only toasts, the registration
        // activity is marked in progress and opens registration, and any other activity is routed
        // through mossRouter. When logged out, the registration item is still marked in progress
        // before login starts.
        if (binding is ItemCreditActiveBinding) {
            val model = bean as CreditConfigModel
            if (isLogin()) {
                if (model.activeFinish) {
                    getString(R.string.finish_active).toast()
                    logMessage("router", "active is finish")
                } else {
                    if (model.activeCode == "user_credits_reg_lanbefen") {
                        binding.textActive.setText(R.string.credit_doing)
                        binding.textActive.setTextColor(getResColor(R.color.black_20))
                        ActivityTracker.getInstance().goToRegister()
                    } else {
                        mossRouter(
                            model.packageName,
                            model.param,
                            model.openType,
                            model.open,
                            30
                        )
                    }
                }
            } else {
                if (model.activeCode == "user_credits_reg_lanbefen") {
                    binding.textActive.setText(R.string.credit_doing)
                    binding.textActive.setTextColor(getResColor(R.color.black_20))
                }
                login()
            }
        } else if (binding is ItemCreditAppBinding) {
            val model = bean as CreditAppModel
            val appname = model.getAppname()
            // The "更多" entry does not launch an app; it opens CreditAppActivity filtered by the
            // type taken from its action.
            if (appname == "更多") {
                if (model.getAction().isNullOrEmpty()) {
                    logMessage("router", "action is null")
                    return
                }
                // Read the "type" value from the action's query string
                var typeValue = ""
                // For an action "x?type=5&page=1", splitting on "?" gives "type=5&page=1", then
                // "&" gives "type=5" and "page=1", and "type=5" yields typeValue "5". Every pair
                // whose text contains "type" overwrites the value, so the last such pair wins.
                val strings = model.getAction().split("?")
                val param = strings[1].split("&")
                for (p in param) {
                    if (p.contains("type")) {
                        val split: List<String> = p.split("=")
                        typeValue = split[1]
                    }
                }
                if (!typeValue.isNullOrEmpty()) {
                    val intent = Intent(this@CreditActivity, CreditAppActivity::class.java)
                    intent.putExtra("type", typeValue)
                    intent.putPointParam(
                        30,
                        pointParam = mViewModel.getPointParam()
                    )
                    startActivity(intent)
                }
            } else {
                // Launches the app directly when it is installed. Otherwise it routes by the
                // model's action, using pointChannel or the default channel.
                if (PackageUtil.isAppInstalled(
                        this.applicationContext(),
                        model.getPkage()
                    )
                ) {
                    PackageUtil.runApp(this, model.getPkage())
                } else {
                    this.router(
                        model.getAction(),
                        30,
                        pointChannel ?: PointConstants.defaultChannel(),
                        mViewModel.getPointParam()
                    )
                }
            }
        } else if (binding is PlateConfigBinding) {
            val model = bean as PlateDetailConfig
            this.router(model)
        } else if (binding is CreditGoodsBinding) {
            val model = bean as CreditGoodsModel
            // The last goods card opens the full commodity list; any other card opens its detail,
            // keyed by contentId.
            if (model.isLast()) {
                val intent = Intent(this@CreditActivity, CreditCommodityActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@CreditActivity, CommodityActivity::class.java)
                intent.putExtra("contentId", model.id)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Each header button id maps to one destination: credit details, the rules web page,
            // the property screen opened at position 1, or login.
            R.id.btn_detail -> {
                val intent = Intent(this@CreditActivity, CreditDetailActivity::class.java)
                startActivity(intent)
            }

            R.id.btn_rule -> {
                val intent = Intent(this@CreditActivity, WebViewActivity::class.java);
                intent.putExtra("channel", "com.lanbefen.appstore");
                intent.putExtra("url", GlobalConfig.CREDIT_RULE);
                startActivity(intent)
            }

            R.id.btn_coupon -> {
                val intent = Intent(this@CreditActivity, CreditPropertyActivity::class.java)
                intent.putExtra("selectedPosition", 1)
                startActivity(intent)
            }

            R.id.btn_login -> {
                login();
            }
        }
    }

    /**
     * Removes the forever-observer so the singleton's creditTotal no longer holds a lambda that
     * captures this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        totalObserver?.let {
            UpgradeListViewModel.getInstance().creditTotal.removeObserver(it)
            totalObserver = null
        }
    }

    /**
     * When the activity is brought back to front with isScrollTop set, the list jumps to its first
     * item.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        isScrollTop = intent?.getBooleanExtra("isScrollTop", false) ?: false
        if (isScrollTop) {
            isScrollTop = false
            mBinding.componentGroup.scrollToItem(0)
        }
    }

    /**
     * Refreshes the credit total and user credit when returning to this screen, for example after
     * spending credits elsewhere.
     */
    override fun onRestart() {
        super.onRestart()
        tryUpdate()
    }

    /**
     * Refreshes both credit sources: the shared total shown in sizeText and the view model's user
     * credit text.
     */
    private fun tryUpdate() {
        UpgradeListViewModel.getInstance().fetchTotalCredit()
        mViewModel.loadUserCredit()
    }

    /**
     * The first bound item asks for focus after 500 ms, posted on its root so that the request
     * happens after the item is attached. Goods cards also get focus styling: focused cards use
     * the focus badge background and black text, and unfocused cards go back to the normal badge
     * and white text.
     */
    override fun bind(binding: ViewDataBinding, bean: Any, position: Int) {
        if (!focusRequested) {
            focusRequested = true
            binding.root.postDelayed({
                binding.root.requestFocus()
            }, 500L)
        }

        if (binding is CreditGoodsBinding) {
            binding.cardLayout.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    binding.badgeImage.setBackgroundResource(R.drawable.bg_credit_commity_bottom_focus)
                    binding.descText.setTextColor(getResColor(R.color.black))
                    binding.nameText.setTextColor(getResColor(R.color.black))
                } else {
                    binding.badgeImage.setBackgroundResource(R.drawable.bg_credit_commity_bottom)
                    binding.descText.setTextColor(getResColor(com.lorvirel.widget.R.color.white))
                    binding.nameText.setTextColor(getResColor(com.lorvirel.widget.R.color.white))
                }
            }
        }
    }

}
