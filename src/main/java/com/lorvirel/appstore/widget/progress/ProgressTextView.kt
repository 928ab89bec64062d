/*
 * A FrameLayout that shows one download item's state as colored status text and an optional
 * progress bar, and follows that state live from an IDownloadManager. The init block reads XML
 * attributes, inflates the layout into this view and looks up the child views. bindDownManager
 * creates one Observer and registers it with the manager. Each event passes through
 * updateDownState, which drops events for other items and then calls updateStatus. updateStatus
 * maps the state to text, color and bar visibility, then calls block. Events only reach the screen
 * after updateStatus has first set data, because until then every event is dropped.
 */
package com.lorvirel.appstore.widget.progress

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.ext.getString
import com.lanbefen.appstore.R

/**
 * 数据绑定下载管理器,自动获取UI状态
 */
open class ProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The manager this view listens to. bindDownManager replaces it, and the attach and detach
     * hooks register and remove the observer with whatever manager is set at that moment.
     */
    var downManager: IDownloadManager? = null
    /**
     * Created only by the first bindDownManager call made without remove. The same instance is
     * then moved between managers and re-registered on every attach.
     */
    var stateObserver: Observer<DownState>? = null
    /**
     * The item last passed to updateStatus. While it is null every event is ignored, and events
     * whose uuidStr differs from it are dropped as well.
     */
    var data: DownloadInfo? = null

    private var orientation: Int = 0 //1=HORIZONTAL
    private var progressVisible: Boolean = false
    private var textVisible: Boolean = false
    private var textSize: Float = 0f
    /**
     * A custom status_layout must contain the ids text_status, state_group and progressbar. If one
     * is missing, findViewById returns null and every safe call on that view does nothing.
     */
    private var layoutRes: Int = R.layout.view_progress_text

    var textStatus: TextView? = null
    private var stateGroup: LinearLayout? = null
    var progressbar: ProgressBar? = null

    /**
     * Only the two error states read this flag: when it is true they keep the bar VISIBLE instead
     * of INVISIBLE.
     */
    var isHorizontal = false
    /**
     * Called after each rendered state with the bar's current progress, or 0 if there is no bar,
     * and the state code.
     */
    var block: ((Int, Int) -> Unit)? = null

    var statusNormalColor: Int = Color.WHITE
    var statusErrorColor: Int = Color.RED
    var statusSuccessColor: Int = Color.GREEN

    init {
        if (attrs != null) {
            //1.获取自定义属性
            val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView)
            // Attributes of R.styleable.ProgressTextView; by default the text shows and
            // the progress bar keeps the layout's visibility.
            orientation = array.getInt(R.styleable.ProgressTextView_status_orientation, 0)
            progressVisible = array.getBoolean(R.styleable.ProgressTextView_progress_visible, false)
            textVisible = array.getBoolean(R.styleable.ProgressTextView_text_visible, true)
            statusNormalColor = array.getColor(R.styleable.ProgressTextView_status_normal_color, Color.WHITE)
            statusErrorColor = array.getColor(R.styleable.ProgressTextView_status_error_color, Color.RED)
            statusSuccessColor = array.getColor(R.styleable.ProgressTextView_status_success_color, Color.GREEN)
            // The default of 0 leaves the layout's own text size in place, as the check in the
            // setup steps below shows.
            textSize = array.getDimension(R.styleable.ProgressTextView_status_text_size, 0f)
            layoutRes = array.getResourceId(R.styleable.ProgressTextView_status_layout, layoutRes)
            array.recycle()
        }
        //2.装配布局
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below can find them.
        layoutInflater.inflate(layoutRes, this, true)
        //3.findView
        textStatus = findViewById(R.id.text_status)
        stateGroup = findViewById(R.id.state_group)
        progressbar = findViewById(R.id.progressbar)
        //4.设置属性
        if (textSize > 0) {
            textStatus?.textSize = textSize
        }
        if (orientation == 1) {
            stateGroup?.orientation = LinearLayout.HORIZONTAL
        }
        if (progressVisible) {
            progressbar?.visibility = View.VISIBLE
        }
        // When the text is GONE, updateStatus also skips setting its text and color.
        if (!textVisible) {
            textStatus?.visibility = View.GONE
        }
    }

    /**
     * 绑定下载管理器,控制进度条的更新
     */
    fun bindDownManager(manager: IDownloadManager?, remove: Boolean = false) {
        //1.设置下载管理器
        if (manager !== downManager) {
            // When the manager changes, the existing observer leaves the old manager. It joins the
            // new one right away only if the view is attached; otherwise onAttachedToWindow adds
            // it later.
            stateObserver?.run {
                downManager?.removeObserver(this)
                if (this@ProgressTextView.isAttachedToWindow) {
                    manager?.addDownStateObserver(this)
                }
            }
        }
        downManager = manager
        // With remove set, the call only swaps the manager and moves any existing observer. It
        // never creates a new one.
        if (remove) {
            return
        } else {
            // An observer already exists and was moved above, so creating another would register a
            // duplicate.
            if (stateObserver != null) {
                return
            }
        }
        //2.观察下载，更新自己界面的状态
        stateObserver = Observer { downState ->
            updateDownState(this, downState)
        }
        // The new observer is registered at once, whether or not the view is attached, and
        // onDetachedFromWindow removes it.
        stateObserver?.run {
            downManager?.addDownStateObserver(this)
        }
    }

    //只刷新与当前数据 uuid 相同的下载状态
    private fun updateDownState(view: ProgressTextView, downState: DownState) {
        val data = view.data ?: return
        if (data.uuidStr == downState.downApp.uuidStr) {
            // The state is copied onto the stored item on any thread, but the view is redrawn only
            // on the main looper. An event from a background thread therefore updates the data
            // without refreshing the screen.
            data.state = downState.downApp.state
            if (Looper.getMainLooper() == Looper.myLooper()) {
                view.updateStatus(downState.downApp)
            }
        }
    }

    /**
     * 自己主动更新自己
     */
    open fun updateStatus(data: DownloadInfo) {
        this.data = data
        val progress = data.progress
        // An inactive item whose relationType is 111 is stored but not rendered, and block is not
        // called for it.
        if (!data.active && data.relationType == 111) {
            return
        }
        //1.ui
        val statusColor: Int
        val statusTxt: String
        //不同的状态，设置不同的数据和状态
        when (data.state) {
            IDownloadManager.MODEL_START, IDownloadManager.MODEL_RESUME -> {
                //开始+恢复
                statusColor = statusSuccessColor
                // Start and resume reset the bar to 0 and show the connecting text before any
                // progress arrives.
                progressbar?.progress = 0
                progressbar?.visibility = View.VISIBLE
                statusTxt = getString(R.string.connecting)
            }
            IDownloadManager.MODEL_ERROR -> {
                //下载失败
                statusColor = statusErrorColor
                if (isHorizontal) {
                    progressbar?.visibility = View.VISIBLE
                } else {
                    progressbar?.visibility = View.INVISIBLE
                }
                statusTxt = getString(R.string.down_error)
            }
            IDownloadManager.MODEL_PAUSE -> {
                //断网暂停
                statusColor = statusNormalColor
                progressbar?.visibility = View.VISIBLE
                progressbar?.progress = progress
                statusTxt = getString(R.string.waiting)
            }
            IDownloadManager.MODEL_PAUSE_USER -> {
                //手动点击暂停
                statusColor = statusNormalColor
                progressbar?.visibility = View.VISIBLE
                progressbar?.progress = progress
                statusTxt = getString(R.string.pause)
            }
            IDownloadManager.MODEL_DOWNLOADING -> {
                //下载中
                progressbar?.visibility = View.VISIBLE
                statusColor = statusSuccessColor
                progressbar?.progress = progress
                // The text is the raw progress value; for example, a progress of 42 shows "42%".
                statusTxt = "$progress%"
            }
            IDownloadManager.MODEL_SUCCESS -> {
                //下载完成
                progressbar?.visibility = View.VISIBLE
                progressbar?.progress = 100
                statusColor = statusSuccessColor
                statusTxt = getString(R.string.down_complete)
            }
            IDownloadManager.MODEL_WAIT_INSTALL -> {
                //等待安装
                progressbar?.visibility = View.VISIBLE
                progressbar?.progress = 100
                statusColor =
                    statusSuccessColor
                statusTxt = getString(R.string.installing)
            }
            IDownloadManager.MODEL_INSTALLING -> {
                //安装中
                progressbar?.visibility = View.VISIBLE
                statusColor =
                    statusSuccessColor
                progressbar?.progress = 100
                statusTxt = getString(R.string.installing)
            }
            IDownloadManager.MODEL_INSTALL_SUCCESS -> {
                //安装成功
                statusColor = statusSuccessColor
                // This branch leaves the bar's progress untouched, so block receives whatever the
                // bar last held, for example 100 after SUCCESS.
                progressbar?.visibility = View.INVISIBLE
                statusTxt = getString(R.string.install_complete)
            }
            IDownloadManager.MODEL_INSTALL_ERROR -> {
                //安装失败
                statusColor = statusErrorColor
                if (isHorizontal) {
                    progressbar?.visibility = View.VISIBLE
                } else {
                    progressbar?.visibility = View.INVISIBLE
                }
                statusTxt = getString(R.string.install_error)
            }
            IDownloadManager.MODEL_WAIT_DOWN -> {
                //等待下载
                val typeTxt =
                    if (data.isUpgrade) getString(R.string.upgrade) else getString(R.string.download)
                statusColor =
                    statusNormalColor
                progressbar?.visibility = View.INVISIBLE
                // The wait_down format string receives either the upgrade or the download label,
                // depending on isUpgrade.
                statusTxt = String.format(getString(R.string.wait_down), typeTxt)
            }
            else -> {
                statusColor =
                    statusNormalColor
                progressbar?.visibility = View.INVISIBLE
                statusTxt = getString(R.string.download_wait)
            }
        }
        //块间的处理
        block?.invoke(progressbar?.progress ?: 0, data.state)
        if (textStatus?.visibility == View.GONE) {
            return
        }
        textStatus?.text = statusTxt
        textStatus?.setTextColor(statusColor)
    }

    override fun onAttachedToWindow() {
        //2.1绑定自己
        super.onAttachedToWindow()
        // Before the first bindDownManager call the observer is null, so attaching does nothing.
        stateObserver?.run {
            downManager?.addDownStateObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        //2.2解除自己
        super.onDetachedFromWindow()
        // The observer stays in stateObserver, so the next attach adds it back to the current
        // manager.
        stateObserver?.run {
            downManager?.removeObserver(this)
        }
    }
}
