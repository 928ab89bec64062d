package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lanbefen.appstore.R

/**
 * StandardPlayer laid out with the bridge page's player layout.
 */
class BridgePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardPlayer(context, attrs, defStyleAttr) {

    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_bridge_player, this, true)
        videoView = findViewById(R.id.video_view)
    }
}
