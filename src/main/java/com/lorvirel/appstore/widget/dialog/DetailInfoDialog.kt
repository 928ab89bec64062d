package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import com.lorvirel.appstore.databinding.TextMessageBindingBase
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lanbefen.appstore.R

/**
 * Shows an app's privacy policy address and change log in full.
 */
class DetailInfoDialog : BaseBindingDialogFragment() {
    private var data: Any? = null

    fun setData(data: Any?) {
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_detail_info
    }

    override fun getDialogTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun initData() {
        val binding = dataBinding as TextMessageBindingBase
        val model = data as? DetailModel ?: return
        binding.textTitle.text = model.title
        val sb = StringBuilder()
        if (!model.paurl.isNullOrEmpty()) sb.append(getString(R.string.detail_private_str).format(model.paurl)).append("\n")
        if (!model.changeLog.isNullOrEmpty()) sb.append(getString(R.string.detail_upgrade)).append("\n").append(model.changeLog)
        binding.message.text = sb.toString()
    }
}
