/*
 * Binds one row that holds a list of guess-key labels for the search home screen and tracks which
 * key was last chosen so focus can be put back on it. onBindViewHolder resets the state and copies
 * the labels. replaceGuessKeys then builds a new ArrayObjectAdapter with a
 * SearchGuessKeyPresenter, wraps it in an ItemBridgeAdapter and sets it on guessList. When a key
 * is selected, a 300 ms timer reports it to the listener only if no other key is selected first.
 * It records selectedIndex, and reaching the last of at least 20 keys also reports the search key.
 * Unbinding marks the row for a rebuild from guessKeys when it is attached again.
 */
package com.lorvirel.appstore.widget.presenter

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemHomeSearchGuessBinding
import com.lorvirel.appstore.databinding.ItemSearchHomeGuesskeyBinding
import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel
import com.lorvirel.appstore.json.model.contentPage.PlateSearchGuess
import com.lorvirel.appstore.newUI.detail.SearchHomeFragment
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.widget.search.SearchGuessKeyPresenter
import com.lanbefen.appstore.R

/**
 * All state lives on the presenter rather than the view holder, so every row it binds shares these
 * fields and the most recent bind wins.
 */
class GuessKeyListPresenter(private val listener: SearchHomeFragment.SearchListener<Any?>?) :
    BindingPresenter(R.layout.item_home_search_guess) {

    /**
     * 存放data
     */
    private val guessKeys = mutableListOf<SearchHomeGuessKeyModel>()
    /**
     * Recreated by each replaceGuessKeys call, capturing the searchKey current at that moment.
     */
    private var guessPresenter: SearchGuessKeyPresenter? = null

    // 归位
    private var selectedIndex: Int? = 0

    /**
     * Number of labels in rowAdapter. It is set by replaceGuessKeys and grown by appendGuessKeys,
     * and is compared with selectedIndex to detect the last key.
     */
    private var itemCount: Int = 0
    private var rowAdapter: ArrayObjectAdapter? = null
    private var wrapperAdapter: RecyclerView.Adapter<*>? = null
    private var gridBinding: ItemHomeSearchGuessBinding? = null

    /**
     * Set on unbind and cleared once the labels are rebuilt on the next attach.
     */
    private var needsRefresh = false
    /**
     * Taken from the bound PlateSearchGuess; replaceGuessKeys force-unwraps it, so it must be
     * non-null by then.
     */
    private var searchKey: String? = ""

    override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder {
        return super.createViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // Overwritten on each bind, so every later list operation targets the most recently bound
        // row.
        gridBinding = (viewHolder as DataBindingViewHolder).binding as ItemHomeSearchGuessBinding
        val guessList = item as PlateSearchGuess
        itemCount = 0
        selectedIndex = 0
        // Cleared because any cached view belonged to the previously bound list.
        focusedView = null

        // If labels is null or empty, guessKeys stays empty and replaceGuessKeys is not called.
        guessKeys.clear()
        if (searchKey != guessList.searchKey) {
            searchKey = guessList.searchKey
        }
        guessList.labels?.let {
            if (it.isNotEmpty()) {
                guessKeys.addAll(it)
                replaceGuessKeys(it)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        val dataBindingViewHolder = viewHolder as DataBindingViewHolder
        // Defers the rebuild to onViewAttachedToWindow, which recreates the adapters from
        // guessKeys.
        needsRefresh = true
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        val viewHolder = holder as DataBindingViewHolder?
        if (needsRefresh) {
            // guessKeys includes appended labels, so the rebuilt list keeps them and itemCount
            // becomes the full size.
            replaceGuessKeys(guessKeys)
            needsRefresh = false
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        val viewHolder = holder as DataBindingViewHolder?
    }

    /**
     * Pending selection timer; at most one runs because each new selection cancels the previous
     * one.
     */
    private var clickTimer: CountDownTimer? = null
    private var focusedView: View? = null

    /**
     *  追加标签
     */
    fun appendGuessKeys(labels: List<SearchHomeGuessKeyModel>) {
        // Ignored until replaceGuessKeys has created rowAdapter. Example: with 20 keys, appending
        // 10 inserts them at positions 20–29, and itemCount becomes 30 immediately even though the
        // insertion is posted.
        if (labels.isNotEmpty() && rowAdapter != null) {
            val oldSize = rowAdapter?.size()
            if (oldSize != null) {
                guessKeys.addAll(labels)
                gridBinding?.guessList?.post { insertLabelsAt(oldSize, labels) }
            }
            itemCount += labels.size
        }

    }
    private fun insertLabelsAt(oldSize: Int, labels: List<SearchHomeGuessKeyModel>) {
        rowAdapter?.addAll(oldSize, labels)
    }

    /**
     * 设置新标签
     */
    fun replaceGuessKeys(labels: List<SearchHomeGuessKeyModel>) {
        if (labels.isEmpty()) return
        // Called by SearchGuessKeyPresenter when a key view is selected.
        val keyListener: KeyClickListener<Any> = object : KeyClickListener<Any> {
            override fun onKeySelected(holder: Presenter.ViewHolder?, item: Any?) {

                val keyModel = item as SearchHomeGuessKeyModel
                val viewHolder = holder as DataBindingViewHolder
                val viewDataBinding = viewHolder.binding as ItemSearchHomeGuesskeyBinding
                keyModel.index?.let { listener?.onFocusIndexChanged(it) }
                focusedView = viewDataBinding.keyView
                // Restarting the timer means quickly moving across keys reports only the key that
                // stays selected for 300 ms.
                clickTimer?.cancel()
                clickTimer = null
                clickTimer =
                    CountdownTimer.start(300, 1, object : CountdownTimer.TimerCallback {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            listener?.onItemAction(2, item)
                            selectedIndex = keyModel.index
                            // Example: with itemCount 20, selecting index 19 reports action 1 with
                            // searchKey. With 15 keys, index 14 reports nothing extra.
                            if (keyModel.index == itemCount - 1 && itemCount >= 20) { // 当前选中的是最后一条
                                listener?.onItemAction(1, searchKey)
                            }
                            clickTimer = null
                        }
                    })
            }
        }
        this.guessPresenter = SearchGuessKeyPresenter(searchKey!!, keyListener)
        // New adapters on every call, so earlier labels are replaced rather than merged.
        rowAdapter = ArrayObjectAdapter(this.guessPresenter)
        wrapperAdapter = ItemBridgeAdapter().apply {
            setAdapter(rowAdapter)
        }
        gridBinding?.guessList?.adapter = wrapperAdapter
        if (labels.isNotEmpty()) {
            rowAdapter?.addAll(0, labels)
            wrapperAdapter?.notifyDataSetChanged()
            itemCount = labels.size
            // The 100 ms delay gives the list time to lay out, so findViewByPosition can find the
            // view.
            gridBinding?.guessList?.postDelayed({ restoreSelection() }, 100)
        }

    }
    /**
     * Scrolls to selectedIndex and caches its view; the cache is null if that position is not laid
     * out yet.
     */
    private fun restoreSelection() {
        selectedIndex?.let {
            gridBinding?.guessList?.scrollToPosition(it)
            focusedView = gridBinding?.guessList?.layoutManager?.findViewByPosition(it)
        }
    }

    private fun focusSelectedView() {
        focusedView?.requestFocus()
    }

    private fun focusSelectedViewLater() {
        focusedView?.requestFocus()
    }

    /**
     * Uses the cached view if there is one, otherwise looks up the view at selectedIndex, and as a
     * last resort focuses the list itself.
     */
    fun restoreFocus() {
        if (focusedView != null) {
            selectedIndex?.let {
                gridBinding?.guessList?.scrollToPosition(it)
            }
            gridBinding?.guessList?.postDelayed({ focusSelectedView() }, 100)
        } else {
            var selectedView: View? = null
            selectedIndex?.let {
                selectedView =
                    gridBinding?.guessList?.layoutManager?.findViewByPosition(it)
            }
            if (selectedView != null) {
                focusedView = selectedView
                selectedIndex?.let {
                    gridBinding?.guessList?.scrollToPosition(it)
                }
                gridBinding?.guessList?.postDelayed({ focusSelectedViewLater() }, 100)
            } else {
                gridBinding?.guessList?.requestFocus()
            }
        }
    }

    interface KeyClickListener<T> {
        fun onKeySelected(viewHolder: Presenter.ViewHolder?, item: Any?)
    }

    // 动作 2 时恢复焦点
    fun onGuessAction(action: Int) {
        if (action == 2) {
            restoreFocus()
        }
    }

    /**
     * 更新选中状态
     */
    fun updateSelection(keyModel: SearchHomeGuessKeyModel) {
        // keyModel.index is used as the adapter position. isSelect is copied onto the stored model
        // and only that one row is redrawn.
        if (rowAdapter != null) {
            keyModel.index?.let {
                (rowAdapter?.get(it) as SearchHomeGuessKeyModel).isSelect = keyModel.isSelect
                wrapperAdapter?.notifyItemRangeChanged(it, 1) // 精确刷新这个条目
            }
        }
    }

}
