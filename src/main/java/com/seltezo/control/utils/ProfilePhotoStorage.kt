/*
 * Stores the profile avatar as a single fixed JPEG file in filesDir, overwritten on each save.
 */
package com.seltezo.control.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Хранение аватара профиля во внутреннем хранилище приложения.
 */
object ProfilePhotoStorage {

    private const val FILE_NAME = "profile_avatar.jpg"

    fun file(context: Context): File = File(context.filesDir, FILE_NAME)

    /**
     * A zero-length file counts as absent, so an empty file is not reported as a photo.
     */
    fun existingPath(context: Context): String? =
        file(context).takeIf { it.exists() && it.length() > 0 }?.absolutePath

    fun saveFromUri(context: Context, uri: Uri): Result<String> {
        // Compression is delegated to ImageUtils, and a null result becomes a failure before the
        // existing avatar file is touched.
        val compressed = ImageUtils.compressImage(context, uri)
            ?: return Result.failure(Exception("Не удалось обработать изображение"))

        return try {
            val target = file(context)
            target.writeBytes(compressed)
            Result.success(target.absolutePath)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun delete(context: Context) {
        file(context).delete()
    }
}
