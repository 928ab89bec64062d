/*
 * Base presenter for home plate cards: bindPlate picks which config a card shows and hands it to
 * the subclass's bindConfig. bindBackground gives the card a rounded placeholder background, adds
 * a slot view from the fragment's slot manager at index 0 and stores that view and an event
 * handler on the DataBoundViewHolder. The bind, attach, detach and unbind overrides forward to
 * that handler, and onUnbindViewHolder undoes what bindBackground added. The stub helpers show,
 * hide and fill subscript and title stubs that subclasses supply through createStubBinding and
 * createFallbackBinding.
 */
package com.lorvirel.appstore.widget.plate

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemHomeStubSubscriptBinding
import com.lorvirel.appstore.databinding.AbstractTextOnlyBinding
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.slotcache.requireFragmentSlotManager
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.widget.R
import com.lorvirel.widget.round.RoundConstraintLayout
import java.util.ArrayList

abstract class BasePlatePresenter(layoutId: Int) : BindingPresenter(layoutId) {

    /**
     * Read once when the presenter is built; isInstalled queries PackageUtil instead whenever this
     * is null or empty.
     */
    private val installedPackages: ArrayList<String>? = InstallManager.getInstance().getInstalledPackages()

    /**
     * Subclasses render the chosen config here; bindPlate passes either item.config or one banner
     * entry.
     */
    open fun bindConfig(config: PlateDetailConfig?, viewHolder: DataBindingViewHolder) {}

    open fun createFallbackBinding(holder: DataBindingViewHolder): ViewStubProxy? {
        return null
    }

    /**
     * Example: item.config's package is installed, and banner is [A installed, B not installed],
     * so the loop skips index 0, sets bannerPosition to 1 and binds B. If every banner app is
     * installed, bannerPosition becomes -1 and item.config is bound anyway.
     */
    fun bindPlate(item: PlateDetail, viewHolder: DataBindingViewHolder) {
        val banner: List<PlateDetailConfig>? = item.banner
        val config = item.config
        // When the main config's app is missing, it is shown at once and bannerPosition is left
        // unchanged.
        val isInstalled: Boolean = isInstalled(config?.packageName)
        if (!isInstalled) {
            bindConfig(item.config, viewHolder)
            return
        }
        if (!banner.isNullOrEmpty()) {
            val size = banner.size
            for (i in 0 until size) {
                val config = banner[i]
                logDebug(
                    "showPlate",
                    "轮播index：$i package:${config.packageName}  "
                )
                val isInstalled: Boolean = isInstalled(config.packageName)
                if (!isInstalled) {
                    logDebug("showPlate", "当前展示banner包名 ${config.packageName} position:$i")
                    item.bannerPosition = i
                    bindConfig(config, viewHolder)
                    return
                } else {
                    logDebug("showPlate", "${config.packageName} 已安装，跳过")
                }
            }
        }
        // No banner app left to promote: fall back to the default config
        logDebug("showPlate", "展示默认的")
        item.bannerPosition = -1
        bindConfig(item.config, viewHolder)
    }

    /**
     * Uses membership in the cached list when it has entries, so a null packageName counts as not
     * installed unless the list holds null.
     */
    private fun isInstalled(packageName: String?): Boolean {
        return if (installedPackages.isNullOrEmpty()) {
            PackageUtil.isAppInstalled(pkgName = packageName)
        } else {
            installedPackages.contains(packageName)
        }
    }

    /**
     * On a holder's first bind the handler is still null, so bindBackground sends the data itself
     * once it has created the handler; later binds send the item data as JSON here.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, list: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, list)
        if (viewHolder is DataBoundViewHolder) {
            val jsViewHolder = viewHolder
            val data = jsViewHolder.data
            if (data != null) {
                jsViewHolder.eventHandler?.onBindViewHolder(jsViewHolder.bindingAdapterPosition, GsonUtils.toJson(data))
            }
        }
    }

    /**
     * Needs jsViewHolder.data to be non-null, because it is serialised for the new handler, and
     * needs path to be non-null for getView.
     */
    fun bindBackground(
        jsViewHolder: DataBoundViewHolder,
        parentView: ViewGroup,
        fragment: Fragment,
        path: String?,
        inCompleteMode: Boolean
    ) {
        try {
            val background: Drawable?
            if (jsViewHolder.thumbnail == null) {
                val drawable = GradientDrawable()
                background = drawable
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = getResources().getDimension(com.lanbefen.appstore.R.dimen.homepage_item_round_corner)
                drawable.setColor(getResources().getColor( R.color.place_holder_color))
                jsViewHolder.thumbnail = drawable
                parentView.tag = path
            } else {
                background = jsViewHolder.thumbnail
            }
            parentView.background = background
            fragment.requireFragmentSlotManager { slotManager ->
                val view: View? = slotManager.getView(parentView.context, path!!, inCompleteMode)
                jsViewHolder.anchorView = view
                jsViewHolder.eventHandler = slotManager.createRecyclerHandler(view)
                jsViewHolder.eventHandler?.onBindViewHolder(jsViewHolder.bindingAdapterPosition, GsonUtils.toJson(jsViewHolder.data!!))
                if (parentView is RoundConstraintLayout) {
                    parentView.setEnableJSView(true)
                    // The software layer and drawing are enabled only below P or on exactly Q.
                    // onUnbindViewHolder turns them back off under the same condition.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        parentView.setWillNotDraw(false)
                        parentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    }
                }
                // Index 0 puts the slot view beneath the card's other children in drawing order.
                parentView.addView(view, 0)
                // In complete mode the holder loses focusability and no listener is added.
                // Otherwise the earlier listener is saved in a tag and then chained ahead of the
                // slot manager's focus notification.
                var previousListener = jsViewHolder.view.onFocusChangeListener
                if (inCompleteMode) {
                    jsViewHolder.view.isFocusable = false
                } else {
                    // Kept on the view, so onUnbindViewHolder puts it back.
                    jsViewHolder.view.setTag(com.lanbefen.appstore.R.id.replacedFocusListenerKey, previousListener)
                    jsViewHolder.view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        if (previousListener != null) previousListener.onFocusChange(v,hasFocus)
                        slotManager.notifyFocusChanged(view, hasFocus)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the poster when it is non-empty and falls back to bannerIcon otherwise. The path is
     * null when config is null, and place_holder_color is passed for both colour arguments.
     */
    fun loadPoster(item: PlateDetail, imageView: ImageView, fragment: Fragment?) {
        val imagePath: String? = if (item.config?.poster.isNullOrEmpty()) {
            item.config?.bannerIcon
        } else {
            item.config?.poster
        }
        GlideLoader.loadImage(
            imagePath,
            imageView,
            R.color.place_holder_color,
            R.color.place_holder_color,
            true,
            fragment
        )
    }

    /**
     * A nonzero paid shows the subscript and 0 hides it. A null text shows the paid_app3 string.
     */
    fun inflateSubscriptStub(paid: Int = 0, holder: DataBindingViewHolder, text: String? = null) {
        // The inflate listener is set before any inflation, so applySubscriptStub styles the view
        // the first time the stub inflates. If the stub is already inflated, only the text is
        // updated here.
        if(paid != 0) {
            val stubProxy = createStubBinding(holder)?: return
            stubProxy.setOnInflateListener { stub, view ->
                applySubscriptStub(text, stub, view)
            }
            // ViewStubProxy returns the stub until inflation and null afterwards, so this is
            // either the stub or the inflated root. Making a GONE ViewStub visible inflates it.
            val subscriptView: View = stubProxy.viewStub ?: stubProxy.root
            if (stubProxy.isInflated) {
                val subscriptText: TextView? =
                    subscriptView.findViewById(com.lanbefen.appstore.R.id.subscriptTextView)
                subscriptText?.text = text ?: getString( com.lanbefen.appstore.R.string.paid_app3)
            }
            if (subscriptView.visibility == View.GONE) {
                subscriptView.visibility = View.VISIBLE
            }
        } else {
            // Hiding never inflates the stub; it only hides a stub that has already been inflated.
            val stubProxy = createStubBinding(holder)?: return
            if (stubProxy.isInflated) stubProxy.root.setVisibility(View.GONE)
        }
    }

    /**
     * Binds the freshly inflated view as a subscript binding with a transparent background,
     * white_30 text and style 4.
     */
    private fun applySubscriptStub(text: String?, stub: ViewStub?, view: View) {
        val subscriptBinding = DataBindingUtil.bind<ViewDataBinding>(view) as ItemHomeStubSubscriptBinding
        subscriptBinding.subscriptView.setBackColor("#00000000")
        subscriptBinding.subscriptView.setStyle(4)
        subscriptBinding.subscriptView.setTextColor(getColor(R.color.white_30))
        subscriptBinding.subscriptView.setText(text ?: getString(com.lanbefen.appstore.R.string.paid_app3))
    }

    fun inflateTitleStub(showTitle: Boolean, holder: DataBindingViewHolder, title: String?) {
        // createFallbackBinding returns null unless overridden, so title stubs work only in
        // subclasses that override it.
        val stubProxy = createFallbackBinding(holder)?: return
        // The title shows only when showTitle is true and title is not empty. In every other case
        // an inflated title is hidden.
        if (showTitle && !title.isNullOrEmpty()) {
            stubProxy.setOnInflateListener { stub, view ->
                applyTitleStub(title, stub, view)
            }
            val titleView: View = stubProxy.viewStub ?: stubProxy.root
            if (stubProxy.isInflated) {
                val titleText: TextView? =
                    titleView.findViewById(com.lanbefen.appstore.R.id.text_title)
                titleText?.text = title
            }
            if (titleView.visibility == View.GONE) {
                titleView.visibility = View.VISIBLE
            }
            return
        }
        if (stubProxy.isInflated) {
            stubProxy.root.visibility = View.GONE
        }
    }

    private fun applyTitleStub(title: String?, stub: ViewStub?, view: View) {
        val titleBinding = DataBindingUtil.bind<ViewDataBinding>(view) as AbstractTextOnlyBinding
        titleBinding.textView.text = title
    }

    /**
     * Example: cornerStyle 2 with cornerContent "New" shows the stub, while cornerStyle 0 or empty
     * content hides it. cornerColor is applied only on first inflation, and an already inflated
     * stub gets just the new text.
     */
    fun inflateColoredSubscriptStub(cornerColor: String?, cornerStyle: Int, cornerContent: String?, holder: DataBindingViewHolder) {
        val stubProxy = createStubBinding(holder)?: return
        // Hidden when there is no text or cornerStyle is 0. Here cornerColor is the background
        // colour string and cornerContent is the text.
        if (cornerContent.isNullOrEmpty() || cornerStyle == 0) {
            if (stubProxy.isInflated) stubProxy.root.setVisibility(View.GONE)
            return
        }
        stubProxy.setOnInflateListener { stub, view ->
            applyColoredSubscriptStub(cornerColor, cornerContent, stub, view)
        }
        val subscriptView: View = stubProxy.viewStub ?: stubProxy.root
        if (stubProxy.isInflated) {
            val subscriptText:TextView? = subscriptView.findViewById<TextView>(com.lanbefen.appstore.R.id.subscriptTextView)
            subscriptText?.text = cornerContent
        }
        if (subscriptView.visibility == View.GONE) {
            subscriptView.visibility = View.VISIBLE
        }
    }

    /**
     * When this returns null, inflateSubscriptStub and inflateColoredSubscriptStub do nothing.
     */
    abstract fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy?

    private fun applyColoredSubscriptStub(cornerColor: String?, cornerContent: String?, stub: ViewStub?, view: View) {
        // Same binding as applySubscriptStub, but with the caller's background colour and white_70
        // text.
        val subscriptBinding = DataBindingUtil.bind<ViewDataBinding>(view) as ItemHomeStubSubscriptBinding
        subscriptBinding.subscriptView.setBackColor(cornerColor)
        subscriptBinding.subscriptView.setTextColor(getColor(R.color.white_70))
        subscriptBinding.subscriptView.setStyle(4)
        subscriptBinding.subscriptView.setText(cornerContent)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        if (viewHolder is DataBoundViewHolder) {
            val jsViewHolder = viewHolder
            // Holders without data skip all cleanup, including clearing the handler and restoring
            // focus.
            if (jsViewHolder.data == null) {
                return
            }
            // Null is passed as the data argument when telling the handler the view is recycled.
            jsViewHolder.eventHandler?.onViewRecycled(jsViewHolder.bindingAdapterPosition, null)
            val anchorView = jsViewHolder.anchorView
            if (anchorView != null) {
                // The slot view is removed only when the holder view is a RoundConstraintLayout,
                // but anchorView is cleared either way, which lets the next bind attach a new one.
                if (jsViewHolder.view is RoundConstraintLayout) {
                    val parent = jsViewHolder.view  as RoundConstraintLayout
                    parent.setEnableJSView(false)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        parent.setWillNotDraw(true)
                        parent.setLayerType(View.LAYER_TYPE_NONE, null)
                    }
                    parent.removeView(anchorView)
                }
                jsViewHolder.anchorView = null
            }
            // The focus listener that bindBackground replaced comes back, so the next bind
            // chains that one and not a listener for the removed slot view.
            val replacedListener = jsViewHolder.view.getTag(com.lanbefen.appstore.R.id.replacedFocusListenerKey)
            if (replacedListener is View.OnFocusChangeListener) {
                jsViewHolder.view.onFocusChangeListener = replacedListener
                jsViewHolder.view.setTag(com.lanbefen.appstore.R.id.replacedFocusListenerKey, null)
            }
            // Cleared last so the next bind's base onBindViewHolder finds no stale handler.
            jsViewHolder.eventHandler = null
        }
    }

    /**
     * Attach and detach events reach the handler only after bindBackground has created one.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataBoundViewHolder) {
            val jsViewHolder = holder
            jsViewHolder.eventHandler?.onViewAttachedToWindow(jsViewHolder.bindingAdapterPosition)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBoundViewHolder) {
            val jsViewHolder = holder
            jsViewHolder.eventHandler?.onViewDetachedFromWindow(jsViewHolder.bindingAdapterPosition)
        }
    }
}
