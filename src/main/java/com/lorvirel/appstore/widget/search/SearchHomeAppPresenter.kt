/*
 * Binds an App into a search home tile that shows a name, a paid badge, and either a banner or an
 * icon image. When a banner is present it wins over the icon, and the unused image view is hidden.
 * The focus listener is installed once for each created view holder rather than on each bind,
 * because it only restyles the label and needs no item data.
 */
package com.lorvirel.appstore.widget.search

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemSearchHomeAppBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SearchHomeAppPresenter : BindingPresenter(R.layout.item_search_home_app) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val data = item as App
        with((holder.binding as ItemSearchHomeAppBinding)) {
            // An empty appName falls back to title, and a null title falls back to an empty
            // string.
            label.text = data.appName.ifEmpty { data.title ?: "" }
            // Only paid 0 hides the badge; any other value shows it.
            if (data.paid == 0) {
                paidBadge.visibility = View.GONE
            } else {
                paidBadge.visibility = View.VISIBLE
            }

            // Both image views get their visibility set on every bind, so a recycled tile never
            // keeps the other image showing.
            if (data.banner.isNullOrEmpty()) {
                GlideLoader.loadImage(data.icon, icon)
                icon.visibility = View.VISIBLE
                banner.visibility = View.GONE
            } else {
                GlideLoader.loadImage(data.banner, banner)
                banner.visibility = View.VISIBLE
                icon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        with(((viewHolder as DataBindingViewHolder).binding as ItemSearchHomeAppBinding)) {
            focusLayout.setOnFocusChangeListener { _, isFocused ->
                label.isSelected = isFocused
                // The label's selected state follows focus. Focused text uses the white color and
                // unfocused text uses white_50.
                if (isFocused) {
                    label.setTextColor(
                        this@SearchHomeAppPresenter.getResources().getColor(com.lorvirel.widget.R.color.white)
                    )
                } else {
                    label.setTextColor(this@SearchHomeAppPresenter.getResources().getColor(R.color.white_50))
                }
            }
        }
        return viewHolder
    }
}
