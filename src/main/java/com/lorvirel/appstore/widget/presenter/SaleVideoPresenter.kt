/*
 * Presents a video card that shows only a cover until it gains focus, then plays the bound
 * AssetModel in a loop. Each player is tied to the activity lifecycle once, when its holder is
 * created, and is released both when the card loses focus and when the holder is unbound.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemSaleVideoBinding
import com.lorvirel.appstore.widget.video.AssetModel
import com.lanbefen.appstore.R

class SaleVideoPresenter(private val activity: FragmentActivity) : BindingPresenter(R.layout.item_sale_video) {
    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val binding = (viewHolder as DataBindingViewHolder).binding as ItemSaleVideoBinding
        val data = item as AssetModel
        binding.player.setCover(data.cover)
    }

    override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder {
        val viewHolder = super.createViewHolder(binding)
        val videoItemBinding = binding as ItemSaleVideoBinding
        videoItemBinding.run {
            // Registered here rather than in bindViewHolder so a recycled holder does not register
            // the same player again.
            player.registerLifecycle(activity.lifecycle)
            roundLayout.setOnFocusChangeListener { v, hasFocus ->
                onFocusChange(binding, viewHolder, v, hasFocus)
            }
        }
        return viewHolder
    }

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(holder)
        // Releasing on unbind stops playback of a card that leaves the list while still focused.
        val binding = (holder as DataBindingViewHolder).binding
        (binding as ItemSaleVideoBinding).player.release()
    }


    private fun onFocusChange(
        binding: ViewDataBinding,
        holder: DataBindingViewHolder,
        view: View,
        focus: Boolean
    ) {
        val videoItemBinding = binding as ItemSaleVideoBinding
        if (!focus) {
            videoItemBinding.player.release()
            return
        }
        // Focus gained without AssetModel data leaves the player idle.
        val data = holder.data as? AssetModel ?: return
        videoItemBinding.run {
            player.loop = true
            player.prepareDataSource(data, autoPlay = true)
        }
    }
}
