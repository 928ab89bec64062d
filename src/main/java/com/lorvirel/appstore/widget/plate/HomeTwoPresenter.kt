/*
 * Binds a split plate with a cover image and an optional title, subtitle and divider. The plate is
 * rendered either through the base class bindBackground or through the static bindPlate path.
 * showTitle picks the corner rounding and text visibility, and drawType together with a script
 * name picks the path. bindConfig adds the corner badge into the rightContent stub and loads the
 * cover.
 */
package com.lorvirel.appstore.widget.plate

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter

import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateDetailSplitBinding
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

internal class HomeTwoPresenter(private val fragment: Fragment?) : BasePlatePresenter(R.layout.item_home_two) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // The cast relies on createViewHolder producing DataBoundViewHolder.
        val binding = (viewHolder as DataBoundViewHolder).binding as PlateDetailSplitBinding
        val plateDetail = item as PlateDetail
        // With no config, no view is changed.
        val config = plateDetail.config ?: return
        val drawBackground = config.drawType == 1
        val round = ScreenUtils.getDimension(R.dimen.homepage_item_round_corner)
        // showTitle 1 gives top-only rounding and VISIBLE texts; any other value, including 0,
        // gives full rounding and GONE texts.
        val visibility = if (plateDetail.config!!.showTitle == 1) {
            binding.coverImage.setCornerRadius(
                round, round, 0f, 0f
            )
            View.VISIBLE
        } else {
            binding.coverImage.setCornerRadius(round)
            View.GONE
        }
        binding.divider.visibility = visibility
        binding.titleText.visibility = visibility
        binding.subtitleText.visibility = visibility
        // Plates drawn with a script name are rendered through bindBackground instead of the static layout
        if (drawBackground && !config.jsParam?.name.isNullOrEmpty()) {
            val container = binding.root
            // A holder that already has an anchorView skips bindBackground and the hiding below,
            // keeping the visibilities set above.
            if (viewHolder.anchorView != null) return
            bindBackground(
                viewHolder,
                container,
                fragment!!,
                config.jsParam?.name,
                config.jsEnableFocus == 1
            )
            if (visibility == View.VISIBLE) {
                // INVISIBLE keeps the layout space while letting the drawn background show. When
                // titles are off, the cover's visibility is left as an earlier bind set it.
                binding.coverImage.visibility = View.INVISIBLE
                binding.subtitleText.visibility =
                    View.INVISIBLE
                binding.titleText.visibility = View.INVISIBLE
                binding.divider.visibility = View.INVISIBLE
            }
        } else {
            // Focusability and all four visibilities are reset explicitly, because a recycled
            // holder may come from the background path with these views set INVISIBLE.
            binding.root.isFocusable = true
            if (visibility == View.VISIBLE) {
                binding.coverImage.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.coverImage.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
            bindPlate(plateDetail, viewHolder)
        }
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(dataBinding)
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.binding as PlateDetailSplitBinding).rightContent
    }

    /**
     * With a null config, no badge is inflated and a null url reaches the loader.
     */
    override fun bindConfig(config: PlateDetailConfig?, viewHolder: DataBindingViewHolder) {
        super.bindConfig(config, viewHolder)
        config?.let {
            inflateColoredSubscriptStub(
                it.cornerColor,
                it.cornerStyle,
                it.cornerContent,
                viewHolder
            )
        }
        val binding = viewHolder.binding as PlateDetailSplitBinding
        // Here poster wins over bannerIcon.
        val url = config?.poster ?: config?.bannerIcon
        GlideLoader.loadImage(
            url,
            binding.coverImage,
            com.lorvirel.widget.R.color.place_holder_color,
            com.lorvirel.widget.R.color.place_holder_color, true, fragment
        )
    }
}
