/*
 * Hosts video playback inside a FrameLayout: it inflates a layout with content, cover, buffering,
 * error and placeholder views, picks or builds a controller, and plays a URI through an
 * IHuanMediaPlayer drawn on a texture or surface render view. setVideoURI and setVideoPath reach
 * openVideo, which resets the player, attaches a render view, wires the player listeners and,
 * after a short delay on an IO coroutine, sets the data source and prepares asynchronously.
 * mTargetState holds what the caller asked for, while the player's own playback state holds what
 * has happened. The prepared listener and the render callback compare the two, along with the
 * surface and video sizes, to decide when start() really runs. Listener callbacks drive the
 * buffering, error and controller views and forward to client listeners, and release tears the
 * player down either in place or on a coroutine.
 */
package com.lorvirel.appstore.widget.video

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.widget.video.impl.AndroidMediaPlayer
import com.lorvirel.appstore.widget.video.render.IRenderView
import com.lorvirel.appstore.widget.video.render.SurfaceRenderView
import com.lorvirel.appstore.widget.video.render.TextureRenderView
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerView : FrameLayout {

    /**
     * Runtime-retained marker on the showBuffering field and the setShowBuffering parameter,
     * tagging ints that hold one of the PlayerConfig SHOW_BUFFERING_* modes; it enforces nothing
     * by itself.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ShowBuffering

    private val TAG = "PlayerView"

    /**
     * Read once from GlobalConfig when the view is built, passed to createPlayer and returned
     * unchanged by togglePlayer.
     */
    var playerType = GlobalConfig.playerType()

    /**
     * The pending delayed setDataSource/prepareAsync coroutine; openVideo, reset, stopPlayback and
     * release cancel it so a stale prepare cannot run against a newer or released player.
     */
    private var preparedJob: Job? = null

    /**
     * When true, clearRenderView leaves the last video frame visible; when false it hides the
     * render view.
     */
    private var keepContentOnPlayerReset = true
    private var looping = false
    /**
     * Timeout in milliseconds handed to the controller's show in showController; 0 is what the
     * code passes to keep it shown.
     */
    private var controllerShowTimeoutMs = 3000

    @ShowBuffering
    private var showBuffering = PlayerConfig.SHOW_BUFFERING_WHEN_PLAYING

    private var customErrorView: PlayerErrorView? = null
    /**
     * Set by the player setter; once true, openVideo neither releases nor replaces mMediaPlayer
     * and uses whatever player was supplied.
     */
    private var customPlayer = false

    constructor(context : Context) : this(context, null)

    constructor(context : Context, attrs : AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads XML attributes, inflates the player layout and resolves child views by id; any of them
     * may be absent from a custom layout, so every later use goes through a null-safe call.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mAppContext = context.applicationContext
        // Default render type: TextureView up to API 23, SurfaceView above; the surfaceType XML
        // attribute overrides it.
        surfaceType = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            PlayerConfig.RENDER_TEXTURE_VIEW
        } else {
            PlayerConfig.RENDER_SURFACE_VIEW
        }
        // A playerLayout attribute replaces this layout, so a custom layout must supply its own
        // ids for the views looked up below.
        var playerLayoutId = R.layout.exo_player_view
        var controllerLayoutId = -1
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, com.lorvirel.appstore.R.styleable.PlayerView, 0, 0)
            try {
                mUseController = a.getBoolean(com.lorvirel.appstore.R.styleable.PlayerView_controller, mUseController)
                mPreparedPlaceHolder = a.getBoolean(com.lorvirel.appstore.R.styleable.PlayerView_preparedPlaceholder, mPreparedPlaceHolder)
                surfaceType = a.getInt(com.lorvirel.appstore.R.styleable.PlayerView_surfaceType, surfaceType)
                controllerShowTimeoutMs = a.getInt(com.lorvirel.appstore.R.styleable.PlayerView_controllerShowTimeout, controllerShowTimeoutMs)

                // Buffering mode is read as a raw integer, so any value outside the
                // SHOW_BUFFERING_* constants simply never matches in updateBuffering and
                // showBuffering.
                @SuppressLint("ResourceType") val bufferShow : Int = a.getInteger(com.lorvirel.appstore.R.styleable.PlayerView_bufferShow, showBuffering)
                showBuffering = bufferShow
                keepContentOnPlayerReset = a.getBoolean(com.lorvirel.appstore.R.styleable.PlayerView_keepContentOnPlayerReset, keepContentOnPlayerReset)

                playerLayoutId = a.getResourceId(com.lorvirel.appstore.R.styleable.PlayerView_playerLayout, R.layout.exo_player_view)
                controllerLayoutId = a.getResourceId(com.lorvirel.appstore.R.styleable.PlayerView_controllerLayout, controllerLayoutId)
            } finally {
                a.recycle()
            }
        }
        // Inflating with this as root attaches the layout's children directly under this
        // FrameLayout.
        LayoutInflater.from(context).inflate(playerLayoutId, this)

        bufferingView = findViewById(R.id.exo_buffering)
        bufferingView?.visibility = View.GONE

        contentFrame = findViewById(R.id.exo_content_frame)
        cover = findViewById(R.id.exo_cover)
        errorFrame = findViewById(R.id.exo_error)
        errorFrame?.visibility = View.GONE
        placeholderFrame = findViewById(R.id.exo_pl_frame)

        // Playback control view.
        val customController = findViewById<PlayerControlView?>(R.id.exo_controller)
        val controllerPlaceholder = findViewById<View?>(R.id.exo_controller_placeholder)
        // Controller choice: a PlayerControlView already in the layout wins; otherwise one is
        // built from controllerLayout and swapped in for the placeholder; with neither, the view
        // has no controller until setMediaController or setCustomControllerView.
        mMediaController = if (customController != null) {
            customController
        } else if (controllerPlaceholder != null) {
            // Put the created controller where the placeholder was
            val customController = PlayerControlView(context, attrs, 0, controllerLayoutId)
            // Inserting at the placeholder's own index keeps the placeholder's position and
            // drawing order among its siblings.
            val parentGroup = controllerPlaceholder.parent as ViewGroup
            val controllerIndex = parentGroup.indexOfChild(controllerPlaceholder)
            parentGroup.removeView(controllerPlaceholder)
            parentGroup.addView(customController, controllerIndex)
            customController
        } else {
            null
        }
        // The controller starts hidden; the prepared listener or touch and key input show it
        // later.
        hideController()

        mVideoWidth = 0
        mVideoHeight = 0
        mMediaPlayer?.setPlaybackState(Player.STATE_IDLE)
        mTargetState = Player.STATE_IDLE
    }

    /**
     * Releases the native player off the main thread, then clears the render view, target state
     * and audio focus back on the main thread.
     */
    private fun asyncReleaseMediaPlayer(clearTargetState : Boolean, removeRenderView : Boolean = true) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A player already in STATE_IDLE is not released again; with a null player the
                // safe call does nothing.
                if (mMediaPlayer == null || mMediaPlayer?.getPlaybackState() != Player.STATE_IDLE) {
                    withContext(Dispatchers.IO) {
                        mMediaPlayer?.release()
                    }
                }
            } catch (throwable : Throwable) {
                throwable.printStackTrace()
                // If release throws, the cleanup below is skipped and mMediaPlayer stays set.
                return@launch
            }
            try {
                if (removeRenderView) setRenderView(null)
                if (clearTargetState) mTargetState = Player.STATE_IDLE
                val am = mAppContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                am.abandonAudioFocus(null)
                mMediaPlayer = null
            } catch (throwable : Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Runs only when both a player and a controller exist, so it is called again whenever either
     * one changes.
     */
    private fun attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController?.setMediaPlayer(mMediaPlayer)
            // The controller anchors to the parent when the parent is a View, otherwise to this
            // view; it is enabled only while the player is in a playback state, and the prepared
            // listener enables it later.
            val anchorView = if (parent is View) parent as View else this
            mMediaController?.setAnchorView(anchorView)
            mMediaController?.setEnabled(isInPlaybackState)
        }
    }

    /**
     * A null holder clears the player's surface, and a non-null one binds itself to the player;
     * nothing happens without a player.
     */
    private fun bindSurfaceHolder(player : IHuanMediaPlayer?, holder : IRenderView.ISurfaceHolder?) {
        if (player == null) {
            return
        }
        if (holder == null) {
            player.setSurface(null)
            return
        }
        holder.bindToMediaPlayer(player)
    }

    /**
     * Null or empty language gives "und", the ISO 639 code for undetermined.
     */
    private fun buildLanguage(language : String?) : String {
        return if (TextUtils.isEmpty(language)) "und" else language!!
    }

    /**
     * Example: 1920, 1080, 1, 1 gives "1920 x 1080"; with sample aspect 4:3 it gives "1920 x
     * 1080[4:3]". The ratio appears only when either part exceeds 1.
     */
    private fun buildResolution(width : Int, height : Int, sarNum : Int, sarDen : Int) : String {
        val sb = StringBuilder()
        sb.append(width)
        sb.append(" x ")
        sb.append(height)
        if (sarNum > 1 || sarDen > 1) {
            sb.append("[")
            sb.append(sarNum)
            sb.append(":")
            sb.append(sarDen)
            sb.append("]")
        }
        return sb.toString()
    }

    /**
     * Example: 3725000 ms is 3725 s, so hours 1, minutes 2, seconds 5, giving "01:02:05"; 125000
     * ms gives "02:05".
     */
    private fun buildTimeMilli(duration : Long) : String {
        val totalSeconds = duration / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        // The parts are computed first, but any zero or negative duration returns "--:--" before
        // they are used.
        if (duration <= 0) {
            return "--:--"
        }
        // From 100 hours up the hour field is unpadded, so 360000000 ms gives "100:00:00".
        if (hours >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    private val mAppContext : Context
    private var mUri : Uri? = null
    /**
     * Rebuilt by initRenders with the single current surfaceType, so toggleRender cycles over a
     * one-element list.
     */
    private val mAllRenders : MutableList<Int> = ArrayList()

    /**
     * Rebuilds playback for mUri. It resets the old player and error view, makes sure a render
     * view exists, creates a player unless one was supplied, wires the listeners and controller,
     * then schedules data source and prepare. Results arrive later through mPreparedListener or
     * mErrorListener.
     */
    private fun openVideo() {
        Log.v(TAG, "openVideo $mUri")
        // With no URI the error listener fires at once and no player work is done.
        if (mUri == null) {
            mErrorListener!!.onError(mMediaPlayer, 1, -300)
            return
        }
        // Order matters: the old player is reset before the render view is shown, and
        // showRenderView may create a fresh render view and register mSHCallback before any new
        // player exists.
        reset()
        hideError()
        showRenderView()
        // When the player came from the player setter and has since been cleared, nothing is
        // created here and the null check below reports an error.
        if (!customPlayer) {
            mMediaPlayer?.release()
            mMediaPlayer = createPlayer(playerType) as Player?
        }
        if (mMediaPlayer == null) {
            logDebug(this, "openVideo", "MediaPlayer is null Throw")
            mErrorListener!!.onError(mMediaPlayer, 1, -1010)
            return
        }
        val am = mAppContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        customErrorView?.setPlayer(mMediaPlayer)
        // Without a placeholder, the buffering indicator covers the time until prepare completes;
        // with one, the placeholder stays until hidePlaceholder runs in the prepared listener.
        if (placeholderFrame == null) {
            showBuffering()
        }
        mCurrentBufferPercentage = 0
        mMediaPlayer?.setLooping(looping)
        mMediaPlayer?.setOnPreparedListener(mPreparedListener)
        mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)
        mMediaPlayer?.setOnCompletionListener(mCompletionListener)
        mMediaPlayer?.setOnErrorListener(mErrorListener)
        mMediaPlayer?.setOnInfoListener(mInfoListener)
        mMediaPlayer?.setOnBufferingUpdateListener(mBufferingUpdateListener)
        // If the surface was created before this player existed, bind it now, because
        // onSurfaceCreated will not fire again for it.
        mSurfaceHolder?.let {
            bindSurfaceHolder(mMediaPlayer, it)
        }

        attachMediaController()
        // Cancelling first means repeated calls leave only the latest delayed prepare alive.
        preparedJob?.cancel()
        preparedJob = CoroutineScope(Dispatchers.IO).launch {
            // The 500 ms delay means a cancel arriving within that window stops setDataSource from
            // ever being called.
            delay(500L)
            try {
                // Runs on Dispatchers.IO; the failures below reach mErrorListener, and any
                // client error listener, on the main thread.
                mMediaPlayer?.setDataSource("$mUri")
                mMediaPlayer?.prepareAsync()
            } catch (ex : IOException) {
                ex.printStackTrace()
                logDebug(this, "openVideo", "Unable to open content1: $mUri ")
                withContext(Dispatchers.Main) { mErrorListener!!.onError(mMediaPlayer, 100, -300) }
            } catch (ex : IllegalArgumentException) {
                logDebug(this, "openVideo", "Unable to open content2: $mUri ")
                ex.printStackTrace()
                withContext(Dispatchers.Main) { mErrorListener!!.onError(mMediaPlayer, 100, -300) }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) { mErrorListener!!.onError(mMediaPlayer, 100, -300) }
            }
        }
    }

    /**
     * Turning the controller off hides it at once; turning it on shows nothing until
     * showController or input toggles it.
     */
    var useController : Boolean
        get() = mUseController
        set(value) {
            if (mUseController == value) return
            mUseController = value
            if (!value) {
                if (mMediaController != null) {
                    mMediaController?.hide()
                }
            }
        }

    /**
     * Hides the old controller and makes a new one from layoutId, then attaches it to the current
     * player.
     */
    fun setCustomControllerView(layoutId : Int) {
        if (mMediaController != null) mMediaController?.hide()
        mMediaController = PlayerControlView(context, null, 0, layoutId)
        attachMediaController()
    }

    /**
     * The view is added to errorFrame and handed the player in openVideo; showError and hideError
     * act only once one is set.
     */
    fun setCustomErrorView(errorView : PlayerErrorView?) {
        customErrorView = errorView
        if (customErrorView != null) {
            errorFrame?.addView(customErrorView)
        }
    }

    fun setVideoURI(uri : Uri) {
        setVideoURI(uri, null)
    }

    private var mManifestString : String? = null

    /**
     * A string containing "adaptationSet" is kept in mManifestString and playback opens the fixed
     * "ijklas:" URI instead of parsing the string; any other string is parsed as the URI.
     */
    fun setVideoPath(path : String) {
        if (path.contains("adaptationSet")) {
            mManifestString = path
            setVideoURI(Uri.parse("ijklas:"))
        } else setVideoURI(Uri.parse(path))
    }

    fun setOnCompletionListener(listener : IHuanMediaPlayer.OnCompletionListener?) {
        mOnCompletionListener = listener
    }

    fun setOnPreparedListener(listener : IHuanMediaPlayer.OnPreparedListener?) {
        mOnPreparedListener = listener
    }

    fun setOnErrorListener(listener : IHuanMediaPlayer.OnErrorListener?) {
        mOnErrorListener = listener
    }

    fun setOnInfoListener(listener : IHuanMediaPlayer.OnInfoListener?) {
        mOnInfoListener = listener
    }

    /**
     * Size and sample aspect are read back from the player rather than from the callback
     * arguments, and they are stored even when zero.
     */
    private val mSizeChangedListener : IHuanMediaPlayer.OnVideoSizeChangedListener = IHuanMediaPlayer.OnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
        mVideoWidth = mp.getVideoWidth()
        mVideoHeight = mp.getVideoHeight()
        mVideoSarNum = mp.getVideoSarNum()
        mVideoSarDen = mp.getVideoSarDen()
        // A zero width or height leaves the render view untouched and requests no layout.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            mRenderView?.let {
                it.setVideoSize(mVideoWidth, mVideoHeight)
                it.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
            }
            requestLayout()
        }
    }

    /**
     * Marks the player ready, binds any existing surface and notifies the client before applying a
     * pending seek. It then starts playback if start() was requested and the surface is usable.
     * Any exception marks the player as errored rather than escaping to the player's thread.
     */
    private val mPreparedListener : IHuanMediaPlayer.OnPreparedListener = IHuanMediaPlayer.OnPreparedListener { mp ->
        try {
            mMediaPlayer?.setPlaybackState(Player.STATE_READY)
            // Keeps an earlier start() request (3) so the auto-start checks below can fire;
            // otherwise the target becomes 2.
            if (mTargetState != Player.STATE_PLAYING) mTargetState = Player.STATE_READY
            logDebug(this, "OnPreparedListener", "prepared  $mTargetState")
            mSurfaceHolder?.let {
                bindSurfaceHolder(mp, it)
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener!!.onPrepared(mMediaPlayer)
            }
            if (mMediaController != null) {
                mMediaController?.setEnabled(true)
            }
            mVideoWidth = mp.getVideoWidth()
            mVideoHeight = mp.getVideoHeight()
            // Example: seekTo(5000) before prepare stored 5000; here seekTo(5000) now sees a
            // playback state, seeks, and resets the pending value to 0.
            val seekToPosition = mSeekWhenPrepared
            if (seekToPosition != 0L) {
                seekTo(seekToPosition)
            }
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    mRenderView?.let {  render ->
                        render.setVideoSize(mVideoWidth, mVideoHeight)
                        render.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
                        // Starts only when the render view needs no resize or its surface already
                        // matches the video size; otherwise onSurfaceChanged starts playback once
                        // the sizes agree.
                        if (!render.shouldWaitForResize() || mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight) {
                            if (mTargetState == Player.STATE_PLAYING) {
                                start()
                                if (useController) {
                                    showController()
                                }
                            } else if (!isPlaying && (seekToPosition != 0L || currentPosition > 0)) {
                                if (useController) {
                                    mMediaController?.show(0)
                                }
                            }
                        }
                    }
                }
            } else {
                // With no video size, such as audio-only content, a pending start() runs without
                // waiting for a surface.
                if (mTargetState == Player.STATE_PLAYING) {
                    start()
                }
            }
            // Reached even when start is deferred to onSurfaceChanged, so the placeholder goes
            // away as soon as prepare completes.
            hidePlaceholder()
        } catch (throwable: Throwable) {
            mMediaPlayer?.setPlaybackState(Player.STATE_ERROR)
            throwable.printStackTrace()
        }
    }

    /**
     * Records the end both on the player and in mTargetState, so a later onSurfaceChanged does not
     * restart playback.
     */
    private val mCompletionListener : IHuanMediaPlayer.OnCompletionListener = IHuanMediaPlayer.OnCompletionListener { mp ->
        mMediaPlayer?.setPlaybackState(Player.STATE_ENDED)
        mTargetState = Player.STATE_ENDED
        if (mMediaController != null) {
            mMediaController?.hide()
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener!!.onCompletion(mMediaPlayer)
        }
    }

    /**
     * The client listener sees every info event first; the cases below then adjust the playback
     * state and buffering indicator, and each log tag names the event its case handles.
     */
    private val mInfoListener : IHuanMediaPlayer.OnInfoListener = IHuanMediaPlayer.OnInfoListener { mp, what, extra ->
        if (mOnInfoListener != null) {
            mOnInfoListener!!.onInfo(mp, what, extra)
        }
        when (what) {
            700 -> Log.v(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:")
            3 -> {
                mMediaPlayer?.setPlaybackState(Player.STATE_PLAYING)
                updateBuffering()
                Log.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:")
            }
            // Buffering start with no network is treated as an error: the player is paused, marked
            // errored and the error view shown; with a network it is marked buffering. An ended
            // player is left alone.
            701 -> {
                if (mMediaPlayer != null && mMediaPlayer?.getPlaybackState() != Player.STATE_ENDED) {
                    Log.v(TAG, "MEDIA_INFO_BUFFERING_START")
                    val connectivity = NetworkUtils.isNetworkAvailable(context)
                    if (!connectivity) {
                        mMediaPlayer?.pause()
                        mMediaPlayer?.setPlaybackState(Player.STATE_ERROR)
                        showError()
                    } else {
                        mMediaPlayer?.setPlaybackState(Player.STATE_BUFFERING)
                        updateBuffering()
                    }
                }
            }
            // Buffering end returns an unfinished player to STATE_PLAYING and lets updateBuffering
            // hide the indicator.
            702 -> {
                if (mMediaPlayer != null && mMediaPlayer?.getPlaybackState() != Player.STATE_ENDED) {
                    mMediaPlayer?.setPlaybackState(Player.STATE_PLAYING)
                    updateBuffering()
                    logDebug(this, "onInfo", "MEDIA_INFO_BUFFERING_END")
                }
            }
            703 -> logDebug(this, "onInfo", "MEDIA_INFO_NETWORK_BANDWIDTH: $extra")
            800 -> logDebug(this, "onInfo", "MEDIA_INFO_BAD_INTERLEAVING")
            801 -> logDebug(this, "onInfo", "MEDIA_INFO_NOT_SEEKABLE")
            802 -> logDebug(this, "onInfo", "MEDIA_INFO_METADATA_UPDATE")
            902 -> logDebug(this, "onInfo", "MEDIA_INFO_SUBTITLE_TIMED_OUT")
            // The rotation is kept in mVideoRotationDegree so setRenderView can reapply it to a
            // render view attached later.
            10001 -> {
                mVideoRotationDegree = extra
                logDebug(this, "onInfo", "MEDIA_INFO_VIDEO_ROTATION_CHANGED: $extra")
                mRenderView?.setVideoRotation(extra)
            }
            10002 -> logDebug(this, "onInfo", "MEDIA_INFO_AUDIO_RENDERING_START")
            901 -> logDebug(this, "onInfo", "MEDIA_INFO_UNSUPPORTED_SUBTITLE")
        }
        // Returning true marks the info event as handled.
        true
    }

    /**
     * Marks the player and mTargetState as errored, stores extra as the error status and hides the
     * controller before forwarding to the client listener, so no deferred start can follow an
     * error.
     */
    private val mErrorListener : IHuanMediaPlayer.OnErrorListener = IHuanMediaPlayer.OnErrorListener { mp, what, extra ->
        logDebug(this, "onError", "Error：$what,$extra")

        mMediaPlayer?.let {
            it.setPlaybackState(Player.STATE_ERROR)
            it.setErrorStatus(extra)
        }
        mTargetState = Player.STATE_ERROR

        if (mMediaController != null) {
            mMediaController?.hide()
        }

        if (mOnErrorListener != null) {
            mOnErrorListener!!.onError(mMediaPlayer, what, extra)
        }
        true
    }

    /**
     * Only stores the percentage; bufferPercentage reads it back.
     */
    private val mBufferingUpdateListener = IHuanMediaPlayer.OnBufferingUpdateListener { mp, percent ->
        Log.v(TAG, "onBufferingUpdate percent $percent")
        mCurrentBufferPercentage = percent
    }

    /**
     * Shows the indicator only while buffering: in ALWAYS mode at any time, in WHEN_PLAYING mode
     * only while isPlaying is also true.
     */
    private fun updateBuffering() {
        if (bufferingView != null) {
            // Example: mode WHEN_PLAYING, state STATE_BUFFERING, player paused gives false, so the
            // indicator is hidden.
            var showProgress : Boolean =
                mMediaPlayer != null && playbackState == Player.STATE_BUFFERING && (
                            showBuffering == PlayerConfig.SHOW_BUFFERING_ALWAYS ||
                            showBuffering == PlayerConfig.SHOW_BUFFERING_WHEN_PLAYING && isPlaying)
            bufferingView?.visibility = if (showProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Always builds an AndroidMediaPlayer.
     */
    fun createPlayer(playerType : Int) : IHuanMediaPlayer {
        return AndroidMediaPlayer()
    }

    /**
     * Unlike updateBuffering this ignores playback state and shows the indicator in both ALWAYS
     * and WHEN_PLAYING modes; openVideo uses it to cover the prepare period.
     */
    private fun showBuffering() {
        if (bufferingView != null) {
            val showProgress : Boolean =
                mMediaPlayer != null && (showBuffering == PlayerConfig.SHOW_BUFFERING_ALWAYS ||
                            showBuffering == PlayerConfig.SHOW_BUFFERING_WHEN_PLAYING)
            bufferingView?.visibility = if(showProgress) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun showPlaceholder(animate : Boolean = false) {
        if (!mPreparedPlaceHolder) return
        if (placeholderFrame != null) {
            if (animate) {
                val set = AnimatorSet()
                set.play(ObjectAnimator.ofFloat(placeholderFrame, "scaleY", 0.8f).setDuration(0))
                set.start()
            }
            placeholderFrame?.visibility = View.VISIBLE
        }
    }

    /**
     * Also a no-op while the prepared placeholder is disabled, so a placeholder shown before
     * disabling is only hidden by setPreparedPlaceholder.
     */
    fun hidePlaceholder() {
        if (!mPreparedPlaceHolder) return
        placeholderFrame?.visibility = View.GONE
    }

    fun setPlaceholderIcon(appUrl : String?) {
        placeholderFrame?.setIcon(appUrl)
    }

    fun setVideoTitle(videoTitle : String?) {
        placeholderFrame?.setText(videoTitle)
        mMediaController?.setTitle(videoTitle)
    }

    /**
     * Needs both a custom error view and an error frame; it also hides the placeholder so the
     * error is not covered.
     */
    fun showError() {
        if (customErrorView != null && errorFrame != null) {
            hidePlaceholder()
            customErrorView?.setVisibility(View.VISIBLE)
            errorFrame?.visibility = View.VISIBLE
        }
    }

    /**
     * Like showError but also sets mTargetState to STATE_ERROR, so a pending start is dropped.
     */
    fun showSourceError() {
        if (customErrorView != null && errorFrame != null) {
            hidePlaceholder()
            mTargetState = Player.STATE_ERROR
            customErrorView?.showSourceError("FILEW NOT FOUND")
            errorFrame?.visibility = View.VISIBLE
        }
    }

    /**
     * Without a custom error view the frame is left as it is.
     */
    fun hideError() {
        if (customErrorView != null) {
            errorFrame?.visibility = View.GONE
        }
    }

    /**
     * Repeated values return early; disabling also hides a visible placeholder.
     */
    fun setPreparedPlaceholder(use : Boolean) {
        if (mPreparedPlaceHolder == use)
        return
        mPreparedPlaceHolder = use
        if (!use && placeholderFrame != null)
        {
            hidePlaceholder()
        }
    }

    @Suppress("SpellCheckingInspection")
    private val s_allAspectRatio = intArrayOf(0, 1, 2, 3, 4, 5)

    /**
     * Starts at element 1 of s_allAspectRatio and is passed to every render view attached
     * afterwards.
     */
    private var mCurrentAspectRatio = s_allAspectRatio[1]
    private var mCurrentRender = 0
    /**
     * Index into mAllRenders advanced by toggleRender.
     */
    private var mCurrentRenderIndex = 0

    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var mVideoRotationDegree = 0

    /**
     * Last surface size from onSurfaceChanged, compared with the video size before a deferred
     * start.
     */
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    private var mVideoSarNum = 0
    private var mVideoSarDen = 0

    private var surfaceType = PlayerConfig.RENDER_NONE
    private var mUseController = false
    private var mPreparedPlaceHolder = false

    private var contentFrame : FrameLayout? = null
    val cover : ImageView?
    private var errorFrame : FrameLayout? = null

    private var placeholderFrame : PlayerPlaceholderView? = null

    private var bufferingView : View? = null
    private var mRenderView : IRenderView? = null
    private var mSurfaceHolder : IRenderView.ISurfaceHolder? = null

    /**
     * Internal rather than private, so the player is reachable from other code in the module as
     * well as through the player property.
     */
    internal var mMediaPlayer : Player? = null

    private var mCurrentBufferPercentage = 0
    /**
     * Seek position waiting for the player to enter a playback state; 0 means none pending.
     */
    private var mSeekWhenPrepared = 0L
    private var mHeaders : Map<String, String>? = null
    private var mMediaController : IMediaController? = null

    private var mOnPreparedListener : IHuanMediaPlayer.OnPreparedListener? = null
    private var mOnCompletionListener : IHuanMediaPlayer.OnCompletionListener? = null
    private var mOnErrorListener : IHuanMediaPlayer.OnErrorListener? = null
    private var mOnInfoListener : IHuanMediaPlayer.OnInfoListener? = null

    /**
     * What the caller last asked for (start, pause, idle, error), kept apart from the player's own
     * state so requests made before prepare can be honoured later.
     */
    private var mTargetState = Player.STATE_IDLE

    /**
     * Render callbacks that track the current surface and start deferred playback.
     */
    var mSHCallback: IRenderView.IRenderCallback = object : IRenderView.IRenderCallback {
        override fun onSurfaceChanged(holder: IRenderView.ISurfaceHolder, format: Int, width: Int, height: Int) {
            // Callbacks from a render view that has since been replaced are ignored, so an old
            // surface cannot overwrite the size or start playback.
            if (holder.getRenderView() != mRenderView) {
                logDebug(this,"onSurfaceChanged", "unmatched render callback")
                return
            }
            mSurfaceWidth = width
            mSurfaceHeight = height
            logDebug(this,"onSurfaceChanged", "w:$mSurfaceWidth-$mVideoWidth h:$mSurfaceHeight-$mVideoHeight")
            val isValidState = mTargetState == Player.STATE_PLAYING
            // Example: a render view that waits for resize, video 1280x720, surface 1280x720 gives
            // true; surface 1920x1080 gives false and playback waits for the next change.
            val hasValidSize = !mRenderView!!.shouldWaitForResize() || mVideoWidth == width && mVideoHeight == height
            logDebug(this,"onSurfaceChanged", "isValidState:$isValidState $mTargetState $hasValidSize")
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0L) {
                    seekTo(mSeekWhenPrepared)
                }
                start()
            }
        }

        override fun onSurfaceCreated(holder: IRenderView.ISurfaceHolder, width: Int, height: Int) {
            if (holder.getRenderView() != mRenderView) {
                logDebug(this,"onSurfaceCreated", "unmatched render callback")
                return
            }
            // The holder is kept so openVideo and the prepared listener can bind players created
            // later.
            mSurfaceHolder = holder
            logDebug(this,"onSurfaceCreated", "mMediaPlayer $mMediaPlayer  mSurfaceHolder:$mSurfaceHolder")
            if (mMediaPlayer != null) {
                bindSurfaceHolder(mMediaPlayer, holder)
            }
        }

        override fun onSurfaceDestroyed(holder: IRenderView.ISurfaceHolder) {
            if (holder.getRenderView() != mRenderView) {
                logDebug(this,"onSurfaceDestroyed", "unmatched render callback")
                return
            }
            logDebug(this,"onSurfaceDestroyed")
            // Dropping the holder stops later players from binding to a destroyed surface.
            mSurfaceHolder = null
        }
    }

    /**
     * Hides the render view only when keepContentOnPlayerReset is false; showRenderView makes it
     * visible again on the next openVideo.
     */
    fun clearRenderView() {
        if (!keepContentOnPlayerReset) {
            val view = mRenderView?.getView()
            if (view != null)
                view.visibility = View.GONE
        }
    }

    /**
     * Texture rendering gets a new render view on every openVideo; a surface render view is reused
     * once it exists.
     */
    private fun showRenderView() {
        if (mRenderView == null || surfaceType == PlayerConfig.RENDER_TEXTURE_VIEW) {
            initRenders()
        }
        val view = mRenderView?.getView()
        if (view != null && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Returns 0 outside a playback state.
     */
    val currentPosition : Long
        get() = if (isInPlaybackState) mMediaPlayer!!.getCurrentPosition().toInt().toLong() else 0

    /**
     * Returns -1 outside a playback state.
     */
    val duration : Long
        get() = if (isInPlaybackState) mMediaPlayer!!.getDuration() else -1

    /**
     * Unlike seekTo, a seek requested outside a playback state is dropped rather than kept for
     * later.
     */
    fun seek(value : Long) {
        if (isInPlaybackState) mMediaPlayer?.seekTo(value)
    }

    /**
     * In a playback state the seek happens now and nothing is left pending; otherwise ms is stored
     * and applied by the prepared listener or onSurfaceChanged.
     */
    fun seekTo(ms : Long) {
        var pendingSeek = ms
        if (isInPlaybackState) {
            mMediaPlayer!!.seekTo(pendingSeek)
            pendingSeek = 0
        }
        mSeekWhenPrepared = pendingSeek
    }

    /**
     * The target is set to playing even when the player is not ready, which is how a start()
     * before prepare is honoured later.
     */
    fun start() {
        if (isInPlaybackState) {
            mMediaPlayer?.start()
        }
        mTargetState = Player.STATE_PLAYING
    }

    /**
     * Errors from the player's pause are printed and swallowed; the target becomes paused
     * regardless, cancelling any deferred start.
     */
    fun pause() {
        if (isInPlaybackState) {
            try {
                if (mMediaPlayer?.isPlaying() == true) {
                    mMediaPlayer?.pause()
                }
            } catch (e : Throwable) {
                e.printStackTrace()
            }
        }
        mTargetState = Player.STATE_PAUSED
    }

    /**
     * Cancels a pending prepare and stops a non-idle player; mTargetState and the render view are
     * left unchanged.
     */
    fun stopPlayback() {
        preparedJob?.cancel()
        preparedJob = null
        if (mMediaPlayer != null) {
            if (!mMediaPlayer!!.isIdle()) mMediaPlayer?.stop()
        }
    }

    /**
     * Does nothing without a player; otherwise cancels the pending prepare, resets a non-idle
     * player and clears the target state.
     */
    fun reset() {
        if (mMediaPlayer != null) {
            preparedJob?.cancel()
            if (!mMediaPlayer!!.isIdle()) mMediaPlayer?.reset()
            mTargetState = Player.STATE_IDLE
        }
    }

    /**
     * Reopens the current URI from scratch, with exceptions printed instead of thrown.
     */
    fun resume() {
        try {
            openVideo()
        } catch (throwable : Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Each new URI clears any pending seek before openVideo runs; exceptions from openVideo are
     * printed and the layout is still refreshed.
     */
    private fun setVideoURI(uri : Uri?, headers : Map<String, String>?) {
        mUri = uri
        mHeaders = headers
        mSeekWhenPrepared = 0
        try {
            openVideo()
        } catch (throwable : Throwable) {
            throwable.printStackTrace()
        }
        requestLayout()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Stored only; it reaches a render view when setRenderView or setRender next runs.
     */
    fun setResizeMode(aspectRatio : Int) {
        mCurrentAspectRatio = aspectRatio
    }

    /**
     * Reapplies visibility immediately, but only when the mode actually changes.
     */
    fun setShowBuffering(@ShowBuffering showBuffering : Int) {
        if (this.showBuffering != showBuffering) {
            this.showBuffering = showBuffering
            updateBuffering()
        }
    }

    /**
     * Takes effect on the next initRenders or toggleRender, not on the current render view.
     */
    fun setSurfaceType(surfaceType : Int) {
        this.surfaceType = surfaceType
    }

    /**
     * Replaces the render view. The old one is detached from the player, its callback removed and
     * its view taken out of contentFrame, and its holder is dropped. A null argument leaves no
     * render view.
     */
    fun setRenderView(renderView : IRenderView?) {
        logDebug(this,"setRenderView", "renderView $renderView")
        if (mRenderView != null) {
            if (mMediaPlayer != null) mMediaPlayer?.setDisplay(null)
            val renderUIView = mRenderView?.getView()
            mRenderView?.removeRenderCallback(mSHCallback)
            mRenderView = null
            contentFrame?.removeView(renderUIView)
            mSurfaceHolder = null
        }
        if (renderView == null) return
        mRenderView = renderView
        renderView.setAspectRatio(mCurrentAspectRatio)
        // Only known positive sizes and ratios are pushed to the new render view, so zeros from a
        // player that is not yet prepared are skipped.
        if (mVideoWidth > 0 && mVideoHeight > 0) renderView.setVideoSize(mVideoWidth, mVideoHeight)
        if (mVideoSarNum > 0 && mVideoSarDen > 0)
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen)
        val renderUIView = mRenderView?.getView()
        renderUIView?.let {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            it.layoutParams = lp
            // Index 0 puts the video beneath the other children of contentFrame, so overlays stay
            // on top.
            contentFrame?.addView(it, 0)
            mRenderView?.addRenderCallback(mSHCallback)
            mRenderView?.setVideoRotation(mVideoRotationDegree)
        }
    }

    /**
     * Setting a player makes openVideo stop creating its own; a null player removes the render
     * view, and a non-null one gets a fresh render view through toggleRender.
     */
    var player : Player?
        get() = mMediaPlayer
        set(p) {
            customPlayer = true
            mMediaPlayer = p
            Log.v(TAG, "setPlayer $mMediaPlayer")
            if (p == null) {
                setRender(PlayerConfig.RENDER_NONE)
                return
            }
            toggleRender()
        }

    /**
     * Only TEXTURE_VIEW is bound to the player here; a SURFACE_VIEW binds through onSurfaceCreated
     * once its surface exists. Unknown values are just logged.
     */
    fun setRender(render : Int) {
        when (render) {
            PlayerConfig.RENDER_NONE -> setRenderView(null)
            PlayerConfig.RENDER_TEXTURE_VIEW -> {
                val renderView = TextureRenderView(context)
                // A texture render view can bind and size itself from an existing player before
                // being attached.
                if (mMediaPlayer != null) {
                    renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer)
                    renderView.setVideoSize(mMediaPlayer!!.getVideoWidth(), mMediaPlayer!!.getVideoHeight())
                    renderView.setVideoSampleAspectRatio(mMediaPlayer!!.getVideoSarNum(), mMediaPlayer!!.getVideoSarDen())
                    renderView.setAspectRatio(mCurrentAspectRatio)
                }
                setRenderView(renderView)
            }
            PlayerConfig.RENDER_SURFACE_VIEW -> {
                val renderView = SurfaceRenderView(context)
                setRenderView(renderView)
            }
            else -> Log.v(TAG, String.format(Locale.getDefault(), "invalid render %d\n", render))
        }
    }

    /**
     * The previous controller is hidden before being replaced, and a null controller leaves none.
     */
    fun setMediaController(controller : IMediaController?) {
        if (mMediaController != null) {
            mMediaController?.hide()
        }
        mMediaController = controller
        attachMediaController()
    }

    val isInPlaybackState : Boolean
        get() = mMediaPlayer != null && mMediaPlayer!!.isInPlaybackState()

    val isPlaying : Boolean
        get() = isInPlaybackState && mMediaPlayer!!.isPlaying()

    val bufferPercentage : Int
        get() = if (mMediaPlayer != null) mCurrentBufferPercentage else 0

    /**
     * Without a player this falls back to mTargetState, so callers still see the requested state.
     */
    val playbackState: Int
        get() = if (mMediaPlayer != null) mMediaPlayer!!.getPlaybackState() else mTargetState

    /**
     * Always performs the synchronous release.
     */
    fun release(clearTargetState : Boolean, removeRenderView : Boolean = true) {
        this.release(clearTargetState, removeRenderView, false)
    }

    /**
     * Cancels any pending prepare and pauses before releasing. Because pause sets the target to
     * paused, passing false for clearTargetState leaves STATE_PAUSED rather than the earlier
     * target. Does nothing when there is no player.
     */
    fun release(clearTargetState : Boolean, removeRenderView : Boolean = true, async : Boolean = false) {
        if (mMediaPlayer != null) {
            preparedJob?.cancel()
            preparedJob = null
            pause()
            if (async) {
                asyncReleaseMediaPlayer(clearTargetState, removeRenderView)
            } else {
                syncReleaseMediaPlayer(clearTargetState, removeRenderView)
            }
        }
    }

    /**
     * Releases a non-idle player on the calling thread, then removes the render view if asked,
     * clears the target if asked, abandons audio focus and drops the player.
     */
    private fun syncReleaseMediaPlayer(clearTargetState : Boolean, removeRenderView : Boolean = true) {
        if (mMediaPlayer?.getPlaybackState() != Player.STATE_IDLE) {
            mMediaPlayer!!.release()
        }
        if (removeRenderView) setRenderView(null)
        if (clearTargetState) mTargetState = Player.STATE_IDLE
        val am = mAppContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.abandonAudioFocus(null)
        mMediaPlayer = null
    }

    /**
     * Only detaches the display; the player keeps its state and is not released.
     */
    fun releaseWithoutStop() {
        mMediaPlayer?.setDisplay(null)
    }

    /**
     * Returning false leaves the event unconsumed while still toggling the controller.
     */
    override fun onTrackballEvent(ev : MotionEvent) : Boolean {
        if (isInPlaybackState && mMediaController != null) {
            toggleMediaControlsVisiblity()
        }
        return false
    }

    /**
     * Hiding works even when useController is false; showing requires it.
     */
    private fun toggleMediaControlsVisiblity() {
        if (mMediaController == null) return
        if (mMediaController!!.isShowing()) {
            mMediaController?.hide()
        } else if (useController) {
            mMediaController?.show()
        }
    }

    /**
     * Returning false means Android stops sending the rest of the gesture after ACTION_DOWN, so
     * each touch toggles the controller once.
     */
    override fun onTouchEvent(ev : MotionEvent) : Boolean {
        if (isInPlaybackState && mMediaController != null) {
            toggleMediaControlsVisiblity()
        }
        return false
    }

    /**
     * While the controller is showing, every key goes to its view and onKeyDown here is bypassed.
     */
    override fun dispatchKeyEvent(event : KeyEvent) : Boolean {
        if (mMediaController != null && mMediaController!!.isShowing()) {
            return mMediaController!!.getControllerView().dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Back, volume, menu and call keys always go to the default handling.
     */
    override fun onKeyDown(keyCode : Int, event : KeyEvent) : Boolean {
        val isKeyCodeSupported =
                keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL
        if (isInPlaybackState && isKeyCodeSupported && mMediaController != null) {
            // Play/pause keys are consumed with true; any other supported key toggles the
            // controller and still falls through to super.
            when (keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (mMediaPlayer?.isPlaying() == true) {
                        pause()
                        mMediaController?.show()
                    } else {
                        start()
                        mMediaController?.hide()
                    }
                    return true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    if (mMediaPlayer?.isPlaying() == false) {
                        start()
                        mMediaController?.hide()
                    }
                    return true
                }
                KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    if (mMediaPlayer?.isPlaying() == true) {
                        pause()
                        mMediaController?.show()
                    }
                    return true
                }
                else -> toggleMediaControlsVisiblity()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setControllerShowTimeoutMs(controllerShowTimeoutMs : Int) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs
    }

    fun showController() {
        showController(false)
    }

    /**
     * Does nothing when useController is false.
     */
    private fun showController(showIndefinitely : Boolean) {
        if (!useController) return
        mMediaController?.show(if (showIndefinitely) 0 else controllerShowTimeoutMs)
    }

    fun hideController() {
        mMediaController?.hide()
    }

    fun isControllerVisible() : Boolean {
        return mMediaController != null && mMediaController!!.isShowing()
    }

    fun resetController() {
        mMediaController?.reset()
    }

    fun setLooping(looping : Boolean) {
        this.looping = looping
    }

    fun showCover(visibility : Int) {
        cover?.visibility = visibility
    }

    /**
     * Resets the list to just the current surfaceType and selects it by mCurrentRenderIndex, which
     * is valid only while that index is 0.
     */
    private fun initRenders() {
        mAllRenders.clear()
        mAllRenders.add(surfaceType)
        mCurrentRender = mAllRenders[mCurrentRenderIndex]
        setRender(surfaceType)
    }

    /**
     * Example: with one render, count 1, the index becomes (0 + 1) % 1 = 0 and the same type is
     * rebuilt as a new render view; with an empty list the index is unchanged and surfaceType is
     * used.
     */
    fun toggleRender() : Int {
        val count = mAllRenders.size
        if (count > 0) mCurrentRenderIndex =
                ++mCurrentRenderIndex % count
        mCurrentRender = if (mCurrentRenderIndex < count) {
            mAllRenders[mCurrentRenderIndex]
        } else {
            surfaceType
        }
        setRender(mCurrentRender)
        return mCurrentRender
    }

    fun setPlayMenuTipVisible(visible : Boolean) {
        mMediaController?.setPlayMenuTipVisible(visible)
    }

    fun setPlayListTipVisible(visible : Int) {
        mMediaController?.setPlayListTipVisible(visible)
    }

    fun setPlayDownTipVisible(visible : Int) {
        mMediaController?.setPlayDownTipVisible(visible)
    }

    /**
     * Drops the current player and reopens the URI. After a player was set through the player
     * property, openVideo creates none and reports an error instead. Returns the unchanged
     * playerType.
     */
    fun togglePlayer() : Int {
        mMediaPlayer?.release()
        mMediaPlayer = null
        val renderUIView = mRenderView?.getView()
        renderUIView?.invalidate()

        openVideo()
        return playerType
    }
}
