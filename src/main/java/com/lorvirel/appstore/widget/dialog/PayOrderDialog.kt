/*
 * Payment prompt dialog that shows optional text and one image view, filled from a resource id, a
 * URL loaded through GlideLoader, or a QR code generated from qrContent. initData applies these in
 * order: text, resource image, URL image, then the QR bitmap, so later sources target the same
 * view after earlier ones. All public fields must be assigned before initData runs. The generated
 * QR bitmap is recycled when the dialog is dismissed.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.lorvirel.appstore.databinding.QrcodeBindingBase
import com.lorvirel.appstore.utils.QrCodeUtils
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R
import com.lanbefen.appstore.R as AppR

/**
 * 支付提示弹窗
 */
class PayOrderDialog : BaseBindingDialogFragment() {

    private lateinit var mBinding: QrcodeBindingBase

    private var qrBitmap: Bitmap? = null

    var text: String? = null

    var qrContent: String? = null

    var imageUrl: String? = null
    /**
     * Only values above zero are applied, so 0 means no resource image.
     */
    var imageResId = 0

    override fun initData() {
        mBinding = getDataBinding() as QrcodeBindingBase

        text?.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            mBinding.textView.text = it
        }

        if (imageResId > 0) {
            mBinding.imageView.setImageResource(imageResId)
        }
        // This runs after the resource image is set, so when both are given the URL load targets a
        // view that already shows the resource.
        imageUrl?.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            GlideLoader.loadImage(it, mBinding.imageView, R.color.white_10, R.color.white_10, false)
        }

        qrContent?.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            // Width and height both come from dp_350 converted to pixels and truncated to Int,
            // giving a square code; both colours share alpha 0xCA.
            qrBitmap = QrCodeUtils.createQrCode(
                it,
                resources.getDimension(AppR.dimen.dp_350).toInt(),
                resources.getDimension(AppR.dimen.dp_350).toInt(),
                "utf-8",
                null,
                "0",
                Color.parseColor("#caFFFFFF"),
                Color.parseColor("#ca000000")
            )
            // Set last, so a successfully generated code replaces any resource image; a null
            // result leaves the earlier image in place.
            qrBitmap?.let {
                mBinding.imageView.setImageBitmap(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = AppR.layout.dialog_pay_order
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the generated QR bitmap is recycled here; images from resources or GlideLoader are
        // left alone.
        qrBitmap?.recycle()
    }

}
