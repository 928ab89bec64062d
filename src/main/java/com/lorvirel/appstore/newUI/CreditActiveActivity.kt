/*
 * Shows an activity page identified by an activeCode, taken from intent extras or from the
 * launching URI's query, as one of two pages hosted in a single frame. initData checks the code,
 * then observes the view model's active data; each non-null value builds a TabPagerAdapter and
 * shows the page at currentPosition. switchTo swaps pages by removing the current fragment and
 * adding or showing the target, tagged by its position, and also swaps the background image. Key
 * handling moves between the two pages with D-pad and back keys, and currentPosition survives
 * recreation through the saved state.
 */
package com.lorvirel.appstore.newUI

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.base.getStatusLayoutManager
import com.lorvirel.appstore.databinding.ActivityCreditActiveBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.newUI.detail.ListViewModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.CreditEvent
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.AppViewModel
import com.lorvirel.appstore.widget.FocusButton
import com.lorvirel.appstore.widget.fragmentpager.TabPagerAdapter
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.round.RoundConstraintLayout
import com.lanbefen.appstore.R

class CreditActiveActivity : BaseActivity<AppViewModel>() {

    /**
     * Page index, 0 or 1 in the shown code; saved under "position" in onSaveInstanceState and read
     * back in onCreate, so a recreated activity reopens the same page.
     */
    private var currentPosition = 0

    /**
     * The fragment last added or shown by switchTo; it is removed when another page is switched
     * to, so only one page stays in the frame.
     */
    private var currentFragment: Fragment? = null

    /**
     * Stays null until the first non-null active data arrives, and is rebuilt on each later value.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    override fun getViewModel(): Class<AppViewModel> {
        return AppViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_active
    }

    override fun prepareBackgroundConfig() = false
    lateinit var mBinding: ActivityCreditActiveBinding

    override fun initView() {
        mBinding = getDataBinding() as ActivityCreditActiveBinding
        // Retry shows the loading layout and loads again; the empty state offers no retry.
        mStatusLayoutManager = getStatusLayoutManager(mBinding.frame, 0, "活动异常，请稍后尝试", onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            getData()
        }, showEmptyRetry = false
        )
    }

    override fun initData() {
        // Each parameter is read from the intent extras first and, when empty, from the query of
        // the intent's data URI, so both a direct start and a link can open this screen.
        var activeCode = intent?.getStringExtra("activeCode")
        if (TextUtils.isEmpty(activeCode)) {
            activeCode = intent?.data?.getQueryParameter("activeCode")
        }
        mViewModel.setActiveCode(activeCode)
        // The check reads the code back from the view model, so an empty code from both sources
        // ends the activity with a toast before any observer or load is set up.
        if (mViewModel.getActiveCode().isNullOrEmpty()) {
            "活动参数错误".toast()
            finish()
            return
        }
        var type = intent?.getStringExtra("type")
        if (TextUtils.isEmpty(type)) {
            type = intent?.data?.getQueryParameter("type")
        }
        var name = intent?.getStringExtra("name")
        if (TextUtils.isEmpty(name)) {
            name = intent?.data?.getQueryParameter("name")
        }
        mViewModel.getActiveData().observe(this) {
            it ?: return@observe
            // type and name, which may still be null, go to the adapter that builds the pages;
            // switchTo(currentPosition) then shows the saved or first page.
            pagerAdapter = TabPagerAdapter(type, name, this@CreditActiveActivity)
            switchTo(currentPosition)
        }
        getData()
    }

    private fun updateBackground(position: Int) {
        val data = mViewModel.getActiveData().value
        data?.run {
            // Page 0 uses backgroundImage and any other position uses secondBackgroundImage;
            // nothing is loaded while active data is null.
            val bg = if (position == 0) {
                backgroundImage
            } else {
                secondBackgroundImage
            }
            GlideLoader.loadImage(bg, mBinding.imageView, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, true)
        }
    }

    override fun getData() {
        super.getData()
        mViewModel.loadActive()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("position")
        }
        // A credit event always refreshes credit and user data; a login event does so only when
        // its code is 0.
        EventBusHolder.get().channel(CreditEvent::class.java)
            .observe(this) {
                mViewModel.refreshCredit()
                mViewModel.refreshUserData()
            }
        EventBusHolder.get().channel(LoginEvent::class.java)
            .observe(this) {
                if (it.code == 0) {
                    mViewModel.refreshCredit()
                    mViewModel.refreshUserData()
                }
            }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val focus = window.decorView.findFocus()

        // Before data has loaded, and for any action other than ACTION_DOWN, keys get only the
        // default handling.
        if ((mViewModel.getActiveData().value == null) || (event.action != KeyEvent.ACTION_DOWN)) {
            return super.dispatchKeyEvent(event)
        }

        // Moving past the edge of one page switches to the other page
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                // On page 0, back and escape fall through to the default handling.
                if (currentPosition == 1) {
                    switchTo(0)
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (currentPosition == 0 && focus != null) {
                    val next = focus.focusSearch(View.FOCUS_DOWN)
                    // Switches when nothing lies below the focused view, or when focus would move
                    // from a RoundConstraintLayout to a FocusButton; the key is then consumed.
                    if (next == null || (focus is RoundConstraintLayout && next is FocusButton)) {
                        switchTo(1)
                        return true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (currentPosition == 1) {
                    val next = focus?.focusSearch(View.FOCUS_UP)
                    // Unlike the down case, the key is not consumed here, so after switching it
                    // still reaches the default dispatch.
                    if (next == null) {
                        switchTo(0)
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }


    fun switchTo(position: Int) {
        updateBackground(position)

        // Before returning to page 0, the fragment tagged "1" is reset through ListViewModel.
        if (position == 0) {
            supportFragmentManager
                .findFragmentByTag("1")?.run {
                    (this as ListViewModel).reset()
                }
        }
        var fragment = supportFragmentManager
            .findFragmentByTag("" + position)

        val transaction = supportFragmentManager.beginTransaction()

        // The outgoing page is removed, not hidden; removal is skipped when it is the target
        // itself, as when new data shows the current page again.
        if (currentFragment != null && currentFragment !== fragment) {
            transaction.remove(currentFragment!!)
        }

        // A page is created through pagerAdapter only on first use; a page that is still attached
        // under its tag is shown instead.
        if (fragment == null) {
            fragment = pagerAdapter?.createFragment(position)
            transaction.add(mBinding.frame.id, fragment!!, position.toString())
        } else {
            transaction.show(fragment)
        }
        // commit() runs later, so currentFragment and currentPosition are updated before the
        // transaction has executed.
        transaction.commit()
        currentFragment = fragment
        currentPosition = position
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("position", currentPosition)
    }

}
