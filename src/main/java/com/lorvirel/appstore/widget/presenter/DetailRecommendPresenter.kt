/*
 * Binds a recommended App into an AppItemBinding15 card with one image, a paid subscript and a
 * one-line caption. bindViewHolder loads the banner or icon, then hands the paid flag to
 * updateSubscriptStub, which inflates the subscript stub the first time a paid app is shown and
 * hides it for free apps. Every branch writes its views, because the card is reused for other
 * apps.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AppItemBinding15
import com.lorvirel.appstore.databinding.ItemHomeStubSubscriptBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

open class DetailRecommendPresenter : BindingPresenter(R.layout.item_detail_recommend) {


    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.dataBinding as AppItemBinding15
        val app = item as App

        // Uses the banner unless it is null or empty. Otherwise the
        // icon is used.
        GlideLoader.loadImage(
            if (app.banner.isNullOrEmpty()) app.icon else app.banner,
            binding.appIcon,
            com.lorvirel.widget.R.color.place_holder_color, com.lorvirel.widget.R.color.place_holder_color,
            true
        )

        updateSubscriptStub(
            app.paid,
            holder,
            getColor(com.lorvirel.widget.R.color.white_30)
        )


        // Caption priority is tags, then appSimpleIntroduce, then category, with an empty string
        // counted as missing. Example: empty tags and introduce "Photo editor" give "Photo editor"
        // even when category is set.
        val detailCategory = if (app.tags.isNullOrEmpty()) {
            if (app.appSimpleIntroduce.isNullOrEmpty()) {
                app.category
            } else {
                app.appSimpleIntroduce
            }
        } else {
            app.tags
        }

        // When all three are empty, sizeText is cleared so the reused view shows no stale text.
        if (!detailCategory.isNullOrEmpty()) {
            binding.tvAppSize.text = detailCategory
        } else {
            binding.tvAppSize.text = ""
        }
    }

    /**
     * Returns the stub that holds the paid subscript; updateSubscriptStub reaches it only through
     * this method.
     */
    fun getSubscriptStub(holder: DataBindingViewHolder): ViewStubProxy {
        val binding = holder.dataBinding as AppItemBinding15
        return binding.stubCover
    }

    private fun updateSubscriptStub(paid: Int, holder: DataBindingViewHolder, color: Int) {
        val stubBinding = getSubscriptStub(holder) ?: return
        // paid == 0 means free: an inflated subscript is hidden, and a stub that was never
        // inflated is left alone since there is nothing to hide.
        if (paid == 0) {
            if (stubBinding.isInflated) {
                val view = stubBinding.root
                view.visibility = View.GONE
            }
            return
        }
        // This listener runs only when the stub actually inflates, so the subscript is bound and
        // styled once, on the first paid app shown in this view.
        stubBinding.setOnInflateListener { _, inflated ->
            val inflateBind =
                DataBindingUtil.bind<ViewDataBinding>(inflated) as ItemHomeStubSubscriptBinding
            inflateBind.subscriptView.setBackColor("#00000000")
            inflateBind.subscriptView.setStyle(4)
            inflateBind.subscriptView.setTextColor(color)
            inflateBind.subscriptView.setText(getString(R.string.paid_app3))
        }
        // ViewStubProxy.root is null until inflation, so the raw ViewStub is used instead; making
        // a ViewStub VISIBLE inflates it and fires the listener above. Once inflated, the same
        // check re-shows a subscript hidden for a free app.
        var subscriptStubView = stubBinding.root
        if (subscriptStubView == null) {
            subscriptStubView = stubBinding.viewStub
        }
        if (subscriptStubView.visibility == View.GONE) {
            subscriptStubView.visibility = View.VISIBLE
        }

    }

}
