/*
 * Binds a home-page plate item into the four-card layout in the same order as the other card
 * presenters: base binding, then config corner and title, then the poster. The poster goes into
 * the layout's roundedImage. The imageTwo stub serves as the fallback slot and the imageThree stub
 * as the main stub slot.
 */
package com.lorvirel.appstore.widget.plate

import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemHomeFourBinding
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lanbefen.appstore.R

internal class FourCardPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_four) {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // Both casts throw ClassCastException if this presenter is handed a holder or item of
        // another type, so it must only be registered for PlateDetail rows using this layout.
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.dataBinding as ItemHomeFourBinding
        val data = item as PlateDetail
        data.config?.run {
            inflateColoredSubscriptStub(cornerColor, cornerStyle, cornerContent, holder)
            // The title flag is true only for showTitle == 1.
            inflateTitleStub(showTitle == 1, holder, sceneTitle)
        }
        val imageView = binding.roundedImage
        loadPoster(data, imageView, fragment)
    }

    override fun createFallbackBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as ItemHomeFourBinding).imageTwo
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.dataBinding as ItemHomeFourBinding).imageThree
    }

}
