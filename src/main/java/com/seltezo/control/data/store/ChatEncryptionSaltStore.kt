package com.seltezo.control.data.store

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The per-conversation salts from the server (ChatApi.getEncryptionSalt), kept per signed-in user
 * (whose id is one half of the conversation) so that messages can be decrypted offline. With both
 * user ids a salt gives the conversation key, so it is kept encrypted like ChatPublicIdentityStore's keys.
 */
@Singleton
class ChatEncryptionSaltStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs: SharedPreferences = runCatching {
        EncryptedSharedPreferences.create(
            context,
            "goc_chat_salts",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }.getOrElse {
        context.getSharedPreferences("goc_chat_salts_fallback", Context.MODE_PRIVATE)
    }

    fun get(userId: Int, conversationId: Int): String? = prefs.getString(key(userId, conversationId), null)

    fun put(userId: Int, conversationId: Int, salt: String) {
        prefs.edit().putString(key(userId, conversationId), salt).apply()
    }

    fun remove(userId: Int, conversationId: Int) {
        prefs.edit().remove(key(userId, conversationId)).apply()
    }

    private fun key(userId: Int, conversationId: Int) = "salt_${userId}_$conversationId"
}
