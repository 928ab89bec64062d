/*
 * Shows a credit property screen, with a focusable menu list on one side and a fragment for the
 * chosen entry in a content container. getData asks the view model for the property list using the
 * current user's token, which may be null. When a non-empty list arrives, initData shows the
 * success layout and, after a short delay, selects the menu position passed in the intent. Item
 * clicks and selection changes both go through selectItem, which restyles the highlighted entry
 * and swaps fragments. Fragments are tagged by menu index and detached rather than removed, so
 * returning to an entry reuses its fragment.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ActivityCreditPropertyBinding
import com.lorvirel.appstore.json.model.credit.CreditPropertyModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.newUI.detail.CreditPropertyFirstFragment
import com.lorvirel.appstore.newUI.detail.CreditPropertyOtherFragment
import com.lorvirel.appstore.newUI.detail.CreditPropertySecondFragment
import com.lorvirel.appstore.newUI.detail.CreditRecordFragment
import com.lorvirel.appstore.viewmodel.PageModel2
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.TvRecyclerView
import androidx.core.view.ViewCompat
import androidx.core.view.get

class CreditPropertyActivity : BaseActivity<PageModel2>() {
    private lateinit var mBinding: ActivityCreditPropertyBinding
    private var currentFragment: Fragment? = null
    /**
     * The value -1 means no menu entry has been chosen yet, so selectItem skips restyling a
     * previous item.
     */
    private var selectedIndex = -1
    override fun getLayoutId() = R.layout.activity_credit_property
    override fun getViewModel() = PageModel2::class.java
    private val propertyModels = arrayListOf<CreditPropertyModel>()

    override fun getData() {
        super.getData()
        val user = LoginManager.instance.currentUser
        mViewModel.loadPropertyList(user?.userToken)
    }

    override fun initData() {
        mViewModel.propertyList.observe(this) {
            // A null or empty list leaves the status layout unchanged.
            if (it.isNullOrEmpty()) return@observe
            mStatusLayoutManager?.showSuccessLayout()
            mBinding.recyclerView.postDelayed({
                // restore the menu position requested by the caller
                val index = intent.getIntExtra("selectedPosition", 0)
                // Out-of-range positions are ignored. For example, a selectedPosition of 3 with
                // three items fails 3 > 3, so nothing is selected.
                if (it.size > index) {
                    mBinding.recyclerView.setSelection(index, 0, true)
                }
            }, 50)
        }
        // The observer is registered before the first request, so the first result is not missed;
        // retry calls getData again.
        getData()
    }

    override fun initView() {

        mBinding = dataBinding as ActivityCreditPropertyBinding
        mBinding.lifecycleOwner = this
        mBinding.setModel(mViewModel)
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.rootLayout,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                getData()
            })
        // The subtitle is read from shared preferences under "auth_contact" and is blank if that
        // key is unset.
        mBinding.subtitleView.text = SpUtils.getString(applicationContext,"auth_contact","")
        mBinding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView, itemView: View, position: Int
            ) {
                val menuTv = itemView.findViewById<TextView>(R.id.btn_property_menu)
                val menuFrame = itemView.findViewById<FrameLayout>(R.id.frame_menu)

                // Styling only happens once focus has left the item. The chosen entry keeps its
                // highlight background with white text, the others become transparent with dimmer
                // text, and both scale back to normal size.
                if (!itemView.hasFocus()) {
                    if (selectedIndex == position) {
                        menuTv?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                        menuTv.setBackgroundResource(R.drawable.bg_category_item_select)
                    } else {
                        menuTv?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_80))
                        menuTv.setBackgroundResource(com.lorvirel.widget.R.color.transparent)
                    }

                    ViewCompat.animate(menuFrame).scaleX(1f).scaleY(1f).setDuration(50L).start()
                }
            }


            // Clicks and focus selection share one path, so moving focus alone switches the
            // content fragment.
            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
                selectItem(parent, itemView, position)
            }

            override fun onItemSelected(
                parent: TvRecyclerView, itemView: View, position: Int
            ) {
                selectItem(parent, itemView, position)
            }
        })
    }

    /**
     * Highlights the entry at index and shows its fragment. Styling runs on every call, but the
     * fragment swap is skipped when index is already selected.
     */
    fun selectItem(parent: TvRecyclerView, itemView: View, index: Int) {
        if (selectedIndex != -1) {
            if (selectedIndex != index) {

                // findViewByPosition returns null when the previous row is not laid out, such as
                // when it has scrolled away, hence the null-safe calls.
                val lastItemView =
                    parent.layoutManager?.findViewByPosition(selectedIndex)
                val lastMenuTv =
                    lastItemView?.findViewById<TextView>(R.id.btn_property_menu)
                lastMenuTv?.setBackgroundColor(Color.TRANSPARENT)
                lastMenuTv?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_70))
                val menuFrame =
                    itemView.findViewById<FrameLayout>(R.id.frame_menu)
                ViewCompat.animate(menuFrame).scaleX(1f).scaleY(1f)
            }
        }

        // The new entry gets the focus background, black text and a 1.05 scale, even when it was
        // already selected.
        val menuTv = itemView.findViewById<TextView>(R.id.btn_property_menu)
        menuTv?.setBackgroundResource(R.drawable.property_menu_focus)
        menuTv?.setTextColor(resources.getColor(R.color.black))
        val menuFrame = itemView.findViewById<FrameLayout>(R.id.frame_menu)
        ViewCompat.animate(menuFrame).scaleX(1.05f).scaleY(1.05f).setDuration(50L).start()


        // This early return stops a repeated selection of the same entry from detaching and
        // reattaching its own fragment.
        if (selectedIndex == index) return
        selectedIndex = index
        val previousFragment = currentFragment
        // Tags are the index as text. For example, entry 2 looks up "2" and finds the record
        // fragment if it was shown earlier.
        currentFragment = supportFragmentManager.findFragmentByTag("$index")
        val transaction = supportFragmentManager.beginTransaction()
        // Detaching keeps the previous fragment in the manager, so a later tag lookup can find it
        // again.
        previousFragment?.let { transaction.detach(it) }
        // Index 0 maps to the first property fragment, 1 to the second, 2 to the record fragment,
        // and any higher index to a new other-property fragment stored under its own tag.
        if (currentFragment == null) currentFragment = when (index) {
            0 -> {
                CreditPropertyFirstFragment.newInstance()
            }
            1 -> {
                CreditPropertySecondFragment.newInstance()
            }

            2 -> {
                CreditRecordFragment.create()
            }
            else -> {
                CreditPropertyOtherFragment.newInstance()
            }
        }
        // A reused fragment is detached, so it is reattached; a newly created one is added to the
        // content container under its index tag.
        if (currentFragment!!.isDetached) transaction.attach(currentFragment!!)
        else transaction.add(tv.huan.iot.R.id.content, currentFragment!!, "$index")
        transaction.commit()
    }

    override fun onDestroy() {
        // The listener is cleared before base teardown, so the list no longer holds the anonymous
        // listener that references this activity.
        mBinding.recyclerView.setOnItemListener(null)
        super.onDestroy()
    }


}
