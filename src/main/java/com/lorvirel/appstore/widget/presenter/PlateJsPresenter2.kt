/*
 * Presents plates that host a JS-driven view. bindViewHolder sizes the item once from the plate's
 * jsViewHeight and the screen width, then adds a focus overlay into the round layout. When the
 * plate names a JS file and a fragment was given, it hands drawing to bindBackground from
 * BasePlatePresenter. createViewHolder must keep returning DataBoundViewHolder because
 * bindViewHolder casts to it, and no view stub is used.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.RoundLayoutBinding
import com.lorvirel.appstore.json.model.contentPage.Plate
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.widget.plate.BasePlatePresenter
import com.lorvirel.appstore.widget.plate.DataBoundViewHolder
import com.lorvirel.common.ext.log
import com.lorvirel.widget.round.RoundConstraintLayout
import com.lanbefen.appstore.R
import dradelor.sdk.support.utils.SizeAdapter

class PlateJsPresenter2 constructor(
    private val fragment: Fragment?
) : BasePlatePresenter(R.layout.item_plate_js) {

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(dataBinding)
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy? {
        return null
    }

    private fun addFocusView(
        viewHolder: Presenter.ViewHolder,
        layout: RoundConstraintLayout,
        params: ViewGroup.LayoutParams
    ) {
        // Inflated with a null parent, so the layout's own root params are dropped. The size is
        // therefore passed to addView from the item's params.
        val v = LayoutInflater.from(viewHolder.view.context)
            .inflate(R.layout.layout_focus_view, null)
        layout.addView(v, params.width, params.height)
    }

    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        list: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, list)
        val binding = (viewHolder as DataBoundViewHolder).dataBinding as RoundLayoutBinding
        val plate = item as Plate
        val params: ViewGroup.LayoutParams = viewHolder.view.layoutParams
        // A height of 0 marks an unsized item. After the first bind the computed size stays, even
        // when the view is rebound to another plate.
        if (params.height == 0) {
            params.height = SizeAdapter.getInstance().toPixel(plate.jsViewHeight)
            // full screen width minus the horizontal padding on both sides
            params.width = (ScreenUtils.getScreenWidth(viewHolder.view.context) -
                    ImageLoader.horizontalPadding() * 2).toInt()
            // Reassigning the params applies the new size. For example, a screen width of 1920
            // with a horizontal padding of 40 gives a width of 1840 pixels.
            viewHolder.view.layoutParams = params
        }

        val layout = binding.roundLayout
        if (layout.shimmerView == null) {
            // Posted so the overlay is added after the current layout pass, using the item size
            // set above.
            layout.post {
                addFocusView(viewHolder, layout, params)
            }
        }

        val filePath = plate.jsParam?.name
        // The sizing and the focus overlay are already applied when this returns early.
        if (filePath.isNullOrEmpty()) {
            log("bindViewHolder", "${plate.plateName} JSView Path is null return")
            return
        }

        // bindBackground runs only while the holder has no anchorView and a fragment exists. A
        // jsEnableFocus of 1 enables focus, and any other value disables it.
        if (viewHolder.anchorView == null) {
            fragment?.let {
                bindBackground(
                    viewHolder,
                    layout,
                    it,
                    plate.jsParam?.name,
                    plate.jsEnableFocus == 1
                )
            }
        }
    }
}
