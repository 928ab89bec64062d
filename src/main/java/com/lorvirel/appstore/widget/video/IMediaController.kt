package com.lorvirel.appstore.widget.video

import android.view.View

/**
 * Playback controller shown over a PlayerView.
 */
interface IMediaController {
    fun setMediaPlayer(player: IHuanMediaPlayer?)
    fun setAnchorView(view: View)
    fun setEnabled(enabled: Boolean)
    fun show()
    fun show(timeout: Int)
    fun hide()
    fun isShowing(): Boolean
    fun getControllerView(): View
    fun reset()
    fun setTitle(title: String?)
    fun setPlayMenuTipVisible(visible: Boolean)
    fun setPlayListTipVisible(visible: Int)
    fun setPlayDownTipVisible(visible: Int)
}
