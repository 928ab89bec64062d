/*
 * Shows the self-upgrade dialog with a progress bar, wires the caller's button callbacks and
 * follows download state from an IDownloadManager. Callers set the title, message, download info,
 * manager and button settings before the dialog shows. initData reads them once to build the view
 * and register the observer. Updates for the matching download move the progress bar, the percent
 * text and UpgradeManager's progress, and they switch the buttons and cancelability. onDestroyView
 * removes the observer and drops the manager.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lorvirel.appstore.databinding.DownloadItemBinding2
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.upgrade.UpgradeManager
import com.lanbefen.appstore.R

open class SelfUpgradeDialog: BaseBindingDialogFragment() {

    /**
     * Assigned in initData, so the state observer and the click handlers rely on initData having
     * run first.
     */
    private lateinit var mBinding: DownloadItemBinding2

    /**
     * 下载状态监听
     */
    private var downStateObserver: Observer<DownState>? = null

    /**
     * 确定按钮点击监听
     */
    private var positiveCallback: (()->Unit)? = null

    /**
     * 取消按钮点击监听
     */
    private var negativeCallback: (()->Unit)? = null

    /**
     * 是否消失
     */
    private var positiveDismiss = true
    /**
     * Decides whether the negative button closes the dialog after its callback runs.
     */
    private var negativeDismiss = true

    /**
     * 按钮的文字
     */
    private var negativeText: String? = null
    private var positiveText: String? = null

    /**
     * 按钮的图标
     */
    private var negativeIconRes: Int? = null
    private var positiveIconRes: Int? = null

    /**
     * 是否获取焦点
     */
    private var negativeFocus = false
    private var positiveFocus = false

    private var downloadInfo: DownloadInfo? = null

    private var downloadManager: IDownloadManager? = null
    private var title: String? = null
    private var message: String? = null

    override fun initData() {
        mBinding = dataBinding as DownloadItemBinding2

        //初始化获取焦点
        mBinding.buttonPrimary.requestFocus()

        downloadManager?.let {
            //注册下载状态监听
            val observer = Observer<DownState>(this::onDownloadStateChanged)
            // Kept so that onDestroyView can remove this same observer instance.
            downStateObserver = observer
            it.addDownStateObserver(observer)
        }

        ///初始化弹框标题
        title?.let {
            mBinding.textSecond.text = it
            mBinding.textSecond.visibility = View.VISIBLE
        }

        //提示内容
        message?.let {
            mBinding.textSpan.text = it
        }

        // The positive action sits on the secondary button. A button whose callback is null keeps
        // its layout visibility and gets no listener.
        positiveCallback?.let {
            mBinding.buttonSecondary.apply {
                text = positiveText
                visibility = View.VISIBLE
                if (positiveFocus) {
                    requestFocus()
                }
                this.setOnClickListener { view ->
                    onPositiveClicked(it, view)
                }
            }
        }

        negativeCallback?.let {
            mBinding.buttonPrimary.apply {
                text = negativeText
                visibility = View.VISIBLE
                if (negativeFocus) {
                    requestFocus()
                }
                this.setOnClickListener { view ->
                    onNegativeClicked(it, view)
                }
            }
        }

        //根据当前下载状态显示进度或确定按钮
        downloadInfo?.let {
            // Error states show the secondary button again so the positive action can be tried
            // once more. Any state other than MODEL_NEW shows the progress and hides that button.
            when (it.state) {
                IDownloadManager.MODEL_ERROR, IDownloadManager.MODEL_INSTALL_ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.textFirst.visibility = View.GONE
                    mBinding.buttonSecondary.visibility = View.VISIBLE
                }
                // let is inline, so this returns from initData itself. It leaves the layout's
                // visibility untouched for a new download.
                IDownloadManager.MODEL_NEW -> return
                else -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.textFirst.visibility = View.VISIBLE
                    mBinding.buttonSecondary.visibility = View.GONE
                }
            }
        }
    }

    private fun onDownloadStateChanged(value: DownState) {
        downloadInfo?.let {
            // Events for other downloads are ignored, because matching is done by uuidStr.
            if (it.uuidStr == value.downApp.uuidStr) {
                it.state = value.downApp.state
                // For example, a progress of 42 sets the bar to 42, the text to "42%", and the
                // same value in UpgradeManager.
                val current = value.downApp.progress
                UpgradeManager.instance.setProgress(current)
                mBinding.progressBar.progress = current
                mBinding.textFirst.text = "${current}%"
                // Only the start and error states change the buttons. Other states update the
                // progress alone.
                when (it.state) {
                    IDownloadManager.MODEL_START -> {
                        mBinding.buttonSecondary.visibility = View.GONE
                        mBinding.buttonPrimary.visibility = View.GONE
                    }
                    IDownloadManager.MODEL_ERROR, IDownloadManager.MODEL_INSTALL_ERROR -> {
                        // An error makes the dialog cancelable again, undoing onPositiveClicked,
                        // and shows both buttons.
                        isCancelable = true
                        mBinding.buttonPrimary.visibility = View.VISIBLE
                        mBinding.buttonSecondary.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun onNegativeClicked(onclick: () -> Unit, view: View) {
        onclick()
        if (negativeDismiss) {
            dismiss()
        }
    }

    private fun onPositiveClicked(onclick: () -> Unit, view: View) {
        onclick()
        // Once the upgrade starts, the back key and outside touches cannot close the dialog until
        // an error arrives in onDownloadStateChanged.
        isCancelable = false
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.textFirst.visibility = View.VISIBLE
    }

    override fun dismiss() {
        // Allowing state loss lets dismiss run after the host has saved its state without
        // throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Only stores the settings. They take effect when initData next builds the view.
     */
    fun negativeClick(
        negativeStr: String = "取消",
        iconRes: Int? = null,
        dismiss: Boolean = true,
        focus: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        negativeIconRes = iconRes
        negativeText = negativeStr
        negativeDismiss = dismiss
        negativeCallback = callback
        negativeFocus = focus
    }

    fun positiveClick(
        positiveStr: String = "确定",
        iconRes: Int? = null,
        dismiss: Boolean = true,
        focus: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        positiveIconRes = iconRes
        positiveText = positiveStr
        positiveDismiss = dismiss
        positiveCallback = callback
        positiveFocus = focus
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_self_upgrade)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this no state updates arrive. A recreated view registers again only if
        // setDownloadManager is called before initData.
        downloadManager?.removeObserver(downStateObserver)
        downStateObserver = null
        downloadManager = null
    }

    fun setDownloadManager(downloadManager: IDownloadManager?) {
        this.downloadManager = downloadManager
    }

    fun setDownloadInfo(downloadInfo: DownloadInfo?) {
        this.downloadInfo = downloadInfo
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setTitle(title: String?) {
        this.title = title
    }
}
