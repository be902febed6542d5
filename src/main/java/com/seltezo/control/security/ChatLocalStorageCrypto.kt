package com.seltezo.control.security

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads chat texts and files that older versions kept encrypted with this device's own key
 * ("local1:" + Base64(IV || AES-GCM ciphertext) for texts, IV || ciphertext for files). Chats are
 * now end-to-end encrypted (ChatEncryption); this only opens what was stored the old way.
 */
@Singleton
class ChatLocalStorageCrypto @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("chat_local_crypto", Context.MODE_PRIVATE)

    private val key: SecretKeySpec? by lazy {
        prefs.getString(KEY_NAME, null)?.let { SecretKeySpec(Base64.getDecoder().decode(it), "AES") }
    }

    /** A text not in the local format is returned unchanged, as is one that does not decrypt. */
    fun decrypt(text: String): String {
        if (!text.startsWith(PREFIX)) return text
        return runCatching {
            String(decryptBytes(Base64.getDecoder().decode(text.removePrefix(PREFIX))), Charsets.UTF_8)
        }.getOrDefault(text)
    }

    /** Throws when this device holds no local key or the bytes were not encrypted with it. */
    fun decryptBytes(bytes: ByteArray): ByteArray {
        val k = key ?: throw IllegalStateException("No local chat key on this device")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, k, GCMParameterSpec(128, bytes, 0, 12))
        return cipher.doFinal(bytes, 12, bytes.size - 12)
    }

    companion object {
        private const val PREFIX = "local1:"
        private const val KEY_NAME = "local_key"
    }
}
