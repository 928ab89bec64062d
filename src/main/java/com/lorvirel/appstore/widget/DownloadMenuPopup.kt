/*
 * Shows a focusable two-item popup menu for one download. The top item sends a start, pause or
 * resume command to the download manager, chosen from the task's current state, and the second
 * item destroys the task. While the view is built, a forever-observer is registered on the
 * manager's DownState stream. Matching events replace the held DownloadInfo and relabel the top
 * item. dismiss removes that observer and notifies the listener before the window closes.
 */
package com.lorvirel.appstore.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_DESTROY
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_DOWNLOADING
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_ERROR
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_INSTALLING
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_INSTALL_ERROR
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_INSTALL_SUCCESS
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_PAUSE
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_PAUSE_USER
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_RESUME
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_START
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_SUCCESS
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_WAIT_DOWN
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_WAIT_INSTALL
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.toast
import com.lanbefen.appstore.R

/**
 * downloadInfo is a var because the observer swaps in newer snapshots of the same task. When
 * downloadManager is null, clicks still dismiss the popup but send nothing, and no state updates
 * arrive.
 */
class DownloadMenuPopup(
    private val context: Context,
    private var downloadInfo: DownloadInfo,
    private val downloadManager: IDownloadManager?,
    onMenuItemClickListener: DismissListener
) : PopupWindow() {

    /**
     * Kept in its own nullable field and cleared after the first call, so onDismiss fires at most
     * once even if dismiss runs more than once, for example from updateButtonText on install
     * success and again when the window is closed.
     */
    private var dismissListener: DismissListener? = onMenuItemClickListener

    private var topLayout: FrameLayout? = null
    private var deleteLayout: FrameLayout? = null
    private var topText: TextView? = null
    private var deleteText: TextView? = null

    /**
     * Held as a field so dismiss can unregister the same instance that createView passed to
     * observeForever.
     */
    private var stateObserver: Observer<DownState>? = null

    init {
        // Focusable so key navigation and key events reach the two items inside the window.
        isFocusable = true
        contentView = createView()
    }

    private fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_download_menu, null)

        topLayout = view.findViewById(R.id.layout_top)
        deleteLayout = view.findViewById(R.id.layout_del)
        topText = view.findViewById(R.id.tv_top)
        deleteText = view.findViewById(R.id.tv_del)

        // A focused item scales to 105% over 50 ms and its label turns black. Losing focus
        // restores scale 1 and the white_80 colour.
        topLayout?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ViewCompat.animate(v).scaleX(1.05f).scaleY(1.05f).setDuration(50L).start()
                topText?.setTextColor(getResources().getColor(R.color.black))
            } else {
                ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50L).start()
                topText?.setTextColor(getResources().getColor(com.lorvirel.widget.R.color.white_80))
            }
        }

        // Same focus styling as the top item, applied to the delete item.
        deleteLayout?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ViewCompat.animate(v).scaleX(1.05f).scaleY(1.05f).setDuration(50L).start()
                deleteText?.setTextColor(getResources().getColor(R.color.black))
            } else {
                ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50L).start()
                deleteText?.setTextColor(getResources().getColor(com.lorvirel.widget.R.color.white_80))
            }
        }

        topLayout?.setOnClickListener {
            performPrimaryAction()
        }
        // Delete sends MODEL_DESTROY for the current snapshot and closes, whatever the state.
        deleteLayout?.setOnClickListener {
            downloadManager?.execute(MODEL_DESTROY, downloadInfo, true)
            dismiss()
        }

        // Labels the top item from the initial state before any observer event arrives.
        updateButtonText()

        // Events are filtered by uuidStr, so only those for this popup's task update it. A
        // DOWNLOADING event carrying a different uuidStr leaves this menu unchanged.
        stateObserver = Observer<DownState> { event ->
            if (downloadInfo.uuidStr == event.downApp.uuidStr) {
                downloadInfo = event.downApp
                updateButtonText()
            }
        }
        // observeForever has no lifecycle owner, so the registration stays active until dismiss
        // removes it.
        downloadManager?.observeForever(stateObserver)

        // A non-null background drawable is set, and the fixed sizes come from dimension resources
        // truncated to whole pixels.
        setBackgroundDrawable(BitmapDrawable())
        width = getResources().getDimension(R.dimen.dp_233).toInt()
        height = getResources().getDimension(R.dimen.dp_144).toInt()

        return view
    }

    /**
     * Maps the held state to the command the top item stands for. Paused, failed or waiting tasks
     * get MODEL_START, running ones get MODEL_PAUSE_USER, and a user pause gets MODEL_RESUME. Any
     * other state, such as MODEL_SUCCESS or MODEL_INSTALLING, matches no branch, so the click does
     * nothing and the popup stays open.
     */
    private fun performPrimaryAction() {
        val state = downloadInfo.state
        when {
            state == MODEL_PAUSE || state == MODEL_INSTALL_ERROR || state == MODEL_ERROR || state == MODEL_WAIT_DOWN -> {
                downloadManager?.execute(MODEL_START, downloadInfo, true)
                dismiss()
            }

            state == MODEL_START || state == MODEL_RESUME || state == MODEL_DOWNLOADING -> {
                downloadManager?.execute(MODEL_PAUSE_USER, downloadInfo, true)
                dismiss()
            }

            state == MODEL_PAUSE_USER -> {
                downloadManager?.execute(MODEL_RESUME, downloadInfo, true)
                dismiss()
            }
        }
    }

    /**
     * Keeps the top label in step with performPrimaryAction: with state MODEL_PAUSE_USER the label
     * shows the resume string, and a click sends MODEL_RESUME. States with no branch leave the
     * previous text in place.
     */
    private fun updateButtonText() {
        when (downloadInfo.state) {
            MODEL_PAUSE, MODEL_WAIT_DOWN -> topText?.text = getString(R.string.downloadtop)
            MODEL_START, MODEL_RESUME, MODEL_DOWNLOADING -> topText?.text =
                getString(R.string.pause)

            MODEL_PAUSE_USER -> topText?.text = getString(R.string.resume)
            MODEL_SUCCESS -> topText?.text = getString(R.string.down_complete)
            MODEL_WAIT_INSTALL -> topText?.text = getString(R.string.waitinginstall)
            MODEL_INSTALLING -> topText?.text = getString(R.string.installing)
            // Install success closes the menu on its own, which also unregisters the observer
            // through dismiss.
            MODEL_INSTALL_SUCCESS -> {
                topText?.text = getString(R.string.install_success)
                dismiss()
            }

            // Failure states show a 5000 ms toast naming the app and fall back to the download
            // label, matching the MODEL_START that a click sends for them.
            MODEL_ERROR -> {
                "${downloadInfo.appName}下载失败".toast(duration = 5000)
                topText?.text = getString(R.string.downloadtop)
            }

            MODEL_INSTALL_ERROR -> {
                "${downloadInfo.appName}安装失败".toast(duration = 5000)
                topText?.text = getString(R.string.downloadtop)
            }
        }
    }

    /**
     * The observer is removed first so no late event can relabel or dismiss the closing popup
     * again. The listener then runs once, and only after that does the window close.
     */
    override fun dismiss() {
        downloadManager?.removeObserver(stateObserver)
        if (dismissListener != null) {
            dismissListener?.onDismiss()
            dismissListener = null
        }
        super.dismiss()
    }

    /**
     * A null parent makes the call a no-op. After showing, focus goes to the top item so key
     * navigation starts there.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        parent ?: return
        super.showAtLocation(parent, gravity, x, y)
        topLayout?.requestFocus()
    }

    /**
     * Callback run once when the popup is closed through dismiss.
     */
    interface DismissListener {
        fun onDismiss()
    }

}
