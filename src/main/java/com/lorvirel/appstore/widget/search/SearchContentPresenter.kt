/*
 * Binds an App into a search result card that shows either a colored tag or a one-line
 * description, and reports on focus which side of the list the card sits on. The tag branch and
 * the description branch each hide the other view, so a recycled card never shows both. Focus is
 * reported by assigning a SearchContentIndexEvent that carries the item's isLeftinList flag to the
 * event bus channel for that type.
 */
package com.lorvirel.appstore.widget.search

import android.graphics.Color
import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AppItemBinding9
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchContentIndexEvent
import com.lanbefen.appstore.R

class SearchContentPresenter : BindingPresenter(R.layout.item_search_content) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        with((holder.binding as AppItemBinding9)) {
            val itemApp = item as App
            val tags = itemApp.tags
            if (tags.isNullOrEmpty()) {
                tagText.visibility = View.GONE
                developerText.visibility = View.VISIBLE
                val appText = itemApp.appSimpleIntroduce
                // The short introduction wins, and an empty one falls back to category: intro ""
                // with category "Tools" shows "Tools".
                val text = if (appText.isNullOrEmpty()) itemApp.category else itemApp.appSimpleIntroduce
                if (!text.isNullOrEmpty()) {
                    developerText.text = text
                } else {
                    developerText.text = ""
                }
            } else {
                developerText.visibility = View.GONE
                tagText.visibility = View.VISIBLE
                val tagColor = itemApp.tagColor
                // tagColor goes to Color.parseColor, which throws on a string it cannot read, so
                // it must be a color string such as "#ff8800". Text and stroke always get the same
                // color.
                if (!tagColor.isNullOrEmpty()) {
                    tagText.setTextColor(Color.parseColor(itemApp.tagColor))
                    tagText.setStorkeColor(itemApp.tagColor)
                } else {
                    tagText.setTextColor(Color.parseColor("#3188ff"))
                    tagText.setStorkeColor("#3188ff")
                }
            }
            // A view holds one focus listener, so each bind replaces the last one and the event
            // always carries the current item's flag.
            root.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    EventBusHolder.get().channel(SearchContentIndexEvent::class.java).value =
                        SearchContentIndexEvent(itemApp.isLeftinList)
                }
            }
        }
    }

}
