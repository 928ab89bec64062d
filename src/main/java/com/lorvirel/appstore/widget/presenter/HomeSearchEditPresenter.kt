package com.lorvirel.appstore.widget.presenter

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.cross.BridgeActivity
import com.lorvirel.appstore.databinding.ItemHomePlateSearchEditBinding
import com.lorvirel.appstore.newUI.detail.SearchListener
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

/**
 * Presenter for the on-screen search keyboard row. It keeps the typed keyword, the expanded or
 * compact layout, and a keyState mode switched by a long press and a key sequence.
 */
class HomeSearchEditPresenter(
    private var callback: SearchListener<Any>? = null,
    private var status: Int? = 0
) : BindingPresenter(R.layout.item_home_plate_search_edit) {

    private var binding: ItemHomePlateSearchEditBinding? = null
    private var keyword: String = ""  //用户输入的字符
    private var timer: CountDownTimer? = null
    /**
     * Count of "5" presses in a row while keyState is 0, starting at 1.
     */
    private var inputCount: Int = 1
    /**
     * -1: off, 0: armed by a long press, 1: opened after three "5" presses.
     */
    private var keyState: Int = -1

    /**
     * Last key or frame that lost focus, used by requestFocusByIndex(1) to put focus back.
     */
    private var lastFocusedView: View? = null
    private var expanded: Boolean = false
    /**
     * While true, key and delete presses are ignored.
     */
    private var locked: Boolean = false
    /**
     * When true, the display shows pendingKey rather than keyword.
     */
    private var hasKey: Boolean = false
    private var pendingKey: String = ""

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, list: List<Any>) {
        super.onBindViewHolder(viewHolder, item, list)
        // Only the most recently bound holder's binding is kept; every method below acts on it.
        binding = (viewHolder as DataBindingViewHolder).binding as ItemHomePlateSearchEditBinding
        if (AppConfig.isCrossScreenEnabled()) {
            binding?.frameHeader?.visibility = View.VISIBLE
            binding?.frameFooter?.visibility = View.VISIBLE
        } else {
            binding?.frameHeader?.visibility = View.INVISIBLE
            binding?.frameFooter?.visibility = View.INVISIBLE
        }
        // Expanded shows only the top row; compact shows the middle and bottom rows.
        if (expanded) {
            binding?.rowTop?.visibility = View.VISIBLE
            binding?.rowBottom?.visibility = View.GONE
            binding?.rowMiddle?.visibility = View.GONE
        } else {
            binding?.rowBottom?.visibility = View.VISIBLE
            binding?.rowMiddle?.visibility = View.VISIBLE
            binding?.rowTop?.visibility = View.GONE
        }
        bindListeners()
        refreshKeywordText()
    }


    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {

    }


    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder) {

    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return super.createViewHolder(dataBinding)

    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder) {

    }

    private fun openBridgeDelayed() {
        // The Handler uses the looper of the calling thread, here the click thread.
        Handler().postDelayed({
            openBridgeActivity()
        }, 500)
    }

    private fun hideClearButton() {
        binding?.actionText?.visibility = View.GONE
    }

    private fun openBridgeActivity() {
        applicationContext().startActivity(
            Intent(
                applicationContext(),
                BridgeActivity::class.java
            ).apply {
                // Needed because the activity is started from the application context, not from an
                // activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    private fun updateClearVisibility() {
        if (keyword.isEmpty()) {
            binding?.actionText?.visibility = View.GONE
        } else {
            binding?.actionText?.visibility = View.VISIBLE
        }
    }


    /**
     * Each key appends its own character from "0"-"9" and "a"-"z"; the view names do not match the
     * characters they type.
     */
    private fun bindListeners() {
        binding?.hintText?.setOnClickListener { v: View? -> appendKey(binding!!.hintText, "0") }
        binding?.countText?.setOnClickListener { v: View? -> appendKey(binding!!.countText, "1") }
        binding?.timeText?.setOnClickListener { v: View? -> appendKey(binding!!.timeText, "2") }
        binding?.priceText?.setOnClickListener { v: View? -> appendKey(binding!!.priceText, "3") }
        binding?.scoreText?.setOnClickListener { v: View? -> appendKey(binding!!.scoreText, "4") }
        binding?.sizeText?.setOnClickListener { v: View? -> appendKey(binding!!.sizeText, "5") }
        binding?.versionText?.setOnClickListener { v: View? -> appendKey(binding!!.versionText, "6") }
        binding?.dateText?.setOnClickListener { v: View? -> appendKey(binding!!.dateText, "7") }
        binding?.authorText?.setOnClickListener { v: View? -> appendKey(binding!!.authorText, "8") }
        binding?.tagText?.setOnClickListener { v: View? -> appendKey(binding!!.tagText, "9") }
        binding?.statusText?.setOnClickListener { v: View? -> appendKey(binding!!.statusText, "a") }
        binding?.speedText?.setOnClickListener { v: View? -> appendKey(binding!!.speedText, "b") }
        binding?.remainText?.setOnClickListener { v: View? -> appendKey(binding!!.remainText, "c") }
        binding?.descText?.setOnClickListener { v: View? -> appendKey(binding!!.descText, "d") }
        binding?.extraText?.setOnClickListener { v: View? -> appendKey(binding!!.extraText, "e") }
        binding?.noteText?.setOnClickListener { v: View? -> appendKey(binding!!.noteText, "f") }
        binding?.errorText?.setOnClickListener { v: View? -> appendKey(binding!!.errorText, "g") }
        binding?.tipText?.setOnClickListener { v: View? -> appendKey(binding!!.tipText, "h") }
        binding?.labelText?.setOnClickListener { v: View? -> appendKey(binding!!.labelText, "i") }
        binding?.valueText?.setOnClickListener { v: View? -> appendKey(binding!!.valueText, "j") }
        binding?.unitText?.setOnClickListener { v: View? -> appendKey(binding!!.unitText, "k") }
        binding?.footerText?.setOnClickListener { v: View? -> appendKey(binding!!.footerText, "l") }
        binding?.headerText?.setOnClickListener { v: View? -> appendKey(binding!!.headerText, "m") }
        binding?.leftText?.setOnClickListener { v: View? -> appendKey(binding!!.leftText, "n") }
        binding?.rightText?.setOnClickListener { v: View? -> appendKey(binding!!.rightText, "o") }
        binding?.centerText?.setOnClickListener { v: View? -> appendKey(binding!!.centerText, "p") }
        binding?.prefixText?.setOnClickListener { v: View? -> appendKey(binding!!.prefixText, "q") }
        binding?.suffixText?.setOnClickListener { v: View? -> appendKey(binding!!.suffixText, "r") }
        binding?.badgeText?.setOnClickListener { v: View? -> appendKey(binding!!.badgeText, "s") }
        binding?.numberText?.setOnClickListener { v: View? -> appendKey(binding!!.numberText, "t") }
        binding?.linkText?.setOnClickListener { v: View? -> appendKey(binding!!.linkText, "u") }
        binding?.codeText?.setOnClickListener { v: View? -> appendKey(binding!!.codeText, "v") }
        binding?.moreText?.setOnClickListener { v: View? -> appendKey(binding!!.moreText, "w") }
        binding?.helpText?.setOnClickListener { v: View? -> appendKey(binding!!.helpText, "x") }
        binding?.keywordText?.setOnClickListener { v: View? -> appendKey(binding!!.keywordText, "y") }
        binding?.resultText?.setOnClickListener { v: View? -> appendKey(binding!!.resultText, "z") }
        binding?.frameHeader?.setOnClickListener { v -> onSearchBoxClick(v) }
        binding?.frameFooter?.setOnClickListener { v -> onSearchIconClick(v) }
        binding?.titleText?.setOnClickListener { v -> onClearClick(v) }
        binding?.subtitleText?.setOnClickListener { v -> onBackspaceClick(v) }
        binding?.remarkText?.setOnClickListener { v -> onToggleClick(v) }
        binding?.infoText?.setOnClickListener { v -> onToggleAltClick(v) }
        binding?.titleText?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Each long press flips keyState between -1 and 0; the toast shows the state being
                // left. From 1 it also returns to -1.
                toast(if (keyState == -1) "请输入" else "已清空")
                keyState = if (keyState == -1) 0 else -1
                log(
                    this,
                    "onLongClick",
                    "隐藏搜索是否已打开 $keyState"
                )
                // onTabFirst fires only when the long press turns the mode off.
                if (keyState == -1 && callback != null) {
                    callback?.onTabFirst()
                }
                return true
            }
        })
        binding?.frameHeader?.setOnFocusChangeListener { v, hasFocus ->
            onKeyboardFocusChange(v, hasFocus)
        }
        binding?.frameFooter?.setOnFocusChangeListener { v, hasFocus ->
            onSideFocusChange(v, hasFocus)
        }
        // Every key must be registered here so focus moves keep the clear button and
        // lastFocusedView in step.
        bindKeyFocus(binding!!.hintText)
        bindKeyFocus(binding!!.countText)
        bindKeyFocus(binding!!.timeText)
        bindKeyFocus(binding!!.priceText)
        bindKeyFocus(binding!!.scoreText)
        bindKeyFocus(binding!!.sizeText)
        bindKeyFocus(binding!!.versionText)
        bindKeyFocus(binding!!.dateText)
        bindKeyFocus(binding!!.authorText)
        bindKeyFocus(binding!!.tagText)
        bindKeyFocus(binding!!.statusText)
        bindKeyFocus(binding!!.speedText)
        bindKeyFocus(binding!!.remainText)
        bindKeyFocus(binding!!.descText)
        bindKeyFocus(binding!!.extraText)
        bindKeyFocus(binding!!.noteText)
        bindKeyFocus(binding!!.errorText)
        bindKeyFocus(binding!!.tipText)
        bindKeyFocus(binding!!.labelText)
        bindKeyFocus(binding!!.valueText)
        bindKeyFocus(binding!!.unitText)
        bindKeyFocus(binding!!.footerText)
        bindKeyFocus(binding!!.headerText)
        bindKeyFocus(binding!!.leftText)
        bindKeyFocus(binding!!.rightText)
        bindKeyFocus(binding!!.centerText)
        bindKeyFocus(binding!!.prefixText)
        bindKeyFocus(binding!!.suffixText)
        bindKeyFocus(binding!!.badgeText)
        bindKeyFocus(binding!!.numberText)
        bindKeyFocus(binding!!.linkText)
        bindKeyFocus(binding!!.codeText)
        bindKeyFocus(binding!!.moreText)
        bindKeyFocus(binding!!.helpText)
        bindKeyFocus(binding!!.keywordText)
        bindKeyFocus(binding!!.resultText)
    }

    private fun onSearchBoxClick(v: View?) {
        openBridgeDelayed()
    }

    private fun onSearchIconClick(v: View?) {
        openBridgeDelayed()

    }

    private fun onClearClick(v: View?) {
        clearKeyword()

    }

    private fun onBackspaceClick(v: View?) {
        deleteLastChar()

    }

    private fun onToggleClick(v: View?) {
        toggleExpanded()

    }

    private fun onToggleAltClick(v: View?) {
        toggleExpanded()

    }

    /**
     * Gaining focus asks the callback to bring this row to the top and swaps in the focused icons.
     */
    private fun onKeyboardFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback?.onTopRequested()
            binding?.iconBack?.setImageResource(R.drawable.bg_search_home_key_switch_focused)
            binding?.iconScreen?.setImageResource(R.drawable.ic_search_screen_focused)
        } else {
            lastFocusedView = binding?.frameHeader
            binding?.iconBack?.setImageResource(R.drawable.bg_search_home_key_switch)
            binding?.iconScreen?.setImageResource(R.drawable.ic_serarch_screen)
        }
    }

    private fun onSideFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {

            callback?.onTopRequested()
            binding?.iconSearch?.setImageResource(R.drawable.bg_search_home_key_switch_focused)
            binding?.iconClear?.setImageResource(R.drawable.ic_search_screen_focused)
        } else {
            lastFocusedView = binding?.frameFooter
            binding?.iconSearch?.setImageResource(R.drawable.bg_search_home_key_switch)
            binding?.iconClear?.setImageResource(R.drawable.ic_serarch_screen)

        }
    }

    private fun appendKey(keyView: TextView, key: String) {
        if (locked) return
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // Each press cancels any pending timer and acts only in onFinish of a new one, so a press
        // still waiting is dropped if another key or a delete arrives before it finishes.
        timer = CountdownTimer.create(50L, 1, object : CountdownTimer.TimerCallback {
            override fun onTick(leftTimes: Long) {}

            override fun onFinish() {
                // While keyState is 0, "5" is never typed; it counts toward three presses in a
                // row. inputCount goes 1→2, 2→3, and the third press sees 3, fires onTabSecond and
                // resets to 1.
                if (keyState == 0 && key == "5") {
                    if (inputCount == 3) {
                        keyState = 1
                        callback?.onTabSecond()
                        inputCount = 1
                        toast("搜索通道已成功打开！")
                        return
                    }
                    inputCount += 1
                    return
                } else {
                    inputCount = 1
                }
                // A key shown by showKey is discarded on the first press, so the display returns
                // to the typed keyword.
                if (hasKey) {
                    hasKey = false
                    binding?.pageText?.visibility = View.VISIBLE
                    binding?.totalText?.visibility = View.GONE
                    binding?.totalText?.text = ""
                }
                // The keyword holds at most 14 characters; a 15th press only shakes the key.
                if (keyword.length >= 14) {
                    val animator =
                        ObjectAnimator.ofFloat(keyView, "translationX", -5f, 5f)
                    animator.duration = 100L
                    // Two reversed repeats give three 100 ms runs between -5 and 5 px.
                    animator.repeatCount = 2
                    animator.repeatMode = ObjectAnimator.REVERSE
                    animator.start()
                    return
                }
                keyword += key
                refreshKeywordText()
                updateClearVisibility()
                // The finished timer is released so the next press has nothing left to cancel.
                setTimer(null)
            }
        })
    }

    fun deleteLastChar() {
        if (locked) return
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // Deleting waits longer than typing, and a new press or delete within that time replaces
        // it.
        timer = CountdownTimer.create(300L, 1, object : CountdownTimer.TimerCallback {
            override fun onTick(leftTimes: Long) {}

            override fun onFinish() {
                if (hasKey) {
                    hasKey = false
                    binding?.pageText?.visibility = View.VISIBLE
                    binding?.totalText?.visibility = View.GONE
                    binding?.totalText?.text = ""
                }
                // On an empty keyword only the pendingKey display is cleared.
                if (keyword.isNotEmpty()) {
                    keyword = keyword.dropLast(1)
                    refreshKeywordText()
                }
                setTimer(null)

            }
        })
    }

    private fun bindKeyFocus(keyView: TextView) {
        keyView.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onKeyFocusChange(
                    keyView,
                    v,
                    hasFocus
                )
            }
    }

    /**
     * The clear button is shown only while a key has focus and the keyword is not empty.
     */
    private fun onKeyFocusChange(keyView: TextView, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback?.onTopRequested()
            updateClearVisibility()
        } else {
            hideClearButton()
            lastFocusedView = keyView
        }
    }

    /**
     * focus is false when resetting, so the layout changes without taking focus.
     */
    private fun updateLayout(focus: Boolean) {
        if (AppConfig.isCrossScreenEnabled()) {
            binding?.frameHeader?.visibility = View.VISIBLE
            binding?.frameFooter?.visibility = View.VISIBLE
        } else {
            binding?.frameHeader?.visibility = View.INVISIBLE
            binding?.frameFooter?.visibility = View.INVISIBLE
        }
        if (expanded) {
            binding?.rowTop?.visibility = View.VISIBLE
            binding?.rowBottom?.visibility = View.GONE
            binding?.rowMiddle?.visibility = View.GONE
            if (focus) {
                binding?.remarkText?.requestFocus()
            }
        } else {
            binding?.rowBottom?.visibility = View.VISIBLE
            binding?.rowMiddle?.visibility = View.VISIBLE
            binding?.rowTop?.visibility = View.GONE
            if (focus) {
                binding?.infoText?.requestFocus()
            }
        }
        // Rows have just changed visibility, so a stored view may be hidden; focus restore falls
        // back to focusDefaultKey.
        lastFocusedView = null

    }

    private fun refreshKeywordText() {
        // While showKey is active, pendingKey is shown instead of the keyword and the callback is
        // not told of the keyword.
        if (hasKey) {
            binding?.pageText?.visibility = View.GONE
            binding?.totalText?.visibility = View.VISIBLE
            binding?.totalText?.text = pendingKey
            return
        }
        // The callback is told on every refresh, including an empty keyword after clear or reset.
        callback?.onItemAction(0, keyword)
        if (keyword.isEmpty()) {
            binding?.pageText?.visibility = View.VISIBLE
            binding?.totalText?.visibility = View.GONE
            binding?.totalText?.text = ""
            hideClearButton()
        } else {
            binding?.pageText?.visibility = View.GONE
            binding?.totalText?.visibility = View.VISIBLE
            binding?.totalText?.text = keyword
        }
    }


    /**
     * 0: gray dividers, 1: green; any other value gives a yellow top and a green bottom divider.
     */
    private fun applyStatusColor(status: Int) {
        this.status = status
        if (status == 0) {
            binding?.dividerTopView?.setBackgroundResource(R.drawable.bg_status_gray)
            binding?.dividerBottomView?.setBackgroundResource(R.drawable.bg_status_gray)
        } else if (status == 1) {
            binding?.dividerTopView?.setBackgroundResource(R.drawable.bg_status_green)
            binding?.dividerBottomView?.setBackgroundResource(R.drawable.bg_status_green)

        } else {
            binding?.dividerTopView?.setBackgroundResource(R.drawable.bg_status_yellow)
            binding?.dividerBottomView?.setBackgroundResource(R.drawable.bg_status_green)

        }
    }

    fun focusSearchButton() {
        binding?.centerText?.requestFocus()
    }

    fun setTimer(l: CountDownTimer?) {

        timer = l
    }

    fun focusDefaultKey() {
        if (expanded) {
            binding?.versionText?.requestFocus()
        } else {
            binding?.tipText?.requestFocus()
        }
    }

    fun resetKeyword() {
        hasKey = false
        pendingKey = ""
        binding?.pageText?.visibility = View.VISIBLE
        binding?.totalText?.visibility = View.GONE
        binding?.totalText?.text = ""
    }

    fun showKey(key: String) {
        hasKey = true
        pendingKey = key
        binding?.pageText?.visibility = View.GONE
        binding?.totalText?.visibility = View.VISIBLE
        binding?.totalText?.text = pendingKey

    }

    /**
     * Focus moves to the toggle key of the row that becomes visible.
     */
    fun toggleExpanded() {
        expanded = !expanded
        updateLayout(true)
    }

    fun setStatus(status: Int) {

        this.status = status
        applyStatusColor(status)
    }

    fun clearKeyword() {
        keyword = ""
        refreshKeywordText()
    }

    /**
     * Leaves pendingKey and hasKey as they are; call resetKeyword to clear those.
     */
    fun resetAll() {
        keyword = ""
        expanded = false
        updateLayout(false)
        refreshKeywordText()
    }

    fun focusSearchAction() {
        binding?.subtitleText?.requestFocus()
    }

    fun focusKeyY() {
        if (expanded) {
            binding?.countText?.requestFocus()
        } else {
            binding?.statusText?.requestFocus()
        }
    }


    /**
     * 0 deletes a character, 1 restores or defaults focus, 3 focuses detailText; other values do
     * nothing.
     */
    fun requestFocusByIndex(i: Int) {
        when (i) {
            0 -> {
                deleteLastChar()
            }

            1 -> {
                if (lastFocusedView != null) {
                    lastFocusedView?.requestFocus()
                } else {
                    focusDefaultKey()
                }
            }

            3 -> {
                binding?.detailText?.requestFocus()
            }
        }
    }

    /**
     * The target depends on both the expanded state and whether cross-screen is enabled.
     */
    fun focusDefaultBlock() {
        if (expanded) {
            if (AppConfig.isCrossScreenEnabled()) {
                binding?.frameFooter?.requestFocus()
            } else {
                binding?.frameTop?.requestFocus()
            }
        } else {
            if (AppConfig.isCrossScreenEnabled()) {
                binding?.frameHeader?.requestFocus()
            } else {
                binding?.frameBody?.requestFocus()
            }
        }

    }

    fun setLocked(value: Boolean) {
        locked = value
    }

    fun focusKeyV() {
        binding?.rightText?.requestFocus()
    }
}
