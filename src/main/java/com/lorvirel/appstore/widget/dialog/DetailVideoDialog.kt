package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.lorvirel.appstore.databinding.DetailPlayerBinding
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.VideoViewModel
import com.lanbefen.appstore.R

/**
 * Full-screen player for the detail page's videos. It starts at the given position and goes on to
 * the next asset when one ends; on close it reports the position reached, or -1 once the last asset
 * has finished.
 */
class DetailVideoDialog : BaseBindingDialogFragment() {
    private var title: String? = null
    private var viewModel: VideoViewModel? = null
    private var position = 0
    private var finished = false
    private var binding: DetailPlayerBinding? = null
    private var dismissListener: (() -> Unit)? = null
    private var positionListener: ((Int) -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setViewModel(viewModel: VideoViewModel?) {
        this.viewModel = viewModel
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    fun setPositionListener(listener: ((Int) -> Unit)?) {
        positionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_detail_video
    }

    override fun getDialogTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun initData() {
        binding = dataBinding as DetailPlayerBinding
        binding!!.root.contentDescription = title
        binding!!.playerView.videoView.setOnCompletionListener { play(position + 1) }
        play(position)
    }

    private fun play(index: Int) {
        val asset = viewModel?.assetSourceList?.value?.getOrNull(index) as? AssetModel
        if (asset == null) {
            finished = true
            dismiss()
            return
        }
        position = index
        binding?.playerView?.prepareDataSource(asset)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding?.playerView?.release()
        dismissListener?.invoke()
        positionListener?.invoke(if (finished) -1 else position)
    }
}
