/*
 * Streams one contact's chat messages to a producer, decrypting each local database emission
 * before mapping it to domain messages. The work runs in a child coroutine, and awaitClose keeps
 * the producer open until it closes, then cancels that coroutine. One fixed token and contact pair
 * instead receives two canned official messages, sent once.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatMessageEntity
import com.seltezo.control.domain.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first

internal suspend fun ChatRepositoryImpl.observeMessagesBlock(
    contactId: Int,
    scope: ProducerScope<List<ChatMessage>>
) {
        val wsJob = scope.launch {
            // If reading the token fails or the flow is empty, the result is null, so the demo
            // branch is skipped.
            val authToken = runCatching { tokenStore.tokenFlow.first() }.getOrNull()
            if (authToken == "demo-token-12345" && contactId == 9999) {
                // Both canned messages share this one timestamp, formatted in UTC to millisecond
                // precision.
                val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date())
                val supportMsgs = listOf(
                    ChatMessage(
                        id = 1L,
                        senderId = contactId,
                        receiverId = 1,
                        text = "Добро пожаловать в GOC Control! Это демонстрационный режим.",
                        timestamp = utc,
                        status = "read",
                        isFromMe = false,
                        isOfficial = true
                    ),
                    ChatMessage(
                        id = 2L,
                        senderId = contactId,
                        receiverId = 1,
                        text = "Вы можете протестировать поиск сообщений, обмен файлами и другие функции.",
                        timestamp = utc,
                        status = "read",
                        isFromMe = false,
                        isOfficial = true
                    )
                )
                // trySend does not suspend, and returning here means the database is never
                // observed for this pair.
                scope.trySend(supportMsgs)
                return@launch
            }
            // This value is read once, so every later emission is mapped with the same own id.
            val myIdSnap = myId()
            var key = encryptionKey(contactId)
            val localFlow = chatDao.observeMessages(contactId)
            localFlow.collect { entities: List<ChatMessageEntity> ->
                val decrypted = runCatching {
                    entities.map { entity ->
                        val text = key?.let {
                            ChatMessageCrypto.decryptMessage(entity.text, it)
                        } ?: entity.text
                        entity.copy(text = text)
                    }
                }.getOrElse {
                    // If any entity fails to decrypt, the whole batch is discarded and one key
                    // fetch runs for it.
                    val fresh = fetchEncryptionKey(contactId)
                    if (fresh != null) {
                        // Storing the fetched key means later emissions try it first instead of
                        // the old key.
                        key = fresh
                        runCatching {
                            entities.map { entity ->
                                entity.copy(
                                    text = ChatMessageCrypto.decryptMessage(entity.text, fresh)
                                )
                            }
                        }.getOrElse { entities }
                    } else {
                        entities
                    }
                }
                scope.trySend(decrypted.map { it.toDomain(myIdSnap) })
            }
        }
   scope.awaitClose { wsJob.cancel() }
}
