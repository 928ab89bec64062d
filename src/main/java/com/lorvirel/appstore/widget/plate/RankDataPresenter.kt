/*
 * Binds one entry of a data row, optionally numbered as a ranking. A PlateData flagged isMore
 * becomes a "more" tile that hides the count, title and indicator and shows the container and tag
 * text instead. Any other entry shows its title, paid subscript and image. When showRank is set,
 * the entry also gets its 1-based position as a number. The indicator stub returned by
 * createStubBinding is the same one checked before it is hidden.
 */
package com.lorvirel.appstore.widget.plate

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateItemBinding
import com.lorvirel.appstore.json.model.contentPage.PlateData
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R

/**
 * Open so subclasses can reuse this binding; both constructor parameters default, giving an
 * unranked presenter without a fragment.
 */
open class RankDataPresenter(
    private val fragment: Fragment? = null,
    private val showRank: Boolean = false
) : BasePlatePresenter(com.lanbefen.appstore.R.layout.item_home_data) {

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.dataBinding as PlateItemBinding
        val data = item as PlateData
        if (data.isMore) {
            binding.countText.isVisible = false
            binding.titleText.isVisible = false
            // ViewStubProxy.root is null until the stub is inflated, so the check avoids touching
            // a missing view on a tile whose indicator was never created.
            if (binding.indicator.isInflated) {
                binding.indicator.root.isVisible = false
            }
            binding.container.isVisible = true
            binding.tagText.isVisible = true
        } else {
            binding.container.isVisible = false
            binding.tagText.isVisible = false
            binding.titleText.isVisible = true
            inflateSubscriptStub(data.paid, holder)
            GlideLoader.loadImage(
                if (data.banner.isNullOrEmpty()) data.icon else data.banner,
                binding.image,
                R.color.place_holder_color,
                R.color.place_holder_color,
                true,
                fragment
            )
            if (showRank) {
                binding.countText.isVisible = true
                // Converts the 0-based adapter position to a rank, so the item at position 0 shows
                // "1" and the one at 4 shows "5".
                val position =holder.bindingAdapterPosition + 1
                binding.countText.text = "$position"

                // The first three ranks get a gradient number, the rest plain white
                val colors: IntArray? = when (position) {
                    1 -> {
                        intArrayOf(getColor(com.lanbefen.appstore.R.color.one_start_color), getColor(com.lanbefen.appstore.R.color.one_end_color))
                    }
                    2 -> {
                        intArrayOf(getColor(com.lanbefen.appstore.R.color.two_start_color), getColor(com.lanbefen.appstore.R.color.two_end_color))
                    }
                    3 -> {
                        intArrayOf(getColor(com.lanbefen.appstore.R.color.three_start_color), getColor(com.lanbefen.appstore.R.color.three_start_color))
                    }
                    else -> {
                        null
                    }
                }

                if (colors != null) {
                    // The gradient runs vertically from y 0 to the count text's height at bind
                    // time, clamped beyond that range.
                    val shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        binding.countText.height.toFloat(),
                        colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                    binding.countText.paint.shader = shader
                }else {
                    // The shader is cleared because the paint outlives the item, so a recycled
                    // holder that showed rank 1–3 would otherwise keep its gradient.
                    binding.countText.paint.shader = null
                    binding.countText.setTextColor(Color.WHITE)
                }

            } else {
                // isInvisible keeps the count's space in the layout, so unranked entries line up
                // with ranked ones.
                binding.countText.isInvisible = true
            }
        }
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as PlateItemBinding).indicator
    }
}
