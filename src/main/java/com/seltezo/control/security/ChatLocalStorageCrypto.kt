/*
 * Encrypts strings and byte arrays with AES-GCM under a 256-bit keystore key that is created on
 * first use. The string form is PREFIX plus Base64 of what encryptBytes returns, and decrypt
 * reverses that. The byte form is the IV followed by ciphertext and tag, and decryptBytes splits
 * it at IV_BYTES.
 */
package com.seltezo.control.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Encryption of chat data kept on this device (message texts in Room, cached files) with an
 * AES-256 key that never leaves the AndroidKeyStore. Values without the local prefix are plain and
 * pass through decrypt unchanged.
 */
@Singleton
class ChatLocalStorageCrypto @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * For an empty text the payload is a 12-byte IV plus a 16-byte tag, 28 bytes, which is 40
     * Base64 characters after the prefix.
     */
    fun encrypt(text: String): String =
        PREFIX + Base64.encodeToString(encryptBytes(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    fun decrypt(text: String): String {
        // Text with the prefix is not guarded here: bad Base64 or a failed tag check throws to the
        // caller.
        if (!text.startsWith(PREFIX)) return text
        val bytes = Base64.decode(text.removePrefix(PREFIX), Base64.NO_WRAP)
        return String(decryptBytes(bytes), Charsets.UTF_8)
    }

    /** Output: the 12-byte IV chosen by the keystore followed by the GCM ciphertext and tag. */
    fun encryptBytes(plain: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the keystore picks a random one. cipher.iv is read after init to
        // store it in front of the output.
        cipher.init(Cipher.ENCRYPT_MODE, key())
        return cipher.iv + cipher.doFinal(plain)
    }

    fun decryptBytes(encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is taken from the first 12 bytes, and input shorter than 12 bytes plus the
        // 16-byte tag fails.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, encrypted, 0, IV_BYTES))
        // Decrypts everything after the IV. GCM checks the tag and throws if the data or key
        // differs.
        return cipher.doFinal(encrypted, IV_BYTES, encrypted.size - IV_BYTES)
    }

    @Synchronized
    private fun key(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        // GCM without padding matches TRANSFORMATION. The key rejects use with another mode or
        // padding.
        generator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "goc_chat_local_storage"
        /**
         * The marker is how decrypt tells encrypted values from plain ones. Changing it makes
         * stored encrypted values come back as their raw prefixed text.
         */
        private const val PREFIX = "GOCLOCAL1:"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128
    }
}
