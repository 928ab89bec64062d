package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lanbefen.appstore.R
import java.util.Locale

/**
 * Controller bar: title, play position and progress of the attached player. It hides itself after
 * the timeout given to show; a timeout of 0 keeps it up.
 */
class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutId: Int = -1
) : FrameLayout(context, attrs, defStyleAttr), IMediaController {

    private var player: IHuanMediaPlayer? = null
    private var anchor: View? = null
    private val hideAction = Runnable { hide() }
    private val progressAction = object : Runnable {
        override fun run() {
            updateProgress()
            if (isShowing()) postDelayed(this, 1000)
        }
    }

    init {
        if (layoutId > 0) LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    override fun setMediaPlayer(player: IHuanMediaPlayer?) {
        this.player = player
        updateProgress()
    }

    override fun setAnchorView(view: View) {
        anchor = view
    }

    override fun show() = show(3000)

    override fun show(timeout: Int) {
        visibility = View.VISIBLE
        removeCallbacks(hideAction)
        removeCallbacks(progressAction)
        post(progressAction)
        if (timeout > 0) postDelayed(hideAction, timeout.toLong())
    }

    override fun hide() {
        removeCallbacks(hideAction)
        removeCallbacks(progressAction)
        visibility = View.GONE
    }

    override fun isShowing(): Boolean = visibility == View.VISIBLE

    override fun getControllerView(): View = this

    override fun reset() {
        findViewById<ProgressBar?>(R.id.exo_progress)?.progress = 0
        findViewById<TextView?>(R.id.exo_position)?.text = format(0)
        findViewById<TextView?>(R.id.exo_duration)?.text = format(0)
    }

    override fun setTitle(title: String?) {
        findViewById<TextView?>(R.id.exo_title)?.text = title ?: ""
    }

    override fun setPlayMenuTipVisible(visible: Boolean) {
        findViewById<View?>(R.id.exo_menu_tip)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPlayListTipVisible(visible: Int) {
        findViewById<View?>(R.id.exo_list_tip)?.visibility = visible
    }

    override fun setPlayDownTipVisible(visible: Int) {
        findViewById<View?>(R.id.exo_down_tip)?.visibility = visible
    }

    private fun updateProgress() {
        val p = player ?: return
        val position = try { p.currentPosition } catch (e: Throwable) { 0L }
        val duration = try { p.duration } catch (e: Throwable) { 0L }
        findViewById<TextView?>(R.id.exo_position)?.text = format(position)
        findViewById<TextView?>(R.id.exo_duration)?.text = format(duration)
        findViewById<ProgressBar?>(R.id.exo_progress)?.progress =
            if (duration > 0) (position * 1000 / duration).toInt() else 0
    }

    private fun format(ms: Long): String {
        val s = ms / 1000
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}
