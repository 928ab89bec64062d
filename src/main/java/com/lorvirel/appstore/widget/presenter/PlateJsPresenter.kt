/*
 * Presents a plate that hosts a JS view inside a rounded container for a DetailRecommendModel. On
 * bind it fixes the row's size once and, when the rounded layout has no shimmer view, posts a
 * focus overlay onto it. It then passes the JS view's name to bindBackground, together with the
 * fragment given at construction. No view stub binding is created for this plate.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.RoundLayoutBinding
import com.lorvirel.appstore.json.model.detail.DetailRecommendModel
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.widget.plate.BasePlatePresenter
import com.lorvirel.appstore.widget.plate.DataBoundViewHolder
import com.lorvirel.common.ext.log
import com.lorvirel.widget.round.RoundConstraintLayout
import com.lanbefen.appstore.R

class PlateJsPresenter(private val fragment: Fragment) :
    BasePlatePresenter(R.layout.item_plate_js) {

    public override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(binding)
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy? {
        return null
    }

    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any?>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val binding =
            (viewHolder as DataBoundViewHolder).dataBinding as RoundLayoutBinding
        val model = item as DetailRecommendModel
        val layoutParams = viewHolder.view.layoutParams
        // Sizing runs only while the height is still 0, so a recycled view keeps its first size.
        // For example, a 1920 px screen with a 48 px horizontal margin gives 1920 - 96 = 1824 px
        // of width, and the height is jsViewHeight converted from dp.
        if (layoutParams.height == 0) {
            layoutParams.height = ScreenUtils.dpToPx(viewHolder.view.context, model.jsViewHeight)
            layoutParams.width =
                (ScreenUtils.getScreenWidth(viewHolder.view.context) - ImageLoader.horizontalMargin() * 2).toInt()
            viewHolder.view.layoutParams = layoutParams
        }

        val roundLayout = binding.roundLayout
        // Add the focus overlay only once per container
        if (roundLayout.shimmerView == null) {
            // Posted to run later on the layout's queue, using the layoutParams object captured
            // here.
            roundLayout.post {
                addFocusOverlay(viewHolder, roundLayout, layoutParams)
            }
        }

        val jsParam = model.jsParam
        // Without a JS view name the bind logs and stops, so the container is not made focusable
        // here.
        if (jsParam?.name.isNullOrEmpty()) {
            log(
                "bindViewHolder",
                model.title.plus(" JSView Path is null return")
            )
            return
        }

        // A holder that already has an anchorView is treated as bound and is not bound again.
        if (viewHolder.anchorView != null) {
            return
        }

        roundLayout.isFocusable = true
        // Focus for the JS view is enabled only when jsEnableFocus equals 1.
        bindBackground(viewHolder, roundLayout, fragment, jsParam?.name, model.jsEnableFocus == 1)
    }

    private fun addFocusOverlay(
        viewHolder: Presenter.ViewHolder,
        roundLayout: RoundConstraintLayout,
        layoutParams: ViewGroup.LayoutParams
    ) {
        // The view is inflated with no parent, so the XML root's layout params are dropped and the
        // overlay takes the item's width and height passed to addView.
        val focusView =
            LayoutInflater.from(viewHolder.view.context)
                .inflate(R.layout.layout_focus_view, null)
        roundLayout.addView(
            focusView,
            layoutParams.width,
            layoutParams.height
        )
    }
}
