/*
 * Binds a plate into the six-card layout by only loading its poster after the base binding. Unlike
 * the other card presenters, it applies no corner or title settings from the config. It offers no
 * stub slot to the base class.
 */
package com.lorvirel.appstore.widget.plate

import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateDetailBinding3
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lanbefen.appstore.R

internal class SixCardPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_six) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.dataBinding as PlateDetailBinding3
        val data = item as PlateDetail
        val imageView = binding.imageView
        // Only the image is bound here, so a config's corner or title fields have no effect in
        // this layout.
        loadPoster(data, imageView, fragment)
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy? {
        // The nullable return type lets this layout supply no stub at all.
        return null
    }

}
