/*
 * Binds a short video title row by setting tipTv to the model's key wrapped in curly quotes, so
 * key cats becomes “cats”. It overrides bindViewHolder rather than onBindViewHolder and lets the
 * superclass bind first.
 */
package com.lorvirel.appstore.widget.search

import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.TextOnlyBinding2
import com.lorvirel.appstore.json.model.ShortVideoTitleModel
import com.lanbefen.appstore.R

class SearchShortTitlePresenter : BindingPresenter(R.layout.item_search_short_title) {

    override fun bindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.bindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val data = item as ShortVideoTitleModel
        (holder.binding as TextOnlyBinding2).tipTv.text = "“" + data.key + "”"
    }
}
