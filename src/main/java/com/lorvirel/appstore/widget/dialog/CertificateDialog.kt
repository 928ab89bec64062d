/*
 * Shows one certificate's details in a dialog. The caller passes the model to setCertificate
 * before the dialog is shown, onCreate picks the layout, and initData copies the model's name,
 * validity, code, subtitle and description into the bound views.
 */
package com.lorvirel.appstore.widget.dialog

import android.graphics.Bitmap
import android.os.Bundle
import com.lorvirel.appstore.databinding.BaseUsageInfoBinding
import com.lorvirel.appstore.json.model.credit.CertificateItemModel
import com.lanbefen.appstore.R

open class CertificateDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: BaseUsageInfoBinding

    private var certificate: CertificateItemModel? = null
    private var bitmap: Bitmap? = null
    override fun dismiss() {
        bitmap?.recycle()
        bitmap = null
        super.dismiss()
    }

    /**
     * Must be called before initData runs. If the model is null, every text view keeps its layout
     * default.
     */
    fun setCertificate(certificate: CertificateItemModel?) {
        this.certificate = certificate
    }

    override fun initData() {
        mBinding = dataBinding as BaseUsageInfoBinding
        if (certificate != null) {
            mBinding.nameText.text = certificate!!.couponName
            mBinding.validityText.text = certificate!!.usetime
            mBinding.codeText.text = "券     码：${certificate!!.userCouponId}"
            mBinding.subtitleText.text = certificate!!.couponSubTitle
            mBinding.descText.text = certificate!!.couponDesc
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData casts the resulting dataBinding to BaseUsageInfoBinding, so this layout and
        // that binding type must match.
        layoutId = R.layout.dialog_certificate_detail
    }
}
