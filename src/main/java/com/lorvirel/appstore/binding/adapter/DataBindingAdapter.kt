/*
 * Adapts a LiveData-held list to a RecyclerView of data-binding rows, with optional header
 * bindings before the items and at most one footer binding after them. Adapter positions are
 * shifted by the header count before they reach getItem, findViewTypeFor and bindItem, so item
 * indexes start at zero after the headers. View types double as layout resource ids for inflation,
 * except for header types, which are the header's own position, and the footer's reserved type.
 * Binding goes through bindItem, which sets the item and position variables and then delegates to
 * an optional BindableItem; click handling is wired once per holder when it is created.
 */
package com.lorvirel.appstore.binding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.binding.type.ViewTypeItem
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.common.ext.currentValue
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager

@Suppress("unused")
open class DataBindingAdapter<T>() : RecyclerView.Adapter<DataBindingViewHolder>() {

    /**
     * Must be assigned, through the secondary constructor or directly, before any count, bind or
     * click call, since reading a lateinit property earlier throws.
     */
    lateinit var items: MutableLiveData<List<T>>
    private var itemTypes: List<ViewTypeItem<T>>? = null
    private var binder: BindableItem<T>? = null
    private var clickListener: ItemClickListener<T>? = null

    constructor(items: MutableLiveData<List<T>>, defaultViewType: Int? = null) : this() {
        this.items = items
        this.defaultViewType = defaultViewType
    }


    fun setClickListener(listener: ItemClickListener<T>?) {
        this.clickListener = listener;
    }

    fun setItemTypes(itemTypes: List<ViewTypeItem<T>>?) {
        this.itemTypes = itemTypes
    }

    /**
     * A negative pos appends. The cast and the insert both run inside tryCatch. No notify call is
     * made, so the caller has to notify the adapter itself.
     */
    fun addItem(item: T, pos: Int) {
        tryCatch {
            (items.value as MutableList<T>?)?.apply {
                if (pos > -1) {
                    add(pos, item)
                } else {
                    add(item)
                }
            }
        }

    }

    private var headerBindings: ArrayList<ViewDataBinding>? = null
    private var footerBinding: ViewDataBinding? = null
    /**
     * Reserved view type for the footer row; it must not equal a layout id used by itemTypes or
     * defaultViewType, because onCreateViewHolder checks it before inflating.
     */
    private val footerViewType = 100200

    fun setFooterBinding(binding: ViewDataBinding) {
        footerBinding = binding
    }

    fun addHeader(binding: ViewDataBinding) {
        if (headerBindings == null)
            headerBindings = ArrayList()
        // Duplicate bindings are skipped so that the same header is not counted twice by
        // getHeaderSize.
        if (headerBindings?.contains(binding) != true) {
            headerBindings?.add(binding)
        }
    }

    /**
     * Receives an index already offset past the headers. A null payload means a full bind, and a
     * non-null list goes to the binder's payload overload. executePendingBindings applies the
     * variables immediately, so the row is current before it is laid out.
     */
    open fun bindItem(binding: ViewDataBinding, position: Int, payload: MutableList<Any>?) {
        val item: T = this.getItem(position)
        // data-binding variable ids of the item and its position
        binding.setVariable(5, item)
        binding.setVariable(15, position)
        if (payload == null) {
            binder?.bind(binding, item, position)
        } else {
            binder?.bind(binding, item, position, payload)
        }
        binding.executePendingBindings()
    }

    open fun getItem(position: Int): T {
        // The !! throws when currentValue returns null, and an index outside the list throws as
        // well.
        return items.currentValue()!![position]
    }

    override fun getItemCount(): Int {
        val inCount = items.value?.count() ?: 0
        // Example: two headers, five items and a footer give 8 positions, with 0–1 as headers, 2–6
        // as items and 7 as the footer.
        return inCount + getHeaderSize() + footerCount()
    }

    /**
     * Headers use their position as their type, which onCreateViewHolder relies on to pick
     * headerBindings[viewType]. When no predicate matches, findViewTypeFor returns -1 and
     * defaultViewType is used instead, so it must then hold a layout id; if it is null, the !!
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = position
        if (position >= getHeaderSize()) {
            if (null != footerBinding && position == itemCount - 1) {
                viewType = footerViewType
            } else {
                viewType = findViewTypeFor(position - getHeaderSize())
            }
        }
        return if (viewType > -1) viewType else defaultViewType!!
    }

    fun getFooterViewType(): Int {
        return footerViewType
    }

    fun getFooterCount(): Int {
        return footerCount()
    }

    private fun footerCount(): Int {
        return if (null != footerBinding) 1 else 0
    }

    fun getFooterBinding(): ViewDataBinding? {
        return footerBinding
    }

    fun getHeaderCount(): Int {
        return getHeaderSize()
    }

    fun getHeaderSize(): Int {
        return headerBindings?.count() ?: 0
    }

    /**
     * Returns the item types
     *
     * @return the item types
     */
    fun getItemTypes(): List<ViewTypeItem<T>>? {
        return itemTypes
    }

    /**
     * The id is the adapter position, so it follows the row slot and not the item shown in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Releases the binder and listener when detached; holders already created keep the
        // listener they captured in bindClick.
        binder = null
        clickListener = null
    }

    fun setBinder(b: BindableItem<T>?) {
        binder = b
    }

    /**
     * Starts at -1, and the secondary constructor overwrites it, possibly with null.
     */
    private var defaultViewType: Int? = -1

    /**
     * Finds view type for
     *
     * @param position the position
     * @return the int
     */
    open fun findViewTypeFor(position: Int): Int {
        // Entries are checked in list order and the first match wins, so earlier entries take
        // priority when predicates overlap; entries without a predicate are skipped, and a
        // predicate returning null makes the !! throw.
        itemTypes?.let {
            for (itemType in it) {
                itemType.predicate()?.let { predicate ->
                    if (predicate(getItem(position))!!) {
                        return itemType.viewType()
                    }
                }
            }
        }
        return -1
    }

    /**
     * Sends a removal for the old range and an insertion for the new one, both starting after the
     * headers. Example: with one header, three old items and four new ones, positions 1–3 are
     * removed and then four rows are inserted at 1. Setting items.value requires the main thread.
     */
    fun setData(data: List<T>) {
        val count = items.value?.size ?: 0
        if (count > 0) {
            items.value = null
            notifyItemRangeRemoved(getHeaderSize(), count)
        }
        this.items.value = data
        this.notifyItemRangeInserted(getHeaderSize(), data.size)
    }


    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val binding = holder.binding
        // Header and footer rows get no item binding; under a MetroGridLayoutManager they are set
        // to colSpan 12 and rowSpan 1.
        if (position < getHeaderSize() || (footerCount() > 0 && position == itemCount - 1)) {
            binding.root.layoutParams?.let {
                if (it is MetroGridLayoutManager.LayoutParams) {
                    it.colSpan = 12
                    it.rowSpan = 1
                }
            }
            return
        }

        // A one-shot focus request for item index 0. Posting it makes requestFocus run after the
        // current bind pass.
        if (focusOnNextBind && position - getHeaderSize() == 0) {
            focusOnNextBind = false
            binding.root.post {
                binding.root.requestFocus()
            }
        }

        bindItem(holder.binding, position - getHeaderSize(), null)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation calls the two-argument overload, so a full bind always runs
        // first, and non-empty payloads then trigger a second bindItem with them.
        super.onBindViewHolder(holder, position, payloads)
        if (!payloads.isNullOrEmpty() && payloads.size > 0) {
            if (position < getHeaderSize() || (footerCount() > 0 && position == itemCount - 1)) {
                return
            }
            bindItem(holder.binding, position - getHeaderSize(), payloads)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder {
        // Header and footer rows reuse their single stored binding instead of inflating, and every
        // other type is inflated as a layout resource id.
        val binding = if (viewType < getHeaderSize()) {
            headerBindings!![viewType]
        } else if (viewType == footerViewType) {
            footerBinding!!
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        }
        val dataBindingViewHolder = DataBindingViewHolder(binding)
        bindClick(dataBindingViewHolder)
        return dataBindingViewHolder
    }

    /**
     * Consumed and reset by the next bind of item index 0.
     */
    private var focusOnNextBind: Boolean = false
    fun setFocusOnNextBind(value: Boolean) {
        focusOnNextBind = value
    }

    // 点击事件
    open fun bindClick(dataBindingViewHolder: DataBindingViewHolder) {
        // Wired only if a listener is set when the holder is created and its root is clickable.
        // The position is read at click time. Header, footer and NO_POSITION clicks are ignored;
        // for example, with two headers a click at position 3 reports item index 1.
        clickListener?.let { listener ->
            if (dataBindingViewHolder.itemView.isClickable) {
                dataBindingViewHolder.itemView.setClickWithTrigger {
                    val pos = dataBindingViewHolder.bindingAdapterPosition
                    if (pos < getHeaderSize() || (footerCount() > 0 && pos == itemCount - 1)) {
                        return@setClickWithTrigger
                    }
                    val index = pos - getHeaderSize()
                    if (index < items.value?.size ?: 0) {
                        val item: T = items.value!![index]
                        listener.itemClick(dataBindingViewHolder, item, index)
                    }
                }
            }
        }
    }

    /**
     * 回收时释放图片
     *
     * @param holder DataBindingViewHolder
     */
    override fun onViewRecycled(holder: DataBindingViewHolder) {
        super.onViewRecycled(holder)
        // Only rows whose layout contains R.id.imageView are cleared; other rows are skipped.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
        imageView?.let {
            Glide.with(imageView.context).clear(imageView)
        }
    }
}
