/*
 * Binds asset items that have a cover image and a video view. Only one of the two is visible at a
 * time. A full bind resets the holder and applies the item's state. A bind with payloads switches
 * play/stop directly from a command string, without resetting.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.ItemDetailAssetBinding
import com.lorvirel.appstore.widget.video.AssetModel
import com.lanbefen.appstore.R

class AssetPresenter(itemClickListener: ItemClickListener?) : BindingPresenter(
    R.layout.item_detail_asset,
    null, itemClickListener
    ) {


    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return super.createViewHolder(dataBinding).also {
            dataBinding as ItemDetailAssetBinding
        }
    }

    override fun bindViewHolder(viewHolder: ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.bindViewHolder(viewHolder, item, payloads)
        (viewHolder as DataBindingViewHolder).bindItem(item)
        // The item must be an AssetModel. Any other type throws ClassCastException here.
        item as AssetModel
        val binding = viewHolder.binding as ItemDetailAssetBinding
        // A non-empty payload list is a partial update. Only its first entry is read, through
        // toString, and an unrecognised value changes nothing.
        if (!payloads.isNullOrEmpty()) {
            when(payloads[0].toString()){
                "play" ->{
                    binding.imageCover.visibility = View.GONE
                    binding.videoView.start()
                    binding.videoView.visibility = View.VISIBLE
                }
                "stop" ->{
                    binding.videoView.stop()
                    binding.videoView.visibility = View.GONE
                    binding.imageCover.visibility = View.VISIBLE
                }
                "complete" ->{
                    binding.videoView.stop()
                    binding.videoView.visibility = View.GONE
                    binding.imageCover.visibility = View.VISIBLE
                }
            }
        } else {
            // A full bind may land on a recycled holder whose video is still visible. So the video
            // is stopped and hidden, and the cover shown, before item.state is applied. A state
            // other than the three below leaves the holder in that reset state.
            if (binding.videoView.isVisible){
                binding.videoView.stop()
                binding.videoView.visibility = View.GONE
            }
            binding.imageCover.visibility = View.VISIBLE
            when(item.state){
                "play" ->{
                    binding.imageCover.visibility = View.GONE
                    binding.videoView.start()
                    binding.videoView.visibility = View.VISIBLE
                }
                "stop" ->{
                    binding.videoView.stop()
                    binding.videoView.visibility = View.GONE
                    binding.imageCover.visibility = View.VISIBLE
                }
                "complete" ->{
                    binding.videoView.stop()
                    binding.videoView.visibility = View.GONE
                    binding.imageCover.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }
}
