/*
 * A FrameLayout cover for the player, with a cover image, a title and a loading animation. setIcon
 * and setText fill it in. setVisibility starts the animation when the view is shown, and otherwise
 * clears the title, hides the cover and stops the animation. The player passed to setPlayer is
 * only stored.
 */
package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.databinding.PlayerCoverBinding
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class PlayerPlaceholderView : FrameLayout {

    private lateinit var binding: PlayerCoverBinding
    private var player: Player? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.exo_player_view_placeholder, this, true)
    }

    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun setIcon(url: String? = null) {
        // The cover is made visible on each call because hiding the view sets it to GONE; after
        // each hide, setIcon must be called again for the cover to show.
        binding.coverView.visibility = View.VISIBLE

        // A null URL shows the launcher icon and returns before any Glide load.
        url?: return binding.coverView.setImageResource(R.mipmap.ic_launcher)


        GlideLoader.loadImage(url, binding.coverView, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10)
    }

    fun setText(text: String? = null) {
        binding.titleView.run {
            text?.apply {
                // Null or empty text leaves the current title unchanged, so an older title stays
                // until the view is hidden.
                if (text.isNullOrEmpty()) return@apply
                this@run.text = text
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            binding.loadingView.startAnimation()
        } else {
            // Clearing the title here is what lets setText's skip on empty input show a blank
            // title after a hide.
            binding.titleView.text = ""
            binding.coverView.visibility = View.GONE
            binding.loadingView.stopAnimation()
        }
    }
}
