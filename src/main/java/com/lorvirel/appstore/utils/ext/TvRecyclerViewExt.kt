/*
 * Handles keys when focus reaches the edge of a TvRecyclerView. border installs a listener that
 * either moves the selection sideways or shakes the focused view with borderAnimator, and returns
 * true when the key is consumed.
 */
package com.lorvirel.appstore.utils.ext

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator
import com.owen.tvrecyclerview.widget.TvRecyclerView

/**
 * Name: TvRecyclerViewExt
 */

/**
 * 焦点到达列表边界时的按键处理：左右键切换选中项，无可切换项时播放抖动动画
 */
fun TvRecyclerView.border(isNeedAnim: Boolean = false) {
    setOnInBorderKeyEventListener{ direction, focused ->
        when (direction) {
            View.FOCUS_LEFT -> {
                // Left at the edge shakes the view when nothing focusable lies above it; otherwise
                // it selects the previous item.
                if (this.findNextFocus(View.FOCUS_UP) == null) {
                    this.borderAnimator(focused)
                } else {
                    this.setSelection(this.selectedPosition - 1, -1, true)
                }
            }
            View.FOCUS_UP -> {
                if (isNeedAnim) {
                    this.borderAnimator(focused)
                }
                // Up is consumed, with a shake, only when isNeedAnim is true; otherwise the key is
                // passed on.
                return@setOnInBorderKeyEventListener isNeedAnim
            }
            View.FOCUS_RIGHT -> {
                if (this.findNextFocus(View.FOCUS_DOWN) == null) {
                    this.borderAnimator(focused)
                } else {
                    // Right mirrors left, checking downward focus and moving to the next item.
                    this.setSelection(this.selectedPosition + 1, 1, true)
                }
            }
            View.FOCUS_DOWN -> {
                this.borderAnimator(focused)
            }
            else -> return@setOnInBorderKeyEventListener false
        }
        true
    }
}

/**
 * TV边框动画
 */
fun TvRecyclerView.borderAnimator(position: Int) {
    // position is an index among the currently attached child views, not an adapter position.
    this.borderAnimator(this.getChildAt(position))
}

/**
 * TV边框动画
 */
fun TvRecyclerView.borderAnimator(focused: View) {
    // The view shakes between -1.5 and +1.5 px of translationX; CycleInterpolator(4) gives four
    // swings in 200 ms.
    ObjectAnimator.ofFloat(focused, "translationX", -1.5f, 1.5f).run {
        this.duration = 200
        this.interpolator = CycleInterpolator(4f)
        this.start()
    }
}
