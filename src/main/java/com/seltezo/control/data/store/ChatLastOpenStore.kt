/*
 * Keeps the contact id of the last opened chat in a preferences DataStore. The id is exposed as a
 * Flow, and suspend calls write or remove it; all three go through the same single key.
 */
package com.seltezo.control.data.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.chatLastOpenDataStore by preferencesDataStore(name = "chat_last_open")

/** Último chat aberto: id do contacto. */
@Singleton
class ChatLastOpenStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // Emits null when no id is stored or when the stored id is zero or negative, so saving 0 reads
    // back as null.
    val lastContactId: Flow<Int?> =
        context.chatLastOpenDataStore.data.map { prefs -> prefs[KEY_LAST_CONTACT]?.takeIf { it > 0 } }

    suspend fun saveContactId(contactId: Int) {
        context.chatLastOpenDataStore.edit { prefs -> prefs[KEY_LAST_CONTACT] = contactId }
    }

    suspend fun clear() {
        context.chatLastOpenDataStore.edit { prefs -> prefs.remove(KEY_LAST_CONTACT) }
    }

    companion object {
        private val KEY_LAST_CONTACT = intPreferencesKey("last_contact_id")
    }
}
