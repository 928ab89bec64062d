/*
 * Binds a PlateSearchEmpty item into the empty-search layout, showing its ad view only when the
 * item carries an ad model and passing that model to it. The binding of the last bound view is
 * kept so that requestInitialFocus can later move focus onto that ad view.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemHomePlateSearchEmptyBinding
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty
import com.lanbefen.appstore.R

class HomePlateSearchEmptyPresenter : BindingPresenter(R.layout.item_home_plate_search_empty) {

    /**
     * Refers only to the most recently bound view. It is null until the first bind and is not
     * cleared on unbind.
     */
    private var binding: ItemHomePlateSearchEmptyBinding? = null

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        binding = (viewHolder as DataBindingViewHolder).getBinding() as ItemHomePlateSearchEmptyBinding
        val plateSearchEmpty = item as PlateSearchEmpty

        val emptyAdModel = plateSearchEmpty.emptyAdModel
        // With no ad model, the ad view is hidden.
        if (emptyAdModel != null) {
            binding?.adView?.visibility = View.VISIBLE
            binding?.adView?.setDataSources(emptyAdModel)
        } else {
            binding?.adView?.visibility = View.GONE
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        val holder = viewHolder as DataBindingViewHolder
    }

    /**
     * Does nothing before any bind. After a bind it targets the ad view of the last bound item,
     * even when that view is hidden.
     */
    fun requestInitialFocus() {
        binding?.adView?.requestFocus()
    }

    override fun onViewAttachedToWindow(viewHolder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
        val holder = viewHolder as DataBindingViewHolder
    }

    override fun onViewDetachedFromWindow(viewHolder: Presenter.ViewHolder?) {
        super.onViewDetachedFromWindow(viewHolder)
        val holder = viewHolder as DataBindingViewHolder
    }
}
