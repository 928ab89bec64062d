package com.lorvirel.appstore.widget.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorvirel.appstore.widget.video.PlayerView
import com.lanbefen.appstore.R

/**
 * Full-screen ListPlayerView that takes over the page's shared player.
 */
class SharedPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListPlayerView(context, attrs, defStyleAttr) {

    @get:JvmName("videoView")
    val videoView: PlayerView?
        get() = getVideoView()

    override fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_shared_player_view, this, true)
        coverView = view.findViewById(R.id.cover)
    }

    fun release() {
        releasePlayer()
    }
}
