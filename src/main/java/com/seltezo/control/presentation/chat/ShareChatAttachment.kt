/*
 * Downloads a message's attachment to the cache through ChatAttachmentOpener with the chat key and
 * legacy local crypto, then shares the file with a MIME type from its file type and name.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatAttachmentOpener
import com.seltezo.control.utils.ChatFileCrypto
import javax.crypto.spec.SecretKeySpec

suspend fun shareChatAttachment(
    context: Context,
    message: ChatMessage,
    authToken: String,
    chatKey: SecretKeySpec,
    legacyLocalCrypto: ChatLocalStorageCrypto,
    attachmentError: MutableState<String>
) {
    // A failure in the download or the share is caught and written to attachmentError instead of
    // propagating; a null filePath goes in as an empty string.
    runCatching {
        val file = ChatAttachmentOpener.downloadToCache(
            context,
            message.filePath.orEmpty(),
            authToken,
            chatKey,
            legacyLocalCrypto,
            message.fileType
        )
        ChatAttachmentOpener.shareFile(context, file, ChatFileCrypto.mimeForChatFileType(message.fileType, file.name))
    }.onFailure {
        // Falls back to a fixed message when the exception has no localized text.
        attachmentError.value = it.localizedMessage ?: "Не удалось поделиться"
    }
}
