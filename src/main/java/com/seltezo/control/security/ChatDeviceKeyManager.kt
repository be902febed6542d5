/*
 * Keeps one EC P-256 signing key pair in the Android keystore under a fixed alias and offers its
 * public half as Base64 and signatures over caller data. Both public methods go through
 * identityKey, which returns the stored pair or creates it on first use, so neither needs a setup
 * call first.
 */
package com.seltezo.control.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chat device's identity key: an EC P-256 signing key pair that stays in the AndroidKeyStore.
 * Its public half is what the device registers as identityKeyPub (ChatDeviceRegisterRequest), and
 * it signs what the device publishes with it.
 */
@Singleton
class ChatDeviceKeyManager @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * The encoded form of a Java public key is X.509 SubjectPublicKeyInfo DER, and NO_WRAP keeps
     * the Base64 on one line.
     */
    fun identityPublicKeyBase64(): String =
        Base64.encodeToString(identityKey().second.encoded, Base64.NO_WRAP)

    /**
     * Returns Base64 of a DER ECDSA signature over the SHA-256 of data, creating the key first if
     * none exists yet.
     */
    fun sign(data: ByteArray): String {
        val signature = Signature.getInstance("SHA256withECDSA")
        signature.initSign(identityKey().first)
        signature.update(data)
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /**
     * Synchronized so that lookup and creation run one call at a time on this instance.
     */
    @Synchronized
    private fun identityKey(): Pair<PrivateKey, PublicKey> {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        val existing = keyStore.getKey(KEY_ALIAS, null) as? PrivateKey
        // The private key entry does not carry the public key, so it is read from the certificate
        // stored with it.
        if (existing != null) return existing to keyStore.getCertificate(KEY_ALIAS).publicKey
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEYSTORE)
        // The key may only sign and verify with SHA-256, which matches the SHA256withECDSA used in
        // sign.
        generator.initialize(
            KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build()
        )
        // Generating also stores the pair under KEY_ALIAS, so later calls take the early return.
        val pair = generator.generateKeyPair()
        return pair.private to pair.public
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "goc_chat_device_identity"
    }
}
