/*
 * Renders one ad as a rounded image or a video, with an optional seconds countdown, an optional ad
 * flag and click handling. setDataSources stores the model and listener, then renderAd picks image
 * or video, and reportAdShow sends show monitors. The countdown is a CountDownRunnable that
 * reposts itself each second on a main-looper Handler. It shares the countDown counter and
 * countDownFinished flag with the player callbacks, which pause it, resume it or end it early. A
 * click sends click monitors and then routes through mossRouter.
 */
package com.lorvirel.appstore.ad.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.databinding.ImageStubBinding
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.utils.ext.getResColor
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.widget.video.IHuanMediaPlayer
import com.lorvirel.appstore.widget.video.PlayerView
import com.lorvirel.common.ext.log
import com.lorvirel.widget.round.RoundFrameLayout
import com.lorvirel.widget.span.SpanTextView
import com.lanbefen.appstore.R
import com.lorvirel.widget.R as WidgetR

/**
 * ad render view
 */
open class AdView : RoundFrameLayout, IHuanMediaPlayer.OnPreparedListener, IHuanMediaPlayer.OnInfoListener,
    IHuanMediaPlayer.OnCompletionListener, IHuanMediaPlayer.OnErrorListener {

    private var contentModel: AdTaskContentModel? = null
    private var playerView: PlayerView? = null
    private var countDownText: SpanTextView? = null
    private var adFlagView: View? = null
    private var countDownSplash: Boolean = false
    /**
     * Receives the remaining seconds with finish=false on each tick, and (0, true) when the
     * countdown ends, the video completes or the video fails.
     */
    private var callback: ((time: Int, finish: Boolean) -> Unit)? = null
    private var handler: Handler? = null
    private var countDownRunnable: CountDownRunnable? = null
    /**
     * Remaining seconds. setDataSources copies it from model.countdown, each tick takes one off,
     * and it ends at -1 after the finishing tick.
     */
    private var countDown = 0
    /**
     * Set by setPlaceHolder and used as the Glide placeholder on later image renders.
     */
    private var placeHolder: Int? = null

    /**
     * 是否已经读秒结束
     */
    private var countDownFinished = false
    /**
     * The countdown text is made visible on start only when this is true, so by default it stays
     * hidden.
     */
    open var showCountDownView: Boolean = false
    var binding: ImageStubBinding? = null

    /**
     * Holds the view and reads and writes its private state directly. Time monitors are checked
     * only when reportTimeMonitors is true, which only the video start paths pass.
     */
    private class CountDownRunnable(
        private val reportTimeMonitors: Boolean,
        private val adView: AdView
    ) : Runnable {

        override fun run() {
            if (reportTimeMonitors) {
                adView.contentModel?.tmMonitorList?.let {
                    // With no player, as on the image path, the position counts as 0.
                    val position = adView.playerView?.currentPosition?.toLong() ?: 0L
                    it.forEach { tmMonitorsModel ->
                        val exposureTime = tmMonitorsModel.exposureTime ?: -1L
                        // A time monitor fires once the player position reaches exposureTime.
                        // A null or negative time is skipped, and isReportTimeShow stops
                        // a monitor from reporting twice.
                        if (exposureTime >= 0L && !tmMonitorsModel.isReportTimeShow && position >= exposureTime) {
                            tmMonitorsModel.isReportTimeShow = true
                            ReportManager.getInstance().pointMonitor(arrayListOf(tmMonitorsModel.url))
                        }
                    }
                }
            }
            // With countDown 3, the ticks show 3, then 2, then 1, one second apart, and the fourth
            // tick, about 3 s after start, reports the finish.
            if (adView.countDown > 0) {
                adView.setCountDownText(adView.countDown)
                adView.callback?.invoke(adView.countDown, false)
                adView.handler?.postDelayed(this, 1000L)
            } else {
                adView.countDownFinished = true
                adView.callback?.invoke(0, true)
                adView.clearCountDown()
            }
            // This runs after the finish branch too, so countDown falls to -1, and a later
            // startCountdown call does not tick again.
            adView.countDown = adView.countDown - 1
        }
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout attaches to this view, so the stubs and roundImage are its children.
        binding = DataBindingUtil.inflate<ImageStubBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ad_view, this, true
        )
        if (cornerRadius > 0) {
            binding?.roundImage?.setCornerRadius(cornerRadius)
        }
        // The listener is set only if the view was clickable when built, after the superclass has
        // applied its attributes.
        if (!isClickable) return
        setOnClickListener { handleClick() }
    }

    /**
     * 执行AD跳转
     */
    private fun openAdRouter() {
        // A failed route is caught and printed, so a click never throws out of the listener.
        try {
            contentModel?.let {
                context.mossRouter(it.packageName, it.openParam, it.openType, it.routerStr, 31)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun renderAd(model: AdTaskContentModel) {
        countDownText?.visibility = View.GONE
        // The countdown text stub inflates only once, on the first model that shows a countdown,
        // and is reused after that.
        if (model.countdownShow == 1 && model.countdown > 0) {
            if (countDownText == null) {
                binding?.stubFirst?.viewStub?.inflate()
                countDownText = findViewById(R.id.text_count_down)
            }
            setCountDownText(model.countdown)
        }
        if (model.openMaterielType == 1 || model.openMaterielType == 3 || model.openMaterielType == 4) {
            // A ViewStub hands its own layout params to the view it inflates, so these bottom
            // params with 7 dp margins must be set before the stub's first inflate to have effect.
            if (countDownText != null) {
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.BOTTOM
                val dp = ScreenUtils.dp(7)
                layoutParams.setMargins(dp, dp, dp, dp)
                binding?.stubSecond?.viewStub?.layoutParams = layoutParams
            }
            if (adFlagView == null) {
                binding?.stubSecond?.viewStub?.inflate()
                adFlagView = findViewById(R.id.ad_flag_view)
            }
            adFlagView?.visibility = View.VISIBLE
        } else {
            adFlagView?.visibility = View.GONE
        }
        when (model.imageType) {
            0, 1 -> {
                playerView?.visibility = View.GONE
                binding?.roundImage?.visibility = View.VISIBLE
                // A local image resource returns at once, so no countdown starts for it.
                if (model.imageId != null) {
                    binding?.roundImage?.setImageResource(model.imageId!!)
                    return
                }
                val placeHolder = placeHolder ?: WidgetR.color.color_40454e
                Glide.with(this)
                    .load(model.url)
                    .error(WidgetR.color.color_40454e)
                    .placeholder(placeHolder)
                    .dontAnimate()
                    .dontTransform()
                    .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding?.roundImage?.setImageDrawable(resource)
                        invalidate()
                        // When completeTimeDown is set, the countdown waits until the image has
                        // loaded. Otherwise it starts right after the request, at the line below.
                        if (model.completeTimeDown) {
                            startCountdown(false)
                        }
                    }
                })
                if (!model.completeTimeDown) {
                    startCountdown(false)
                }
            }
            // The video countdown starts in onPrepared, not here.
            2 -> {
                binding?.roundImage?.visibility = View.GONE
                if (playerView == null) {
                    binding?.stubThird?.viewStub?.inflate()
                    playerView = findViewById(R.id.ad_video_view)
                }
                val view = playerView ?: return
                view.visibility = View.VISIBLE
                view.setVideoURI(Uri.parse(model.url))
                view.setOnErrorListener(this)
                view.setOnInfoListener(this)
                view.setOnPreparedListener(this)
                view.setOnCompletionListener(this)
                view.start()
            }
        }
    }

    private fun startCountdown(reportTimeMonitors: Boolean) {
        val model = contentModel ?: return
        // The check uses the model's value, but ticking uses the countDown field, so a restart
        // resumes from the remaining count.
        if (model.countdownShow == 0 || model.countdown < 1) {
            log("startCountDown", "不显示倒计时")
            return
        }
        // Any earlier chain is cancelled first, so only one runnable is ever posted at a time.
        clearCountDown()
        if (showCountDownView) {
            countDownText?.visibility = View.VISIBLE
        }
        handler = Handler(Looper.getMainLooper())
        countDownRunnable = CountDownRunnable(reportTimeMonitors, this)
        handler?.post(countDownRunnable!!)
    }

    private fun setCountDownText(seconds: Int) {
        val textView = countDownText ?: return
        textView.text = ""
        if (countDownSplash) {
            // In splash mode the text first asks the user to press the back key to close, with the
            // key name shown in the highlight colour.
            textView.spanedable("按")
                .commit()
            textView.spanedable(" 返回键 ")
                .color(context.getResColor(WidgetR.color.color_FF990A))
                .commit()
            textView.spanedable("关闭")
                .commit()
        }
        textView.spanedable("  $seconds ")
            .color(context.getResColor(WidgetR.color.color_FF990A))
            .commit()
        textView.spanedable("秒")
            .commit()
    }

    private fun clearCountDown() {
        countDownText?.visibility = View.GONE
        // Each start makes a new Handler, so clearing everything on it removes only this view's
        // ticks.
        handler ?: return
        handler?.removeCallbacksAndMessages(null)
        countDownRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        countDownRunnable = null
    }

    fun handleClick() {
        contentModel?.let { model ->
            model.clickMonitorList?.let {
                ReportManager.getInstance().pointMonitor(it)
            }
        }
        openAdRouter()
    }

    fun release() {
        clearCountDown()
        // binding is nulled below, so later calls on binding do nothing.
        playerView?.release(true)
        playerView = null
        binding?.unbind()
        binding = null
    }

    override fun onCompletion(player: IHuanMediaPlayer?) {
        clearCountDown()
        log("onCompletion", "countDown  $countDown $countDownFinished")
        // A countdown that has already finished has already sent (0, true), so completion does not
        // send it again.
        if (!countDownFinished) callback?.invoke(0, true)
    }

    override fun onError(player: IHuanMediaPlayer?, what: Int, extra: Int): Boolean {
        clearCountDown()
        // Unlike onCompletion, this sends the finish even when the countdown has already ended.
        callback?.invoke(0, true)
        return true
    }

    override fun onInfo(player: IHuanMediaPlayer?, what: Int, extra: Int): Boolean {
        log("onInfo", "p1：$what p2：$extra")
        when (what) {
            // Buffering start stops the countdown and buffering end restarts it unless it has
            // finished. countDown is not reset, so ticking resumes from the remaining count.
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> clearCountDown()
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> if (!countDownFinished) startCountdown(true)
        }
        return false
    }

    override fun onPrepared(player: IHuanMediaPlayer?) {
        player?.start()
        // Time monitors are checked only on the video path, against the player position.
        startCountdown(true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    open fun reportAdShow(adSource: AdTaskContentModel) {
        // isReportShow sits on the model, so show monitors go out once per model object, even
        // across views. A model without a show list is never flagged.
        if (adSource.isReportShow) return
        adSource.showMonitorList?.let { arrayList ->
            adSource.isReportShow = true
            ReportManager.getInstance().pointMonitor(arrayList)
        }
    }

    /**
     * A null model only replaces the listener and clears the stored model. The rendered content
     * stays as it was.
     */
    open fun setDataSources(model: AdTaskContentModel?, listener: ((time: Int, finish: Boolean) -> Unit)? = null) {
        callback = listener
        contentModel = model
        countDownFinished = false
        if (model != null) {
            countDown = model.countdown
            renderAd(model)
            reportAdShow(model)
        }
    }

    fun setCountDownSplash(splash: Boolean) {
        // This changes only the text drawn on later ticks.
        countDownSplash = splash
    }

    /**
     * 设置广告资源未ready前的占位图,且已经ready前,视频内容不会显示
     */
    fun setPlaceHolder(resId: Int) {
        // The image shows at once and the video is hidden, so until a render runs only the
        // placeholder is visible.
        placeHolder = resId
        playerView?.visibility = View.GONE
        binding?.roundImage?.visibility = View.VISIBLE
        binding?.roundImage?.setImageResource(resId)
    }

    fun reset() {
        clearCountDown()
        countDownFinished = false
        // Unlike release, this keeps the player and binding, so the view can render a new model
        // afterwards through setDataSources.
        playerView?.release(true)
        playerView?.visibility = View.GONE
        if (binding?.roundImage?.visibility == View.VISIBLE) {
            binding?.roundImage?.visibility = View.GONE
        }
    }

}
