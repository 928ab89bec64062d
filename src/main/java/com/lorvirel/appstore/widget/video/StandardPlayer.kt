package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanbefen.appstore.R

/**
 * A PlayerView host that prepares one asset at a time; subclasses give the layout in initView.
 */
open class StandardPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IHuanMediaPlayer.OnPreparedListener,
    IHuanMediaPlayer.OnErrorListener {

    lateinit var videoView: PlayerView

    var lastAssetModel: AssetModel? = null

    var loop = false

    private var autoPlay = true

    var showErrorStatus = true

    /** Gets the tag the asset was prepared under, whether it plays once prepared, and the state: 2 prepared, 7 playing, -1 error. */
    var playStatusBlock: ((playTag: String, playWhenReady: Boolean, playbackState: Int) -> Unit)? = null

    private var playTag = ""

    val currentAsset: AssetModel?
        get() = lastAssetModel

    val isPlaying: Boolean
        get() = videoView.isPlaying

    val playerPosition: Long
        get() = videoView.currentPosition

    init {
        initView()
    }

    open fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_standard_player, this, true)
        videoView = findViewById(R.id.video_view)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibilityChanged(visibility)
    }

    open fun windowVisibilityChanged(visibility: Int) {
        if (visibility != View.VISIBLE) videoView.pause()
    }

    open fun prepareDataSource(asset: AssetModel, startPosition: Int = 0, autoPlay: Boolean = true) {
        lastAssetModel = asset
        this.autoPlay = autoPlay
        playTag = tag?.toString() ?: ""
        val url = asset.playUrl
        if (url.isNullOrEmpty()) {
            if (showErrorStatus) videoView.showSourceError()
            playStatusBlock?.invoke(playTag, false, -1)
            return
        }
        videoView.setLooping(loop)
        videoView.setOnPreparedListener(this)
        videoView.setOnErrorListener(this)
        videoView.setVideoTitle(asset.assetName)
        videoView.setVideoPath(url)
        if (startPosition > 0) videoView.seekTo(startPosition.toLong())
    }

    override fun onPrepared(mp: IHuanMediaPlayer?) {
        playStatusBlock?.invoke(playTag, autoPlay, 2)
        if (autoPlay) preparedPlay()
    }

    override fun onError(mp: IHuanMediaPlayer?, what: Int, extra: Int): Boolean {
        if (showErrorStatus) videoView.showError()
        playStatusBlock?.invoke(playTag, false, -1)
        return true
    }

    fun preparedPlay() {
        videoView.start()
        playStatusBlock?.invoke(playTag, true, 7)
    }

    fun seekTo(ms: Long) = videoView.seekTo(ms)

    fun pause() = videoView.pause()

    open fun resume() {
        if (videoView.isInPlaybackState) {
            videoView.start()
        } else {
            lastAssetModel?.let { prepareDataSource(it, autoPlay = true) }
        }
    }

    open fun release() {
        videoView.release(true)
    }

    fun release(clearAsset: Boolean, clearSurface: Boolean, releasePlayer: Boolean) {
        if (clearAsset) lastAssetModel = null
        if (releasePlayer) videoView.release(true, clearSurface) else videoView.pause()
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> videoView.pause()
                Lifecycle.Event.ON_DESTROY -> release()
                else -> {}
            }
        })
    }
}
