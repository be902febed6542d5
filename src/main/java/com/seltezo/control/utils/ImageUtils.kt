package com.seltezo.control.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.ByteArrayOutputStream

/**
 * Reading picked files for upload: images are scaled down and re-encoded as JPEG, any other file
 * is sent as its own bytes.
 */
object ImageUtils {
    private const val TAG = "ImageUtils"
    private const val MAX_SIDE = 1600
    private const val JPEG_QUALITY = 85

    /** Images are compressed (compressImage); other types return the file's raw bytes. Null on failure. */
    fun prepareFileForUpload(context: Context, uri: Uri): ByteArray? {
        // A missing MIME type is read as raw bytes rather than as an image.
        val type = context.contentResolver.getType(uri).orEmpty()
        if (type.startsWith("image/")) return compressImage(context, uri)
        return try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            Log.e(TAG, "Error reading file bytes", e)
            null
        }
    }

    /** The image scaled so that its longer side is at most MAX_SIDE px, as JPEG; null if it cannot be decoded. */
    fun compressImage(context: Context, uri: Uri): ByteArray? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val decoded = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
        decoded?.let { bitmap ->
            val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
            val scaled = if (scale < 1f) {
                Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            } else {
                bitmap
            }
            ByteArrayOutputStream().use { out ->
                scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
                out.toByteArray()
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "Error compressing image", e)
        null
    }
}
