/*
 * Shows a block of description text in a full-screen dialog. The text is stored by setDescription
 * and written to the view in initData.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import com.lorvirel.appstore.databinding.MessageBinding
import com.lanbefen.appstore.R

open class DetailDescriptionDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: MessageBinding

    private var description: String? = null

    fun setDescription(description: String?) {
        this.description = description
    }

    override fun initData() {
        mBinding = dataBinding as MessageBinding
        // A null description leaves the text view empty.
        mBinding.textFirst.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_detail_description
    }

    /**
     * Overrides the base theme so this dialog uses the full-screen style.
     */
    override fun getDialogTheme(): Int {
        return R.style.FullScreenDialog
    }
}
