/*
 * Builds a configurable startup dialog. Callers set a title, an optional featured App and the
 * labels and callbacks of two buttons before it is shown. initData then reveals only the views
 * whose settings are present and wires their click handlers. Focus requests run in a fixed order:
 * the featured app button first, then each button whose flag is set, then a default on the
 * positive button. The class is also the BindableItem for App rows, so bind styles each row and
 * closes the dialog on a row click.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.databinding.AppItemBinding
import com.lorvirel.appstore.databinding.DialogStartupBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.widget.FocusButton
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.GenericMotionUtil
import com.lanbefen.appstore.R

open class StartupDialog : BaseBindingDialogFragment(), BindableItem<App> {


    /**
     * initData checks this only for a non-empty current value, to decide whether the list is
     * shown; a null or empty list keeps it hidden.
     */
    var apps: MutableLiveData<List<App>>? = null
    var app: App? = null
        private set

    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }


    private var titleSuffix: String? = null
    private var subtitle: String? = null
    private var backgroundRes: Int? = null

    private var negativeText: String? = null
    private var negativeBackgroundRes: Int? = null
    private var negativeCallback: (() -> Unit)? = null
    private var negativeDismiss: Boolean = true
    private var negativeRequestFocus: Boolean = false

    private var positiveText: String? = null
    private var positiveBackgroundRes: Int? = null
    private var positiveCallback: (() -> Unit)? = null
    private var positiveDismiss: Boolean = true
    private var positiveRequestFocus: Boolean = false

    private var itemClickCallback: ((app: App) -> Unit)? = null

    /**
     * Only stores the settings, and they are read once in initData, so calls made after the view
     * is built change nothing. An empty label leaves the button hidden; with dismiss false the
     * callback runs and the dialog stays open.
     */
    fun negativeClick(
        negativeStr: String = "取消",
        backgroundRes: Int? = null,
        dismiss: Boolean = true,
        requestFocus: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        this.negativeBackgroundRes = backgroundRes
        this.negativeText = negativeStr
        this.negativeDismiss = dismiss
        this.negativeCallback = callback
        this.negativeRequestFocus = requestFocus
    }

    /**
     * Same rules as negativeClick, for the positive button.
     */
    fun positiveClick(
        positiveStr: String = "确定",
        backgroundRes: Int? = null,
        dismiss: Boolean = true,
        requestFocus: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        this.positiveBackgroundRes = backgroundRes
        this.positiveText = positiveStr
        this.positiveDismiss = dismiss
        this.positiveCallback = callback
        this.positiveRequestFocus = requestFocus
    }

    /**
     * Called from bind when a row is clicked, before the dialog dismisses; passing null clears it.
     */
    fun setOnItemClickListener(listener: ((app: App) -> Unit)?) {
        this.itemClickCallback = listener
    }

    private lateinit var mBinding: DialogStartupBinding

    override fun initData() {


        // The cast assumes the base class inflated dialog_startup, the layout set in onCreate.
        val b = dataBinding as DialogStartupBinding
        mBinding = b
        val rv = b.recyclerView
        b.dialog = this
        b.presenter = this

        val title = title
        if (title != null) {

            // With a non-empty suffix, title and suffix go through two separate spanedable chains,
            // the suffix preceded by a space and given absoluteSize(25, true); a null or empty
            // suffix sets the plain title.
            if (titleSuffix.isNullOrEmpty()) {
                b.titleText.text = title
            } else {
                b.titleText
                    .spanedable(title)
                    .commit()
                b.titleText
                    .spanedable(" $titleSuffix")
                    .absoluteSize(25, true)
                    .commit()
            }

            b.titleText.isVisible = true
        }

        val subtitle = subtitle
        if (subtitle != null) {
            val subtitleText: TextView = b.subtitleText
            subtitleText.isVisible = true
            subtitleText.text = subtitle
        }

        val appList = apps
        if (appList != null && !appList.value.isNullOrEmpty()) {
            rv.isVisible = true
        }

        val appInfo = app
        if (appInfo != null) {
            b.appContainer.isVisible = true

            val appButton: FocusButton = b.appButton
            appButton.isVisible = true
            // This is the first focus request in initData. The button requests further down
            // run after it.
            appButton.requestFocus()

            // Routes to the app's action through the button's context, then closes the dialog.
            appButton.setOnClickListener {
                appButton.context.router(appInfo.action)
                dismiss()
            }

        }


        val backgroundRes = backgroundRes
        if (backgroundRes != null) b.root.setBackgroundResource(backgroundRes)

        val negativeButton = b.negativeButton
        if (!negativeText.isNullOrEmpty()) {
            negativeButton.text = negativeText
            negativeButton.isVisible = true

            // This runs after the featured app button's request, so with both present the negative
            // button asks for focus last.
            if (negativeRequestFocus) negativeButton.requestFocus()
            GenericMotionUtil.setOnGenericMotionListener(b.negativeButton)

            // The callback runs before the optional dismiss, so it still sees the dialog open.
            negativeButton.setOnClickListener {
                negativeCallback?.invoke()
                if (negativeDismiss) dismiss()
            }
        }

        val positiveButton = b.positiveButton
        if (!positiveText.isNullOrEmpty()) {
            positiveButton.text = positiveText
            positiveButton.isVisible = true

            if (positiveRequestFocus) positiveButton.requestFocus()
            GenericMotionUtil.setOnGenericMotionListener(b.positiveButton)

            positiveButton.setOnClickListener {
                positiveCallback?.invoke()
                if (positiveDismiss) dismiss()
            }
        }

        val positiveBackgroundRes = positiveBackgroundRes
        if (positiveBackgroundRes != null) b.positiveButton.setBackgroundResource(positiveBackgroundRes)

        // Default focus on the positive button, made only when it is shown and no earlier
        // request above asked for focus elsewhere.
        if (positiveButton.isVisible && appInfo == null && !(negativeRequestFocus && negativeButton.isVisible)) {
            // Example: positive label set, no featured app, negativeRequestFocus false, so this
            // request fires. Call negativeClick with a label and requestFocus = true, and it is
            // skipped, leaving the negative button's request in place.
            b.positiveButton.requestFocus()
        }

        val negativeBackgroundRes = negativeBackgroundRes
        if (negativeBackgroundRes != null) b.negativeButton.setBackgroundResource(negativeBackgroundRes)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because a DialogFragment's onCreate runs before onCreateView builds the view.
        layoutId = R.layout.dialog_startup
    }

    private var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Fills one App row, and the cast throws unless the binding is an AppItemBinding. Without a
     * banner, the icon loads into posterImage, which is shown. With a banner, the banner loads
     * into iconImage and posterImage is set to GONE.
     */
    override fun bind(dataBinding: ViewDataBinding, data: App, position: Int) {
        val b = dataBinding as AppItemBinding
        if (data.banner.isNullOrEmpty()) {
            GlideLoader.loadImage(data.icon, b.posterImage)
            b.posterImage.visibility = View.VISIBLE
        } else {
            GlideLoader.loadImage(data.banner, b.iconImage)
            b.posterImage.visibility = View.GONE
        }
        // A row click passes its App to the item listener, if one is set, then always closes the
        // dialog.
        b.root.setOnClickListener {
            itemClickCallback?.invoke(data)
            dismiss()
        }

        b.contentLayout.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            b.cardLayout.shimmerView.accessibilityFocus(hasFocus)
            // A focused row turns its name opaque white and scales to 1.1 in 50 ms. On losing
            // focus it returns to scale 1.0 and translucent white.
            if (hasFocus) {
                b.nameText.setTextColor(Color.parseColor("#ffffff"))
                v.animate()
                        .scaleX(1.1F)
                        .scaleY(1.1F)
                        .setDuration(50)
                        .start()
            } else {
                b.nameText.setTextColor(Color.parseColor("#80FFFFFF"))
                v.animate()
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .setDuration(50)
                        .start()
            }
        }
    }
}
