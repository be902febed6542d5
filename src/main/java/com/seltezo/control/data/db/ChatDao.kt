/*
 * Gives Room access to cached contacts, their messages and an outbox of items waiting to be sent.
 * Reads return one-shot lists or Flows that re-emit on table changes, and inserts replace whole
 * rows by primary key. Message status moves forward through UPDATEs keyed by contact and
 * direction, and the outbox is read oldest-first in batches.
 */
package com.seltezo.control.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    /**
     * lastMessageTime is compared as text, so the order follows its string form. Under DESC, rows
     * with a null time sort last, and equal times fall back to name.
     */
    @Query("SELECT * FROM chat_contacts ORDER BY lastMessageTime DESC, name ASC")
    fun observeContacts(): Flow<List<ChatContactEntity>>

    @Query("SELECT * FROM chat_contacts ORDER BY lastMessageTime DESC, name ASC")
    suspend fun getContacts(): List<ChatContactEntity>

    @Query("SELECT * FROM chat_contacts WHERE id = :contactId LIMIT 1")
    suspend fun getContact(contactId: Int): ChatContactEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertContacts(contacts: List<ChatContactEntity>)

    /**
     * REPLACE swaps out the whole row with the same id. Upserting an older copy therefore undoes a
     * status set by the mark queries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMessages(messages: List<ChatMessageEntity>)

    /**
     * timestamp is a String, so ascending order is by text. It matches time order only when every
     * timestamp uses one sortable format.
     */
    @Query("SELECT * FROM chat_messages WHERE contactId = :contactId ORDER BY timestamp ASC")
    fun observeMessages(contactId: Int): Flow<List<ChatMessageEntity>>

    @Query("SELECT * FROM chat_messages WHERE contactId = :contactId ORDER BY timestamp ASC")
    suspend fun getMessages(contactId: Int): List<ChatMessageEntity>

    @Query("SELECT * FROM chat_messages WHERE id = :messageId LIMIT 1")
    suspend fun getMessageById(messageId: Long): ChatMessageEntity?

    @Query("SELECT DISTINCT contactId FROM chat_messages")
    suspend fun getContactIdsWithMessages(): List<Int>

    /**
     * Bulk status updates on read/delivered for all messages of a contact.
     */
    @Query("UPDATE chat_messages SET status = 'read' WHERE contactId = :contactId AND isFromMe = 0 AND IFNULL(status, '') != 'read'")
    suspend fun markIncomingMessagesRead(contactId: Int)

    @Query("UPDATE chat_messages SET status = 'read' WHERE contactId = :contactId AND isFromMe = 1 AND IFNULL(status, '') != 'read'")
    suspend fun markOutgoingMessagesRead(contactId: Int)

    /**
     * Promotes only '', 'sending' and 'sent'. A message already at 'read' or any other status
     * keeps it, so delivery never undoes a read.
     */
    @Query("UPDATE chat_messages SET status = 'delivered' WHERE contactId = :contactId AND isFromMe = 1 AND IFNULL(status, '') IN ('', 'sending', 'sent')")
    suspend fun markOutgoingMessagesDelivered(contactId: Int)

    /** Contador de "não lidas" derivado do cache. */
    @Query("SELECT COUNT(*) FROM chat_messages WHERE contactId = :contactId AND isFromMe = 0 AND IFNULL(status, '') != 'read'")
    suspend fun countUnreadIncoming(contactId: Int): Int

    @Query("DELETE FROM chat_messages WHERE id = :messageId")
    suspend fun deleteMessage(messageId: Long)

    /** Apaga todas as mensagens de um contato do cache local. */
    @Query("DELETE FROM chat_messages WHERE contactId = :contactId")
    suspend fun deleteMessagesForContact(contactId: Int)

    /**
     * Removes only the contact row. Its messages stay until deleteMessagesForContact runs.
     */
    @Query("DELETE FROM chat_contacts WHERE id = :contactId")
    suspend fun deleteContact(contactId: Int)

    @Query("UPDATE chat_contacts SET unreadCount = 0 WHERE id = :contactId")
    suspend fun clearUnread(contactId: Int)

    // ── outbox + unread persistence ───────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertOutbox(item: ChatOutboxEntity): Long

    /**
     * Takes at most 30 rows per call. 'failed' rows are returned along with 'pending', so they
     * come back until deleted or moved to another status.
     */
    @Query("SELECT * FROM chat_outbox WHERE status IN ('pending', 'failed') ORDER BY createdAt ASC LIMIT 30")
    suspend fun getPendingOutbox(): List<ChatOutboxEntity>

    @Query("DELETE FROM chat_outbox WHERE id = :id")
    suspend fun deleteOutbox(id: Long)

    /**
     * Overwrites all three fields. The caller passes the new total of attempts, and a null error
     * clears lastError.
     */
    @Query("UPDATE chat_outbox SET attemptCount = :attempts, status = :status, lastError = :error WHERE id = :id")
    suspend fun updateOutboxStatus(id: Long, attempts: Int, status: String, error: String?)

    /**
     * Uses the same filter without the limit, so it can exceed the 30 rows a batch returns.
     */
    @Query("SELECT COUNT(*) FROM chat_outbox WHERE status IN ('pending', 'failed')")
    suspend fun countPendingOutbox(): Int

    /**
     * Writes the stored counter directly. It is independent of countUnreadIncoming, which counts
     * message rows.
     */
    @Query("UPDATE chat_contacts SET unreadCount = :count WHERE id = :contactId")
    suspend fun setUnread(contactId: Int, count: Int)

    // ── busca ──────────────────────────────────────────────────────────────
    // Busca nas mensagens de um contato pelo campo `text` (LIKE).
    @Query("SELECT * FROM chat_messages WHERE contactId = :contactId AND text LIKE '%' || :query || '%' ORDER BY timestamp DESC")
    suspend fun searchMessages(contactId: Int, query: String): List<ChatMessageEntity>

    // Busca global (todos os contatos).
    @Query("SELECT * FROM chat_messages WHERE text LIKE '%' || :query || '%' ORDER BY timestamp DESC")
    suspend fun searchGlobal(query: String): List<ChatMessageEntity>
}
