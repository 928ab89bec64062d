/*
 * Renders SubscribeModel items into item_subscribe_content cards. The card image comes from
 * banner, then icon, then the installed app icon looked up by packageName. Each bind clears both
 * image views first, and onUnbindViewHolder clears them again and nulls their tags, so a recycled
 * card starts with no image. A focus listener on cardLayout, replaced on every bind, recolors the
 * texts and swaps the badge, arrow and icon drawables. tvSubType and wxSubType decide whether the
 * detail text, badge and title are shown.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.SubscribeBinding
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SubscribeContentPresenter(private val itemCall: ItemClickListener) :
    BindingPresenter(R.layout.item_subscribe_content, null, itemCall) {


    override fun bindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any>?,
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val dataBinding = holder.dataBinding as SubscribeBinding
        val data = item as SubscribeModel
        // Clearing before choosing a source means a recycled card starts with no image, whichever
        // branch below runs.
        GlideLoader.clearView(dataBinding.avatarImage)
        GlideLoader.clearView(dataBinding.coverImage)
        if (!data.banner.isNullOrEmpty()) {
            dataBinding.coverImage.visibility = View.GONE
            // The tag records the URL loaded into the view; onUnbindViewHolder resets it to null.
            dataBinding.avatarImage.tag = data.banner
            GlideLoader.loadApp(data.banner, dataBinding.avatarImage)
        } else if (!data.icon.isNullOrEmpty()) {
            dataBinding.coverImage.visibility = View.VISIBLE
            dataBinding.coverImage.tag = data.icon
            // icon_def is passed for both drawable arguments of this load.
            GlideLoader.loadImage(data.icon, dataBinding.coverImage, R.drawable.icon_def, R.drawable.icon_def)
        } else {
            dataBinding.coverImage.visibility = View.GONE
            // If neither banner nor icon is set, this branch runs. For example, banner null and
            // icon "" both count as missing under isNullOrEmpty, and the installed app's icon is
            // loaded from packageName.
            ImageLoader.loadAppIcon(dataBinding.avatarImage, data.packageName)
        }
        // Each bind replaces the listener, so it always captures this bind's dataBinding. Colors
        // and drawables change only when focus changes; until then the layout's own values apply.
        dataBinding.cardLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dataBinding.subtitleText.setTextColor(getResources().getColor(R.color.black))
                dataBinding.detailText.setTextColor(getResources().getColor(R.color.black))
                dataBinding.statusText.setTextColor(getResources().getColor(R.color.black))
                dataBinding.titleText.setTextColor(getResources().getColor(R.color.black))
                dataBinding.arrowImage.setImageResource(R.drawable.circle_subscribe_tip_focus)
                dataBinding.badgeImage.setImageResource(R.drawable.circle_subscribe_tip_focus)
                dataBinding.iconImage.setImageResource(R.drawable.bg_plate_placeholder_black)
            } else {
                dataBinding.subtitleText.setTextColor(getResources().getColor(com.lorvirel.widget.R.color.white))
                // Unfocused, the subtitle uses white from the widget module while the detail,
                // status and title texts use this module's white_50.
                dataBinding.detailText.setTextColor(getResources().getColor(R.color.white_50))
                dataBinding.statusText.setTextColor(getResources().getColor(R.color.white_50))
                dataBinding.arrowImage.setImageResource(R.drawable.circle_subscribe_tip)
                dataBinding.badgeImage.setImageResource(R.drawable.circle_subscribe_tip)
                dataBinding.titleText.setTextColor(getResources().getColor(R.color.white_50))
                dataBinding.iconImage.setImageResource(R.drawable.bg_plate_placeholder)
            }
        }
        // Only tvSubType 1 shows the detail text and badge; any other value, including 0, hides
        // them.
        if (data.tvSubType == 1) {
            dataBinding.detailText.visibility = View.VISIBLE
            dataBinding.badgeImage.visibility = View.VISIBLE
        } else {
            dataBinding.detailText.visibility = View.GONE
            dataBinding.badgeImage.visibility = View.GONE
        }
        // The title shows only when both types are 0. With wxSubType 0 and tvSubType 1 it is
        // hidden, while the detail text and badge are shown.
        if (data.wxSubType == 0 && data.tvSubType == 0) {
            dataBinding.titleText.visibility = View.VISIBLE
        } else {
            dataBinding.titleText.visibility = View.GONE
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        val holder = viewHolder as DataBindingViewHolder
        val dataBinding = holder.dataBinding as SubscribeBinding
        // Releases both image views and drops their URL tags when the card leaves the list.
        dataBinding.let {
            GlideLoader.clearView(dataBinding.avatarImage)
            GlideLoader.clearView(dataBinding.coverImage)
            dataBinding.avatarImage.tag = null
            dataBinding.coverImage.tag = null
        }
    }
}
