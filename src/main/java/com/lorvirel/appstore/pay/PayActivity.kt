/*
 * Runs a three-step payment flow in one activity: a login page, a pay page and a result page,
 * swapped in one container and tagged "0", "1" and "2". initView picks the first page from the
 * login state and subscribes to login and pay events. Those events and the back key either call
 * changePager or end the activity, often after sending a code through PayManager. changePager is
 * the only place that updates currentFragment and currentIndex, and it keeps them in step. finish
 * clears the tagged fragments after the activity is told to finish.
 */
package com.lorvirel.appstore.pay

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ActivityPayBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.pay.fragment.PayFragment
import com.lorvirel.appstore.pay.fragment.PayLoginFragment
import com.lorvirel.appstore.pay.fragment.PayResultFragment
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.PayEvent
import com.lorvirel.appstore.viewmodel.PayViewModel
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

class PayActivity : BaseActivity<PayViewModel>() {
    private lateinit var binding: ActivityPayBinding

    private var currentFragment: Fragment? = null
    /**
     * Index of the visible page, which onBackPressed reads to choose its result code; it stays 0
     * until initView calls changePager.
     */
    private var currentIndex = 0
    override fun finish() {
        super.finish()
        releaseFragment()
    }

    /**
     * Removes all three tagged pages in one transaction. commitAllowingStateLoss is used because
     * this runs from finish, when the activity state may already be saved and a plain commit would
     * throw.
     */
    private fun releaseFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val loginPage = supportFragmentManager.findFragmentByTag("0")
        if (loginPage != null) {
            fragmentTransaction.remove(loginPage)
        }
        val payPage = supportFragmentManager.findFragmentByTag("1")
        if (payPage != null) {
            fragmentTransaction.remove(payPage)
        }
        val resultPage = supportFragmentManager.findFragmentByTag("2")
        if (resultPage != null) {
            fragmentTransaction.remove(resultPage)
        }
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = null
    }

    override fun prepareBackgroundConfig(): Boolean {
        return false
    }

    override fun setContentView(view: View?) {
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays;
        // it is set before the content view is attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.setContentView(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    override fun getViewModel(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun initData() {
    }


    override fun initView() {
        binding = getDataBinding() as ActivityPayBinding
        binding.contactText.text = SpUtils.getString(
            applicationContext, "auth_contact", ""
        )
        // A logged-out start shows the login page and listens for login events, so that a code 0
        // login event moves on to the pay page. A logged-in start skips both and opens the pay
        // page directly.
        if (isLogin(this)) {
            changePager(1)
        } else {
            changePager(0)
            EventBusHolder.get().channel(LoginEvent::class.java).observe(this) {
                onLoginEvent(it)
            }
        }
        EventBusHolder.get().channel(PayEvent::class.java).observe(this) {
            onPayEvent(it)
        }
    }

    override fun onBackPressed() {
        // Back from the login page reports -5 and back from the pay page reports -4, and then the
        // activity closes. Back from the result page returns to the pay page and keeps the
        // activity open.
        when (currentIndex) {
            0 -> {
                PayManager.getInstance().sendResult(-5)
            }
            1 -> {
                PayManager.getInstance().sendResult(-4)
            }
            2 -> {
                changePager(1)
                return
            }
        }
        super.onBackPressed()
    }

    // Maps pay event codes to a page change or a result reported to the caller
    private fun onPayEvent(payEvent: PayEvent) {
        // Codes 1 and 2 only switch pages, and 0 and 3 close without sending a result. Each other
        // listed code sends its result before closing; for example, 4 and 6 both send -2. Unlisted
        // codes are ignored.
        when (payEvent.code) {
            0 -> {
                finish()
            }
            1 -> {
                changePager(2)
            }
            2 -> {
                changePager(1)
            }
            3 -> {
                finish()
            }
            4, 6 -> {
                PayManager.getInstance().sendResult(-2)
                finish()
            }
            5 -> {
                PayManager.getInstance().sendResult(-6)
                finish()
            }
            7 -> {
                PayManager.getInstance().sendResult(-7)
                finish()
            }
            8 -> {
                PayManager.getInstance().sendResult(-3)
                finish()
            }
            9 -> {
                PayManager.getInstance().sendResult(-9)
                finish()
            }
        }
    }

    private fun changePager(index: Int) {
        // Pages are reused by tag: the first visit to an index creates and adds its fragment, and
        // later visits only show it. For example, going from 1 to 2 the first time adds a
        // PayResultFragment tagged "2", hides the pay page and hides the indicator.
        var destFragment = supportFragmentManager.findFragmentByTag(index.toString())
        val ft = supportFragmentManager.beginTransaction()
        if (destFragment == null) {
            when (index) {
                0 -> {
                    destFragment = PayLoginFragment()
                    binding.indicator.visibility = View.VISIBLE
                }
                1 -> {
                    destFragment = PayFragment()
                    binding.indicator.visibility = View.VISIBLE
                }
                2 -> {
                    destFragment = PayResultFragment()
                    binding.indicator.visibility = View.GONE
                }
            }
            ft.add(R.id.frame, destFragment!!, index.toString())
        } else {
            ft.show(destFragment)
        }
        // Hiding the previous page keeps one page visible while every page added so far stays in
        // the fragment manager.
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        ft.commit()
        // Sets the indicator again for every index, so it is also correct when an existing
        // fragment is reused: visible on the login and pay pages, gone on the result page.
        if (index == 0 || index == 1) {
            binding.indicator.visibility = View.VISIBLE
        } else if (index == 2) {
            binding.indicator.visibility = View.GONE
        }
        currentFragment = destFragment
        currentIndex = index
    }

    private fun onLoginEvent(loginEvent: LoginEvent) {
        when (loginEvent.code) {
            0 -> {
                changePager(1)
            }
        }
    }

}
