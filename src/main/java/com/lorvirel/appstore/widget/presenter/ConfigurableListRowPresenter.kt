/*
 * Configures a leanback ListRowPresenter from constructor options: row count, focusability, focus
 * scroll strategy, item spacing, side padding, an optional header-free look, a shared view pool
 * and three optional listeners. createRowViewHolder sets the header and the view pool before and
 * after the row is built. initializeRowViewHolder applies grid layout settings.
 * onBindRowViewHolder attaches the listeners that were given, and onUnbindRowViewHolder detaches
 * them again. All options are fixed at construction.
 */
package com.lorvirel.appstore.widget.presenter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.RowPresenter
import com.lorvirel.appstore.binding.adapter.ImageLoader

class ConfigurableListRowPresenter
/**
 * numRows is stored and also passed to ListRowPresenter. spacing defaults to
 * ImageLoader.defaultSpacing() truncated to Int. The default focusScrollStrategy of 0 is
 * leanback's aligned strategy.
 */
constructor(
    private val itemClickListener: BaseOnItemViewClickedListener<Any>? = null,
    private val itemSelectedListener: BaseOnItemViewSelectedListener<Any>? = null,
    private val childSelectedListener: OnChildSelectedListener? = null,
    private val focusable: Boolean = true,
    private val numRows: Int = 1,
    private val focusScrollStrategy: Int = 0,
    private val spacing: Int = ImageLoader.defaultSpacing().toInt(),
    private val padding: Int = 0,
    private val headerless: Boolean = false,
    private val recycledViewPool: androidx.recyclerview.widget.RecyclerView.RecycledViewPool? = null
) : ListRowPresenter(numRows) {

    /**
     * The defaults in the form Java callers use: bit n of mask set means parameter n (from 0)
     * takes its default value. marker is unused.
     */
    constructor(
        itemClickListener: BaseOnItemViewClickedListener<Any>?, itemSelectedListener: BaseOnItemViewSelectedListener<Any>?,
        childSelectedListener: OnChildSelectedListener?, focusable: Boolean, numRows: Int, focusScrollStrategy: Int,
        spacing: Int, padding: Int, headerless: Boolean, recycledViewPool: androidx.recyclerview.widget.RecyclerView.RecycledViewPool?,
        mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) null else itemClickListener,
        if (mask and 2 != 0) null else itemSelectedListener,
        if (mask and 4 != 0) null else childSelectedListener,
        if (mask and 8 != 0) true else focusable,
        if (mask and 16 != 0) 1 else numRows,
        if (mask and 32 != 0) 0 else focusScrollStrategy,
        if (mask and 64 != 0) ImageLoader.defaultSpacing().toInt() else spacing,
        if (mask and 128 != 0) 0 else padding,
        if (mask and 256 != 0) false else headerless,
        if (mask and 512 != 0) null else recycledViewPool
    )

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // This must run before super.createRowViewHolder, because leanback builds a header view
        // holder only while a header presenter is set. It clears the presenter for the whole
        // presenter, not just this row.
        if (headerless) {
            // Rows are shown without a header
            setHeaderPresenter(null)
        }
        return super.createRowViewHolder(parent).also {
            val rowViewHolder = it as ListRowPresenter.ViewHolder
            // Focusability is also set again in initializeRowViewHolder, which leanback calls from
            // the base createRowViewHolder.
            rowViewHolder.gridView.isFocusable = focusable
            rowViewHolder.gridView.isDrawingCacheEnabled = true
            rowViewHolder.gridView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // When several presenters share one pool, their grids can reuse item views from each
            // other. With a null pool, each grid keeps its own.
            recycledViewPool?.let { pool ->
                rowViewHolder.gridView.apply {
                    setRecycledViewPool(pool)
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.initializeRowViewHolder(holder)
        val rowViewHolder = holder as ListRowPresenter.ViewHolder
        val gridView = rowViewHolder.gridView
        // The same spacing goes both across and down, which matters only when numRows is above 1.
        gridView.setFocusScrollStrategy(focusScrollStrategy)
        gridView.setHorizontalSpacing(spacing)
        gridView.setVerticalSpacing(spacing)
        gridView.isFocusable = focusable
        // Only positive padding is applied, and only on the left and right; top and bottom are
        // forced to 0. For example, padding 24 gives setPadding(24, 0, 24, 0). A value of 0 or
        // less leaves the grid's existing padding as it was.
        if (padding > 0) {
            gridView.setPadding(padding, 0, padding, 0)
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)

        // Listeners are attached on every bind, and only those that were passed in, so a null
        // option leaves leanback's default handling alone.
        itemClickListener?.let { holder.setOnItemViewClickedListener(it) }
        itemSelectedListener?.let {
            // Whenever a selection listener is set, the row is marked selected on each bind,
            // before the listener is attached.
            setRowViewSelected(holder, true)
            holder.setOnItemViewSelectedListener(it)
        }
        childSelectedListener?.let {
            (holder as ListRowPresenter.ViewHolder).gridView.setOnChildSelectedListener(it)
        }
    }

    // Undoes what onBindRowViewHolder attached, so an unbound holder keeps no reference to the
    // listeners. Each listener is cleared only when it was given.
    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder?) {
        super.onUnbindRowViewHolder(holder)
        itemClickListener?.let {
            if (holder != null) {
                holder.setOnItemViewClickedListener(null)
            }
        }
        itemSelectedListener?.let {
            if (holder != null) {
                holder.setOnItemViewSelectedListener(null)
            }
        }
        childSelectedListener?.let {
            (holder as ListRowPresenter.ViewHolder).gridView.setOnChildSelectedListener(null)
        }
    }

    // This only delegates to the base class; the numRows field from the constructor is not
    // updated.
    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
    }
}
