/*
 * Holds the signed-in session (token, user id, profile and subscription fields) and two UI
 * preferences in encrypted SharedPreferences, and exposes them as flows. Writes go through the
 * private edit helper on the IO dispatcher. Each flow is a listener-backed callbackFlow that emits
 * the current value first, then emits again on changes, and drops repeats. The prefs instance is
 * built once at construction: on failure the store files are reset and creation is retried once,
 * then an exception is thrown. clearSessionSecurely removes every key by name so that flows
 * observe the change, then deletes the files and key material.
 */
package com.seltezo.control.data.store

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class AuthTokenStore @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    /**
     * Built eagerly, so constructing this class throws a RuntimeException if encrypted storage
     * cannot be created even after a reset.
     */
    private val prefs = createPrefs(appContext)

    /**
     * Emits null while no token is stored and after the token is removed.
     */
    val tokenFlow: Flow<String?> = prefs.stringFlow(KEY_TOKEN)

    /**
     * The listener ignores which key changed, so any write (theme or token included) re-reads the
     * whole UserInfo; distinctUntilChanged then drops values that are equal to the previous one.
     */
    val userInfoFlow: Flow<UserInfo> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(readUserInfo()) }
        // Sends the current state before registering, so a new collector gets a value without
        // waiting for a write.
        trySend(readUserInfo())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    /**
     * A null userId leaves the stored id untouched; a null token is written with putString(null),
     * which SharedPreferences treats as removing the key.
     */
    suspend fun saveToken(token: String?, userId: String? = null) {
        edit { putString(KEY_TOKEN, token); userId?.let { putString(KEY_USER_ID, it) } }
    }

    /**
     * Every field is written, so an omitted argument overwrites the stored value with its default;
     * for example, leaving out orgName sets it to "".
     */
    suspend fun saveUserInfo(
        email: String?, name: String?, role: String?, lastLogin: String?,
        phone: String? = "", username: String? = "", orgId: String? = "",
        orgName: String? = "", inviteCode: String? = "", profilePhotoPath: String? = "",
        subscriptionTier: String? = "free", subscriptionIsActive: Boolean = false,
        subscriptionExpiresAt: String? = ""
    ) {
        // One editor is used, so all fields are applied together in a single apply.
        edit {
            putString(KEY_EMAIL, email); putString(KEY_NAME, name)
            putString(KEY_PHONE, phone); putString(KEY_ROLE, role)
            putString(KEY_USERNAME, username); putString(KEY_ORG_ID, orgId)
            putString(KEY_ORG_NAME, orgName); putString(KEY_INVITE_CODE, inviteCode)
            putString(KEY_LAST_LOGIN, lastLogin); putString(KEY_PROFILE_PHOTO, profilePhotoPath)
            putString(KEY_SUBSCRIPTION_TIER, subscriptionTier)
            putBoolean(KEY_SUBSCRIPTION_ACTIVE, subscriptionIsActive)
            putString(KEY_SUBSCRIPTION_EXPIRES, subscriptionExpiresAt)
        }
    }

    /**
     * A missing theme maps to "system".
     */
    val themeFlow: Flow<String> = prefs.stringFlow(KEY_THEME).map { it ?: "system" }

    suspend fun saveTheme(theme: String?) { edit { putString(KEY_THEME, theme) } }

    /**
     * Any value other than "chat", null included, reads as "warehouse"; for example, "settings"
     * becomes "warehouse".
     */
    val defaultMainTabFlow: Flow<String> = prefs.stringFlow(KEY_DEFAULT_MAIN_TAB).map { tab ->
        if (tab == "chat") "chat" else "warehouse"
    }

    suspend fun saveDefaultMainTab(tab: String?) {
        // Applies the same normalisation on write, so only "chat" or "warehouse" is ever stored
        // here.
        edit { putString(KEY_DEFAULT_MAIN_TAB, if (tab == "chat") "chat" else "warehouse") }
    }

    /**
     * Same as clearSessionSecurely, including its Result.
     */
    suspend fun clearAll(): Result<Unit> = clearSessionSecurely()

    suspend fun clearSessionSecurely(): Result<Unit> = withContext(Dispatchers.IO) {
        // The encrypted prefs tell listeners only of keys removed one by one, not of clear(), so
        // each key is removed by name and tokenFlow emits null.
        prefs.edit().apply { prefs.all.keys.forEach { remove(it) } }.clear().apply()
        // Only the file deletion steps are captured in the Result; an exception from the key
        // removal above is thrown to the caller instead.
        runCatching {
            // Also wipe and delete the fallback prefs file
            appContext.getSharedPreferences(FALLBACK_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply()
            appContext.deleteSharedPreferences(FALLBACK_PREFS_NAME)
            appContext.deleteSharedPreferences(PREFS_NAME)
            // Also deletes files in shared_prefs whose names mention master_key or crypto.
            resetSecurePrefs(appContext)
        }
    }

    /**
     * apply updates memory at once and writes to disk asynchronously; switching to IO keeps the
     * editor work off the caller's thread.
     */
    private suspend fun edit(block: SharedPreferences.Editor.() -> Unit) {
        withContext(Dispatchers.IO) {
            val editor = prefs.edit()
            editor.block()
            editor.apply()
        }
    }

    /**
     * Returns "" when no user id has been saved.
     */
    fun readUserId(): String = prefs.getString(KEY_USER_ID, "") ?: ""
    fun readEmail(): String = prefs.getString(KEY_EMAIL, "") ?: ""

    /**
     * Arguments are positional, so their order must match the UserInfo constructor. Missing values
     * default to "", except role, which defaults to "user", tier to "free" and active to false.
     */
    private fun readUserInfo(): UserInfo {
        return UserInfo(
            prefs.getString(KEY_USER_ID, "") ?: "",
            prefs.getString(KEY_USERNAME, "") ?: "",
            prefs.getString(KEY_EMAIL, "") ?: "",
            prefs.getString(KEY_NAME, "") ?: "",
            prefs.getString(KEY_PHONE, "") ?: "",
            prefs.getString(KEY_ROLE, "user") ?: "user",
            prefs.getString(KEY_ORG_ID, "") ?: "",
            prefs.getString(KEY_ORG_NAME, "") ?: "",
            prefs.getString(KEY_INVITE_CODE, "") ?: "",
            prefs.getString(KEY_LAST_LOGIN, "") ?: "",
            prefs.getString(KEY_PROFILE_PHOTO, "") ?: "",
            prefs.getString(KEY_SUBSCRIPTION_TIER, "free") ?: "free",
            prefs.getBoolean(KEY_SUBSCRIPTION_ACTIVE, false),
            prefs.getString(KEY_SUBSCRIPTION_EXPIRES, "") ?: ""
        )
    }

    /**
     * Each collection registers its own listener and unregisters it when collection stops.
     */
    private fun SharedPreferences.stringFlow(key: String): Flow<String?> = callbackFlow {
        // A null changed key means the prefs were cleared
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key || changedKey == null) {
                // Re-reads the value instead of trusting the event, so removal sends null.
                trySend(this@stringFlow.getString(key, null))
            }
        }
        trySend(this@stringFlow.getString(key, null))
        this@stringFlow.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { this@stringFlow.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    companion object {
        private const val TAG = "AuthTokenStore"
        private const val PREFS_NAME = "secure_auth_prefs"
        private const val FALLBACK_PREFS_NAME = "auth_prefs_fallback"
        private const val KEY_TOKEN = "auth_token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EMAIL = "user_email"
        private const val KEY_NAME = "user_name"
        private const val KEY_PHONE = "user_phone"
        private const val KEY_ROLE = "user_role"
        private const val KEY_USERNAME = "user_username"
        private const val KEY_ORG_ID = "user_org_id"
        private const val KEY_ORG_NAME = "user_org_name"
        private const val KEY_INVITE_CODE = "user_invite_code"
        private const val KEY_LAST_LOGIN = "user_last_login"
        private const val KEY_PROFILE_PHOTO = "user_profile_photo"
        private const val KEY_THEME = "app_theme"
        private const val KEY_DEFAULT_MAIN_TAB = "default_main_tab"
        private const val KEY_SUBSCRIPTION_TIER = "subscription_tier"
        private const val KEY_SUBSCRIPTION_ACTIVE = "subscription_active"
        private const val KEY_SUBSCRIPTION_EXPIRES = "subscription_expires"

        // Called only from the constructor path. A first failure triggers resetSecurePrefs and one
        // retry; a second failure is wrapped and thrown.
        private fun createPrefs(context: Context): SharedPreferences {
            return try {
                createEncryptedPrefs(context)
            } catch (e: Exception) {
                Log.w(TAG, "Encrypted prefs failed, retrying after reset: ${e.message}")
                resetSecurePrefs(context)
                try {
                    createEncryptedPrefs(context)
                } catch (e1: Exception) {
                    Log.e(TAG, "Encrypted prefs unavailable: ${e1.message}")
                    throw RuntimeException("Unable to initialize encrypted auth storage", e1)
                }
            }
        }

        // Key names use deterministic AES256_SIV so that lookups by name work; values use
        // AES256_GCM.
        private fun createEncryptedPrefs(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            return EncryptedSharedPreferences.create(
                context, PREFS_NAME, masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        // Failures are logged, not thrown, so createPrefs can still try again after a partial
        // reset.
        private fun resetSecurePrefs(context: Context) {
            runCatching {
                context.deleteSharedPreferences(PREFS_NAME)
                // Clears any cached in-process instance with that name, which can survive the file
                // deletion above.
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
                File(context.applicationInfo.dataDir, "shared_prefs").let { dir ->
                    File(dir, "$PREFS_NAME.xml").delete()
                    // The .bak copy is removed as well, because SharedPreferences can restore from
                    // it.
                    File(dir, "$PREFS_NAME.xml.bak").delete()
                    dir.listFiles()?.forEach { f ->
                        if (f.name.contains("master_key", true) || f.name.contains("crypto", true)) {
                            f.delete()
                        }
                    }
                }
            }.onFailure { Log.w(TAG, "Secure prefs reset partial failure: ${it.message}") }
        }
    }
}
