/*
 * Shows a list of ComponentData rows inside a RecyclerView and chooses each row's layout when the
 * row is added. The add method keeps two lists aligned by index: the data list held in
 * dataLiveData and the itemWrappers layout list that ComponentAdapter reads by position. Rows of
 * type 2 or 4 are bound through a ComponentDelegate, which fills a nested list from the row's
 * content using one shared view pool. Other rows go to itemBindCall. The add methods do not notify
 * the adapter, so call notifyDataChanged after adding rows, and set the bind and click callbacks
 * before rows are bound.
 */
package com.lorvirel.appstore.binding.component

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.DataBindingAdapter
import com.lorvirel.appstore.databinding.ComponentListBinding
import com.lorvirel.appstore.databinding.ImageListBinding
import com.lorvirel.appstore.databinding.ListPageBinding
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.binding.type.ViewTypeItem
import com.lorvirel.appstore.component.model.ComponentData
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lanbefen.appstore.R

open class ComponentGroupView : FrameLayout, BindableItem<ComponentData> {

    /**
     * Holds the same list object the adapter reads, so add changes it in place without posting a
     * new value.
     */
    private var dataLiveData: MutableLiveData<List<ComponentData>>? = null

    private var itemBindCall: BindableItem<Any>? = null
    private var itemClickCall: ItemClickListener<Any>? = null
    private var adapter: ComponentAdapter? = null
    private var headerDelegate: ComponentDelegate? = null
    private var itemDelegate: ComponentDelegate? = null
    private var creditItemDelegate: ComponentDelegate? = null
    private var scrollTopBlock: ((Boolean) -> Unit)? = null

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Entry i holds the layout for data row i. The adapter gets this same list object, so later
     * inserts are visible to it.
     */
    private var itemWrappers: ArrayList<ViewTypeItem<ComponentData>> = ArrayList()
    private var enableLoop: Boolean = false

    private var binding: ImageListBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComponentGroupView)
            enableLoop = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }
        // Turning off clipping lets child views draw outside this view's padding and bounds.
        clipToPadding = false
        clipChildren = false
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is attached to this view and must exist before initAdapter, which sets the
        // adapter on its recyclerView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_component_group, this, true)
        initAdapter()
    }

    /**
     * Sets up the nested list delegate for the given view type and returns its layout,
     * or -1 when the type has no nested list.
     */
    private fun createTypeDelegate(viewType: Int): Int {
        when (viewType) {
            2, 4 -> {
                // The pool is created on first use and then reused, so every nested list of either
                // type shares one pool.
                val pool = recycledViewPool ?: RecyclerView.RecycledViewPool().also { recycledViewPool = it }
                // Each of types 2 and 4 keeps its own delegate, so bind uses the delegate made
                // for the row's type.
                if (viewType == 4) {
                    // Each call replaces the previous delegate of that type; the old one is not
                    // kept.
                    creditItemDelegate = CreditItemDelegate(pool)
                } else {
                    itemDelegate = ItemDelegate(pool)
                }
                return if (viewType == 4) {
                    R.layout.layout_component_credit_item_recycler
                } else {
                    R.layout.layout_component_item_recycler
                }
            }
        }

        // A result of -1 makes add use dataModel.layoutId, which must be non-null or the !! throws
        // inside tryCatch.
        return -1
    }

    private fun initAdapter() {
        dataLiveData = MutableLiveData()
        // Starting with an ArrayList lets the MutableList cast in add succeed; with any other
        // value, add would do nothing.
        dataLiveData!!.value = ArrayList()
        adapter = ComponentAdapter(dataLiveData!!)
        adapter?.setItemTypes(itemWrappers)
        adapter?.setBinder(this)
        binding?.recyclerView?.adapter = adapter
    }

    private fun isInvalidPosition(index: Int): Boolean {
        if (getItemDataCount() == 0) {
            return true
        }

        // Bounds include headers and footers. For example, with 1 header, 3 data rows and no
        // footer, valid indexes are 0 to 3. With no data rows, every index is invalid even if
        // headers exist.
        return index < 0 || index >= getItemCount()
    }

    fun add(dataModel: ComponentData, index: Int = -1) {
        tryCatch {
            // If the value is not a MutableList, the row is skipped and nothing is added.
            val dataList = dataLiveData?.value as? MutableList<ComponentData> ?: return@tryCatch
            var layout = createTypeDelegate(dataModel.type)
            if (layout == -1) {
                layout = dataModel.layoutId!!
            }
            // Both inserts use the same index so layouts stay aligned with data. If the index is
            // past the end, itemWrappers.add throws first and neither list changes.
            if (index > -1) {
                itemWrappers.add(index, ViewTypeItem<ComponentData>(layoutId = layout))
                dataList.add(index, dataModel)
            } else {
                itemWrappers.add(ViewTypeItem<ComponentData>(layoutId = layout))
                dataList.add(dataModel)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // With nothing focused, the event is passed on without reporting the scroll state.
        val focusedChild: View = findFocus() ?: return super.dispatchKeyEvent(event)
        val index = (binding?.recyclerView as? ComponentRecyclerView)?.firstVisiblePosition ?: 0
        val headerCount = adapter?.getHeaderCount() ?: 0
        // When the first visible position is 0 and headers exist, the report is true only if the
        // focused view is not a direct item of a RecyclerView. Otherwise the report is simply
        // whether position 0 is first visible. In every case the event then goes to super.
        if (index == 0 && headerCount > 0) {
            val layoutParams = focusedChild.layoutParams
            if (layoutParams !is RecyclerView.LayoutParams) {
                scrollTopBlock?.invoke(true)
            } else {
                scrollTopBlock?.invoke(false)
            }
        } else {
            scrollTopBlock?.invoke(index == 0)
        }

        return super.dispatchKeyEvent(event)
    }

    fun addAll(dataModels: List<ComponentData>) {
        // Rows are appended one by one in list order, with no adapter notification.
        dataModels.forEach {
            add(it)
        }
    }

    fun attachViewDataBinding(viewDataBinding: ViewDataBinding) {
        // The added header counts toward getItemCount, which moves the bounds checked by
        // scrollToItem.
        adapter?.addHeader(viewDataBinding)
    }

    fun getItemCount(): Int {
        val headerSize = adapter?.getHeaderSize() ?: 0
        val footerCount = adapter?.getFooterCount() ?: 0
        return headerSize + getItemDataCount() + footerCount
    }

    fun getItemDataCount(): Int {
        return dataLiveData?.value?.size ?: 0
    }

    override fun bind(dataBinding: ViewDataBinding, data: ComponentData, position: Int) {
        // Types 2 and 4 reach a delegate only after add has created one for that type. Any other
        // type sends data.content to itemBindCall, and a null content throws.
        when (data.type) {
            // header
            1 -> headerDelegate?.bind(dataBinding, data, position, itemBindCall, itemClickCall)
            // nested item lists
            2 -> itemDelegate?.bind(dataBinding, data, position, itemBindCall, itemClickCall)
            4 -> creditItemDelegate?.bind(dataBinding, data, position, itemBindCall, itemClickCall)
            else -> itemBindCall?.bind(dataBinding, data.content!!, position)
        }
    }

    fun notifyDataChanged() {
        // Redraws all rows. This is needed after add or addAll, which only change the backing
        // lists.
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun scrollToItem(index: Int) {
        if (isInvalidPosition(index)) return
        binding?.recyclerView?.scrollToPosition(index)
    }

    fun setItemBindCall(itemBindCall: BindableItem<Any>?) {
        this.itemBindCall = itemBindCall
    }

    fun setItemClickCall(itemClickCall: ItemClickListener<Any>?) {
        this.itemClickCall = itemClickCall
    }

    fun setScrollTopBlock(scrollTopBlock: ((Boolean) -> Unit)?) {
        this.scrollTopBlock = scrollTopBlock
    }
}

/** The adapter of a ComponentGroupView: each item takes the row layout at its own index in the item types. */
private class ComponentAdapter(items: MutableLiveData<List<ComponentData>>) : DataBindingAdapter<ComponentData>(items) {
    /**
     * The position is used directly as an index into the item types; a position with no entry
     * gives view type -1.
     */
    override fun findViewTypeFor(position: Int): Int = getItemTypes()?.getOrNull(position)?.viewType() ?: -1
}

/**
 * Binds a nested-list row: the row's content (a list) goes into the row's own list with the row's
 * item layout, and the lists of all rows share one view pool.
 */
abstract class ComponentDelegate(private val pool: RecyclerView.RecycledViewPool) {
    abstract fun listView(binding: ViewDataBinding): RecyclerView

    /**
     * Each call builds a new adapter over a snapshot of the content with nulls removed. Non-list
     * content gives an empty nested list, and data.layoutId is used as the layout for each nested
     * item.
     */
    fun bind(binding: ViewDataBinding, data: ComponentData, position: Int, itemBindCall: BindableItem<Any>?, itemClickCall: ItemClickListener<Any>?) {
        val list = listView(binding)
        list.setRecycledViewPool(pool)
        val items = MutableLiveData<List<Any>>((data.content as? List<*>)?.filterNotNull() ?: emptyList())
        list.adapter = DataBindingAdapter(items, data.layoutId).apply {
            setBinder(itemBindCall)
            setClickListener(itemClickCall)
        }
    }
}

/** Nested list of layout_component_item_recycler. */
class ItemDelegate(pool: RecyclerView.RecycledViewPool) : ComponentDelegate(pool) {
    /**
     * The row binding must be a ListPageBinding or the cast throws ClassCastException.
     */
    override fun listView(binding: ViewDataBinding): RecyclerView = (binding as ListPageBinding).recyclerView
}

/** Nested list of layout_component_credit_item_recycler. */
class CreditItemDelegate(pool: RecyclerView.RecycledViewPool) : ComponentDelegate(pool) {
    /**
     * The row binding must be a ComponentListBinding or the cast throws ClassCastException.
     */
    override fun listView(binding: ViewDataBinding): RecyclerView = (binding as ComponentListBinding).list
}
