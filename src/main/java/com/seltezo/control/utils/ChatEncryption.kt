package com.seltezo.control.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end encryption of chat texts and files with a per-conversation AES-256 key. The key is
 * derived from both user ids and the conversation's salt (ChatRepository.getEncryptionSalt), so
 * both sides of a conversation derive the same key and the server only sees ciphertext.
 */
object ChatEncryption {
    private const val PREFIX = "GOCE2E1:"
    private const val KEY_CONTEXT = ":GOC_CONTROL_CHAT_V1"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_BYTES = 12
    private const val TAG_BITS = 128

    fun deriveKey(currentUserId: Int, contactId: Int, salt: String): SecretKeySpec {
        // The smaller id goes first, so both sides of the conversation get the same key.
        val keyString = if (currentUserId < contactId) {
            "$currentUserId:$contactId:$salt"
        } else {
            "$contactId:$currentUserId:$salt"
        }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((keyString + KEY_CONTEXT).toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, "AES")
    }

    fun isEncrypted(text: String): Boolean = text.startsWith(PREFIX)

    fun encrypt(text: String, key: SecretKeySpec): String =
        PREFIX + Base64.encodeToString(encryptBytes(text.toByteArray(Charsets.UTF_8), key), Base64.NO_WRAP)

    /**
     * Text without the prefix is returned as is. A text that does not decrypt with this key gives
     * an empty string, which callers replace with a generic preview.
     */
    fun decrypt(text: String, key: SecretKeySpec): String {
        if (!isEncrypted(text)) return text
        return runCatching {
            val bytes = Base64.decode(text.removePrefix(PREFIX), Base64.NO_WRAP)
            String(decryptBytes(bytes, key), Charsets.UTF_8)
        }.getOrDefault("")
    }

    /** Output: 12-byte random IV followed by the GCM ciphertext and tag. */
    fun encryptBytes(plain: ByteArray, key: SecretKeySpec): ByteArray {
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(plain)
    }

    /** Throws when the data was not encrypted with this key (the GCM tag does not match). */
    fun decryptBytes(encrypted: ByteArray, key: SecretKeySpec): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, encrypted, 0, IV_BYTES))
        return cipher.doFinal(encrypted, IV_BYTES, encrypted.size - IV_BYTES)
    }
}
