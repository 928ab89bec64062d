/*
 * Loads one special (topic) page and shows it. The class id comes from the "classid" intent extra,
 * or else from the deep-link query parameter, or else "0". The view model loads that id, and an
 * observer on specialModel hands each value to showSpecialContent. That method sets the
 * background, title and monitor report, then swaps in one content fragment picked by the model's
 * type. For odd types, dispatchKeyEvent takes over D-pad focus between each item's
 * child_group_down and its btn_download, which are siblings inside one ConstraintLayout.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.SpecialBaseBinding
import com.lorvirel.appstore.json.model.SpecialModel
import com.lorvirel.appstore.newUI.detail.BannerContentFragment
import com.lorvirel.appstore.newUI.detail.DetailPresenter
import com.lorvirel.appstore.newUI.detail.GeneralContentFragment
import com.lorvirel.appstore.newUI.detail.GridContentFragment
import com.lorvirel.appstore.newUI.detail.RankContentFragment
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.viewmodel.CategoryModel2
import com.lorvirel.widget.ProgressButton
import com.lanbefen.appstore.R

open class SpecialActivity : BaseActivity<CategoryModel2>() {

    private lateinit var mBinding: SpecialBaseBinding
    private var classId: String? = null
    private val fragmentTransaction = supportFragmentManager.beginTransaction()

    override fun getLayoutId() = R.layout.activity_special

    override fun getViewModel() = CategoryModel2::class.java
    /**
     * Looks for btn_download only in the direct parent of the given view, and only when that
     * parent is a ConstraintLayout. A null view, or any other parent, leaves focus unchanged.
     */
    private fun focusDownloadButton(view: View?) {
        val parent = view?.parent
        if (parent is ConstraintLayout) {
            parent.findViewById<ProgressButton>(R.id.btn_download)?.requestFocus()
        }
    }

    /**
     * Type 3 gives 3 rem 2 = 1, so its keys are handled here. Type 4 gives 0, and a null model or
     * type also becomes 0 through ?: 0, so those go straight to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Focus handling only applies to odd special types
        if ((mViewModel.specialModel.value?.type?.rem(2) ?: 0) == 0) {
            return super.dispatchKeyEvent(event)
        }

        // Only key-down is handled, so each press moves focus once and key-up passes through.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        val focused = window.decorView.findFocus() ?: return super.dispatchKeyEvent(event)
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up from the download button moves focus to its sibling child_group_down. The key
                // is consumed even when that sibling is not found.
                if (focused.id == R.id.btn_download) {
                    val parent = focused.parent
                    if (parent is ConstraintLayout) {
                        parent.findViewById<ConstraintLayout>(R.id.child_group_down)
                            ?.requestFocus()
                    }
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down goes back from child_group_down to the download button in the same parent.
                if (focused.id == R.id.child_group_down) {
                    focusDownloadButton(focused)
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (focused.id == R.id.btn_download) {
                    // focusSearch finds the next focusable view to the left, and focus then goes
                    // to the download button beside that view. Horizontal moves so land on the
                    // neighbouring item's button. If the found view's parent is not a
                    // ConstraintLayout, focus stays put, but the key is still consumed.
                    focusDownloadButton(focused.focusSearch(View.FOCUS_LEFT))
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (focused.id == R.id.btn_download) {
                    focusDownloadButton(focused.focusSearch(View.FOCUS_RIGHT))
                    return true
                }
            }

        }

        // Other keys, and arrows pressed on other views, fall back to the default handling.
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {
        classId = intent.getStringExtra("classid")
        if (classId == null) classId = intent.data?.getQueryParameter("classid")
        mViewModel.updatePointChannel(pointChannel)
        mViewModel.loadSpecial(classId ?: "0")
        // Called on every emitted value; null values are ignored in showSpecialContent.
        mViewModel.specialModel.observe(this, { specialModel ->
            showSpecialContent(specialModel)
        })
    }

    override fun initView() {
        mBinding = dataBinding as SpecialBaseBinding
        mBinding.lifecycleOwner = this
        // Retry shows the loading layout again and reloads with the same class id.
        mStatusLayoutManager = getStatusLayoutManager(mBinding.root, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            mViewModel.loadSpecial(classId ?: "0")
        })
        mStatusLayoutManager?.showLoadingLayout()
        mBinding.setActivity(this)
    }

    private fun showSpecialContent(model: SpecialModel?) {
        if (model == null) return
        // Type 5 keeps the default background.
        if (model.type != 5)
            setBackground(model.bgpic)
        mViewModel.updateTitle(model.title)
        // The monitor report is sent only when monitorReports is non-null, together with pointType
        // and pointTitle.
        with(model.monitorReports) {
            if (this != null) {
                ReportUtil.INSTANCE.pointMonitor(this, pointType, pointTitle)
            }
        }
        // Types 1 to 4 map to dedicated fragments. Type 5, a null type or any other value falls
        // through to GeneralContentFragment.
        val fragment = when (model.type) {
            1 -> GridContentFragment()
            2 -> RankContentFragment()
            3 -> BannerContentFragment()
            4 -> DetailPresenter()
            else -> GeneralContentFragment() // 默认专题
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Replacing into fragment_content means a newly observed model drops the previous content
        // fragment.
        transaction.replace(R.id.fragment_content, fragment, fragment::class.java.simpleName)
        transaction.commit()
    }

}
