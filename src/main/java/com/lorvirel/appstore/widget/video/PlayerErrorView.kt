/*
 * A FrameLayout that inflates an error layout with an image and a retry button, and picks the
 * image from a player error status. When a Player is attached and its playbackState is
 * STATE_ERROR, each setVisibility call redraws the image from the player's errorStatus, so
 * showSourceError sets those fields before showing the view. The retry button appears only for
 * MEDIA_ERROR_TIMED_OUT and only while isToggleScreen is true. Pressing it runs errorBlock and
 * hides the view. While isToggleScreen is true the view consumes every non-null key event.
 */
package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.databinding.ErrorViewBindingBase
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R

class PlayerErrorView : FrameLayout, View.OnClickListener {

    private lateinit var binding: ErrorViewBindingBase

    var errorBlock: (() -> Unit)? = null

    /**
     * Gates two behaviours: whether a timeout may show the retry button, and whether
     * dispatchKeyEvent swallows keys.
     */
    var isToggleScreen = false

    private var player: Player? = null

    var errorStatus = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.exo_player_error, this, true)

        binding.retryButton.setOnClickListener(this)
    }

    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun showSourceError(errorMsg: String = "DataSource is Empty!!!") {
        // Setting playbackState to -1 makes the setVisibility override below draw the image for
        // errorStatus, here MEDIA_ERROR_IO (the server image).
        player?.errorStatus = Player.MEDIA_ERROR_IO
        player?.playbackState = Player.STATE_ERROR

        (parent as? ViewGroup)?.visibility = View.VISIBLE

        // With no player, setVisibility cannot pick the status, so the image is set here directly;
        // MEDIA_ERROR_FILE gives the same server image as MEDIA_ERROR_IO.
        if (player == null) {
            showErrorStatus(Player.MEDIA_ERROR_FILE)
        }

        // This goes through the setVisibility override, so the image is redrawn even if the view
        // was already visible.
        visibility = View.VISIBLE
    }

    private fun showErrorStatus(status: Int) {
        var image = R.drawable.ic_error_undecode
        // MEDIA_ERROR_TIMED_OUT is the only status that asks for the retry button; any unlisted
        // status keeps the default image.
        when(status) {
            Player.MEDIA_ERROR_TIMED_OUT -> {
                showRetryButton(View.VISIBLE)
                image = R.drawable.ic_error_net
            }
            Player.MEDIA_ERROR_IO,
            Player.MEDIA_ERROR_FILE -> {
                showRetryButton(View.GONE)
                image = R.drawable.ic_error_server
            }
            else -> {
                showRetryButton(View.GONE)
            }
        }

        binding.errorImage.setImageResource(image)
    }

    /**
     * A VISIBLE request shows the button only when isToggleScreen is true, and the button then
     * takes focus so the D-pad center key reaches it. Any other value, INVISIBLE included, hides
     * it with GONE.
     */
    fun showRetryButton(visible: Int) {
        if (visible == View.VISIBLE && isToggleScreen) {
            binding.retryButton.visibility = View.VISIBLE
            binding.retryButton.requestFocus()
        } else {
            binding.retryButton.visibility = View.GONE
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.apply {
            when(keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    // The key retries only with a connected network and a visible button;
                    // otherwise it does nothing here.
                    if (NetworkUtils.isNetworkConnected(context) && binding.retryButton.visibility == View.VISIBLE) {
                        binding.retryButton.performClick()
                    }
                }
            }

            // Returning true skips super, so no child, not even the retry button, receives the
            // event. For that reason center and enter are turned into performClick above.
            if (isToggleScreen) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onClick(v: View?) {
        v?: return
        when(v.id) {
            // retryButton is the only view given this listener, and it acts only when its id is
            // exo_error_button.
            R.id.exo_error_button -> {
                errorBlock?.invoke()
                // Hiding also runs the setVisibility override, so the image is redrawn if the
                // player is still in STATE_ERROR.
                visibility = View.GONE
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        player?.apply {
            // The check runs for every visibility value, GONE included, and does nothing when no
            // player is attached.
            if (playbackState == Player.STATE_ERROR) {
                showErrorStatus(errorStatus)
            }
        }
    }

}
