/*
 * Pairs a local file with a file name and MIME type.
 */
package com.seltezo.control.utils

import java.io.File

data class ResolvedChatUpload(
    val file: File,
    val fileName: String,
    val mimeType: String
)
