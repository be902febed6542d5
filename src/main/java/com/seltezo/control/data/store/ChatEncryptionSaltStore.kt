package com.seltezo.control.data.store

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers each conversation's encryption salt, so messages can be read again without asking
 * the server (also offline).
 */
@Singleton
class ChatEncryptionSaltStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("chat_encryption_salts", Context.MODE_PRIVATE)

    private fun key(contactId: Int) = "salt_$contactId"

    fun getSalt(contactId: Int): String? = prefs.getString(key(contactId), null)

    fun saveSalt(contactId: Int, salt: String) {
        prefs.edit().putString(key(contactId), salt).apply()
    }

    fun removeSalt(contactId: Int) {
        prefs.edit().remove(key(contactId)).apply()
    }
}
