/*
 * Shows a full-height panel that slides down from the top and then loads a slot view keyed
 * "upstair" into it. initData reports the page, starts the slide-in and installs a key listener
 * that forwards keys to the slot view. When the slide-in ends, the slot manager is requested and
 * SlotLoader adds the view. Back or Escape either exits directly or lets the slot view handle back
 * first; both paths go through exitOnce, which slides the panel up and then dismisses.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.lorvirel.appstore.databinding.ContainerBinding2Base
import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.slotcache.requireFragmentSlotManager
import com.lorvirel.appstore.widget.TextPlaceholderDrawable
import com.lanbefen.appstore.R
import dradelor.sdk.core.jsview.JsSlotView
import dradelor.sdk.core.jsview.JsViewManager

class TopFloorDialog : BaseBindingDialogFragment() {

    private lateinit var binding: ContainerBinding2Base
    private var slotView: View? = null
    private var keyListener: DialogInterface.OnKeyListener? = null
    /**
     * This flag is set while the slide-out runs, so repeated back presses start only one
     * animation; it is cleared when the animation ends.
     */
    private var exiting = false

    private fun exitOnce() {
        if (exiting) return
        exiting = true
        slideOutExit()
    }

    private fun exitFromSlot() {
        exitOnce()
    }

    private fun slideInEnter() {
        // The animation moves the root from one own-height above its place (-1.0 on Y) down to its
        // place over 500 ms and holds the end state.
        val animation: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 500
        animation.isFillEnabled = true
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.slotContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val text = getString(R.string.js_load)
                val drawable = TextPlaceholderDrawable(text)
                // The tag matches the key that SlotLoader passes to getView.
                binding.slotContainer.tag = "upstair"
                binding.slotContainer.background = drawable
            }

            override fun onAnimationEnd(animation: Animation) {
                try {
                    // Any failure while getting the slot manager is printed and swallowed, so the
                    // placeholder stays.
                    this@TopFloorDialog.requireFragmentSlotManager(SlotLoader(this@TopFloorDialog))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.root.startAnimation(animation)
    }

    private class SlotLoader(private val owner: TopFloorDialog) : (JsSlotViewManagerProxy) -> Unit {
        override fun invoke(manager: JsSlotViewManagerProxy) {
            owner.slotView = manager.getView(owner.requireActivity(), "upstair", true)
            owner.binding.slotContainer.addView(owner.slotView, 0)
            JsViewManager.getInstance().sendEvent(owner.slotView as JsSlotView, "onResume", null)
        }
    }

    private fun slideOutExit() {
        val animation: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        )
        animation.duration = 500
        animation.isFillEnabled = true
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The key listener is removed before dismiss, so no more keys reach the slot view
                // during teardown.
                exiting = false
                dialog?.run { setOnKeyListener(null) }
                keyListener = null
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.root.startAnimation(animation)
    }

    override fun dismiss() {
        super.dismiss()
        // The callback is cleared after it runs, so a second dismiss does not run it again.
        // Clearing slotView sends later keys down the direct-exit path.
        dismissCallback?.invoke()
        dismissCallback = null
        slotView = null
    }


    private var dismissCallback: (() -> Unit)? = null

    override fun initData() {
        binding = getDataBinding() as ContainerBinding2Base;
        binding.setLifecycleOwner(this)
        val activityName = requireActivity().javaClass.simpleName
        ReportManager.getInstance().reportPage(activityName, "TopFloor")
        slideInEnter()

        // A back key release is consumed unless its press was also received here
        var isBackKeyDown = false
        // A back release with no back press seen here is swallowed before it reaches the slot
        // view. A back press sets the flag, is forwarded and starts exit handling. Its release
        // clears the flag, is also forwarded and starts exit handling again: exitOnce ignores it
        // during the slide-out, but onBackPressed runs a second time when a slot view exists.
        keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    isBackKeyDown = true
                } else if (!isBackKeyDown) {
                    return@OnKeyListener true
                }
            }
            // Any other key or any non-press event resets the flag, so a back release gets through
            // only when the previous event was a back press.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN) {
                isBackKeyDown = false
            }

            slotView?.let {
                JsViewManager.getInstance().dispatchKeyEvent(it as JsSlotView, event)
            }

            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                // Without a slot view the panel exits at once; otherwise the slot view's back
                // handling decides, with exitFromSlot as its callback.
                if (slotView == null) {
                    exitOnce()
                } else {
                    JsViewManager.getInstance().onBackPressed(slotView as JsSlotView) { exitFromSlot() }
                }
                return@OnKeyListener true
            }
            return@OnKeyListener false
        }
        dialog?.setOnKeyListener(keyListener)
    }

    override fun getDialogTheme(): Int {
        return R.style.TopFloorDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_top_floor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This replaces any earlier callback.
     */
    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }
}
