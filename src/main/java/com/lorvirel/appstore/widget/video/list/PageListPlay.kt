package com.lorvirel.appstore.widget.video.list

import com.lorvirel.appstore.widget.video.IHuanMediaPlayer
import com.lorvirel.appstore.widget.video.PlayerControlView
import com.lorvirel.appstore.widget.video.PlayerView
import com.lorvirel.common.ext.AppContextHolder

/**
 * One page's shared player view, moved between the page's list items.
 */
class PageListPlay {
    var playerView: PlayerView? = PlayerView(AppContextHolder.get())
        private set

    val player: IHuanMediaPlayer?
        get() = playerView?.player

    fun setControllerView(controller: PlayerControlView?) {
        playerView?.setMediaController(controller)
    }

    fun switchPlayerView(view: PlayerView, attach: Boolean) {
        playerView = view
        if (!attach) view.release(true)
    }

    fun releasePlayer() {
        playerView?.apply {
            release(true)
            (parent as? android.view.ViewGroup)?.removeView(this)
        }
    }

    fun stopPlayer() {
        playerView?.stopPlayback()
    }
}
