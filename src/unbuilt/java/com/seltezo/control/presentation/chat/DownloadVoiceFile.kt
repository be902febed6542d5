package com.seltezo.control.presentation.chat

import android.content.Context
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatAttachmentOpener
import java.io.File
import javax.crypto.spec.SecretKeySpec

/**
 * Thin wrapper: ChatAttachmentOpener.downloadToCache produces the file; the chat key and the
 * legacy local crypto are passed through unchanged.
 */
private suspend fun downloadVoiceFile(
    context: Context,
    filePath: String,
    authToken: String,
    chatKey: SecretKeySpec,
    legacyLocalCrypto: ChatLocalStorageCrypto,
    fileType: String,
): File = ChatAttachmentOpener.downloadToCache(
    context,
    filePath,
    authToken,
    chatKey,
    legacyLocalCrypto,
    fileType,
)
