/*
 * Renders text as a square black-on-white QR bitmap using ZXing's QRCodeWriter.
 */
package com.seltezo.control.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** Генерация QR-кода в виде Bitmap. */
object QrBitmapEncoder {

    @Throws(WriterException::class)
    fun encode(content: String, sizePx: Int = 768): Bitmap {
        // UTF-8 keeps non-ASCII text encodable, level M sets the error correction, and a margin of
        // 1 narrows the quiet zone to one module.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        // The writer scales the matrix to sizePx, and each pixel is set one by one, so the default
        // 768 makes 589,824 setPixel calls.
        for (x in 0 until sizePx) {
            for (y in 0 until sizePx) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
