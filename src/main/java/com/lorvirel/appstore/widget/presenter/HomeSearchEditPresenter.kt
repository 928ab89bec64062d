/*
 * Runs an on-screen search keyboard for a leanback home row. Each of 36 key views adds one
 * character, 0-9 or a-z, to a keyword capped at 14 characters, and every change is shown in
 * tvSearchResult and reported through callback.onItemAction. Presses take effect after a short
 * CountdownTimer delay, and a new press cancels one still pending. Other controls clear, delete,
 * switch between two key layouts and, when cross-screen is enabled, open BridgeActivity. The
 * presenter keeps one binding and its state across binds, remembers the last control that lost
 * focus, and can show outside text through showKey until the next edit.
 */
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
import com.lorvirel.appstore.databinding.PlateSearchBinding
import com.lorvirel.appstore.newUI.detail.SearchHomeFragment.SearchListener
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

/**
 * status is read by setStatus and applyStatusColor. The callback receives keyword changes, focus
 * requests, and the onTabFirst and onTabSecond signals from the long-press and "5" key sequence.
 */
class HomeSearchEditPresenter(
    private var callback: SearchListener<Any>? = null,
    private var status: Int? = 0
) : BindingPresenter(R.layout.item_home_plate_search_edit) {

    /**
     * Holds only the binding of the view holder bound most recently, and every method works on it.
     * The ?. calls do nothing while it is null.
     */
    private var binding: PlateSearchBinding? = null
    private var keyword: String = ""  //用户输入的字符
    /**
     * The pending delayed action from appendKey or deleteLastChar. A new press cancels it, and
     * setTimer(null) clears it once the action has run.
     */
    private var timer: CountDownTimer? = null
    /**
     * Counts consecutive "5" presses while keyState is 0. Reaching 3 fires onTabSecond.
     */
    private var inputCount: Int = 1
    /**
     * -1 means the long-press mode is off. 0 means a long press on counter switched it on. 1 means
     * three "5" presses followed. A long press from 0 or 1 returns it to -1.
     */
    private var keyState: Int = -1

    private var lastFocusedView: View? = null
    /**
     * true shows row1 and hides row2 and row3; false does the reverse. It lives on the presenter,
     * so it survives rebinds.
     */
    private var expanded: Boolean = false
    /**
     * While true, appendKey and deleteLastChar return at once. clearKeyword and resetAll ignore
     * it.
     */
    private var locked: Boolean = false
    /**
     * true while the showKey text is displayed in place of the keyword. The next append or delete
     * drops that text before editing.
     */
    private var hasKey: Boolean = false
    private var pendingKey: String = ""

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, list: List<Any>) {
        super.onBindViewHolder(viewHolder, item, list)
        // Presenter fields outlive view holders, so each bind reapplies visibility from the stored
        // expanded flag and rewires listeners on the new views.
        binding = (viewHolder as DataBindingViewHolder).binding as PlateSearchBinding
        // frame4 and frame3 become INVISIBLE rather than GONE, so they keep their space in the
        // layout when cross-screen is off.
        if (AppConfig.isCrossScreenEnabled()) {
            binding?.frame4?.visibility = View.VISIBLE
            binding?.frame3?.visibility = View.VISIBLE
        } else {
            binding?.frame4?.visibility = View.INVISIBLE
            binding?.frame3?.visibility = View.INVISIBLE
        }
        if (expanded) {
            binding?.row1?.visibility = View.VISIBLE
            binding?.row2?.visibility = View.GONE
            binding?.row3?.visibility = View.GONE
        } else {
            binding?.row2?.visibility = View.VISIBLE
            binding?.row3?.visibility = View.VISIBLE
            binding?.row1?.visibility = View.GONE
        }
        // Must run after binding is assigned, because bindListeners dereferences it with !!.
        bindListeners()
        // Shows the current keyword, or the showKey text, and reports it to the callback on each
        // bind.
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
        // Handler() attaches to the Looper of the calling thread, here the thread handling the
        // click. The activity opens 500 ms after the click.
        Handler().postDelayed({
            openBridgeActivity()
        }, 500)
    }

    private fun hideClearButton() {
        binding?.tvSize?.visibility = View.GONE
    }

    private fun openBridgeActivity() {
        applicationContext().startActivity(
            Intent(
                applicationContext(),
                BridgeActivity::class.java
            ).apply {
                // Required because the activity is started from the application context, which has
                // no task of its own.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    /**
     * tvSize is visible only while the keyword has at least one character.
     */
    private fun updateClearVisibility() {
        if (keyword.isEmpty()) {
            binding?.tvSize?.visibility = View.GONE
        } else {
            binding?.tvSize?.visibility = View.VISIBLE
        }
    }


    private fun bindListeners() {
        // Each key view adds its own character: 36 views map in order to 0-9 and then a-z.
        binding?.tvArrow?.setOnClickListener { v: View? -> appendKey(binding!!.tvArrow, "0") }
        binding?.tvAuthor?.setOnClickListener { v: View? -> appendKey(binding!!.tvAuthor, "1") }
        binding?.tvBadgeHot?.setOnClickListener { v: View? -> appendKey(binding!!.tvBadgeHot, "2") }
        binding?.tvBadgeNew?.setOnClickListener { v: View? -> appendKey(binding!!.tvBadgeNew, "3") }
        binding?.tvBottomLabel?.setOnClickListener { v: View? -> appendKey(binding!!.tvBottomLabel, "4") }
        binding?.tvBottomValue?.setOnClickListener { v: View? -> appendKey(binding!!.tvBottomValue, "5") }
        binding?.tvBottomValue1?.setOnClickListener { v: View? -> appendKey(binding!!.tvBottomValue1, "6") }
        binding?.tvCategory?.setOnClickListener { v: View? -> appendKey(binding!!.tvCategory, "7") }
        binding?.tvCount?.setOnClickListener { v: View? -> appendKey(binding!!.tvCount, "8") }
        binding?.tvCurrentPage?.setOnClickListener { v: View? -> appendKey(binding!!.tvCurrentPage, "9") }
        binding?.tvDate?.setOnClickListener { v: View? -> appendKey(binding!!.tvDate, "a") }
        binding?.tvDesc?.setOnClickListener { v: View? -> appendKey(binding!!.tvDesc, "b") }
        binding?.tvDetailBtn?.setOnClickListener { v: View? -> appendKey(binding!!.tvDetailBtn, "c") }
        binding?.tvExtra?.setOnClickListener { v: View? -> appendKey(binding!!.tvExtra, "d") }
        binding?.tvFooter?.setOnClickListener { v: View? -> appendKey(binding!!.tvFooter, "e") }
        binding?.tvHeader?.setOnClickListener { v: View? -> appendKey(binding!!.tvHeader, "f") }
        binding?.tvHelpLink?.setOnClickListener { v: View? -> appendKey(binding!!.tvHelpLink, "g") }
        binding?.tvHint?.setOnClickListener { v: View? -> appendKey(binding!!.tvHint, "h") }
        binding?.tvInfo?.setOnClickListener { v: View? -> appendKey(binding!!.tvInfo, "i") }
        binding?.tvLeftAction?.setOnClickListener { v: View? -> appendKey(binding!!.tvLeftAction, "j") }
        binding?.tvLeftText?.setOnClickListener { v: View? -> appendKey(binding!!.tvLeftText, "k") }
        binding?.tvLoadError?.setOnClickListener { v: View? -> appendKey(binding!!.tvLoadError, "l") }
        binding?.tvMeta1?.setOnClickListener { v: View? -> appendKey(binding!!.tvMeta1, "m") }
        binding?.tvMeta2?.setOnClickListener { v: View? -> appendKey(binding!!.tvMeta2, "n") }
        binding?.tvMeta3?.setOnClickListener { v: View? -> appendKey(binding!!.tvMeta3, "o") }
        binding?.tvMidLabel?.setOnClickListener { v: View? -> appendKey(binding!!.tvMidLabel, "p") }
        binding?.tvMidValue?.setOnClickListener { v: View? -> appendKey(binding!!.tvMidValue, "q") }
        binding?.tvMidValuePrefix?.setOnClickListener { v: View? -> appendKey(binding!!.tvMidValuePrefix, "r") }
        binding?.tvMidValueSuffix?.setOnClickListener { v: View? -> appendKey(binding!!.tvMidValueSuffix, "s") }
        binding?.tvMoreLink?.setOnClickListener { v: View? -> appendKey(binding!!.tvMoreLink, "t") }
        binding?.tvNote?.setOnClickListener { v: View? -> appendKey(binding!!.tvNote, "u") }
        binding?.tvNumber?.setOnClickListener { v: View? -> appendKey(binding!!.tvNumber, "v") }
        binding?.tvPageSize?.setOnClickListener { v: View? -> appendKey(binding!!.tvPageSize, "w") }
        binding?.tvPrice?.setOnClickListener { v: View? -> appendKey(binding!!.tvPrice, "x") }
        binding?.tvRemark?.setOnClickListener { v: View? -> appendKey(binding!!.tvRemark, "y") }
        binding?.tvSearchKeyword?.setOnClickListener { v: View? -> appendKey(binding!!.tvSearchKeyword, "z") }
        // frame4 and frame3 both open BridgeActivity. They differ only in which icons change on
        // focus.
        binding?.frame4?.setOnClickListener { v -> onSearchBoxClick(v) }
        binding?.frame3?.setOnClickListener { v -> onSearchIconClick(v) }
        binding?.counter?.setOnClickListener { v -> onClearClick(v) }
        binding?.tvActionRight?.setOnClickListener { v -> onBackspaceClick(v) }
        binding?.tvSpeed?.setOnClickListener { v -> onToggleClick(v) }
        binding?.tvStatus?.setOnClickListener { v -> onToggleAltClick(v) }
        // A long press toggles keyState between -1 and 0. The toast shows "请输入" when switching on
        // and "已清空" when switching off. Returning true consumes the event, so no click follows.
        binding?.counter?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                (if (keyState == -1) "请输入" else "已清空").toast()
                keyState = if (keyState == -1) 0 else -1
                log(
                    this,
                    "onLongClick",
                    "隐藏搜索是否已打开 $keyState"
                )
                // Only the change back to -1 notifies the callback. Switching on is silent apart
                // from the toast.
                if (keyState == -1 && callback != null) {
                    callback?.onTabFirst()
                }
                return true
            }
        })
        // Focus on either frame asks the callback to bring the row to the top and swaps that
        // frame's icons to the focused drawables. Losing focus records the frame so focus can
        // return to it later.
        binding?.frame4?.setOnFocusChangeListener { v, hasFocus ->
            onKeyboardFocusChange(v, hasFocus)
        }
        binding?.frame3?.setOnFocusChangeListener { v, hasFocus ->
            onSideFocusChange(v, hasFocus)
        }
        // Every key gets the same focus handling: gaining focus refreshes tvSize, and losing focus
        // hides it and remembers the key.
        bindKeyFocus(binding!!.tvArrow)
        bindKeyFocus(binding!!.tvAuthor)
        bindKeyFocus(binding!!.tvBadgeHot)
        bindKeyFocus(binding!!.tvBadgeNew)
        bindKeyFocus(binding!!.tvBottomLabel)
        bindKeyFocus(binding!!.tvBottomValue)
        bindKeyFocus(binding!!.tvBottomValue1)
        bindKeyFocus(binding!!.tvCategory)
        bindKeyFocus(binding!!.tvCount)
        bindKeyFocus(binding!!.tvCurrentPage)
        bindKeyFocus(binding!!.tvDate)
        bindKeyFocus(binding!!.tvDesc)
        bindKeyFocus(binding!!.tvDetailBtn)
        bindKeyFocus(binding!!.tvExtra)
        bindKeyFocus(binding!!.tvFooter)
        bindKeyFocus(binding!!.tvHeader)
        bindKeyFocus(binding!!.tvHelpLink)
        bindKeyFocus(binding!!.tvHint)
        bindKeyFocus(binding!!.tvInfo)
        bindKeyFocus(binding!!.tvLeftAction)
        bindKeyFocus(binding!!.tvLeftText)
        bindKeyFocus(binding!!.tvLoadError)
        bindKeyFocus(binding!!.tvMeta1)
        bindKeyFocus(binding!!.tvMeta2)
        bindKeyFocus(binding!!.tvMeta3)
        bindKeyFocus(binding!!.tvMidLabel)
        bindKeyFocus(binding!!.tvMidValue)
        bindKeyFocus(binding!!.tvMidValuePrefix)
        bindKeyFocus(binding!!.tvMidValueSuffix)
        bindKeyFocus(binding!!.tvMoreLink)
        bindKeyFocus(binding!!.tvNote)
        bindKeyFocus(binding!!.tvNumber)
        bindKeyFocus(binding!!.tvPageSize)
        bindKeyFocus(binding!!.tvPrice)
        bindKeyFocus(binding!!.tvRemark)
        bindKeyFocus(binding!!.tvSearchKeyword)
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

    private fun onKeyboardFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            callback?.onTopRequested()
            binding?.arrow?.setImageResource(R.drawable.bg_search_home_key_switch_focused)
            binding?.image5?.setImageResource(R.drawable.ic_search_screen_focused)
        } else {
            // lastFocusedView is set on focus loss, so it points to the last control the user
            // left. requestFocusByIndex(1) uses it.
            lastFocusedView = binding?.frame4
            binding?.arrow?.setImageResource(R.drawable.bg_search_home_key_switch)
            binding?.image5?.setImageResource(R.drawable.ic_serarch_screen)
        }
    }

    private fun onSideFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {

            callback?.onTopRequested()
            binding?.account?.setImageResource(R.drawable.bg_search_home_key_switch_focused)
            binding?.image4?.setImageResource(R.drawable.ic_search_screen_focused)
        } else {
            lastFocusedView = binding?.frame3
            binding?.account?.setImageResource(R.drawable.bg_search_home_key_switch)
            binding?.image4?.setImageResource(R.drawable.ic_serarch_screen)

        }
    }

    /**
     * Order of work: cancel any pending press and wait 50 ms. Then handle the long-press mode,
     * drop any showKey text, enforce the 14-character cap, append the key and refresh.
     */
    private fun appendKey(keyView: TextView, key: String) {
        if (locked) return
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // Example while keyState is 0. The first "5" moves inputCount from 1 to 2 and the second
        // from 2 to 3. The third sees 3, sets keyState to 1, calls onTabSecond and resets the
        // count to 1. None of these presses adds to the keyword. Any other key resets inputCount
        // to 1 and is appended normally.
        timer = CountdownTimer.start(50L, 1, object : CountdownTimer.TimerCallback {
            override fun onTick(leftTimes: Long) {}

            override fun onFinish() {
                if (keyState == 0 && key == "5") {
                    if (inputCount == 3) {
                        keyState = 1
                        callback?.onTabSecond()
                        inputCount = 1
                        "搜索通道已成功打开！".toast()
                        return
                    }
                    inputCount += 1
                    return
                } else {
                    inputCount = 1
                }
                // Saved first because hasKey is cleared and tvSearchResult emptied just below. If
                // the cap then rejects the key, the keyword must be redrawn.
                val keyDiscarded = hasKey
                if (hasKey) {
                    hasKey = false
                    binding?.tvTag?.visibility = View.VISIBLE
                    binding?.tvSearchResult?.visibility = View.GONE
                    binding?.tvSearchResult?.text = ""
                }
                // With 13 characters, the key is appended to make 14. At 14, the key view shakes
                // instead. The animation runs from -5 to 5 px for 100 ms, and repeatCount 2 in
                // REVERSE gives three passes, about 300 ms.
                if (keyword.length >= 14) {
                    val animator =
                        ObjectAnimator.ofFloat(keyView, "translationX", -5f, 5f)
                    animator.duration = 100L
                    animator.repeatCount = 2
                    animator.repeatMode = ObjectAnimator.REVERSE
                    animator.start()
                    if (keyDiscarded) refreshKeywordText()
                    return
                }
                keyword += key
                refreshKeywordText()
                updateClearVisibility()
                // Drops the reference once the delayed action has run, so the next press finds
                // nothing to cancel.
                setTimer(null)
            }
        })
    }

    /**
     * Works like appendKey: it cancels any pending action, then waits 300 ms before removing the
     * last character. It also drops any showKey text.
     */
    fun deleteLastChar() {
        if (locked) return
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timer = CountdownTimer.start(300L, 1, object : CountdownTimer.TimerCallback {
            override fun onTick(leftTimes: Long) {}

            override fun onFinish() {
                if (hasKey) {
                    hasKey = false
                    binding?.tvTag?.visibility = View.VISIBLE
                    binding?.tvSearchResult?.visibility = View.GONE
                    binding?.tvSearchResult?.text = ""
                }
                // With an empty keyword, nothing is dropped and the callback is not called.
                if (keyword.isNotEmpty()) {
                    keyword = keyword.dropLast(1)
                    refreshKeywordText()
                }
                setTimer(null)

            }
        })
    }

    /**
     * Wraps each key in its own listener so onKeyFocusChange knows which key view to remember.
     */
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
     * Applies the same visibility rules as onBindViewHolder. When focus is true, it moves focus to
     * tvSpeed if expanded or tvStatus otherwise; these are the controls that switch layouts.
     */
    private fun updateLayout(focus: Boolean) {
        if (AppConfig.isCrossScreenEnabled()) {
            binding?.frame4?.visibility = View.VISIBLE
            binding?.frame3?.visibility = View.VISIBLE
        } else {
            binding?.frame4?.visibility = View.INVISIBLE
            binding?.frame3?.visibility = View.INVISIBLE
        }
        if (expanded) {
            binding?.row1?.visibility = View.VISIBLE
            binding?.row2?.visibility = View.GONE
            binding?.row3?.visibility = View.GONE
            if (focus) {
                binding?.tvSpeed?.requestFocus()
            }
        } else {
            binding?.row2?.visibility = View.VISIBLE
            binding?.row3?.visibility = View.VISIBLE
            binding?.row1?.visibility = View.GONE
            if (focus) {
                binding?.tvStatus?.requestFocus()
            }
        }
        // Cleared because the remembered view may sit in a row that was just hidden.
        // requestFocusByIndex(1) then falls back to focusDefaultKey.
        lastFocusedView = null

    }

    /**
     * While hasKey is set, the showKey text wins and the callback is not told. Otherwise
     * onItemAction(0, keyword) runs on every refresh, even when the keyword is empty.
     */
    private fun refreshKeywordText() {
        if (hasKey) {
            binding?.tvTag?.visibility = View.GONE
            binding?.tvSearchResult?.visibility = View.VISIBLE
            binding?.tvSearchResult?.text = pendingKey
            return
        }
        callback?.onItemAction(0, keyword)
        if (keyword.isEmpty()) {
            binding?.tvTag?.visibility = View.VISIBLE
            binding?.tvSearchResult?.visibility = View.GONE
            binding?.tvSearchResult?.text = ""
            hideClearButton()
        } else {
            binding?.tvTag?.visibility = View.GONE
            binding?.tvSearchResult?.visibility = View.VISIBLE
            binding?.tvSearchResult?.text = keyword
        }
    }


    /**
     * 0 turns both indicators gray and 1 turns both green. Any other value turns view3 yellow and
     * view2 green.
     */
    private fun applyStatusColor(status: Int) {
        this.status = status
        if (status == 0) {
            binding?.view3?.setBackgroundResource(R.drawable.bg_status_gray)
            binding?.view2?.setBackgroundResource(R.drawable.bg_status_gray)
        } else if (status == 1) {
            binding?.view3?.setBackgroundResource(R.drawable.bg_status_green)
            binding?.view2?.setBackgroundResource(R.drawable.bg_status_green)

        } else {
            binding?.view3?.setBackgroundResource(R.drawable.bg_status_yellow)
            binding?.view2?.setBackgroundResource(R.drawable.bg_status_green)

        }
    }

    fun focusSearchButton() {
        binding?.tvMidLabel?.requestFocus()
    }

    /**
     * The timer callbacks also call this with null to mark that no action is pending.
     */
    fun setTimer(timer: CountDownTimer?) {

        this.timer = timer
    }

    /**
     * The default key depends on which layout is showing: tvBottomValue1 when expanded, tvHint
     * otherwise.
     */
    fun focusDefaultKey() {
        if (expanded) {
            binding?.tvBottomValue1?.requestFocus()
        } else {
            binding?.tvHint?.requestFocus()
        }
    }

    /**
     * Drops the showKey text without touching the keyword, so the keyword is not redrawn until the
     * next refresh.
     */
    fun resetKeyword() {
        hasKey = false
        pendingKey = ""
        binding?.tvTag?.visibility = View.VISIBLE
        binding?.tvSearchResult?.visibility = View.GONE
        binding?.tvSearchResult?.text = ""
    }

    /**
     * Shows key in place of the keyword without changing the keyword or telling the callback. The
     * next appendKey or deleteLastChar clears it.
     */
    fun showKey(key: String) {
        hasKey = true
        pendingKey = key
        binding?.tvTag?.visibility = View.GONE
        binding?.tvSearchResult?.visibility = View.VISIBLE
        binding?.tvSearchResult?.text = pendingKey

    }

    /**
     * Both tvSpeed and tvStatus clicks call this.
     */
    fun toggleExpanded() {
        expanded = !expanded
        updateLayout(true)
    }

    fun setStatus(status: Int) {

        this.status = status
        applyStatusColor(status)
    }

    /**
     * Skips both the locked check and the delay. It reports the empty keyword at once unless a
     * showKey text is displayed.
     */
    fun clearKeyword() {
        keyword = ""
        refreshKeywordText()
    }

    /**
     * Returns to the collapsed layout without moving focus, then refreshes the text the same way
     * as clearKeyword.
     */
    fun resetAll() {
        keyword = ""
        expanded = false
        updateLayout(false)
        refreshKeywordText()
    }

    fun focusSearchAction() {
        binding?.tvActionRight?.requestFocus()
    }

    fun focusKeyY() {
        if (expanded) {
            binding?.tvAuthor?.requestFocus()
        } else {
            binding?.tvDate?.requestFocus()
        }
    }


    /**
     * 0 deletes a character, 1 restores the last control left or the default key, and 3 focuses
     * tvSubtitle. Other values do nothing.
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
                binding?.tvSubtitle?.requestFocus()
            }
        }
    }

    /**
     * Picks one of four frames from the layout state and the cross-screen setting. Expanded uses
     * frame3 or frame1; collapsed uses frame4 or frame2.
     */
    fun focusDefaultBlock() {
        if (expanded) {
            if (AppConfig.isCrossScreenEnabled()) {
                binding?.frame3?.requestFocus()
            } else {
                binding?.frame1?.requestFocus()
            }
        } else {
            if (AppConfig.isCrossScreenEnabled()) {
                binding?.frame4?.requestFocus()
            } else {
                binding?.frame2?.requestFocus()
            }
        }

    }

    /**
     * Affects only appendKey and deleteLastChar.
     */
    fun setLocked(value: Boolean) {
        locked = value
    }

    fun focusKeyV() {
        binding?.tvMeta3?.requestFocus()
    }
}
