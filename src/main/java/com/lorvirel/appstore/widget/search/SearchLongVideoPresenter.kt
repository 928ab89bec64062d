/*
 * Binds a long video result card: a title with a fixed prefix before the actor names, up to two
 * tags, a source row, and a vertical cover. Tags and source codes arrive as comma-separated
 * strings and are split to decide which views show. The source row shows only when there is
 * exactly one source code, and it uses sourceNames and sourceIcons as they come. Focus publishes a
 * SearchContentIndexEvent with the item's isLeftinList flag, the same event the content and short
 * video presenters send.
 */
package com.lorvirel.appstore.widget.search

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.LongVideoAppBinding
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchContentIndexEvent
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SearchLongVideoPresenter : BindingPresenter(R.layout.item_search_longv) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        with((holder.binding as LongVideoAppBinding)) {
            val itemApp = item as LongVideoAppModel

            val actor = itemApp.actor

            // The title is written only when actor is non-empty.
            if (!actor.isNullOrEmpty()) {
                titleText.text = "主演：" + itemApp.actor
            }

            val tags = itemApp.tags
            if (tags.isNullOrEmpty()) {
                countText.visibility = View.GONE
                tagText.visibility = View.GONE
            } else {

                // at most two tags are shown, the second only if both fit
                val tagParts = tags.split(",")
                if (tagParts.isEmpty()) {
                    countText.visibility = View.GONE
                    tagText.visibility = View.GONE
                } else if (tagParts.size >= 2) {
                    // The combined length limit is 7 characters. "War,Crime" gives 3 + 5 = 8, so
                    // only "War" shows, while "Sci,War" gives 6, so both show. Tags past the
                    // second are ignored.
                    if (tagParts[0].length + tagParts[1].length > 7) {
                        countText.visibility = View.VISIBLE
                        countText.text = tagParts[0]
                        tagText.visibility = View.GONE
                    } else {
                        countText.visibility = View.VISIBLE
                        countText.text = tagParts[0]
                        tagText.visibility = View.VISIBLE
                        tagText.text = tagParts[1]
                    }
                } else if (tagParts.size == 1) {
                    countText.visibility = View.VISIBLE
                    countText.text = tagParts[0]
                    tagText.visibility = View.GONE
                }
            }

            val sourceCodes = itemApp.sourceCodes
            if (sourceCodes.isNullOrEmpty()) {
                infoLayout.visibility = View.GONE
            } else {
                val split = sourceCodes.split(",")
                // A single code shows the row, while "a,b" splits into two parts and hides it.
                if (split.isNullOrEmpty() || split.size > 1) {
                    infoLayout.visibility = View.GONE
                } else {
                    infoLayout.visibility = View.VISIBLE
                    durationText.text = itemApp.sourceNames
                    GlideLoader.loadImage(
                        itemApp.sourceIcons, thumbnail4,
                        com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false
                    )
                }
            }

            val coverV = itemApp.coverV
            // When there is no coverV, the image view is left as it is.
            if (!coverV.isNullOrEmpty()) {
                GlideLoader.loadImage(
                    itemApp.coverV, thumbnail2,
                    com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false
                )
            }

            root.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    EventBusHolder.get().channel(SearchContentIndexEvent::class.java).value =
                        SearchContentIndexEvent(itemApp.isLeftinList)
                }
            }
        }
    }

}
