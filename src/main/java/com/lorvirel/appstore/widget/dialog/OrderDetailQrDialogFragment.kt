/*
 * Shows an image dialog whose picture comes from qrContent, read as Base64-encoded image bytes.
 * initData decodes those bytes on the IO dispatcher and then switches to the main dispatcher to
 * put the bitmap in the image view. dismiss and that main-thread step share the dismissed flag, so
 * a bitmap that arrives after dismissal is recycled instead of shown. qrContent has to be set
 * before initData runs.
 */
package com.lorvirel.appstore.widget.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.lorvirel.appstore.databinding.ImageBinding2
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderDetailQrDialogFragment : BaseBindingDialogFragment() {

    private lateinit var mBinding: ImageBinding2

    private var qrBitmap: Bitmap? = null

    /**
     * Once true, the decode callback in initData recycles its bitmap instead of attaching it to a
     * view that is going away.
     */
    private var dismissed = false

    var qrContent: String? = null

    override fun dismiss() {
        // Set before recycling so that a decode still in flight sees it on its main-thread check.
        dismissed = true
        qrBitmap?.recycle()
        qrBitmap = null
        super.dismiss()
    }

    override fun initData() {
        mBinding = getDataBinding() as ImageBinding2
        qrContent?.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            // Decode the Base64 image off the main thread, then show it on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val code = try {
                    Base64.decode(it, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    // Malformed Base64 makes decode throw, so the coroutine just ends and the
                    // image view stays empty.
                    return@launch
                }
                // Bytes that are not a decodable image give null here, which is why the later
                // recycle uses a safe call.
                val bitmap = BitmapFactory.decodeByteArray(code, 0, code.size)
                CoroutineScope(Dispatchers.Main).launch {
                    if (dismissed) {
                        bitmap?.recycle()
                        return@launch
                    }
                    qrBitmap = bitmap
                    mBinding.imageView.setImageBitmap(qrBitmap)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_order_detail_qr
    }

}
