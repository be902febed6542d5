/*
 * Keeps two message-id marks for each contact in a preferences DataStore: the last message seen
 * and the last message notified. Reads take the first emitted snapshot and return 0 when the key
 * is unset. Marking a message as seen also raises the notified mark inside the same edit, so after
 * that call the notified mark is at least the seen id.
 */
package com.seltezo.control.push

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.chatSeenDataStore by preferencesDataStore(name = "chat_seen")

@Singleton
class ChatSeenStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private fun key(contactId: Int) = longPreferencesKey("last_seen_$contactId")
    private fun notifyKey(contactId: Int) = longPreferencesKey("last_notify_$contactId")

    suspend fun getLastSeenMessageId(contactId: Int): Long {
        return context.chatSeenDataStore.data
            .map { it[key(contactId)] ?: 0L }
            .first()
    }

    suspend fun setLastSeenMessageId(contactId: Int, messageId: Long) {
        context.chatSeenDataStore.edit { preferences ->
            preferences[key(contactId)] = messageId
            val currentNotify = preferences[notifyKey(contactId)] ?: 0L
            // The mark can only go up here. With seen 40 and notified 55, the mark stays 55. With
            // seen 60, it rises to 60.
            if (messageId > currentNotify) {
                preferences[notifyKey(contactId)] = messageId
            }
        }
    }

    suspend fun getLastNotifiedMessageId(contactId: Int): Long {
        return context.chatSeenDataStore.data
            .map { it[notifyKey(contactId)] ?: 0L }
            .first()
    }

    // This overwrites without comparing, so it can set the notified mark below the seen id.
    suspend fun setLastNotifiedMessageId(contactId: Int, messageId: Long) {
        context.chatSeenDataStore.edit { preferences ->
            preferences[notifyKey(contactId)] = messageId
        }
    }
}
