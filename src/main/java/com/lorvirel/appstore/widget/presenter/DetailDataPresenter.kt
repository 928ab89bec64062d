/*
 * Binds an App item into a horizontal detail card, reusing the base presenter's binding and then
 * filling the description line with the first non-empty text among the app's tags, short
 * introduction and category.
 */
package com.lorvirel.appstore.widget.presenter

import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AppItemBinding3
import com.lorvirel.appstore.json.model.App
import com.lanbefen.appstore.R

class DetailDataPresenter : MetroItemPresenter(R.layout.item_detail_data_horizon) {


    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val binding = (viewHolder as DataBindingViewHolder).binding as AppItemBinding3
        val app = item as App
        // Fallback order is tags, then simple introduction, then category; for example null tags
        // and an empty introduction show the category.
        var description=app.tags
        if (description.isNullOrEmpty()){
            description=app.appSimpleIntroduce
            if (description.isNullOrEmpty()){
                description=app.category
                // If all three are empty, the text is cleared.
                if (description.isNullOrEmpty()){
                    description=""
                }
            }
        }
        binding.descriptionText.text=description
    }

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(holder)

    }
}
