/*
 * Shows a row of menu tabs in a TvRecyclerView and reports the chosen tab through selectTabBlock
 * and focus changes through tabFocusBlock. setData must run first: it fills menuList and installs
 * a DataBindingAdapter that calls back into this class through bind, which draws each tab from its
 * menuType and focusStatus. Item listeners on the list drive selection: pre-select runs
 * FocusSelectAction, and select updates focusStatus and selectPosition. dispatchKeyEvent times
 * left/right key presses. While a key is held or tapped quickly, it hides the ViewPager and holds
 * back selectTabBlock; ResetTask, posted on the main looper, then restores the pager and delivers
 * the final selection.
 */
package com.lorvirel.appstore.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.binding.adapter.DataBindingAdapter
import com.lorvirel.appstore.databinding.HomeMenuBaseBinding
import com.lorvirel.appstore.databinding.TvListBinding
import com.lorvirel.appstore.json.model.HomeMenuModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeFocuseEvent
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.common.ext.liveValue
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.TvRecyclerView

class TabLayout : FrameLayout, BindableItem<HomeMenuModel> {
    /**
     * Set by the first onItemSelected after the list gains focus and cleared when it loses focus,
     * so the payload-true refresh runs once per focus session.
     */
    private var itemSelectPending = false
    /**
     * Index into menuList of the current tab; only selectItem changes it.
     */
    var selectPosition = 0
        private set

    fun isItemSelectPending(): Boolean = itemSelectPending

    /**
     * Arguments are the selected position, an index that is null in every shown call, whether to
     * focus, and whether scrolling is allowed; ResetTask passes false for both flags.
     */
    var selectTabBlock: ((position: Int, index: Int?, focus: Boolean, enableScroll: Boolean) -> Unit)? =
        null

    /**
     * Called with the list's new focus state from onFocusChanged, except in touch mode.
     */
    var tabFocusBlock: ((Boolean) -> Unit)? = null

    private var viewPager: ViewPager2? = null
    private var resetTask: Runnable? = null
    /**
     * keyDownTime is 0 when no press is being timed; keyUpTime is 0 before any release, -1 while a
     * press is being timed, and otherwise the last release time in milliseconds.
     */
    private var keyDownTime = 0L
    private var keyUpTime = 0L

    private var longPressing = false
    private var speedKeyPressing = false

    /**
     * Created lazily on the main looper at the first left/right key down, so ResetTask runs on the
     * UI thread.
     */
    private var handler: Handler? = null

    internal val menuList: MutableLiveData<MutableList<HomeMenuModel>> = MutableLiveData()

    /**
     * View of the tab last selected or pre-selected; selectItem redraws the previous tab through
     * it before replacing it.
     */
    internal var focusedView: View? = null


    private lateinit var binding: TvListBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_tab, this, true)
        initView()
    }

    /**
     * Ends a long or fast press: it clears all timing state, shows the ViewPager again and
     * delivers the selection that selectItem held back while keys were moving quickly.
     */
    inner class ResetTask : Runnable {
        override fun run() {
            keyDownTime = 0
            keyUpTime = 0
            speedKeyPressing = false
            viewPager?.visibility = View.VISIBLE
            selectTabBlock?.invoke(selectPosition, null, false, false)
        }
    }

    /**
     * Positions past the end of menuList are ignored. With focus true it also posts a payload-true
     * refresh of every item, so each one draws with the focused background.
     */
    fun selectTab(position: Int, focus: Boolean = false) {
        try {
            if (menuList.value == null || position >= menuList.value?.size!!) {
                return
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        try {
            if (focus) {
                binding.recyclerView.post {
                    binding.recyclerView.adapter?.notifyItemRangeChanged(0, binding.recyclerView.itemCount, true)
                }
            }
            binding.recyclerView.setSelection(position)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setViewPager(viewPager2: ViewPager2) {
        viewPager = viewPager2
    }

    // true、false  决定消费与否
    private fun handleRightKey(event: KeyEvent): Boolean {
        // Only a right key down is checked, so left keys and key ups are never consumed here.
        return if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            canMoveFocus(View.FOCUS_RIGHT)
        } else {
            false
        }
    }

    /**
     * Returns true when no other focusable view lies within this layout in the given horizontal
     * direction, which tells dispatchKeyEvent to swallow the key; vertical directions always give
     * false.
     */
    private fun canMoveFocus(direction: Int): Boolean {
        var currentFocused = findFocus()
        if (currentFocused === this) {
            currentFocused = null
        }

        // If the focused view's ancestor chain ends before reaching this layout, the search starts
        // from no view instead.
        if (currentFocused != null) {
            var parent = currentFocused.parent
            while (parent != null && parent is ViewGroup && parent !== this) {
                parent = parent.parent
            }
            if (parent !is ViewGroup) {
                val sb = StringBuilder()
                sb.append(currentFocused.javaClass.simpleName)
                parent = currentFocused.parent
                while (parent != null && parent is ViewGroup) {
                    sb.append(" => ").append(parent.javaClass.simpleName)
                    parent = parent.parent
                }

                val nextFocus1 = FocusFinder.getInstance().findNextFocus(this, null, direction)
                return if (nextFocus1 != null) {
                    false
                } else direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT
            }
        }
        var nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction)
        return if (nextFocus != null && nextFocus != currentFocused) {
            false
        } else direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // A right key with nowhere to go is consumed, so focus does not leave the tab
                    // row.
                    if (handleRightKey(event)) {
                        return true
                    }
                    val currentTime = System.currentTimeMillis()
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                    }
                    if (resetTask == null) {
                        resetTask = ResetTask()
                    }
                    // At the first tab, a left key is not passed to the children: a reset is
                    // scheduled and false is returned.
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && selectPosition == 0) {
                        handler?.postDelayed(resetTask!!, RESET_DELAY)
                        return false
                    }
                    // 长按 超过时间
                    if (keyDownTime != 0L && currentTime - keyDownTime > LONG_PRESS_THRESHOLD) {
                        // A press held past 500 ms since keyDownTime counts as long. The pager is
                        // hidden and repeat events are not passed to the children; the later key
                        // up schedules ResetTask.
                        viewPager?.visibility = View.GONE
                        longPressing = true
                        log("dispatchKeyEvent", "ACTION_DOWN long:$longPressing  keyDownTime:$keyDownTime")
                        return false
                    }

                    // Below, a first press, or one more than 1000 ms after the last release,
                    // starts timing: keyUpTime becomes -1 and keyDownTime becomes the current
                    // time.
                    log("dispatchKeyEvent", "ACTION_DOWN short keyUpTime:$keyUpTime keyDownTime:$keyDownTime current:$currentTime")
                    // 连续快速松手
                    if (keyUpTime != 0L && (keyUpTime <= 0 || currentTime - keyUpTime < KEY_SAFE_TIME)) {
                        // Reached when the last release was under 1000 ms ago or a press is being
                        // timed (keyUpTime -1). Example: a release at 1000 and the next down at
                        // 1200 gives 200 < 300, so the speed phase starts; a down at 1500 falls
                        // through with timing unchanged. With keyUpTime at -1 the difference is
                        // never below 300, so held-key repeats pass here until the long-press
                        // check fires.
                        if (currentTime - keyUpTime < KEY_RELEASE_INTERVAL) {
                            //按钮加速阶段
                            handler?.removeCallbacksAndMessages(null)//防止 ResetTask 执行
                            viewPager?.visibility = View.GONE//隐藏viewpager,禁止触发
                            speedKeyPressing = true
                            return false
                        }
                    } else {
                        // 重置标志
                        keyUpTime = -1
                        // 重置按下时间
                        keyDownTime = currentTime
                    }
                }

            }
            // On release, the press state decides whether to schedule ResetTask or to record the
            // release time used to detect fast taps.
            KeyEvent.ACTION_UP -> {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    log("dispatchKeyEvent", "ACTION_UP speedKeyEvent:$speedKeyPressing  $keyUpTime")
                    // Fast tapping returns early and leaves longPressing and keyDownTime as they
                    // are; ResetTask clears the timing 200 ms later unless the next fast tap
                    // cancels it.
                    if (speedKeyPressing == true) {
                        //按钮加速阶段
                        if (resetTask != null) {
                            handler?.postDelayed(resetTask!!, RESET_DELAY)
                            return false
                        }
                    }
                    if (longPressing) {
                        // resetTask exists here because longPressing is only set after a key down
                        // that created it.
                        handler?.postDelayed(resetTask!!, RESET_DELAY)
                    } else {
                        // This time lets a key down within 300 ms count as a fast tap.
                        keyUpTime = System.currentTimeMillis()
                    }
                    log("dispatchKeyEvent", "ACTION_UP longKeyEvent:$longPressing  $keyUpTime")
                    // 恢复原装
                    speedKeyPressing = false
                    longPressing = false
                    keyDownTime = 0
                }
            }
        }

        // Keys that were not returned early above reach the children, so the TvRecyclerView moves
        // its selection.
        return super.dispatchKeyEvent(event)
    }

    /**
     * Hands the item to the adapter, then refreshes from position on, using menuList's size as the
     * count, or 1 when the list is unset.
     */
    fun updateItem(data: HomeMenuModel, position: Int) {
        val adapter = binding.recyclerView.adapter as? DataBindingAdapter<HomeMenuModel> ?: return
        adapter.addItem(data, position)
        val menuListValue = menuList.value
        adapter.notifyItemRangeChanged(position, menuListValue?.size ?: 1)
    }

    override fun bind(dataBinding: ViewDataBinding, data: HomeMenuModel, position: Int) {
        val itemView = (dataBinding as HomeMenuBaseBinding).root
        bindTabView(itemView, data, position)
    }

    open override fun bind(dataBinding: ViewDataBinding, data: HomeMenuModel, position: Int, payloads: List<Any>?) {
        super.bind(dataBinding, data, position, payloads)
        // Without a payload nothing more is drawn; selectTab and onItemSelected send true, and
        // refreshUnfocusedItem sends false.
        if (payloads.isNullOrEmpty()) {
            return
        }
        // Only the first payload is read, and it must be a Boolean.
        val focused = payloads[0] as Boolean
        val menuBinding = dataBinding as HomeMenuBaseBinding
        if (focused) {
            //tab获得焦点,防止遥控器焦点丢失,重新设置
            menuBinding.root.setBackgroundResource(R.drawable.selector_tab_bg)
        } else {
            //处理tab失去焦点
            if (data.menuType == 9 || data.menuType == 3) {
                menuBinding.menuText.visibility = View.GONE
            } else {
                menuBinding.menuText.visibility = View.VISIBLE
            }
            // For menuType 9 the plain icon is restored; other types get tab_focus_color text
            // instead.
            if (data.menuType == 9) {
                menuBinding.iconImage.setImageResource(R.drawable.ic_tab_search)
            } else {
                menuBinding.menuText.setTextColor(resources.getColor(R.color.tab_focus_color))
            }
            menuBinding.root.setBackgroundResource(R.drawable.bg_tab_unfocus)
        }
    }

    /**
     * Draws from data alone and sets only the text visibility and the icon. The text is hidden for
     * menuType 9 and 3, and for those types the icon follows focusStatus: 1 gives the focus icon,
     * 0 or 2 the plain one, and other values leave the icon unchanged.
     */
    fun bindTabView(itemView: View, data: HomeMenuModel, position: Int) {
        val tabText = itemView.findViewById<TextView>(R.id.text_tab)
        val tabIcon = itemView.findViewById<ImageView>(R.id.res_tab)
        if (data.menuType == 9 || data.menuType == 3) tabText.visibility =
            View.GONE else tabText.visibility = View.VISIBLE
        if (data.menuType == 9 || data.menuType == 3) {
            if (data.focusStatus == 0) {
                tabIcon.setImageResource(R.drawable.ic_tab_search)// 搜索栏icon
            } else if (data.focusStatus == 1) {
                tabIcon.setImageResource(R.drawable.ic_tab_search_focus)// 搜索栏icon
            } else if (data.focusStatus == 2) {
                tabIcon.setImageResource(R.drawable.ic_tab_search)// 搜索栏icon
            }
        }
    }

    private fun refreshUnfocusedItem(adapter: RecyclerView.Adapter<*>) {
        // Payload false makes bind draw the unfocused look, for the selected tab only.
        adapter.notifyItemRangeChanged(selectPosition, 1, false)
    }

    fun initView() {
        binding.recyclerView.isFocusable = false
        binding.recyclerView.isEnabled = false
        binding.recyclerView.clipChildren = true
        binding.recyclerView.clipToPadding = true
        // Reports focus of the list as a whole, not of single items, to onFocusChanged.
        binding.recyclerView.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(binding.recyclerView, hasFocus)
        }
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // FocusSelectAction reads selectPosition before selectItem moves it, so it acts on
                // the tab selected until now.
                tryCatch(tryBlock = FocusSelectAction(this@TabLayout, itemView))
            }

            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // Only the first selection after gaining focus sends the payload-true refresh for
                // that item; onFocusChanged clears the flag when focus is lost.
                if (!itemSelectPending) {
                    itemSelectPending = true
                    binding.recyclerView.adapter?.notifyItemRangeChanged(position, 1, true)
                }
                selectItem(parent, itemView, position)
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
            }
        })
    }



    /**
     * Does nothing in touch mode. On focus loss it resets itemSelectPending and posts a
     * payload-false refresh of the selected tab, then reports the state through tabFocusBlock.
     */
    private fun onFocusChanged(view: View, isFocus: Boolean) {
        if (view.isInTouchMode) {
            return
        }

        val adapter = binding.recyclerView.adapter

        if (!isFocus && adapter != null) {
            itemSelectPending = false
            // Posted, so the adapter change runs on a later pass of the UI thread rather than
            // inside the focus callback.
            binding.recyclerView.post {
                refreshUnfocusedItem(adapter)
            }
        }

        tabFocusBlock?.invoke(isFocus)
    }

    /**
     * The previous tab gets focusStatus 0 and is redrawn through focusedView, and the new tab is
     * then stored, reported and given focusStatus 1. Example: moving from 2 to 3 sets
     * selectPosition to 3 and calls selectTabBlock(3, null, false, true), unless a long or fast
     * press is active, in which case ResetTask reports it later. The only shown call leaves focus
     * at its default of false.
     */
    private fun selectItem(view: TvRecyclerView, itemView: View, position: Int, focus: Boolean = false) {
        val menuListValue = menuList.liveValue()!!
        // The size check keeps a stale selectPosition from indexing past a shorter list.
        if (position != selectPosition && selectPosition < menuListValue.size) {
            menuListValue[selectPosition].focusStatus = 0
            val item = menuListValue[selectPosition]
            focusedView?.let {
                bindTabView(it, item, selectPosition)
            }
        }
        focusedView = itemView
        selectPosition = position
        val item = menuListValue[selectPosition]
        if (!longPressing && !speedKeyPressing) {//取消长按操作
            selectTabBlock?.invoke(selectPosition, null, focus, true)
        }
        menuListValue[selectPosition].focusStatus = 1
        // Only menuType 2, 9 and 3 are redrawn here.
        if (item.menuType == 2 || item.menuType == 9 || item.menuType == 3) bindTabView(
            itemView,
            item,
            selectPosition
        )


    }


    /**
     * Returns true after posting SearchHomeFocuseEvent when the selected tab has menuType 9. An
     * unset list or an out-of-range position is caught and gives false.
     */
    fun postSearchFocusEvent(): Boolean {
        try {
            val menuListValue = menuList.liveValue()!!
            val selectedItem = menuListValue[selectPosition]
            if (selectedItem.menuType == 9) {
                val eventBusManager = EventBusHolder.get()
                eventBusManager.channel(SearchHomeFocuseEvent::class.java)
                    .setValue(SearchHomeFocuseEvent())
                return true;
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false;
    }

    /**
     * A null or empty list is ignored and the current tabs stay. Otherwise a new adapter is built
     * over menuList with this layout as binder, so later bind calls arrive here.
     */
    fun setData(list: ArrayList<HomeMenuModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        binding.root.visibility = View.VISIBLE
        menuList.value = list
        val adapter = DataBindingAdapter<HomeMenuModel>(menuList as MutableLiveData<List<HomeMenuModel>>, R.layout.item_tab)
        adapter.setBinder(this)
        binding.recyclerView.adapter = adapter
    }


    companion object {

        /**
         * All in milliseconds: a key held past 500 is a long press, ResetTask runs 200 after it is
         * posted, a down within 300 of a release is a fast tap, and only releases within 1000 are
         * compared at all.
         */
        private const val LONG_PRESS_THRESHOLD = 500L
        private const val RESET_DELAY = 200L
        private const val KEY_RELEASE_INTERVAL = 300L
        private const val KEY_SAFE_TIME = 1000L
    }
}
