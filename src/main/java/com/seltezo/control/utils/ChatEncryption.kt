package com.seltezo.control.utils

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end encryption of a one-to-one chat. Both sides derive the same AES-256 key from the two
 * user ids (smaller first) and the conversation's salt from the server; texts travel as
 * "e2e1:" + Base64(IV || AES-GCM ciphertext), files as IV || ciphertext.
 */
object ChatEncryption {
    private const val PREFIX = "e2e1:"
    private const val KEY_CONTEXT = "GOC_CONTROL_CHAT_V1"
    private const val IV_BYTES = 12
    private const val TAG_BITS = 128
    private val random = SecureRandom()

    fun deriveKey(myId: Int, contactId: Int, salt: String): SecretKeySpec {
        val (low, high) = if (myId < contactId) myId to contactId else contactId to myId
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$low:$high:$salt:$KEY_CONTEXT".toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, "AES")
    }

    fun isEncrypted(text: String): Boolean = text.startsWith(PREFIX)

    fun encrypt(text: String, key: SecretKeySpec): String =
        PREFIX + Base64.getEncoder().encodeToString(encryptBytes(text.toByteArray(Charsets.UTF_8), key))

    /** Plain text is returned as it is; a text that does not decrypt with this key gives "". */
    fun decrypt(text: String, key: SecretKeySpec): String {
        if (!isEncrypted(text)) return text
        return runCatching {
            String(decryptBytes(Base64.getDecoder().decode(text.removePrefix(PREFIX)), key), Charsets.UTF_8)
        }.getOrDefault("")
    }

    fun encryptBytes(bytes: ByteArray, key: SecretKeySpec): ByteArray {
        val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(bytes)
    }

    /** Throws when the bytes were not encrypted with this key. */
    fun decryptBytes(bytes: ByteArray, key: SecretKeySpec): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        return cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES)
    }
}
