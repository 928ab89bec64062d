/*
 * Hosts one list item's inline video. A cover image fills the frame until onActive fetches the
 * shared PageListPlay for pageName from PageListPlayManager, moves its single PlayerView and a
 * fresh controller into this frame, and calls playAsset. playAsset registers this object as the
 * player view's prepared, info, completion and error listener, so player events come back through
 * onPlayerStateChanged, which updates the playing flag and forwards status to the manager.
 * inActive reverses this: it saves the position in the manager, pauses and detaches the player
 * view and shows the cover. bindData must run before onActive, since playback starts only when
 * assetModel has a non-empty id.
 */
package com.lorvirel.appstore.widget.video.list

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.IHuanMediaPlayer
import com.lorvirel.appstore.widget.video.Player
import com.lorvirel.appstore.widget.video.PlayerControlView
import com.lorvirel.appstore.widget.video.PlayerView
import com.lorvirel.common.ext.log
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

open class ListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IPlayTarget,
    IHuanMediaPlayer.OnPreparedListener,
    IHuanMediaPlayer.OnInfoListener,
    IHuanMediaPlayer.OnCompletionListener,
    IHuanMediaPlayer.OnErrorListener {

    private val defaultPage = "singleInstance"

    /**
     * Set only in onActive; until then getPlayer and getVideoView return null, and releasePlayer
     * and stopPlayer do nothing.
     */
    var pageListPlay: PageListPlay? = null

    var coverView: ImageView? = null

    private var controlView: PlayerControlView? = null

    open var pageName: String = "singleInstance"

    var assetModel: AssetModel? = null

    /**
     * Read by createControllerView, so showController(false) takes effect only if called before
     * the next onActive.
     */
    private var showController: Boolean = true

    /**
     * pageListPlay is still null when this initializer runs, so the flag starts false; afterwards
     * only setPlaying changes it.
     */
    private var playing: Boolean = pageListPlay?.player?.isPlaying ?: false

    init {
        initView()
    }

    /**
     * Stores the page key and asset used by the next onActive and loads the cover; adapterPosition
     * and coverRatio are not read here.
     */
    fun bindData(
        model: AssetModel,
        pageName: String = defaultPage,
        adapterPosition: Int = 0,
        coverRatio: Int = 0
    ) {
        this.pageName = pageName
        this.assetModel = model
        setCover(model.cover)
    }

    /**
     * Each call inflates a new control view, so every activation gets its own controller instance.
     */
    open fun createControllerView(): PlayerControlView? {
        if (!showController) {
            return null
        }
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_exo_player_contorller_view, null, false) as PlayerControlView
    }

    open fun getPlayer(): IHuanMediaPlayer? {
        return pageListPlay?.player
    }

    open fun getVideoView(): PlayerView? {
        return pageListPlay?.playerView
    }

    override fun inActive() {
        // Looks the page up by pageName instead of using pageListPlay, so it also works on a view
        // that was never activated; nothing happens when that page has no player.
        val page = PageListPlayManager.instance.getPagePlay(pageName)
        if (page.player == null) return
        val playerView = page.playerView
        if (playerView != null) {
            // Saved so playAsset can seek back here if the same asset id is played next.
            PageListPlayManager.instance.playPosition = playerView.currentPosition
            playerView.pause()
            playerView.parent?.run {
                (this as ViewGroup).removeView(playerView)
            }
        }
        // The controller leaves with the player; onActive inflates a new one.
        controlView?.run { this@ListPlayerView.removeView(this) }
        coverView?.visibility = VISIBLE
        setPlaying(false)
    }

    open fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_list_player_view, this, true)
        coverView = view.findViewById(R.id.cover)
        isFocusable = false
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    open fun notifyStatus(status: Int) {
        PageListPlayManager.instance.notifyStatus(status)
    }

    override fun onActive() {
        pageListPlay = PageListPlayManager.instance.getPagePlay(pageName)
        val page = pageListPlay
        val playerView = page?.playerView
        controlView = createControllerView()
        // The controller is bound and handed to the page before the null check, so this happens
        // even when there is no player view to attach.
        controlView?.run { setMediaPlayer(pageListPlay?.player) }
        pageListPlay?.setControllerView(controlView)
        if (playerView == null) {
            return
        }
        coverView?.visibility = View.GONE
        playerView.setBackgroundColor(Color.BLACK)
        page?.switchPlayerView(playerView, true)
        val parent = playerView.parent
        // The shared player view is still inside another item, which is detached and deactivated
        // so its cover returns and its position is saved.
        if (parent != this) {
            parent?.run {
                (this as ViewGroup).removeView(playerView)
                (this as ListPlayerView).inActive()
            }
            // Inserting at index 0 draws the player view beneath every other child, including the
            // cover and the controller; a PlayerView already at that index is removed first.
            if (this[0] is PlayerView)
                this.removeViewAt(0)
            this.addView(
                playerView,
                0,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            playerView.showPlaceholder()
        }
        val controllerParent = controlView?.parent
        // Added last with BOTTOM gravity, so it draws above the video.
        if (controlView != null && controllerParent != this) {
            controllerParent?.run { (controllerParent as ViewGroup).removeView(controlView) }
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.BOTTOM
            this.addView(controlView, params)
            controlView?.reset()
            controlView?.show()
        }
        // Playback starts only for a bound asset with a non-empty id.
        if (assetModel?.id?.isNotEmpty() == true) {
            playAsset(assetModel!!)
        }
    }

    override fun onCompletion(mp: IHuanMediaPlayer?) {
        onPlayerStateChanged(true, Player.STATE_ENDED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coverView?.visibility = View.VISIBLE
    }

    override fun onError(mp: IHuanMediaPlayer?, what: Int, extra: Int): Boolean {
        onPlayerStateChanged(true, Player.STATE_ERROR)
        return true
    }

    override fun onInfo(mp: IHuanMediaPlayer?, type: Int, extra: Int): Boolean {
        when (type) {
            // Types 3 and 702 are reported as playing and 701 as buffering; other types are
            // ignored, and false is returned for every type.
            3, 702 -> onPlayerStateChanged(
                true,
                Player.STATE_PLAYING
            )
            701 -> onPlayerStateChanged(
                false,
                Player.STATE_BUFFERING
            )
        }
        return false
    }

    open fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Any state that arrives with playWhenReady set marks this view as playing, except
        // completion and error, which mark it as not playing.
        if (!playWhenReady) return
        setPlaying(playbackState != Player.STATE_ENDED && playbackState != Player.STATE_ERROR)
        // Buffering arrives with playWhenReady false from onInfo, so it neither reaches
        // notifyStatus nor changes the playing flag.
        notifyStatus(playbackState)
        // On completion the cover goes back over the finished video.
        if (playbackState == Player.STATE_ENDED) {
            if (coverView != null) coverView?.visibility = VISIBLE
        }
    }

    override fun onPrepared(mp: IHuanMediaPlayer?) {
        mp?.start()
    }

    open fun playAsset(assetModel: AssetModel, fullScreen: Boolean = false) {
        val videoPlayer = pageListPlay?.player
        // A throwable raised inside this try is printed and swallowed rather than propagated.
        try {
            PageListPlayManager.instance.preparedMediaSource(assetModel) {
                // An asset without a play URL is skipped before any player setup.
                if (assetModel.playUrl.isNullOrEmpty()) {
                    log(this, "playAsset", "媒资异常跳过初始化")
                    return@preparedMediaSource
                }
                val playerView = pageListPlay?.playerView
                if (fullScreen) {
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M && playerView != null) playerView.setRenderView(
                        null
                    )
                }

                val mediaSource = PageListPlayManager.instance.createMediaSource(assetModel)
                if (mediaSource == null) {
                    log(this, "playAsset", "create mediaSource failed")
                    return@preparedMediaSource
                }
                playerView?.setVideoURI(Uri.parse(mediaSource.playUrl))
                playerView?.setLooping(PageListPlayManager.instance.playerRepeat)
                // These registrations route player events into onError, onInfo, onCompletion and
                // onPrepared in this class.
                playerView?.setOnErrorListener(this)
                playerView?.setOnInfoListener(this)
                playerView?.setOnCompletionListener(this)
                playerView?.setOnPreparedListener(this)
                playerView?.setVideoTitle(assetModel.assetName)
                val assetId = assetModel.id
                val oldAssetId = PageListPlayManager.instance.assetId
                val position = PageListPlayManager.instance.playPosition
                // Example: inActive saved 42000 while asset A played; playing A again seeks to
                // 42000, while playing asset B, or A with a saved 0, starts from the beginning.
                if (oldAssetId == assetId && position > 0L) {
                    playerView?.seekTo(position)
                }
                PageListPlayManager.instance.assetId = assetModel.id
                // isReportShow makes each asset model send its monitor report once, however often
                // it is played.
                if (!assetModel.isReportShow && assetModel.monitorCodes != null) {
                    assetModel.isReportShow = true
                    ReportManager.getInstance().pointMonitor(assetModel.monitorCodes!!)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun releasePlayer() {
        pageListPlay?.releasePlayer()
    }

    fun setCover(cover: String) {
        // Skipped once the context's activity is destroyed; both colour arguments are white_10.
        if (!GlideLoader.isActivityDestoryed(context)) {
            GlideLoader.loadImage(
                cover,
                coverView,
                com.lorvirel.widget.R.color.white_10,
                com.lorvirel.widget.R.color.white_10
            )
        }
    }

    open fun setPlaying(playing: Boolean) {
        this.playing = playing
    }


    /**
     * The outline runs r below the view's bottom, so only the top corners show as rounded; with
     * height 200 and r 8 the rect spans 0 to 208. An already clipped view is left as is.
     */
    fun setRound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (clipToOutline) return
            val r = ScreenUtils.getDimen(R.dimen.homepage_item_round_corner)
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(Rect(0, 0, view.width, (view.height + r).toInt()), r)
                }
            }
            clipToOutline = true
        }
    }

    /**
     * 显示控制器栏
     */
    fun showController(showController: Boolean) {
        this.showController = showController
    }

    /**
     * Fits the content to the screen width along its longer side; for 1920x1080 content on a 1080
     * screen, h = 1080 / (1920 / 1080) = 607 and w = 1080, while 1080x1920 content gives w = 607
     * and h = 1080.
     */
    private fun setSize(cWidth: Int, cHeight: Int) {
        var w = 0
        var h = 0
        val screenWidth = ScreenUtils.getScreenWidth(context)
        if (cWidth >= cHeight) {
            h = (cHeight / (cWidth * 1.0F / screenWidth)).toInt()
            w = screenWidth
        } else {
            w = (cWidth / (cHeight * 1.0F / screenWidth)).toInt()
            h = screenWidth
        }

        //设置容器大小，防止黑边
        val params = layoutParams
        // The container always takes the full screen width, while the cover is centred at the
        // scaled w by h.
        params.width = screenWidth
        params.height = h
        layoutParams = params
        if (coverView == null) return
        val coverParams = coverView!!.layoutParams as LayoutParams
        coverParams.width = w
        coverParams.height = h
        coverParams.gravity = Gravity.CENTER
        coverView!!.layoutParams = coverParams
    }

    fun stopPlayer() {
        pageListPlay?.stopPlayer()
    }

    /**
     * The owner is this frame, the same view that receives the player view in onActive.
     */
    override fun getOwner(): ViewGroup {
        return this
    }
}
