/*
 * Feeds a screen two independent values: the first content entry of an ad task, and a QR code
 * image downloaded from the server. Each loader does its network or ad work on the IO dispatcher,
 * then publishes into its own LiveData, in either order.
 */
package com.lorvirel.appstore.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.utils.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BridgeIotViewModel : BaseViewModel() {
    val adTaskContent = MutableLiveData<AdTaskContentModel?>()
    val qrCodeImg = MutableLiveData<Bitmap?>()

    /**
     * Scales both axes to the target, rounds each ratio and keeps the larger one. For example,
     * 3840x2160 against 1920x1080 gives 2 and 2, so 2; 2500x1000 gives 1 and 1, so it decodes at
     * full size.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        var inSampleSize = 1

        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            val widthRatio = Math.round(imageWidth * 1.0f / reqWidth)
            val heightRatio = Math.round(imageHeight * 1.0f / reqHeight)
            inSampleSize = Math.max(heightRatio, widthRatio)
        }

        return inSampleSize
    }

    private fun decodeBitmap(responseBody: ResponseBody?): Bitmap? {
        responseBody?.use {
            val bytes = responseBody.bytes()
            val options = BitmapFactory.Options().also {
                // This first pass only fills outWidth and outHeight, which calculateInSampleSize
                // needs before the real decode.
                it.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it)
                it.inSampleSize = calculateInSampleSize(it, 1920, 1080)
                // Uses two bytes per pixel instead of four.
                it.inPreferredConfig = Bitmap.Config.ARGB_4444
                it.inPurgeable = true
                it.inInputShareable = true
                it.inJustDecodeBounds = false
            }
            // use closes the body after the bytes are read; a null body skips this block and
            // returns null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }
        return null
    }

    fun loadAdSources() {
        launch {
            val adTaskModel = withContext(Dispatchers.IO) {
                AdManager.getInstanceLazy().getAdTask(2)?.adTaskModel1
            }
            // The task's openMaterielType is copied onto its first content entry before
            // publishing. A missing task or an empty list posts nothing.
            adTaskModel?.let { task ->
                adTaskModel.adTaskContentModelList?.firstOrNull()?.let { adTaskContentModel ->
                    adTaskContentModel.openMaterielType = task.openMaterielType
                    adTaskContent.value = adTaskContentModel
                }
            }
        }
    }

    fun loadQrCodeImg() {
        launch {
            val responseBody = withContext(Dispatchers.IO) {
                val url = AppConfig.baseUrl + "api/v1/miracast/tv/wxacode/scan"
                Api.service.scanQrCode(path = url, mossActionType = Api.buildMossActionType("scan"))
            }
            // Decoding happens after leaving the IO block, in the coroutine that also sets
            // qrCodeImg.
            qrCodeImg.value = decodeBitmap(responseBody)
        }
    }
}
