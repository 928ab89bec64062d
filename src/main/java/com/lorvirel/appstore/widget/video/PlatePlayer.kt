/*
 * A video player view that inflates its own layout into itself and gives the inflated player view
 * to the base class as videoView. It clips itself to a rounded outline whose corner radius
 * setRadius changes, and it reports window visibility through windowCallBlock. On resume it either
 * restarts playback that is already set up or prepares the last asset again with autoplay.
 */
package com.lorvirel.appstore.widget.video

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.databinding.PlayerBinding
import com.lanbefen.appstore.R

class PlatePlayer : StandardPlayer {

    private lateinit var binding: PlayerBinding

    /**
     * Receives true only when the new window visibility is View.VISIBLE, and false for both
     * INVISIBLE and GONE.
     */
    var windowCallBlock: ((isSelected: Boolean) -> Unit)? = null

    private var radius: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Outline providers and clipToOutline exist only from API 21 (Lollipop) on, so on older
        // devices the radius is stored but never applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rectangle is rebuilt from the measured size on each request, so a radius
                    // of 0f gives plain square clipping.
                    outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), radius)
                }
            }
            clipToOutline = true
        }
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The outline is cached until invalidated, so without this call a new radius would not
            // show until something else refreshed the outline.
            invalidateOutline ()
        }
    }

    override fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_plate_player, this, true)

        // resume reads videoView, and this assignment points it at the view from the inflated
        // layout.
        videoView = binding.playerView
    }

    override fun windowVisibilityChanged(visibility: Int) {
        super.windowVisibilityChanged(visibility)

        windowCallBlock?.invoke(visibility == View.VISIBLE)
    }

    override fun prepareDataSource(asset: AssetModel, startPosition: Int, autoPlay: Boolean) {
        super.prepareDataSource(asset, startPosition, autoPlay)
    }

    override fun onPrepared(iMediaPlayer: IHuanMediaPlayer?) {
        super.onPrepared(iMediaPlayer)
    }

    override fun onError(iMediaPlayer: IHuanMediaPlayer?, what: Int, extra: Int): Boolean {
        return super.onError(iMediaPlayer, what, extra)
    }

    override fun resume() {
        // If the player is not in a playback state, lastAssetModel is prepared again with autoPlay
        // true; when no asset was prepared before it is null, and nothing happens.
        if (videoView.isInPlaybackState) {
            videoView.start()
        } else {
            lastAssetModel?.apply {
                prepareDataSource(this, autoPlay = true)
            }
        }
    }

    override fun release() {
        super.release()
    }

}
