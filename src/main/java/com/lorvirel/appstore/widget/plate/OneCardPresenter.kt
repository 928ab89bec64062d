/*
 * Binds a single large plate that has two possible looks. A plate whose config has drawType 1 and
 * a non-empty script name is drawn by bindBackground in place of the poster. Any other plate goes
 * through bindPlate, which reaches the bindConfig override here to set the paid subscript and load
 * the poster. createViewHolder supplies the DataBoundViewHolder that onBindViewHolder casts to, so
 * the two must stay in step.
 */
package com.lorvirel.appstore.widget.plate

import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateDetailBinding8
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

internal class OneCardPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_one) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // This cast succeeds only because createViewHolder below builds DataBoundViewHolder
        // instances.
        val holder = viewHolder as DataBoundViewHolder
        val binding = holder.dataBinding as PlateDetailBinding8
        val data = item as PlateDetail
        // With a null config nothing beyond the base binding happens, so neither the script view
        // nor the poster is bound.
        data.config?.run {
            if (this.drawType == 1 && !jsParam?.name.isNullOrEmpty()) {
                // Script-drawn plate: the script view takes the poster's place, bound only once
                val roundedLayout = binding.root
                val anchorView = holder.anchorView
                if (anchorView == null) {
                    bindBackground(holder, roundedLayout, fragment!!, jsParam?.name, this.jsEnableFocus == 1)
                    binding.imageView.isGone = true
                }else {
                    return
                }
            } else {
                binding.root.isFocusable = true
                // Shows the poster again in case this recycled holder last carried a script-drawn
                // plate, which hid it.
                binding.imageView.isGone = false
                bindPlate(data, holder)
            }
        }
    }

    override fun bindConfig(config: PlateDetailConfig?, viewHolder: DataBindingViewHolder) {
        super.bindConfig(config, viewHolder)
        // A null config or null paid value becomes 0.
        inflateSubscriptStub(config?.paid ?: 0, viewHolder, config?.cornerContent)
        val binding = viewHolder.dataBinding as PlateDetailBinding8
        // The Elvis operator falls back to bannerIcon only when poster is null, not when it is an
        // empty string.
        GlideLoader.loadImage(
            config?.poster ?: config?.bannerIcon,
            binding.imageView,
            com.lorvirel.widget.R.color.place_holder_color,
            com.lorvirel.widget.R.color.place_holder_color,
            true,
            fragment
        )
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as PlateDetailBinding8).extraContent
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(dataBinding)
    }
}
