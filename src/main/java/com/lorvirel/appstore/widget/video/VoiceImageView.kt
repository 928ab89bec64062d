package com.lorvirel.appstore.widget.video

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Sound-wave icon that pulses while its item plays.
 */
class VoiceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    fun setPlaying(playing: Boolean) {
        if (playing) {
            if (animator == null) {
                animator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.4f).apply {
                    duration = 400
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
            }
        } else {
            animator?.cancel()
            animator = null
            scaleY = 1f
        }
    }

    fun start() = setPlaying(true)

    fun stop() = setPlaying(false)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setPlaying(false)
    }

    companion object {
        @JvmStatic
        fun handlerStatus(view: VoiceImageView, playing: Boolean) {
            view.setPlaying(playing)
        }
    }
}
