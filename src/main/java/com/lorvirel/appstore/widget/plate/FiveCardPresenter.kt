/*
 * Binds a home-page plate item into the five-card layout. The base binding runs first. The
 * config's corner and title settings are applied next, and the poster is loaded into the layout's
 * image view last. The two stub overrides give the base class this layout's fallbackStub and stub
 * slots.
 */
package com.lorvirel.appstore.widget.plate

import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemHomeFiveBinding
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lanbefen.appstore.R

internal class FiveCardPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_five) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.dataBinding as ItemHomeFiveBinding
        val data = item as PlateDetail
        // If the plate has no config, the corner and title steps are skipped and only the poster
        // is loaded.
        data.config?.run {
            inflateColoredSubscriptStub(cornerColor, cornerStyle, cornerContent, holder)
            // The title is requested only when showTitle is exactly 1; 0, 2 or any other value
            // passes false.
            inflateTitleStub(showTitle == 1, holder, sceneTitle)
        }
        val imageView = binding.imageView
        loadPoster(data, imageView, fragment)
    }

    override fun createFallbackBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as ItemHomeFiveBinding).fallbackStub
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as ItemHomeFiveBinding).stub
    }

}
