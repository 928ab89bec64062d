/*
 * Concrete plate presenter for the item_plate_js layout that hosts a slot view named by
 * PersonalPlateData.paramMap.name. On bind it sizes the card once, queues a focus overlay when the
 * round layout has no shimmer view, and attaches the slot view through bindBackground2.
 * bindBackground2 follows the base bindBackground but also records views for the "function" and
 * "cloud_app_list" paths in JsSlotCache, and sends onResume for the latter. Subscript stubs are
 * turned off by returning null from createStubBinding.
 */
package com.lorvirel.appstore.widget.presenter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.esdownload.JsSlotCache
import com.lorvirel.appstore.databinding.RoundLayoutBinding
import com.lorvirel.appstore.json.model.PersonalPlateModel
import com.lorvirel.appstore.slotcache.requireFragmentSlotManager
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.widget.plate.BasePlatePresenter
import com.lorvirel.appstore.widget.plate.DataBoundViewHolder
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.widget.round.RoundConstraintLayout
import com.lanbefen.appstore.R
import dradelor.sdk.core.jsview.JsSlotView
import dradelor.sdk.core.jsview.JsViewManager
import dradelor.sdk.support.utils.SizeAdapter

class PlatePresenter(private val fragment: Fragment) : BasePlatePresenter(R.layout.item_plate_js) {

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return DataBoundViewHolder(dataBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, list: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, list)
        // Both casts assume this presenter only receives DataBoundViewHolder holders bound to
        // RoundLayoutBinding and PersonalPlateData items.
        val plateBinding = (viewHolder as DataBoundViewHolder).dataBinding as RoundLayoutBinding
        val plateData = item as PersonalPlateModel.PersonalPlateData
        val params = viewHolder.view.layoutParams
        // A height of 0 marks an unsized card. Example: a 1920-pixel screen with a 48-pixel
        // horizontal margin gives a width of 1920 - 2 * 48 = 1824.
        if (params.height == 0) {
            params.height = SizeAdapter.getInstance().toPixel(plateData.plateHeight)
            params.width = (ScreenUtils.getScreenWidth(viewHolder.view.context) - ImageLoader.horizontalMargin() * 2).toInt()
            viewHolder.view.layoutParams = params
        }
        val parentView = plateBinding.roundLayout
        // Posting queues addFocusLayout to run after the current bind. The overlay takes the
        // card's width and height from params.
        if (parentView.getShimmerView() == null) {
            parentView.post {
                addFocusLayout(viewHolder,parentView,params)
            }
        }

        val jsViewPath: String? = plateData.paramMap?.name
        if (jsViewPath.isNullOrEmpty()){
            logDebug("bindViewHolder", "${plateData.plateName} JSView Path is null return")
            return
        }
        // A holder that still has a slot view is left as is. The base unbind clears anchorView, so
        // a recycled holder attaches a fresh one.
        if (viewHolder.anchorView != null) return
        // Always called in complete mode, so the holder view is made unfocusable rather than given
        // a chained focus listener.
        bindBackground2(viewHolder, parentView, fragment, plateData.paramMap?.name, true)
    }

    /**
     * The focus overlay is inflated without a parent and added on top of the slot view, which sits
     * at index 0.
     */
    private fun addFocusLayout(
        viewHolder: Presenter.ViewHolder,
        parentView: RoundConstraintLayout,
        params: ViewGroup.LayoutParams
    ) {
        val focusView = LayoutInflater.from(viewHolder.view.context).inflate(R.layout.layout_focus_view, null)
        parentView.addView(focusView,params.width,params.height)
    }


    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }

    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy? {
        return null
    }

    private fun bindBackground2(
        jsViewHolder: DataBoundViewHolder,
        parentView: ViewGroup,
        fragment: Fragment,
        path: String?,
        inCompleteMode: Boolean
    ) {
        try {
            val background: Drawable?
            if (jsViewHolder.thumbnail == null) {
                background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                // Placeholder drawable matching the base method's: one cached per holder, with the
                // tag set to path only on first build.
                background.cornerRadius = getResources().getDimension(R.dimen.homepage_item_round_corner)
                background.setColor(getResources().getColor(com.lorvirel.widget.R.color.place_holder_color))
                jsViewHolder.thumbnail = background
                parentView.tag = path
            } else {
                background = jsViewHolder.thumbnail
            }
            parentView.background = background
            fragment.requireFragmentSlotManager { slotManager ->
                val view: View? = slotManager.getView(parentView.context, path!!, inCompleteMode)
                jsViewHolder.anchorView = view
                // For "function", the page view cached in JsSlotCache is cleared and replaced by
                // this view.
                if (path == "function") {
                    JsSlotCache.INSTANCE.clearPageView()
                    JsSlotCache.INSTANCE.setPageView(view)
                }
                // For "cloud_app_list", both the cached view and the slot manager are replaced, so
                // the cache always holds the latest pair.
                if (path == "cloud_app_list") {
                    JsSlotCache.INSTANCE.clearJsView()
                    JsSlotCache.INSTANCE.clearSlotManager()
                    JsSlotCache.INSTANCE.setJsView(view)
                    JsSlotCache.INSTANCE.setSlotManager(slotManager)
                }
                jsViewHolder.eventHandler = slotManager.createRecyclerHandler(view)
                jsViewHolder.eventHandler?.onBindViewHolder(
                    jsViewHolder.bindingAdapterPosition,
                    GsonUtils.toJson(jsViewHolder.data!!)
                )
                // Unlike the base method, this skips the RoundConstraintLayout layer setup, and
                // onUnbindViewHolder still runs the matching teardown.
                parentView.addView(view, 0)
                var previousListener = jsViewHolder.view.onFocusChangeListener
                if (inCompleteMode) {
                    jsViewHolder.view.isFocusable = false
                } else {
                    jsViewHolder.view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        previousListener?.onFocusChange(v, hasFocus)
                        slotManager.notifyFocusChanged(view, hasFocus)
                    }
                }
                // Sent only after the view has been added and its handler bound; the view must be
                // a JsSlotView here.
                if (path == "cloud_app_list") {
                    JsViewManager.getInstance().sendEvent(view as JsSlotView, "onResume", null)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
