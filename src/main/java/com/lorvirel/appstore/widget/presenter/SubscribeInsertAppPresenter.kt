/*
 * Renders AppInfo items into item_subscribe_insert_app rows, putting one image into ivIcon of an
 * AbstractAppInfoItemBinding. The source is chosen in order: banner URL, then icon URL, then the
 * installed app icon found by apkpkgname. Unlike the other presenters, this one overrides
 * onBindViewHolder and onCreateViewHolder, and in both it calls super first.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.ViewGroup
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.AbstractAppInfoItemBinding
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class SubscribeInsertAppPresenter(itemClickListener: ItemClickListener?) :
    BindingPresenter(R.layout.item_subscribe_insert_app, null, itemClickListener) {

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any>?,
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val dataBinding = holder.dataBinding as AbstractAppInfoItemBinding
        val data = item as AppInfo
        // Null and empty strings both count as missing. An AppInfo with banner "" and a non-empty
        // icon loads the icon URL.
        if (!data.banner.isNullOrEmpty()) {
            GlideLoader.loadImage(
                data.banner, dataBinding.ivIcon
            )
        } else if (!data.icon.isNullOrEmpty()) {
            GlideLoader.loadImage(
                data.icon, dataBinding.ivIcon
            )
        } else {
            // Used when both URLs are missing; it resolves the image from the package name through
            // ImageLoader.
            ImageLoader.loadAppIcon(
                dataBinding.ivIcon, data.apkpkgname
            )
        }
    }

    /**
     * The cast throws ClassCastException if super does not return a DataBindingViewHolder backed
     * by AbstractAppInfoItemBinding; the holder is otherwise returned unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val holder = viewHolder as DataBindingViewHolder
        val dataBinding = holder.dataBinding as AbstractAppInfoItemBinding
        return holder
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }
}
