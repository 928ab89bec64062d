package com.lorvirel.appstore.base

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanbefen.appstore.R
import com.lorvirel.appstore.json.model.DataState

/**
 * Shows one of four states in the place of target: loading, the content itself (success), error
 * or empty. The error and empty views carry a retry button that calls onRetry; keyHandler gets the
 * key codes pressed on it and returns true for those it consumes.
 */
class StatusLayoutManager(
    private val target: View,
    private val emptyImgResId: Int = 0,
    private val emptyText: String? = null,
    private val onRetry: (() -> Unit)? = null,
    private val keyHandler: ((Int) -> Boolean)? = null,
    private val showEmptyRetry: Boolean = true,
    private val showErrorRetry: Boolean = true
) {
    private var current: View = target
    private val views = HashMap<Int, View>()

    fun showLoadingLayout() = show(statusView(R.layout.layout_status_loading))

    /** The layout for a view model's dataState: loading, the content, empty or error. */
    fun showState(state: DataState?) = when (state) {
        null -> Unit
        DataState.LOADING -> showLoadingLayout()
        DataState.SUCCESS -> showSuccessLayout()
        DataState.EMPTY -> showEmptyLayout()
        else -> showErrorLayout()
    }

    fun showSuccessLayout() = show(target)

    fun showErrorLayout() = show(statusView(R.layout.layout_status_error, showErrorRetry))

    fun showEmptyLayout() = show(statusView(R.layout.layout_status_empty, showEmptyRetry).also { view ->
        if (emptyImgResId > 0) view.findViewById<ImageView>(R.id.iv_status_empty_img)?.setImageResource(emptyImgResId)
        if (emptyText != null) view.findViewById<TextView>(R.id.tv_status_empty_content)?.text = emptyText
    })

    private fun statusView(layoutId: Int, retry: Boolean = false): View = views.getOrPut(layoutId) {
        LayoutInflater.from(target.context).inflate(layoutId, null, false).also { view ->
            view.findViewById<View>(R.id.bt_status_empty_click)?.apply {
                if (retry && onRetry != null) {
                    setOnClickListener { onRetry.invoke() }
                    setOnKeyListener { _, keyCode, event ->
                        event.action == KeyEvent.ACTION_DOWN && keyHandler?.invoke(keyCode) == true
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /** Puts view where the shown one stands, with the same layout params. */
    private fun show(view: View) {
        if (view === current) return
        val parent = current.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(current)
        val params = current.layoutParams
        parent.removeViewAt(index)
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view, index, params)
        current = view
        view.findViewById<View>(R.id.bt_status_empty_click)?.takeIf { it.visibility == View.VISIBLE }?.requestFocus()
    }
}

/** A StatusLayoutManager for target; the screen keeps it in mStatusLayoutManager. */
fun Activity.getStatusLayoutManager(
    target: View,
    emptyImgResId: Int = 0,
    emptyText: String? = null,
    onRetry: (() -> Unit)? = null,
    keyHandler: ((Int) -> Boolean)? = null,
    showEmptyRetry: Boolean = true,
    showErrorRetry: Boolean = true
) = StatusLayoutManager(target, emptyImgResId, emptyText, onRetry, keyHandler, showEmptyRetry, showErrorRetry)

/** Same as getStatusLayoutManager, stored in the fragment's mStatusLayoutManager; shows loading unless told not to. */
fun StatusLayoutHelper<*>.initStatusLayoutManager(
    target: View,
    emptyImgResId: Int = 0,
    emptyText: String? = null,
    onRetry: (() -> Unit)? = null,
    keyHandler: ((Int) -> Boolean)? = null,
    showEmptyRetry: Boolean = true,
    showErrorRetry: Boolean = true,
    showLoading: Boolean = true
) {
    mStatusLayoutManager = StatusLayoutManager(target, emptyImgResId, emptyText, onRetry, keyHandler, showEmptyRetry, showErrorRetry)
    if (showLoading) mStatusLayoutManager?.showLoadingLayout()
}

/** Screen bases under the other names their callers use. */
typealias BaseBindingActivity = BaseActivity2
