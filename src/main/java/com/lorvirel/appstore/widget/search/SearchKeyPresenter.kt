/*
 * Binds a search key row with an optional picture and, on focus, publishes the key as a
 * SearchGuessKeyEvent by assigning it to that event type's bus channel. The picture is loaded
 * through GlideLoader with the white_10 color resource in both color slots and false as the last
 * argument.
 */
package com.lorvirel.appstore.widget.search

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemSearchKeyBinding
import com.lorvirel.appstore.json.model.SearchKeyModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchGuessKeyEvent
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SearchKeyPresenter : BindingPresenter(R.layout.item_search_key) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        with((holder.binding as ItemSearchKeyBinding)) {
            val data = item as SearchKeyModel

            // A null or empty pic hides the icon, so a recycled row does not keep an earlier key's
            // image visible.
            if (data.pic.isNullOrEmpty()) {
                icon.visibility = View.GONE
            } else {
                GlideLoader.loadImage(
                    data.pic, icon, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false
                )
                icon.visibility = View.VISIBLE
            }
            // A focused key is searched at once; its results show beside the list.
            root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Each bind replaces the row's listener, so the event always carries this
                    // row's key.
                    EventBusHolder.get().channel(SearchGuessKeyEvent::class.java).value = SearchGuessKeyEvent(data.key)
                }
            }
        }
    }
}
