/*
 * Shows a list of category menu entries and one CategoryFragment for the selected entry, driven by
 * remote-control focus. initData reads the category id from the intent extra or the URI query,
 * registers the menu observer and calls getData. The observer switches the status layout and,
 * after a delay, selects the entry whose code matches that id. Selection and clicks both go
 * through updateMenuFocus, which restyles the old and new entries and swaps fragments tagged by
 * their position. dispatchKeyEvent sets the go-home flag and keeps the selected entry highlighted
 * when focus leaves the menu upward or to the right.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.graphics.Color
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ActivityAppListBinding
import com.lorvirel.appstore.newUI.detail.CategoryFragment
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.viewmodel.CategoryMenuViewModel
import com.lorvirel.widget.GenericMotionUtil
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.TvRecyclerView
import androidx.core.view.ViewCompat

open class AppCategoryActivity : BaseActivity<CategoryMenuViewModel>() {

    private lateinit var binding: ActivityAppListBinding

    /**
     * Stays null when neither the extra nor the URI gives a classid. In that case getData requests
     * nothing.
     */
    private var categoryId: String? = null


    override fun getData() {
        super.getData()
        categoryId?.let {
            mViewModel.loadCategoryMenus(it)
        }
    }

    override fun initData() {
        // The extra takes priority; the URI query parameter is read only when the extra is
        // missing.
        categoryId = intent.getStringExtra("classid")

        if(categoryId == null) {
            intent.data?.apply {
                categoryId = getQueryParameter("classid")
            }
        }

        mViewModel.dataLiveData.observe(this) {
            // A null or empty list shows the error layout. Its retry callback shows the loading
            // layout and calls getData again.
            if (it.isNullOrEmpty()) {
                mStatusLayoutManager?.showErrorLayout()
                return@observe
            }
            mStatusLayoutManager?.showSuccessLayout()

            // 选中与 classid 对应的分类，找不到时选中第一项
            binding.recyclerView.postDelayed({
                // Picks the first entry whose non-empty code equals categoryId. For example, codes
                // [a, b, c] with categoryId "b" give position 1. No match, or a null id, leaves
                // position 0. The 500 ms delay gives the list time to lay out its items before
                // selection.
                var firstSelectedPosition = 0
                var index = 0
                for (item in it) {
                    if (!item.code.isNullOrEmpty() && item.code == categoryId) {
                        firstSelectedPosition = index
                        break
                    }
                    index++
                }
                binding.recyclerView.setSelection(firstSelectedPosition)
            }, 500)
        }

        getData()
    }

    override fun getLayoutId(): Int = R.layout.activity_app_list

    override fun getViewModel(): Class<CategoryMenuViewModel> =
        CategoryMenuViewModel::class.java

    override fun initView() {
        binding = dataBinding as ActivityAppListBinding
        binding.setPresenter(mViewModel)

        // The retry callback shows the loading layout before the request, so the user sees
        // progress instead of the old error.
        mStatusLayoutManager = getStatusLayoutManager(
            binding.viewGroup,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                getData()
            }
        )

        GenericMotionUtil.setOnGenericMotionListener(binding.searchButton)

        binding.searchButton.setOnClickListener {
            router("SEARCH")
        }

        // A focused search button gets the dark text and black icon; an unfocused one goes back to
        // the light styling.
        binding.searchButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.searchIcon.setImageResource(R.drawable.ic_category_search_black)
                binding.searchText.setTextColor(Color.parseColor("#0B1325"))
            } else {
                binding.searchIcon.setImageResource(R.drawable.ic_category_search)
                binding.searchText.setTextColor(Color.parseColor("#CCFFFFFF"))
            }
        }

        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView,
                itemView: View,
                position: Int

            ) {
                // Runs only for items without focus. The entry at selectedIndex keeps the
                // selected-but-unfocused style (white, bold, scaled 1.16, select background).
                // Every other entry reverts to plain white_80 at normal size. The focused style
                // (dark text, focus background) is applied only by updateMenuFocus.
                val txtView = itemView.findViewById<TextView>(R.id.btn_category_menu)
                val menuLayout = itemView.findViewById<FrameLayout>(R.id.layout_menu)
                if(!itemView.hasFocus()){
                    if(selectedIndex == position){
                        txtView?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                        txtView?.setTypeface(null, Typeface.BOLD)
                        txtView?.let { ViewCompat.animate(it).scaleX(1.16f).scaleY(1.16f).setDuration(50L).start() }
                        menuLayout?.setBackgroundResource(R.drawable.bg_category_item_select)
                    }else{
                        txtView?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_80))
                        txtView?.setTypeface(null, Typeface.NORMAL)
                        txtView?.let { ViewCompat.animate(it).scaleX(1.0f).scaleY(1.0f).setDuration(50L).start() }
                        menuLayout?.setBackgroundResource(com.lorvirel.widget.R.color.transparent)
                    }
                }
            }

            override fun onItemSelected(
                parent: TvRecyclerView,
                itemView: View,
                position: Int

            ) {
                // Selection and clicks share one path, so both restyle the entry and switch the
                // fragment.
                updateMenuFocus(parent,itemView,position)
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
                updateMenuFocus(parent, itemView, position)
            }

        })
    }

    /**
     * Position of the entry whose fragment is shown. It starts at 0, so the first call for
     * position 0 skips the revert-and-remove step.
     */
    private var selectedIndex = 0
    private var currentFragment:Fragment? = null
    /**
     * The view of the selected entry. dispatchKeyEvent restyles it when focus leaves the menu.
     */
    private var selectedItemView:View? = null

    private fun updateMenuFocus(parent: TvRecyclerView,itemView: View,position: Int) {
        // When the position changes, the old entry is reverted and its fragment is removed, not
        // hidden. Reselecting the same position, for example with a second click, skips this step,
        // so the existing tagged fragment is found and shown again.
        if(selectedIndex != position && selectedIndex < parent.itemCount){
            val menuText = selectedItemView?.findViewById<TextView>(R.id.btn_category_menu)
            val menuLayout = selectedItemView?.findViewById<FrameLayout>(R.id.layout_menu)

            menuText?.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_80))
            menuText?.setTypeface(null, Typeface.NORMAL)
            menuText?.let { ViewCompat.animate(it).scaleX(1f).scaleY(1f).setDuration(50L).start() }
            menuLayout?.setBackgroundResource(com.lorvirel.widget.R.color.transparent)

            currentFragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
        }
        selectedItemView = itemView
        selectedIndex = position

        val txtView = itemView.findViewById<TextView>(R.id.btn_category_menu)
        val menuLayout = selectedItemView?.findViewById<FrameLayout>(R.id.layout_menu)

        txtView?.setTextColor(Color.parseColor("#0B1325"))
        txtView?.setTypeface(null, Typeface.BOLD)
        txtView?.let { ViewCompat.animate(it).scaleX(1.16f).scaleY(1.16f).setDuration(50L).start() }
        menuLayout?.setBackgroundResource(R.drawable.bg_category_item_focus)

        // Fragments are tagged with their position as a string; position 3 uses tag "3".
        currentFragment = supportFragmentManager.findFragmentByTag(""+position)

        currentFragment.let {
            val transaction = supportFragmentManager.beginTransaction()
            if(it == null){
                // This needs the menu list to be loaded and the entry to have a non-null code and
                // name. The !! operators throw otherwise.
                val categoryMenuModel = mViewModel.dataLiveData.value!!.get(position)
                val code = categoryMenuModel.code!!
                val name = categoryMenuModel.categoryName!!
                currentFragment = CategoryFragment.newInstance(code,name)
                transaction.add(tv.huan.iot.R.id.content,currentFragment!!,position.toString())
            }else {
                transaction.show(it)
            }
            transaction.commit()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean{
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Back or Escape only sets mGoHome when shouldGoHome allows it. The event still falls
            // through to super for normal handling.
            if ((event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) && AppConfig.isBackToHomeEnabled()) {
                applicationContext().apply {
                    if (shouldGoHome()) {
                        mGoHome = true
                    }
                }
            }
        }

        // These special cases apply only while a menu entry holds focus.
        window.decorView.findFocus()?.apply {
            if(id == R.id.btn_category_menu){
                // Pressing Up on the first entry gives the selected entry the
                // selected-but-unfocused style, moves focus to the search button and consumes the
                // event.
                if(event.keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN && selectedIndex == 0){
                    selectedItemView?.apply {
                        val txtView =  findViewById<TextView>(R.id.btn_category_menu)
                        val menuLayout = findViewById<FrameLayout>(R.id.layout_menu)
                        txtView?.setTextColor(this@AppCategoryActivity.resources.getColor(com.lorvirel.widget.R.color.white))
                        txtView?.setTypeface(null, Typeface.BOLD)
                        txtView?.let { ViewCompat.animate(it).scaleX(1.16f).scaleY(1.16f).setDuration(50L).start() }
                        menuLayout?.setBackgroundResource(R.drawable.bg_category_item_select)
                    }
                    binding.searchButton.requestFocus()
                    return true
                }else if(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                    if(selectedItemView != null){
                        val txtView =  selectedItemView?.findViewById<TextView>(R.id.btn_category_menu)
                        val menuLayout = selectedItemView?.findViewById<FrameLayout>(R.id.layout_menu)
                        txtView?.setTextColor(this@AppCategoryActivity.resources.getColor(com.lorvirel.widget.R.color.white))
                        txtView?.setTypeface(null, Typeface.BOLD)
                        txtView?.let { ViewCompat.animate(it).scaleX(1.16f).scaleY(1.16f).setDuration(50L).start() }
                        menuLayout?.setBackgroundResource(R.drawable.bg_category_item_select)
                        return false
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        // The item listener is cleared before super.onDestroy, and the held item view is released
        // afterwards.
        binding.recyclerView.setOnItemListener(null)
        super.onDestroy()
        selectedItemView = null
    }

}
