/*
 * Renders DetailMenuModel items into item_detail_menu rows for a detail menu. Two fixed entries,
 * content types -100 and -101, get bundled drawables and string labels and hide the icon view.
 * Every other type loads its icon and background image through GlideLoader. createViewHolder
 * attaches one focus listener per holder. Because the listener reads holder.item when focus
 * changes, it follows whichever model is bound at that moment, and it only swaps the badge
 * drawable and label color for the two fixed entries.
 */
package com.lorvirel.appstore.widget.presenter

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.DetailMenuBinding
import com.lorvirel.appstore.json.model.detail.DetailMenuModel
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class DetailMenuPresenter(itemClickListener: ItemClickListener?) :
    BindingPresenter(R.layout.item_detail_menu, null, itemClickListener) {

    override fun bindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any>?,
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        // These casts assume the adapter only passes DataBindingViewHolder holders backed by
        // DetailMenuBinding and DetailMenuModel items; any other type throws ClassCastException
        // here.
        val holder = viewHolder as DataBindingViewHolder
        val dataBinding = holder.dataBinding as DetailMenuBinding
        val data = item as DetailMenuModel
        // -100 is the home entry, -101 the search entry
        when (data.contentType) {
            -100 -> {
                // Binding sets the unfocused home drawable; the focus listener from
                // createViewHolder swaps it to ic_menu_home_focus while the row has focus.
                dataBinding.badgeImage.setImageResource(R.drawable.ic_menu_home)
                dataBinding.labelText.text = getString(R.string.go_home)
                dataBinding.icon.visibility = View.GONE
            }

            -101 -> {
                dataBinding.badgeImage.setImageResource(R.drawable.ic_title_search)
                dataBinding.labelText.text = getString(R.string.search)
                dataBinding.icon.visibility = View.GONE
            }

            else -> {
                // The icon view is made visible again because a recycled holder may last have
                // shown a fixed entry, which hid it.
                dataBinding.icon.visibility = View.VISIBLE
                // data.icon goes into badgeImage, while data.backgroundImg below goes into the
                // view named icon; both calls pass the same color resource for their two color
                // arguments.
                GlideLoader.loadImage(
                    data.icon,
                    dataBinding.badgeImage,
                    com.lorvirel.widget.R.color.color_40454e,
                    com.lorvirel.widget.R.color.color_40454e
                )
                GlideLoader.loadImage(
                    data.backgroundImg,
                    dataBinding.icon,
                    com.lorvirel.widget.R.color.color_40454e,
                    com.lorvirel.widget.R.color.color_40454e
                )
                dataBinding.labelText.text = data.title
            }
        }

    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        val holder = super.createViewHolder(dataBinding)
        val dataBinding = holder.dataBinding as DetailMenuBinding
        // The listener is set once per holder and not on every bind, so it reads holder.item on
        // each focus change to pick up the currently bound model.
        dataBinding.root.setOnFocusChangeListener { v, hasFocus ->
            if (holder.item !is DetailMenuModel) {
                // Skips holders with no DetailMenuModel bound, so a focus change before binding
                // does nothing.
                return@setOnFocusChangeListener
            }
            val model = holder.item as DetailMenuModel
            // Only the two fixed entries react to focus; other content types have no branch, so
            // their badge and label stay as bound.
            when (model.contentType) {
                -101 -> {
                    if (hasFocus) {
                        dataBinding.badgeImage.setImageResource(R.drawable.ic_menu_search_focus)
                        // Focused rows use black text and unfocused rows use white_70 from the
                        // widget module, so the label stays readable against the focus background.
                        dataBinding.labelText.setTextColor(Color.BLACK)
                    } else {
                        dataBinding.badgeImage.setImageResource(R.drawable.ic_title_search)
                        dataBinding.labelText.setTextColor(getColor(com.lorvirel.widget.R.color.white_70))
                    }
                }

                -100 -> {
                    if (hasFocus) {
                        dataBinding.badgeImage.setImageResource(R.drawable.ic_menu_home_focus)
                        dataBinding.labelText.setTextColor(Color.BLACK)
                    } else {
                        dataBinding.badgeImage.setImageResource(R.drawable.ic_menu_home)
                        dataBinding.labelText.setTextColor(getColor(com.lorvirel.widget.R.color.white_70))
                    }
                }
            }


        }

        return holder
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }
}
