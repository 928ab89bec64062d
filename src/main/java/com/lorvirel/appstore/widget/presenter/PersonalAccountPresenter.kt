/*
 * Drives the personal account card, which shows the user's credit total and soon-to-expire credits
 * from the shared UpgradeListViewModel.instance.creditTotal. Clicks on the account sections become
 * activity launches or a login request. The binding is captured in createViewHolder, and
 * updateCreditViews writes through it. bindViewHolder registers a lifecycle-bound credit observer
 * and a forever observer on the UserEvent channel, each guarded by a null field.
 * onUnbindViewHolder removes both, nulls those fields and clears the shared total, so the next
 * bind registers them again.
 */
package com.lorvirel.appstore.widget.presenter

import android.os.Handler
import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.LayoutPersonalAccountLayoutBinding
import com.lorvirel.appstore.esdownload.JsSlotCache
import com.lorvirel.appstore.json.model.credit.CreditTotalModel
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.newUI.CreditActivity
import com.lorvirel.appstore.newUI.CreditPropertyActivity
import com.lorvirel.appstore.pay.PayOrderActivity
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.UserEvent
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import java.text.NumberFormat

class PersonalAccountPresenter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val fragment: Fragment
) : BindingPresenter(R.layout.layout_personal_account_layout),
    View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Set in createViewHolder from the last holder created. updateCreditViews writes only through
     * this field, not through the holder being bound.
     */
    private var binding: LayoutPersonalAccountLayoutBinding? = null
    private var creditManager: UpgradeListViewModel? = null
    /**
     * A non-null value means the observer is registered on creditTotal. bindViewHolder checks it
     * so that rebinding the card does not add a second observer.
     */
    private var creditObserver: Observer<CreditTotalModel?>? = null
    private var userEventObserver: Observer<UserEvent>? = null
    private var eventBus: EventBusHolder? = null
    private var handler: Handler? = null

    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)

        if (creditManager == null) {
            creditManager = UpgradeListViewModel.instance
        }
        if (creditObserver == null) {
            creditObserver = Observer { updateCreditViews(it) }
            // The observer is tied to viewLifecycleOwner, so LiveData stops delivering to it once
            // that owner is destroyed.
            UpgradeListViewModel.instance.creditTotal.observe(viewLifecycleOwner, creditObserver!!)
            UpgradeListViewModel.instance.fetchTotalCredit()
        }
        if (eventBus == null) {
            eventBus = EventBusHolder.get()
        }

        val localBinding = (viewHolder as DataBindingViewHolder).getBinding() as LayoutPersonalAccountLayoutBinding

        localBinding.accountRootView.onFocusChangeListener = this@PersonalAccountPresenter
        localBinding.accountGlodRootView.onFocusChangeListener = this@PersonalAccountPresenter
        localBinding.accountNodeRootView.onFocusChangeListener = this@PersonalAccountPresenter
        localBinding.accountRootView.setOnClickListener(this)
        localBinding.accountRootViewChild.setOnClickListener(this)
        localBinding.accountGlodRootView.setOnClickListener(this)
        localBinding.accountNodeRootView.setOnClickListener(this)

        if (userEventObserver == null) {
            // On any UserEvent, a new fetch is requested and the card is redrawn at once from the
            // value creditTotal holds now. A later change to creditTotal reaches the views through
            // creditObserver.
            userEventObserver = Observer {
                refreshCredits()
                updateCreditViews(UpgradeListViewModel.instance.creditTotal.value)
            }
        }
        // observeForever has no lifecycle, so this registration lasts until onUnbindViewHolder
        // removes it.
        eventBus?.channel(UserEvent::class.java)?.observeForever(userEventObserver!!)

        JsSlotCache.INSTANCE.setFirstLoad(false)
        refreshCredits()
    }

    private fun refreshCredits() {
        UpgradeListViewModel.instance.fetchTotalCredit()
    }

    private fun updateCreditViews(creditTotal: CreditTotalModel?) {
        // A null total hides both text views. Otherwise each view is decided on its own, one by
        // nextExpireCredits and the other by credits.
        if (creditTotal == null) {
            binding?.creditCount?.visibility = View.GONE
            binding?.creditExpireTip?.visibility = View.GONE
            return
        }
        if (creditTotal.nextExpireCredits > 0) {
            // The tip is built as HTML so the count can be coloured apart from the fixed text
            // around it; bringToFront keeps it drawn above its siblings.
            val expireTip = "<font color=\"#FFFFFFFF\">本月即将过期</font> <font color=\"#FF990A\"> " +
                "${formatCredits(creditTotal.nextExpireCredits)} " +
                "</font> <font color=\"#FFFFFFFF\">积分,快去使用吧</font>"
            binding?.creditExpireTip?.text = Html.fromHtml(expireTip)
            binding?.creditExpireTip?.visibility = View.VISIBLE
            binding?.creditExpireTip?.bringToFront()
        } else {
            binding?.creditExpireTip?.visibility = View.GONE
        }
        // Zero still shows a count, so a user with no credits sees 0, while a negative total hides
        // the view.
        if (creditTotal.credits >= 0) {
            binding?.creditCount?.text = String.format(
                getString(R.string.personal_account_credits),
                formatCredits(creditTotal.credits)
            )
            binding?.creditCount?.visibility = View.VISIBLE
        } else {
            binding?.creditCount?.visibility = View.GONE
        }
    }

    private fun formatCredits(credits: Int): String {
        val creditLabel = credits.toString()
        // Grouping is applied only above 10000, using the default locale's NumberFormat. For
        // example, 12345 becomes 12,345 in an English locale, while 10000 stays 10000.
        return if (credits > 10000) {
            val formatter = NumberFormat.getInstance()
            formatter.format(credits.toLong())
        } else {
            creditLabel
        }
    }

    // Opens the target screen when the user is logged in, otherwise starts the login flow.
    private fun startOrLogin(target: Class<*>?, requestCode: Int) {
        // A logged-in user with a null target also falls through to login. onClick calls this only
        // when isLogin() was false, so from there it always calls login with the given request
        // code.
        if (isLogin() && target != null) {
            fragment.requireActivity().startIntent(target)
            return
        }
        login(requestCode)
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        // Capturing the binding at creation lets updateCreditViews reach the card's views even
        // between binds.
        this.binding = dataBinding as LayoutPersonalAccountLayoutBinding
        return super.createViewHolder(dataBinding)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)

        val localBinding = (viewHolder as DataBindingViewHolder).getBinding() as LayoutPersonalAccountLayoutBinding

        localBinding.accountRootView.setOnClickListener(null)
        localBinding.accountRootViewChild.setOnClickListener(null)
        localBinding.accountGlodRootView.setOnClickListener(null)
        localBinding.accountNodeRootView.setOnClickListener(null)

        localBinding.accountRootView.onFocusChangeListener = null
        localBinding.accountGlodRootView.onFocusChangeListener = null
        localBinding.accountNodeRootView.onFocusChangeListener = null

        // The UserEvent observer has to be removed by hand because it was added with
        // observeForever. userEventObserver is nulled only after this removal has used it.
        if (eventBus != null) {
            eventBus?.channel(UserEvent::class.java)?.removeObserver(userEventObserver!!)
            eventBus = null
        }
        creditManager = null
        userEventObserver = null
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        // Both observers are removed before clearTotalCredit runs, so any change that call makes
        // to creditTotal no longer reaches this card's views.
        if (creditObserver != null) {
            UpgradeListViewModel.instance.creditTotal.removeObserver(creditObserver!!)
            creditObserver = null
        }
        UpgradeListViewModel.instance.clearTotalCredit()
        // Unbinds the field binding, which comes from the last created holder and is not
        // necessarily localBinding.
        binding?.unbind()
    }

    override fun onViewAttachedToWindow(viewHolder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)

        val localBinding = (viewHolder as DataBindingViewHolder).getBinding() as LayoutPersonalAccountLayoutBinding
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Every branch first checks the network and shows a toast instead of navigating when
            // it is down. The account entries open CreditActivity without any login check.
            R.id.account_root_view, R.id.account_root_view_child -> {
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.get())) {
                    getString(R.string.net_error).toast()
                    return
                }
                fragment.requireActivity().startIntent(CreditActivity::class.java)
            }
            R.id.account_node_root_view -> {
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.get())) {
                    getString(R.string.net_error).toast()
                    return
                }
                // A logged-out user gets a login request with code 7 here, and with code 2 in the
                // next branch.
                if (isLogin()) {
                    fragment.requireActivity().startIntent(PayOrderActivity::class.java)
                } else {
                    startOrLogin(PayOrderActivity::class.java, 7)
                }
            }
            R.id.account_glod_root_view -> {
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.get())) {
                    getString(R.string.net_error).toast()
                    return
                }
                if (isLogin()) {
                    fragment.requireActivity().startIntent(CreditPropertyActivity::class.java)
                } else {
                    startOrLogin(CreditPropertyActivity::class.java, 2)
                }
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {}
}
