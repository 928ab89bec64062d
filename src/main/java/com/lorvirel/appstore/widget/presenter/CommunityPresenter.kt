/*
 * Binds community asset items into a card with a cover image, a title, a duration-style text and
 * an inline player, and hooks that player into an optional PageListPlayDetector. The title and
 * subtitle overlays appear only while the card's container has focus. createViewHolder installs
 * the focus and click listeners once per view, and bindViewHolder fills the card for each item.
 * Attaching a card adds its player as a detector target; detaching removes it and clears the
 * player's Glide load.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.CommunityAssetItemBinding2
import com.lorvirel.appstore.json.model.video.CommunityAssetModel
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class CommunityPresenter(
        layoutId: Int,
        private var playDetector: PageListPlayDetector?,
        val itemClickListener: ItemClickListener?
) : BindingPresenter(layoutId) {

    /**
     * Focus on the container shows titleText and subtitleText, and losing focus sets both to GONE
     * so they take no space. The view argument is not read.
     */
    private fun setOverlayVisibility(dataBinding: ViewDataBinding, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            (dataBinding as CommunityAssetItemBinding2).titleText.visibility = View.VISIBLE
            (dataBinding).subtitleText.visibility = View.VISIBLE
        } else {
            (dataBinding as CommunityAssetItemBinding2).titleText.visibility = View.GONE
            (dataBinding).subtitleText.visibility = View.GONE
        }
    }

    override fun bindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, list: MutableList<Any>?) {
        super.bindViewHolder(viewHolder, item, list)
        val dataBinding = (viewHolder as DataBindingViewHolder).dataBinding as CommunityAssetItemBinding2
        val assetModel = item as CommunityAssetModel
        dataBinding.titleText.text = assetModel.assetName
        // bg_community is passed for both drawable arguments of the cover load.
        GlideLoader.loadImage(assetModel.bgPic, dataBinding.cover,
                R.drawable.bg_community,
                R.drawable.bg_community,
                true
        )
        // assetModel must be non-null here; a null value throws before durationText is set.
        dataBinding.player.bindData(assetModel.assetModel!!)
        // Falls back to the asset name when subtitle is null or empty; for example, subtitle ""
        // with assetName "Clip" shows "Clip".
        val duration = if (assetModel.subtitle.isNullOrEmpty()) assetModel.assetName else assetModel.subtitle
        dataBinding.durationText.text = duration
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        (dataBinding as CommunityAssetItemBinding2).container.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    setOverlayVisibility(dataBinding, view, hasFocus)
                }
        val holder =  super.createViewHolder(dataBinding)
        // Reads holder.item at click time, so a click must come after an item has been bound to
        // this holder, and a null item throws. Nothing is forwarded when itemClickListener is
        // null.
        dataBinding.container.setClickWithTrigger {
            itemClickListener?.onItemClick(holder, holder.item!!)
        }
        return holder
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        // With no playDetector nothing is registered here, and detach likewise skips both the
        // removal and the Glide clear.
        if (null != holder) {
            if (playDetector != null) {
                val dataBinding = (holder as DataBindingViewHolder).dataBinding as CommunityAssetItemBinding2
                this.playDetector?.addTarget(dataBinding.player)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        if (null != holder) {
            if (playDetector != null) {
                val dataBinding = (holder as DataBindingViewHolder).dataBinding as CommunityAssetItemBinding2
                this.playDetector?.removeTarget(dataBinding.player)
                // Glide.with fails for a destroyed activity, so the clear is skipped in that case.
                if (GlideLoader.isActivityDestoryed(dataBinding.root.context).not()) {
                    Glide.with(dataBinding.root.context)
                        .clear(dataBinding.player)
                }
            }
        }
    }
}
