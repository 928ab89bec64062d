/*
 * Binds a CategoryModel into a CategoryItemBinding for one list row. Each bind shows or hides the
 * title by the paid flag and chooses between a banner and the icon image. The view holder is
 * created once per row and attaches a focus listener to the top layout. That listener calls
 * applyFocusChange, which scales the focused row and recolors its subtitle, so focus styling stays
 * with the holder rather than being redone on each bind.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.CategoryItemBinding
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R
import androidx.core.view.ViewCompat

class CategoryContentPresenter2(@LayoutRes layoutId: Int, itemClickListener: ItemClickListener?) : BindingPresenter(layoutId, null, itemClickListener) {
    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any?>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val binding =
            (viewHolder as DataBindingViewHolder).dataBinding as CategoryItemBinding
        val categaryModel = item as CategoryModel

        // A paid value of 0 hides the title; any other value, negative ones included, shows it.
        if (categaryModel.paid == 0) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }

        // The icon view is cleared first so a recycled row does not keep its previous item's
        // image, because only the banner branch loads anything into it.
        GlideLoader.clearView(binding.iconImage)
        // Without a banner the icon is shown instead
        if (categaryModel.banner.isNullOrEmpty()) {
            GlideLoader.loadImage(categaryModel.icon, binding.coverImage)
            binding.coverImage.visibility = View.VISIBLE
        } else {
            GlideLoader.loadImage(
                categaryModel.banner, binding.iconImage
            )
            binding.coverImage.visibility = View.GONE
        }
        // The banner string is stored as the icon view's tag on every bind, and it may be null.
        binding.iconImage.tag = categaryModel.banner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val binding =
            (viewHolder as DataBindingViewHolder).dataBinding as CategoryItemBinding
        // The listener is registered once per holder, not once per bind, and the binding it
        // captures always belongs to this row.
        binding.topLayout.setOnFocusChangeListener { v, hasFocus ->
            applyFocusChange(
                binding,
                this,
                v,
                hasFocus
            )
        }
        return viewHolder
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }

    private fun applyFocusChange(
        binding: CategoryItemBinding,
        presenter: CategoryContentPresenter2,
        v: View,
        hasFocus: Boolean
    ) {
        // The subtitle's selected state follows focus in both branches, before its color changes.
        binding.subtitleText.isSelected = hasFocus
        if (hasFocus) {
            // Gaining focus grows the top layout to 110% in 50 ms, and losing it animates back to
            // normal size in the same time.
            ViewCompat.animate(v).scaleX(1.1f).scaleY(1.1f).setDuration(50).start()
            binding.subtitleText.setTextColor(presenter.getResources().getColor(R.color.white))
        } else {
            ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50)
                .start()
            binding.subtitleText.setTextColor(presenter.getResources().getColor(com.lanbefen.appstore.R.color.white_50))
        }
        // The shimmer view inside the bottom layout receives the same focus flag.
        binding.bottomLayout.shimmerView.accessibilityFocus(hasFocus)
    }

    override fun onViewDetachedFromWindow(viewHolder: ViewHolder?) {
        super.onViewDetachedFromWindow(viewHolder)
    }
}
