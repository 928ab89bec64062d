/*
 * Draws an on-screen keyboard grid above a title text view and turns key presses into debounced
 * search requests. Grid clicks edit the text through display and deleteLastChar, and both call
 * scheduleSearch. That call places the subtitle, cancels any post still pending on handler and
 * posts notifyListener 500 ms later, so only the last edit in that window reaches the listener.
 * Hint and typed text share titleView, and hintShowing tells them apart. A long press on
 * view_clear arms hiddenState, and three presses of position 32 then switch searchStep to 2 for
 * every later request.
 */
package com.lorvirel.appstore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.cross.BridgeActivity
import com.lorvirel.appstore.databinding.ButtonGridBinding
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.common.ext.log
import com.lorvirel.widget.GenericMotionUtil
import com.lorvirel.widget.R
import com.owen.tvrecyclerview.widget.TvGridLayout

class SearchView : FrameLayout, View.OnLongClickListener {

    /**
     * Debounces searches; it is nulled on detach, so later scheduleSearch calls post nothing.
     */
    private var handler: Handler? = null

    /**
     * Set by setSearchText's keep flag; the next click at any position but 38 empties titleView
     * and resets it. notifyListener reads it when the post fires, so searches caused by a key
     * press report false.
     */
    private var clearPending: Boolean = false

    /**
     * Listener's second argument: 1 normally, 2 once position 32 has been pressed three times
     * while armed, and back to 1 on every long press.
     */
    private var searchStep: Int = 1

    /**
     * True while titleView shows the hint span rather than typed text. showHint sets it, and
     * clearInput and setSearchText clear it.
     */
    private var hintShowing = false

    private var listener: ((String, Int, Boolean) -> Unit)? = null

    /**
     * -1 locked, 0 armed, 1 opened; onLongClick moves -1 to 0 and any other state back to -1.
     */
    private var hiddenState = -1

    /**
     * Counts consecutive presses of position 32 while armed. The third press (count already 3)
     * opens the channel, and any other key resets it to 1.
     */
    private var keyPressCount = 1

    private var binding: ButtonGridBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, com.lanbefen.appstore.R.layout.view_search, this, true)
        showHint()
        binding.imageView.setColorFilter(Color.GRAY)

        // The no-argument Handler binds to the Looper of the thread running this constructor.
        handler = Handler()
        binding.leftPanel.setOnLongClickListener(this)
        GenericMotionUtil.setOnGenericMotionListener(binding.leftPanel)
        GenericMotionUtil.setOnGenericMotionListener(binding.centerPanel)
        GenericMotionUtil.setOnGenericMotionListener(binding.rightPanel)

        if (AppConfig.isRightPanelEnabled()) {
            binding.rightPanel.visibility = View.VISIBLE
        }

        binding.gridLayout.setOnItemListener(object : TvGridLayout.OnItemListener {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(parent: TvGridLayout, view: View, position: Int) {
                // Position 38 is exempt, so opening the bridge leaves externally set text in
                // place.
                if (position != 38) {
                    if (clearPending) {
                        binding.titleView.setText("")
                        clearPending = false
                    }
                }

                when (position) {
                    // Does nothing while the hint shows; otherwise it sends an empty search, still
                    // debounced, and puts the hint back in titleView.
                    0           -> {
                        if (isHintShowing()) {
                            return
                        }
                        scheduleSearch("", searchStep)
                        showHint()
                    }

                    1           -> {
                        if (isHintShowing()) {
                            return
                        }
                        deleteLastChar()
                    }

                    // Logged-out users get the login flow instead of the bridge.
                    DEL_INDEX   -> {
                        if (!isLogin(context)) {
                            login(context)
                            return

                        }
                        openBridgeDelayed()
                    }

                    else        -> {
                        val button = view as FocusButton
                        // While armed, presses of 32 type nothing. From count 1 the first press
                        // makes it 2, the second makes it 3, and the third finds 3 and opens the
                        // channel.
                        if (hiddenState == 0 && position == 32) {
                            if (keyPressCount == 3) {
                                hiddenState = 1
                                searchStep = 2
                                keyPressCount = 1
                                "搜索通道已成功打开！".toast()
                                return
                            }
                            keyPressCount++
                        } else {
                            keyPressCount = 1
                            // Removes the hint first, so the character does not get appended to
                            // the hint text.
                            if (hintShowing) {
                                clearInput()
                            }
                            display(button)
                        }
                    }
                }
            }

            override fun onItemSelected(parent: TvGridLayout, view: View, position: Int) {
                // Only the three function keys have their first child's selected background
                // changed; onItemPreSelected turns it off again.
                if (position == 0 || position == 1 || position == DEL_INDEX) {
                    (view as FrameLayout)[0].run {
                        (this as FocusButton).setSelectedBackground(true)
                    }
                }
            }

            override fun onItemPreSelected(parent: TvGridLayout, view: View, position: Int) {
                if (position == 0 || position == 1 || position == DEL_INDEX) {
                    (view as FrameLayout)[0].run {
                        (this as FocusButton).setSelectedBackground(false)
                    }
                }
            }

        })
        // Focus starts on grid item 16.
        binding.gridLayout.setSelection(16)
    }

    private fun display(button: FocusButton) {
        val view = binding.titleView
        val text = view.text
       // At 15 characters the press only shows a toast: nothing is appended and no search is
       // scheduled.
       if (text.length == 15) {
           "输入不能超过15个字符".toast()
           return
       }
        view.text = text.toString() + button.getText()
        scheduleSearch(view.text.toString(), searchStep)
    }

    private fun deleteLastChar() {
        val view = binding.titleView
        val text = view.text
        // dropLast on empty text leaves it empty, and the hint then comes back.
        view.text = text.dropLast(1)
        scheduleSearch(view.text.toString(), searchStep)
        if (view.text.isEmpty()) {
            showHint()
        }
    }

    /**
     * 取消过去的搜索请求，安排下一次请求。
     */
    private fun scheduleSearch(searchKey: String, step: Int) {
            // The subtitle shows only for 1 to 5 characters. For 3 characters its left margin is
            // two dp_20 steps plus dp_75, so it moves one step to the right for each extra
            // character.
            if (searchKey == null || searchKey.isEmpty() || searchKey.length > 5) {
                    binding.subtitleView.visibility = View.GONE
            } else {
                binding.subtitleView.visibility = View.VISIBLE
                val leftMargin = ((searchKey.length - 1) * context.resources.getDimension(R.dimen.dp_20) + context.resources.getDimension(com.lanbefen.appstore.R.dimen.dp_75))
                val layoutParams = binding.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = leftMargin.toInt()
                binding.subtitleView.layoutParams = layoutParams
            }
        // Clears every pending post. Typing a and then b within 500 ms delivers only "ab".
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({
            notifyListener(searchKey, step)
        }, 500)
    }

    private fun notifyListener(searchKey: String, step: Int) {
        listener?.invoke(searchKey, step, clearPending)
    }

    private fun openBridge() {
        context.startActivity(Intent(context, BridgeActivity::class.java))
    }

    fun setOnSearchListener(listener: (String, Int, Boolean) -> Unit) {
        this.listener = listener
    }

    /** Shows [text] as typed input; [keep] is reported to the listener and clears it on the next key. */
    fun setSearchText(text: String?, search: Boolean, keep: Boolean) {
        // Null or empty text is ignored, so this cannot be used to clear the field.
        if (text.isNullOrEmpty()) {
            return
        }
        hintShowing = false
        clearPending = keep
        binding.titleView.text = text
        if (search) {
            scheduleSearch(text, searchStep)
        }
    }

    /**
     * keep is true here, so the next key press replaces this keyword instead of extending it.
     */
    fun inputKeyword(text: String?, search: Boolean) = setSearchText(text, search, true)

    fun deleteText() = deleteLastChar()

    /** Empties the input, drops a pending search and shows the hint. */
    fun clearText() {
        // Unlike position 0, this cancels the pending search and does not notify the listener.
        handler?.removeCallbacksAndMessages(null)
        clearInput()
        showHint()
    }

    fun focusKeyboard() {
        binding.gridLayout.requestFocus()
    }

    /** The icon is grey while logged out. */
    fun refreshLoginState() {
        binding.imageView.setColorFilter(if (isLogin(context)) Color.WHITE else Color.GRAY)
    }

    /**
     * Does not show the hint or cancel a pending search; callers must do that if needed.
     */
    fun clearInput() {
        hintShowing = false
        binding.titleView.text = ""
    }

    fun isHintShowing(): Boolean {
        return hintShowing
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding.gridLayout.setOnItemListener(null)
        binding.gridLayout.removeAllViews()
    }

    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            com.lanbefen.appstore.R.id.view_clear -> {
                (if (hiddenState == -1) "请输入" else "已清空").toast()
                // Locked becomes armed, and armed or opened becomes locked. searchStep goes back
                // to 1 either way.
                hiddenState = if (hiddenState == -1) 0 else -1
                log(this, "onLongClick", "隐藏搜索是否已打开 $hiddenState")
                searchStep = 1
                return true
            }
            else -> {
            }
        }
        return false
    }

    fun showHint() {
        // Repeat calls keep the span that is already shown.
        if (hintShowing) {
            return
        }
        hintShowing = true
        var spannableString: SpannableString = SpannableString(getString(com.lanbefen.appstore.R.string.search_hint))
        // Colors characters 7 to 9 of search_hint, so the string needs at least 10 characters.
        spannableString.setSpan(ForegroundColorSpan(this.resources.getColor(com.lorvirel.widget.R.color.search_tip_color)), 7, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.titleView.text = spannableString
    }

    fun openBridgeDelayed() {
        // Uses its own Handler, so clearText and onDetachedFromWindow do not cancel this post.
        Handler().postDelayed({
            openBridge()
        }, 500)
    }

    companion object {

        /**
         * Grid position that opens BridgeActivity and is exempt from the clearPending reset.
         */
        const val DEL_INDEX = 38
    }
}
