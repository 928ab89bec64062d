/*
 * Binds a consumer authorization card: a ConsumerAuthModel is drawn into a ConsumerAuthBinding,
 * and a focus listener on layoutAuth then recolours the four text views and the placeholder plate
 * as focus moves. onBindViewHolder chooses banner mode or icon mode once per bind, and
 * applyAuthorizeFocus repeats the same banner test on every focus change, so the two tests must
 * agree on what counts as having a banner.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.ConsumerAuthBinding
import com.lorvirel.appstore.json.model.ConsumerAuthModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class AuthorizeAppPresenter(layoutId: Int, itemClickListener: ItemClickListener?) : BindingPresenter(layoutId, null, itemClickListener) {


    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val consumerAuthModel = item as ConsumerAuthModel
        val consumerAuthBinding = holder.dataBinding as ConsumerAuthBinding

        // A null or empty banner selects icon mode: the icon view is shown over a placeholder
        // plate, black when layoutAuth already holds focus and plain otherwise, so a rebind under
        // focus matches what the focus listener would draw.
        if (consumerAuthModel.banner.isNullOrEmpty()) {
            consumerAuthBinding.appIcon.visibility = View.VISIBLE
            consumerAuthBinding.bannerImage.setImageResource(
                if (consumerAuthBinding.layoutAuth.hasFocus()) R.drawable.bg_plate_placeholder_black
                else R.drawable.bg_plate_placeholder
            )
            // The same icon_def drawable is passed for both drawable arguments of loadImage.
            GlideLoader.loadImage(
                consumerAuthModel.appIcon, consumerAuthBinding.appIcon,
                R.drawable.icon_def, R.drawable.icon_def
            )
        }else {
            // With a banner the icon view is GONE and bannerImage shows the banner alone;
            // visibility is set in both branches because a reused view may still carry the other
            // mode's state.
            consumerAuthBinding.appIcon.visibility = View.GONE
            GlideLoader.loadApp(
                consumerAuthModel.banner, consumerAuthBinding.bannerImage
            )
        }

        val presenter = this

        // The listener is set again on each bind, so it always refers to the item now bound and
        // not to one from an earlier use of this view.
        consumerAuthBinding.layoutAuth.setOnFocusChangeListener { v, hasFocus ->
            applyAuthorizeFocus(consumerAuthBinding, presenter, item, v, hasFocus)
        }
    }

    private fun applyAuthorizeFocus(
        consumerAuthBinding: ConsumerAuthBinding,
        presenter: AuthorizeAppPresenter,
        item: Any,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            consumerAuthBinding.tvAppName.setTextColor(presenter.getResources().getColor(R.color.black))
            consumerAuthBinding.tvPhoneAuth.setTextColor(presenter.getResources().getColor(R.color.black))
            consumerAuthBinding.tvAllAuth.setTextColor(presenter.getResources().getColor(R.color.black))
            consumerAuthBinding.tvBaseAuth.setTextColor(presenter.getResources().getColor(R.color.black))

            // The plate is swapped only in icon mode; with a banner, bannerImage holds the loaded
            // banner and must not be overwritten.
            if ((item as ConsumerAuthModel).banner.isNullOrEmpty()) {
                consumerAuthBinding.bannerImage.setImageResource(R.drawable.bg_plate_placeholder_black)
            }

        }else {
            consumerAuthBinding.tvAppName.setTextColor(presenter.getResources().getColor(com.lorvirel.widget.R.color.white))
            consumerAuthBinding.tvPhoneAuth.setTextColor(presenter.getResources().getColor(com.lorvirel.widget.R.color.white))
            consumerAuthBinding.tvAllAuth.setTextColor(presenter.getResources().getColor(com.lorvirel.widget.R.color.white))
            consumerAuthBinding.tvBaseAuth.setTextColor(presenter.getResources().getColor(com.lorvirel.widget.R.color.white))

            if ((item as ConsumerAuthModel).banner.isNullOrEmpty()) {
                consumerAuthBinding.bannerImage.setImageResource(R.drawable.bg_plate_placeholder)
            }
        }
    }


}
