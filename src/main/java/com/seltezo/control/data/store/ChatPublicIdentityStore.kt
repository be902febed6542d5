/*
 * Holds this device's chat identity and what is known of each peer. It uses encrypted preferences
 * when they can be created and plain private preferences otherwise. A 60-character random public
 * id is made once and embedded in the QR payload URI, and an EC key pair is generated on first
 * request. Peer data is kept per contact id under prefixed keys, and parsePublicId turns scanned
 * text back into a public id.
 */
package com.seltezo.control.data.store

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatPublicIdentityStore @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * If building the master key or the encrypted file throws, an unencrypted file with a
     * different name is used, so values saved in one are not seen in the other.
     */
    private val prefs: SharedPreferences = runCatching {
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
            .let { master ->
                EncryptedSharedPreferences.create(
                    context,
                    "goc_chat_public_identity",
                    master,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
    }.getOrElse {
        context.getSharedPreferences("goc_chat_public_identity_fallback", Context.MODE_PRIVATE)
    }

    fun getOrCreatePublicId(): String {
        // A stored id of any length other than 60 is treated as missing and replaced.
        prefs.getString(KEY_PUBLIC_ID, null)?.let { if (it.length == 60) return it }
        val id = generatePublicId()
        prefs.edit().putString(KEY_PUBLIC_ID, id).apply()
        return id
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun ensureKeyPair(): Pair<String, String> {
        val existingPub = prefs.getString(KEY_PUB, null)
        val existingPriv = prefs.getString(KEY_PRIV, null)
        // Both halves must be non-blank; if only one is, a new pair replaces both.
        if (!existingPub.isNullOrBlank() && !existingPriv.isNullOrBlank()) {
            return existingPub to existingPriv
        }

        val kp = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
        }.generateKeyPair()

        // The encoded bytes are the standard X.509 public and PKCS#8 private key encodings.
        val pub = Base64.encodeToString(kp.public.encoded, Base64.NO_WRAP)
        val priv = Base64.encodeToString(kp.private.encoded, Base64.NO_WRAP)
        prefs.edit().putString(KEY_PUB, pub).putString(KEY_PRIV, priv).apply()
        return pub to priv
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun publicKeyBase64(): String = ensureKeyPair().first

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    fun privateKeyBase64(): String = ensureKeyPair().second

    /**
     * The peer id is always overwritten, while a null or blank identity key keeps any earlier one
     * for that contact.
     */
    fun savePeer(contactId: Int, peerPublicId: String, peerIdentityPub: String?) {
        prefs.edit()
            .putString(peerIdKey(contactId), peerPublicId)
            .apply {
                if (!peerIdentityPub.isNullOrBlank()) {
                    putString(peerPubKey(contactId), peerIdentityPub)
                }
            }
            .apply()
    }

    fun peerPublicId(contactId: Int): String? = prefs.getString(peerIdKey(contactId), null)
    fun peerIdentityPub(contactId: Int): String? = prefs.getString(peerPubKey(contactId), null)

    fun qrPayload(): String = "goccontrol://chat/u/${getOrCreatePublicId()}"

    private fun peerIdKey(contactId: Int) = "peer_id_$contactId"
    private fun peerPubKey(contactId: Int) = "peer_pub_$contactId"

    companion object {
        private const val KEY_PUBLIC_ID = "public_id"
        private const val KEY_PUB = "ec_pub"
        private const val KEY_PRIV = "ec_priv"
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        fun generatePublicId(): String {
            val random = SecureRandom()
            val sb = StringBuilder(60)
            // Each character is drawn uniformly from the 62 in ALPHABET.
            repeat(60) { sb.append(ALPHABET[random.nextInt(ALPHABET.length)]) }
            return sb.toString()
        }

        fun parsePublicId(raw: String): String? {
            val trimmed = raw.trim()
            // Tried in order: the URI form, then the GOCCHAT1: form, both found anywhere in the
            // text, then a bare id that must be the whole trimmed string.
            Regex("""goccontrol://chat/u/([A-Za-z0-9]{60})""").find(trimmed)?.groupValues?.getOrNull(1)?.let { return it }
            Regex("""GOCCHAT1:([A-Za-z0-9]{60})""").find(trimmed)?.groupValues?.getOrNull(1)?.let { return it }
            if (Regex("""[A-Za-z0-9]{60}""").matches(trimmed)) return trimmed
            return null
        }
    }
}
