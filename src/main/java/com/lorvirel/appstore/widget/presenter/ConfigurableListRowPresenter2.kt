/*
 * Configures Leanback list rows through constructor options: focusability, row count, scroll
 * strategy, item spacing, side padding, an optional hidden header and a shared view pool. Settings
 * are applied in two passes, first when the row view holder is created and then when it is
 * initialized. Listeners are attached on bind and detached on unbind, and only the ones supplied
 * are touched. Each row's grid also gets a KeyInterceptor that drops D-pad presses while the grid
 * is still scrolling.
 */
package com.lorvirel.appstore.widget.presenter

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.ImageLoader

/**
 * All options are fixed at construction. numRows is also handed to the base presenter, and both
 * spacings default to ImageLoader.defaultSpacing() truncated to an Int.
 */
open class ConfigurableListRowPresenter2(
    private val clickListener: BaseOnItemViewClickedListener<Any>? = null,
    private val selectedListener: BaseOnItemViewSelectedListener<Any>? = null,
    private val childSelectedListener: OnChildSelectedListener? = null,
    private val focusable: Boolean = true,
    private val numRows: Int = 1,
    private val focusScrollStrategy: Int = BaseGridView.FOCUS_SCROLL_ALIGNED,
    private val horizontalSpacing: Int = ImageLoader.defaultSpacing().toInt(),
    private val verticalSpacing: Int = ImageLoader.defaultSpacing().toInt(),
    private val paddingHorizontal: Int = 0,
    private val hideHeader: Boolean = false,
    private val recycledViewPool: RecyclerView.RecycledViewPool? = null
) : ListRowPresenter(numRows) {

    /**
     * The defaults in the form Java callers use: bit n of mask set means parameter n (from 0)
     * takes its default value. marker is unused.
     */
    constructor(
        clickListener: BaseOnItemViewClickedListener<Any>?, selectedListener: BaseOnItemViewSelectedListener<Any>?,
        childSelectedListener: OnChildSelectedListener?, focusable: Boolean, numRows: Int, focusScrollStrategy: Int,
        horizontalSpacing: Int, verticalSpacing: Int, paddingHorizontal: Int, hideHeader: Boolean,
        recycledViewPool: RecyclerView.RecycledViewPool?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) null else clickListener,
        if (mask and 2 != 0) null else selectedListener,
        if (mask and 4 != 0) null else childSelectedListener,
        if (mask and 8 != 0) true else focusable,
        if (mask and 16 != 0) 1 else numRows,
        if (mask and 32 != 0) BaseGridView.FOCUS_SCROLL_ALIGNED else focusScrollStrategy,
        if (mask and 64 != 0) ImageLoader.defaultSpacing().toInt() else horizontalSpacing,
        if (mask and 128 != 0) ImageLoader.defaultSpacing().toInt() else verticalSpacing,
        if (mask and 256 != 0) 0 else paddingHorizontal,
        if (mask and 512 != 0) false else hideHeader,
        if (mask and 1024 != 0) null else recycledViewPool
    )

    override fun createRowViewHolder(parent: ViewGroup?): RowPresenter.ViewHolder {
        // Because hideHeader clears headerPresenter for good, every row this presenter creates
        // from then on gets no header view.
        if (hideHeader) {
            headerPresenter = null
        }
        val viewHolder = super.createRowViewHolder(parent)
        viewHolder as ListRowPresenter.ViewHolder
        // Focusability is set again in initializeRowViewHolder, after the base initialization has
        // run.
        viewHolder.gridView.isFocusable = focusable
        viewHolder.gridView.isDrawingCacheEnabled = true
        viewHolder.gridView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // Giving several grids the same pool lets them reuse each other's recycled item views;
        // when it is null, each grid keeps its own pool.
        if (recycledViewPool != null) {
            viewHolder.gridView.setRecycledViewPool(recycledViewPool)
        }

        return viewHolder
    }

    @SuppressLint("RestrictedApi")
    override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.initializeRowViewHolder(holder)
        holder as ListRowPresenter.ViewHolder

        // These assignments run after super, so they replace whatever the base initialization set
        // on the grid.
        holder.gridView.focusScrollStrategy = focusScrollStrategy
        holder.gridView.horizontalSpacing = horizontalSpacing
        holder.gridView.verticalSpacing = verticalSpacing
        holder.gridView.isFocusable = focusable
        // Turning off clipping lets children that grow or shift when focused draw past the grid's
        // bounds and padding.
        holder.gridView.clipChildren = false
        holder.gridView.clipToPadding = false
        holder.gridView.setOnKeyInterceptListener(KeyInterceptor(holder))

        // Only a positive value is applied, and it replaces all four paddings: equal left and
        // right, and zero top and bottom. Zero or a negative value keeps the grid's existing
        // padding.
        if (paddingHorizontal > 0) {
            holder.gridView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        // Each listener is attached only if supplied, so a null constructor argument leaves the
        // holder as the base bind set it.
        if (clickListener != null) {
            holder.onItemViewClickedListener = clickListener
        }
        if (selectedListener != null) {
            // With a selected listener, the row is also marked selected on every bind.
            setRowViewSelected(holder, true)
            holder.onItemViewSelectedListener = selectedListener
        }
        if (childSelectedListener != null) {
            (holder as ListRowPresenter.ViewHolder).gridView.setOnChildSelectedListener(childSelectedListener)
        }
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder?) {
        super.onUnbindRowViewHolder(holder)
        // Unbind clears only the listeners that onBindRowViewHolder attached, using the same null
        // checks.
        if (clickListener != null && holder != null) {
            holder.onItemViewClickedListener = null
        }
        if (selectedListener != null && holder != null) {
            holder.onItemViewSelectedListener = null
        }
        if (childSelectedListener != null) {
            (holder as ListRowPresenter.ViewHolder).gridView.setOnChildSelectedListener(null)
        }
    }

    override fun setNumRows(numRow: Int) {
        super.setNumRows(numRow)
    }

    // Swallows D-pad keys while the row is still scrolling.
    class KeyInterceptor(private val holder: RowPresenter.ViewHolder) : BaseGridView.OnKeyInterceptListener {

        override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
            val keyCode = event!!.keyCode
            // Only key-down events are checked, so key-up events always pass through; returning
            // true consumes the event.
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Example: a DPAD_RIGHT press while the grid is not SCROLL_STATE_IDLE returns true
                // and is dropped. The same press once the grid is idle returns false and is left
                // to the grid.
                if ((holder as ListRowPresenter.ViewHolder).gridView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    return when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT,
                        KeyEvent.KEYCODE_DPAD_RIGHT,
                        KeyEvent.KEYCODE_DPAD_UP,
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            true
                        }
                        else -> false
                    }
                }
            }
            return false
        }
    }
}
