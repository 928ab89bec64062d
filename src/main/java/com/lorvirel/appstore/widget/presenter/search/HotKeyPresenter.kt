package com.lorvirel.appstore.widget.presenter.search

import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.json.model.SearchHotKeyDataModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchHotKeyEvent
import com.lanbefen.appstore.R

/** A hot key of the search screen; focusing it posts a SearchHotKeyEvent. */
class HotKeyPresenter : BindingPresenter(R.layout.item_search_hotkey) {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val hotKey = item as SearchHotKeyDataModel
        val root = (viewHolder as DataBindingViewHolder).binding.root
        root.isSelected = hotKey.isSelected
        root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                EventBusHolder.get().channel(SearchHotKeyEvent::class.java).value = SearchHotKeyEvent(hotKey)
            }
        }
    }
}
