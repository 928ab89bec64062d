/*
 * Shows a dialog for one app with up to three focusable buttons: a download button whose label
 * follows the download state, a cancel-download button and a run button. Callers set texts,
 * actions, the DownloadInfo and the IDownloadManager before the dialog is shown, because initData
 * reads these fields once, when the view is bound. If DownloadInfo is set, initData registers an
 * observer with the manager. Each matching DownState update then replaces the stored info, toggles
 * the cancel button and relabels the download button through updateButtonText. dismiss removes
 * that observer, runs the dismiss action and closes the fragment.
 */
package com.lorvirel.appstore.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.lorvirel.appstore.databinding.FocusButtonsBinding2
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.widget.FocusButton
import com.lorvirel.widget.GenericMotionUtil
import com.lanbefen.appstore.R

open class AppInfoDialog : BaseBindingDialogFragment() {
    private lateinit var binding: FocusButtonsBinding2

    private var downText: String? = null
    private var runText: String? = null
    private var negativeText: String? = null
    private var tip: String? = null

    private var downloadClickListener: ((Button) -> Unit)? = null
    private var runAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null

    /**
     * Kept so dismiss can pass this same instance to removeObserver; it stays null until initData
     * finds a DownloadInfo.
     */
    private var downloadObserver: Observer<DownState>? = null
    private var showDownButton: Boolean = true
    private var dismissOnDown: Boolean = true
    private var showRunButton: Boolean = true
    private var dismissOnRun: Boolean = true
    private var dismissOnNegative: Boolean = true
    /**
     * Applied to the run button only when it is not null.
     */
    private var backgroundResId: Int? = null
    private var downloadInfo: DownloadInfo? = null
    private var downloadManager: IDownloadManager? = null
    /**
     * Together with DownloadInfo.active, this decides whether initData shows the cancel button.
     */
    private var downVisible: Boolean = true

    /**
     * 设置下载按钮
     */
    fun setDownload(
        downStr: String = "确定",
        dismissOnDown: Boolean = true,
        clickListener: ((Button) -> Unit)? = null,
    ) {
        this.downText = downStr
        this.dismissOnDown = dismissOnDown
        this.downloadClickListener = clickListener
    }

    /**
     * 设置取消按钮
     */
    fun setNegativeClick(
        negativeStr: String = "取消",
        dismissOnNegative: Boolean = true,
        action: (() -> Unit)? = null,
    ) {
        this.negativeText = negativeStr
        this.dismissOnNegative = dismissOnNegative
        this.negativeAction = action
    }

    /**
     * 设置启动按钮
     */
    fun setRunClick(
        runStr: String = "确定",
        dismissOnRun: Boolean = true,
        action: (() -> Unit)? = null,
    ) {
        this.runText = runStr
        this.dismissOnRun = dismissOnRun
        this.runAction = action
    }

    /**
     * 更新按钮状态
     */
    fun updateButtonText(
        downloadButton: Button,
        downloadInfo: DownloadInfo,
        runText: String? = null,
        errorAction: (() -> Unit)? = null,
        installErrorAction: (() -> Unit)? = null,
        installAction: (() -> Unit)? = null,
    ) {
        // The branches are tested in order and the first match sets the label. For example, an
        // upgrade in MODEL_ERROR with no errorAction shows "重新更新".
        val downState = downloadInfo.state
        val actionText =
            if (downloadInfo.isUpgrade) {
                "更新"
            } else {
                "下载"
            }
        // An inactive upgrade with relationType 111 shows the plain action text whatever its
        // download state, because this check comes before every state branch.
        if (downloadInfo.isUpgrade &&
            !downloadInfo.active &&
            downloadInfo.relationType == 111
        ) {
            downloadButton.text = actionText
        } else if (downState == IDownloadManager.MODEL_WAIT_DOWN) {
            downloadButton.text = "等待$actionText"
        } else if (downState == IDownloadManager.MODEL_NEW) {
            downloadButton.text = actionText
        } else if (downState == IDownloadManager.MODEL_START) {
            downloadButton.text = "连接中"
        } else if (downState == IDownloadManager.MODEL_ERROR) {
            // With an errorAction, the error state is shown as resumable, and the callback runs
            // before the label is set.
            if (errorAction == null) {
                downloadButton.text = "重新$actionText"
            } else {
                errorAction.invoke()
                downloadButton.text = "继续$actionText"
            }
        } else if (downState == IDownloadManager.MODEL_PAUSE) {
            downloadButton.text = "等待中..."
        } else if (downState == IDownloadManager.MODEL_PAUSE_USER) {
            downloadButton.text = "继续$actionText"
        } else if (downState == IDownloadManager.MODEL_DOWNLOADING) {
            downloadButton.text = "暂停"
        } else if (downState == IDownloadManager.MODEL_SUCCESS) {
            downloadButton.text = "下载完成"
        } else if (downState == IDownloadManager.MODEL_WAIT_INSTALL || downState == IDownloadManager.MODEL_INSTALLING) {
            downloadButton.text = "安装中..."
        } else if (downState == IDownloadManager.MODEL_INSTALL_SUCCESS) {
            // runText overrides the default label. installAction runs after the label is set;
            // onDownStateChanged uses it to close the dialog once installation succeeds.
            downloadButton.text = runText ?: "打开"
            if (installAction != null) installAction.invoke()
        } else if (downState == IDownloadManager.MODEL_INSTALL_ERROR) {
            // When installErrorAction is given, the label is left as it was and only the callback
            // runs.
            if (installErrorAction == null) {
                downloadButton.text = "重试安装"
            } else {
                installErrorAction.invoke()
            }
        } else {
            // Any state not listed above falls back to the action text.
            downloadButton.text = actionText
        }
    }

    fun setDownloadManager(downloadManager: IDownloadManager?) {
        this.downloadManager = downloadManager
    }

    fun setDownloadInfo(downloadInfo: DownloadInfo?) {
        this.downloadInfo = downloadInfo
    }

    fun setDownVisible(visible: Boolean) {
        this.downVisible = visible
    }

    fun setTip(text: String?) {
        this.tip = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_app_info)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The cast expects the layout set in onCreate to produce FocusButtonsBinding2; any other
        // binding type throws here.
        this.binding = dataBinding as FocusButtonsBinding2
        tip?.let {
            binding.tipTv.visibility = View.VISIBLE
            binding.tipTv.text = it
        }
        // The cancel button is wired only when a negative action was set. It is made visible only
        // for an active download while downVisible is true; otherwise it keeps the layout's
        // visibility.
        negativeAction?.let { action ->
            val secondButton = binding.secondBtn
            secondButton.text = "取消" + if (downloadInfo?.isUpgrade == true) "更新" else "下载"

            if (downloadInfo?.active == true && downVisible) {
                secondButton.visibility = View.VISIBLE
            }
            GenericMotionUtil.setOnGenericMotionListener(binding.secondBtn)
            secondButton.setOnClickListener { onNegativeClick(action) }
        }
        // The first label comes from the stored info with no callbacks. After that the observer
        // keeps it current, matching updates against the uuidStr of this captured info.
        downloadInfo?.let { downloadInfo ->
            val downloadButton = binding.firstBtn
            // 默认按钮显示
            updateButtonText(
                downloadButton,
                downloadInfo,
            )
            // 订阅下载状态
            downloadObserver =
                Observer<DownState> {
                    onDownStateChanged(downloadInfo, it)
                }
            // With no manager set, the observer is created but not registered.
            downloadManager?.addDownStateObserver(downloadObserver!!)
        }

        binding.firstBtn.apply {
            // For a new download, downText replaces the label that updateButtonText has just set.
            if (downloadInfo?.state == IDownloadManager.MODEL_NEW) {
                text = downText
            }
            if (showDownButton) {
                visibility = View.VISIBLE
            }
            GenericMotionUtil.setOnGenericMotionListener(binding.firstBtn)
            setOnClickListener { onDownClick(this) }
        }

        // The custom background goes on the run button even when that button stays hidden.
        backgroundResId?.let {
            binding.thirdBtn.setBackgroundResource(it)
        }

        // The run button is shown only when a run action exists and showRunButton is true.
        runAction?.let { action ->
            if (showRunButton) {
                binding.thirdBtn.apply {
                    text = runText
                    visibility = View.VISIBLE
                    GenericMotionUtil.setOnGenericMotionListener(binding.thirdBtn)
                    setOnClickListener { onRunClick(action) }
                }
            }
        }
    }

    override fun dismiss() {
        // The observer is removed before the dismiss action runs and the fragment closes, so no
        // further state updates reach a closing dialog.
        downloadManager?.removeObserver(downloadObserver)
        dismissAction?.invoke()
        tryCatch {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Every dismissal of the underlying dialog is routed through dismiss, so the observer is
     * removed and dismissAction runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * The action runs before the optional dismiss, so it still sees the dialog open; the negative
     * and download handlers follow the same order.
     */
    private fun onRunClick(onClick: () -> Unit) {
        onClick.invoke()
        if (dismissOnRun) {
            dismiss()
        }
    }

    private fun onNegativeClick(onClick: () -> Unit) {
        onClick.invoke()
        if (dismissOnNegative) {
            dismiss()
        }
    }

    private fun onDownStateChanged(
        downloadInfo: DownloadInfo,
        state: DownState,
    ) {
        // Updates for other apps are ignored; matching compares uuidStr with the info captured
        // when the observer was created.
        if (downloadInfo.uuidStr == state.downApp.uuidStr) {
            this@AppInfoDialog.downloadInfo = state.downApp
            // For an active download, the cancel button is hidden while installing and shown
            // otherwise; INVISIBLE keeps its space in the layout.
            if (state.downApp.active) {
                if (state.downApp.state == IDownloadManager.MODEL_INSTALLING) {
                    binding.secondBtn.visibility = View.INVISIBLE
                } else {
                    binding.secondBtn.visibility = View.VISIBLE
                }
            }
            GenericMotionUtil.setOnGenericMotionListener(binding.firstBtn)
            // Passing dismiss as installAction closes the dialog once the state reaches
            // MODEL_INSTALL_SUCCESS.
            updateButtonText(
                binding.firstBtn,
                state.downApp,
                installAction = { dismiss() },
            )
        }
    }

    private fun onDownClick(button: FocusButton) {
        downloadClickListener?.invoke(button)
        if (dismissOnDown) {
            dismiss()
        }
    }
}
