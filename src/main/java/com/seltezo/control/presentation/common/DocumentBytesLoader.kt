/*
 * Binds one context and URI so that calling the instance returns the bytes from
 * ImageUtils.prepareFileForUpload for that file, or null.
 */
package com.seltezo.control.presentation.common

import android.content.Context
import android.net.Uri
import com.seltezo.control.utils.ImageUtils

/**
 * Хелпер для подготовки файла к отправке.
 */
internal class DocumentBytesLoader(private val context: Context, private val uri: Uri) {
    operator fun invoke(): ByteArray? = ImageUtils.prepareFileForUpload(context, uri)
}
