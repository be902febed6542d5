/*
 * Stores app-lock settings and a salted PIN hash in a Preferences DataStore, and exposes each
 * setting as a Flow that uses a default for a missing key and skips repeated values. The setters
 * that turn on the lock or biometrics do nothing unless a PIN is stored, and turning the lock off
 * also turns biometrics off. setPin saves a random salt and a PBKDF2 hash as Base64, and verifyPin
 * re-derives the hash from that salt and compares the two in constant time. ensureValidConfig
 * turns the lock off if it is on without a PIN, and resetOnLogout only clears the token store's
 * session.
 */
package com.seltezo.control.security

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seltezo.control.data.store.AuthTokenStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class AppLockStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val tokenStore: AuthTokenStore
) {

    companion object {
        private const val TAG = "AppLockStore"

        private val KEY_ENABLED = booleanPreferencesKey("app_lock_enabled")
        private val KEY_BIOMETRIC = booleanPreferencesKey("app_lock_biometric_enabled")
        private val KEY_QUICK_ENTRY_ENABLED =
            booleanPreferencesKey("app_lock_quick_entry_enabled")
        private val KEY_LAST_UNLOCK_AT_MS =
            longPreferencesKey("app_lock_last_unlock_at_ms")
        private val KEY_PIN_SALT = stringPreferencesKey("app_lock_pin_salt")
        private val KEY_PIN_HASH = stringPreferencesKey("app_lock_pin_hash")
    }

    /**
     * Emits false when the key is absent; distinctUntilChanged drops the repeats that writes to
     * other keys would otherwise cause.
     */
    val enabledFlow: Flow<Boolean> = dataStore.data
        .map { it[KEY_ENABLED] ?: false }
        .distinctUntilChanged()

    val biometricEnabledFlow: Flow<Boolean> = dataStore.data
        .map { it[KEY_BIOMETRIC] ?: false }
        .distinctUntilChanged()

    val hasPinFlow: Flow<Boolean> = dataStore.data
        .map(::hasPin)
        .distinctUntilChanged()

    /**
     * Defaults to true when unset, the same value disableAll writes back.
     */
    val quickEntryEnabledFlow: Flow<Boolean> = dataStore.data
        .map { it[KEY_QUICK_ENTRY_ENABLED] ?: true }
        .distinctUntilChanged()

    /**
     * Zero stands for no recorded unlock; clearPin and disableAll reset it to this.
     */
    val lastUnlockAtMsFlow: Flow<Long> = dataStore.data
        .map { it[KEY_LAST_UNLOCK_AT_MS] ?: 0L }
        .distinctUntilChanged()

    suspend fun setEnabled(enabled: Boolean) {
        // A request to enable without a stored PIN is dropped without any error, while a request
        // to disable always goes through.
        if (enabled && !hasPin()) return

        dataStore.edit { prefs ->
            prefs[KEY_ENABLED] = enabled
            // Turning the lock off clears biometrics in the same edit, so both keys change
            // together.
            if (!enabled) {
                prefs[KEY_BIOMETRIC] = false
            }
        }
    }

    suspend fun setBiometricEnabled(enabled: Boolean) {
        if (enabled && !hasPin()) return

        dataStore.edit { prefs ->
            prefs[KEY_BIOMETRIC] = enabled
        }
    }

    suspend fun setQuickEntryEnabled(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[KEY_QUICK_ENTRY_ENABLED] = enabled
        }
    }

    suspend fun markUnlockedNow(nowMs: Long = System.currentTimeMillis()) {
        dataStore.edit { prefs ->
            prefs[KEY_LAST_UNLOCK_AT_MS] = nowMs
        }
    }

    /**
     * Keep app-lock settings in a valid state:
     * - If enabled=true but PIN is missing, auto-disable safely.
     */
    suspend fun ensureValidConfig() {
        // Reads one snapshot, so the check and the later edit are separate DataStore transactions.
        val prefs = dataStore.data.first()
        val enabled = prefs[KEY_ENABLED] ?: false
        if (!enabled) return

        if (!hasPin(prefs)) {
            dataStore.edit { mutablePrefs ->
                mutablePrefs[KEY_ENABLED] = false
                mutablePrefs[KEY_BIOMETRIC] = false
            }
        }
    }

    /**
     * Removing the hash and salt leaves no PIN, so later enable calls are ignored until setPin
     * runs again.
     */
    suspend fun disableAll() {
        dataStore.edit { prefs ->
            prefs[KEY_ENABLED] = false
            prefs[KEY_BIOMETRIC] = false
            prefs[KEY_QUICK_ENTRY_ENABLED] = true
            prefs[KEY_LAST_UNLOCK_AT_MS] = 0L
            prefs.remove(KEY_PIN_HASH)
            prefs.remove(KEY_PIN_SALT)
        }
    }

    private suspend fun hasPin(): Boolean {
        return hasPin(dataStore.data.first())
    }

    /**
     * Both values must be non-blank, so a hash without a salt, or a salt without a hash, counts as
     * no PIN.
     */
    private fun hasPin(prefs: Preferences): Boolean {
        val hash = prefs[KEY_PIN_HASH]
        val salt = prefs[KEY_PIN_SALT]
        return !hash.isNullOrBlank() && !salt.isNullOrBlank()
    }

    suspend fun clearPin() {
        dataStore.edit { prefs ->
            prefs.remove(KEY_PIN_HASH)
            prefs.remove(KEY_PIN_SALT)
            // KEY_ENABLED is left as it is; a later ensureValidConfig call then turns the lock off
            // because no PIN remains.
            prefs[KEY_LAST_UNLOCK_AT_MS] = 0L
        }
    }

    suspend fun setPin(pin: String) {
        // Non-digits are dropped before the length check, so "12-34" becomes "1234" and passes;
        // verifyPin filters the same way, so both derive from the same digits.
        val clean = pin.filter { it.isDigit() }
        require(clean.length in 4..8) { "PIN must be 4..8 digits" }

        // A fresh 16-byte salt on each call means setting the same PIN twice stores a different
        // hash.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val hash = derivePinHash(clean, salt)

        dataStore.edit { prefs ->
            prefs[KEY_PIN_SALT] = Base64.encodeToString(salt, Base64.NO_WRAP)
            prefs[KEY_PIN_HASH] = Base64.encodeToString(hash, Base64.NO_WRAP)
        }
    }

    suspend fun verifyPin(pin: String): Boolean {
        val clean = pin.filter { it.isDigit() }
        // A read failure, a missing key or bad Base64 all return false instead of throwing.
        val prefs = runCatching { dataStore.data.first() }.getOrNull() ?: return false
        val saltB64 = prefs[KEY_PIN_SALT] ?: return false
        val hashB64 = prefs[KEY_PIN_HASH] ?: return false

        val salt = runCatching { Base64.decode(saltB64, Base64.DEFAULT) }.getOrNull() ?: return false
        val expected = runCatching { Base64.decode(hashB64, Base64.DEFAULT) }.getOrNull() ?: return false
        val actual = derivePinHash(clean, salt)
        return constantTimeEquals(expected, actual)
    }

    /**
     * Clear the local authenticated session regardless of current lock state.
     * Failures are only logged.
     */
    suspend fun resetOnLogout() {
        runCatching {
            tokenStore.clearSessionSecurely()
        }.onFailure { e ->
            Log.w(TAG, "token clear failed: ${e.message}")
        }
    }

    private fun derivePinHash(pin: String, salt: ByteArray): ByteArray {
        // 120,000 iterations and a 256-bit key length give a 32-byte hash, which is what gets
        // stored and later compared.
        val spec = PBEKeySpec(pin.toCharArray(), salt, 120_000, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(spec)
            .encoded
    }

    private fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
        // On a length mismatch this returns early. Otherwise every byte pair is XORed and ORed
        // into diff, so the loop always runs the full length; for example, 0x0F against 0x0B gives
        // 0x04 and makes diff nonzero.
        if (a.size != b.size) return false
        var diff = 0
        for (i in a.indices) {
            diff = diff or (a[i].toInt() xor b[i].toInt())
        }
        return diff == 0
    }
}
