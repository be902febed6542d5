/*
 * Registers an in-memory JCA provider named "AndroidKeyStore" that answers two lookups: the
 * AndroidKeyStore key store and AES key generation. Key generation and key entries both write into
 * one shared alias map, so a key generated under a KeyGenParameterSpec alias can later be read by
 * that alias through the key store. Certificates are never kept, and storing or loading the key
 * store does nothing, so keys last only as long as this object's map in the JVM.
 */
package com.seltezo.control.presentation.auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric lacks:
 * AuthTokenStore's EncryptedSharedPreferences (MasterKey + Tink) need it. Keys are plain AES keys
 * kept in memory for the test JVM.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every key store and generator instance, and wrapped as a synchronized map for
     * concurrent engine calls.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    /** The provider is JVM-wide: one installed from another Robolectric sandbox (its own Android classes) is replaced. */
    fun install() {
        val installed = Security.getProvider("AndroidKeyStore")
        // A matching class loader means this sandbox's own FakeProvider is already installed, so
        // nothing changes.
        if (installed != null && installed.javaClass.classLoader == FakeProvider::class.java.classLoader) return
        Security.removeProvider("AndroidKeyStore")
        // Added at the end of the provider list; callers reach it by the provider name.
        Security.addProvider(FakeProvider())
    }

    private class FakeProvider : Provider("AndroidKeyStore", "1.0", "test stand-in") {
        init {
            // Service entries map algorithm names to engine class names, which the JCA
            // instantiates reflectively; hence the public engine classes with no-arg constructors.
            put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
            put("KeyGenerator.AES", FakeAesKeyGeneratorSpi::class.java.name)
        }
    }

    class FakeKeyStoreSpi : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Any stored alias reports the current time as its creation date.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys are accepted; any other key type throws ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }

    class FakeAesKeyGeneratorSpi : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; its alias and key size drive generateKey.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            val s = checkNotNull(spec)
            // A real AES key from the JDK's SunJCE provider, sized by the spec, is stored under
            // the spec's alias so the key store can return it.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(s.keySize) }.generateKey()
            keys[s.keystoreAlias] = key
            return key
        }
    }
}
