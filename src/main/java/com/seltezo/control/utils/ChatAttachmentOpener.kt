/*
 * Fetches a chat attachment and hands it to other apps. downloadToCache runs on the IO dispatcher,
 * streams the file with a bearer token into cacheDir/chat_files, then passes it to
 * ChatFileCrypto.decryptToFile, whose returned file is the result. shareFile and openFile wrap
 * such a file in a FileProvider content URI and launch a chooser, and guessMime supplies the MIME
 * type from the name.
 */
package com.seltezo.control.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.seltezo.control.ApiConfig
import com.seltezo.control.security.ChatLocalStorageCrypto
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chat attachments: downloaded with the user's token into the cache, decrypted there
 * (ChatFileCrypto), then opened or shared through the app's FileProvider.
 */
object ChatAttachmentOpener {

    /** Downloads filePath (a server path or file name) into the cache and returns the readable file. */
    suspend fun downloadToCache(
        context: Context,
        filePath: String,
        authToken: String,
        chatKey: SecretKeySpec?,
        legacyLocalCrypto: ChatLocalStorageCrypto?,
        fileType: String?,
    ): File = withContext(Dispatchers.IO) {
        // An unresolvable path throws with a user-facing message before any network access.
        val url = ApiConfig.resolveChatFileUrl(filePath) ?: throw Exception("Файл не найден")
        // The name is the last path segment, so "a/b/" falls back to "document". A later download
        // with the same name overwrites the cached file.
        val name = filePath.substringAfterLast('/').ifBlank { "document" }
        val dir = File(context.cacheDir, "chat_files").apply { mkdirs() }
        val target = File(dir, name)
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Authorization", "Bearer $authToken")
            // Reading responseCode sends the request, so the header must already be set. Any
            // status outside 2xx throws with the code in the message.
            if (connection.responseCode !in 200..299) throw Exception("Не удалось загрузить файл (${connection.responseCode})")
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            // Disconnecting in finally releases the connection on both success and failure.
            connection.disconnect()
        }
        // The file returned by decryptToFile is the result, with its extension taken from
        // fileType.
        ChatFileCrypto.decryptToFile(target, chatKey, legacyLocalCrypto, ChatFileCrypto.extensionFromFileType(fileType))
    }

    fun shareFile(context: Context, file: File, mimeType: String) {
        // getUriForFile throws if the file is not under a path that the provider with this
        // authority shares.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // ClipData carries the URI so the read grant reaches the app picked in the chooser.
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(Intent.createChooser(intent, "Поделиться").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openFile(context: Context, file: File, mimeType: String) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Открыть").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun guessMime(fileName: String): String {
        // "Photo.JPG" gives "jpg", which maps to image/jpeg. A name without a dot or with an
        // unknown extension gives application/octet-stream.
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
    }
}
