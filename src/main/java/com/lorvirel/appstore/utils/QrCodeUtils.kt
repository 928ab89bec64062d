package com.lorvirel.appstore.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** Draws QR codes into bitmaps with zxing. */
object QrCodeUtils {

    /**
     * Encodes [content] as a [width] x [height] QR code in [colorBlack] on [colorWhite]; [errorCorrection]
     * is "L"/"M"/"Q"/"H" and [margin] the quiet zone in modules. A [logo] is drawn in the centre at
     * [logoPercent] of the width. Returns null for empty content or a failed encode.
     */
    @JvmStatic
    @JvmOverloads
    fun createQrCode(
        content: String?, width: Int, height: Int, charset: String?, errorCorrection: String?,
        margin: String?, colorBlack: Int, colorWhite: Int, logo: Bitmap? = null, logoPercent: Float = 0.2f
    ): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        val hints = HashMap<EncodeHintType, Any>()
        if (!charset.isNullOrEmpty()) hints[EncodeHintType.CHARACTER_SET] = charset
        if (!errorCorrection.isNullOrEmpty()) hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorCorrection)
        if (!margin.isNullOrEmpty()) hints[EncodeHintType.MARGIN] = margin
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) colorBlack else colorWhite
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            if (logo != null && logoPercent > 0f && logoPercent < 1f) {
                val size = (width * logoPercent).toInt()
                val left = (width - size) / 2
                val top = (height - size) / 2
                val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                Canvas(out).drawBitmap(logo, null, Rect(left, top, left + size, top + size), null)
                out
            } else bitmap
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
