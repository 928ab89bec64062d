/*
 * Binds CategoryModel items into a data-bound card, showing a paid tag and either a banner or an
 * icon image, and recolours the name text as the card's layout gains or loses focus. The focus
 * listener is attached once, when the view holder is created, so it stays across rebinds.
 * onBindViewHolder only loads images and sets visibility.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.CategoryItemBindingBase
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R

class CategoryContentPresenter(layoutId: Int, listener: ItemClickListener?)
    : BindingPresenter(layoutId, null, listener) {

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Both casts assume the base presenter builds a DataBindingViewHolder and that layoutId
        // inflates a CategoryItemBindingBase; any other layout throws ClassCastException here.
        val viewHolder = super.onCreateViewHolder(parent) as DataBindingViewHolder
        val dataBinding = viewHolder.binding as CategoryItemBindingBase
        // The lambda captures this holder's binding, so a recycled holder keeps restyling its own
        // views with no work at bind time.
        dataBinding.layoutApp.setOnFocusChangeListener { v, hasFocus ->
            updateFocusState(dataBinding, this, v, hasFocus)
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder, item: Any, payloads: List<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)

        val vh = viewHolder as DataBindingViewHolder
        val dataBinding = vh.binding as CategoryItemBindingBase
        val content = item as CategoryModel

        // Only a paid value of exactly 0 hides the tag; any other value, negative ones included,
        // shows it.
        if (content.paid == 0) {
            dataBinding.paidTag.visibility = View.GONE
        } else {
            dataBinding.paidTag.visibility = View.VISIBLE
        }

        // A null or empty banner falls back to the icon. When a banner is present, the icon is
        // hidden. bannerImage is shown only when a banner is present.
        if (content.banner == null || content.banner!!.isEmpty()) {
            GlideLoader.loadImage(content.icon, dataBinding.iconImage)
            dataBinding.iconImage.visibility = View.VISIBLE
            dataBinding.bannerImage.visibility = View.GONE
        } else {
            GlideLoader.loadImage(content.banner, dataBinding.bannerImage)
            dataBinding.bannerImage.visibility = View.VISIBLE
            dataBinding.iconImage.visibility = View.GONE
        }
    }

    /**
     * Runs on both focus gain and focus loss, so the selected state, the text colour and the
     * shimmer call always follow the current focus.
     */
    private fun updateFocusState(
        dataBinding: CategoryItemBindingBase,
        categoryContentPresenter: CategoryContentPresenter,
        v: View?,
        hasFocus: Boolean
    ) {
        dataBinding.nameView.isSelected = hasFocus
        if (hasFocus) {
            // A focused name uses R.color.white from the widget module, and an unfocused one uses
            // white_50 from the app's R class.
            dataBinding.nameView.setTextColor(
                categoryContentPresenter.getResources().getColor(R.color.white)
            )
        } else {
            dataBinding.nameView.setTextColor(
                categoryContentPresenter.getResources().getColor(com.lanbefen.appstore.R.color.white_50)
            )
        }

        // The shimmer view in the icon layout is told of the focus change in both directions, not
        // only on gain.
        dataBinding.layoutIcon.shimmerView.accessibilityFocus(hasFocus)

    }
}
