/*
 * Binds the three-card plate, which, like the single-card one, is either drawn by a script view or
 * shown as a poster. The choice is made from the config's drawType and script name. The script
 * path binds bindBackground once per holder, hides the poster and forces the title off. The poster
 * path honours showTitle and goes through bindPlate, which leads into the bindConfig override for
 * the coloured corner and image. createViewHolder provides the DataBoundViewHolder that
 * onBindViewHolder casts to.
 */
package com.lorvirel.appstore.widget.plate

import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateDetailBinding7
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

internal class ThreeCardPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_three) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // Relies on createViewHolder below returning DataBoundViewHolder; another holder type
        // would throw here.
        val holder = viewHolder as DataBoundViewHolder
        val binding = holder.dataBinding as PlateDetailBinding7
        val data = item as PlateDetail
        // A null config skips both paths, so only the base binding applies.
        data.config?.run {
            if (this.drawType == 1 && !jsParam?.name.isNullOrEmpty()) {
                // Script-drawn plate: the script view takes the poster's place, bound only once
                val roundedLayout = binding.roundLayout
                val anchorView = holder.anchorView
                if (anchorView == null) {
                    bindBackground(holder, roundedLayout, fragment!!, jsParam?.name, this.jsEnableFocus == 1)
                    binding.roundImage.isGone = true
                    // Script-drawn plates never show the title, whatever showTitle says.
                    inflateTitleStub(false, holder, this.sceneTitle)
                }else {
                    return
                }
            } else {
                binding.roundLayout.isFocusable = true
                inflateTitleStub(this.showTitle == 1, holder, this.sceneTitle)
                // Restores the poster that a previous script-drawn plate on this recycled holder
                // may have hidden.
                binding.roundImage.isGone = false
                bindPlate(data, holder)
            }
        }
    }

    override fun bindConfig(config: PlateDetailConfig?, viewHolder: DataBindingViewHolder) {
        super.bindConfig(config, viewHolder)
        // The corner is only set up when a config exists, but the image load below still runs with
        // a null source.
        if (config != null) {
            inflateColoredSubscriptStub(
                config.cornerColor,
                config.cornerStyle,
                config.cornerContent,
                viewHolder
            )
        }
        val binding = viewHolder.dataBinding as PlateDetailBinding7
        // bannerIcon is used only when poster is null; an empty poster string is passed through as
        // is.
        GlideLoader.loadImage(
            config?.poster ?: config?.bannerIcon,
            binding.roundImage,
            com.lorvirel.widget.R.color.place_holder_color,
            com.lorvirel.widget.R.color.place_holder_color,
            true,
            fragment
        )
    }

    /**
     * stubSecond is the fallback slot and stubThird the main stub slot handed to the base class.
     */
    override fun createFallbackBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as PlateDetailBinding7).stubSecond
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as PlateDetailBinding7).stubThird
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(dataBinding)
    }

}
