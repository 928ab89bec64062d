/*
 * Binds a short video card with a horizontal cover, a title and a badge, and switches its look on
 * focus. When focusView gains focus, cardBackground is selected, the badge is hidden, the title
 * turns black, and a SearchContentIndexEvent carrying the item's isLeftinList flag is published.
 * Losing focus reverses everything except the event.
 */
package com.lorvirel.appstore.widget.search

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemSearchShortvBinding
import com.lorvirel.appstore.json.model.videoapp.ShortVideoAppModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchContentIndexEvent
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SearchShortVideoPresenter : BindingPresenter(R.layout.item_search_shortv) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        with((holder.binding as ItemSearchShortvBinding)) {
            val data = item as ShortVideoAppModel
            val coverH = data.coverH
            if (!coverH.isNullOrEmpty()) {
                GlideLoader.loadImage(
                    data.coverH, cover, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false
                )
            } else {
                // Without coverH, the white_10 color is set directly, so a recycled card does not
                // keep the previous cover.
                cover.setImageResource(com.lorvirel.widget.R.color.white_10)
            }
            focusView.setOnFocusChangeListener { _, isFocused ->
                cardBackground.isSelected = isFocused
                if (isFocused) {
                    EventBusHolder.get().channel(SearchContentIndexEvent::class.java).value =
                        SearchContentIndexEvent(data.isLeftinList)
                    // INVISIBLE keeps the badge's space, so the card layout does not shift when
                    // focus moves.
                    badge.visibility = View.INVISIBLE
                    titleText.setTextColor(this@SearchShortVideoPresenter.getResources().getColor(R.color.black))
                } else {
                    titleText.setTextColor(
                        this@SearchShortVideoPresenter.getResources().getColor(com.lorvirel.widget.R.color.white)
                    )
                    badge.visibility = View.VISIBLE
                }
            }
        }
    }
}
