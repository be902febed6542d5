/*
 * Maps each batch of message entities to domain messages for userId, decrypts them with the key
 * for contactId, and offers the list to the producer channel.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatMessageEntity
import com.seltezo.control.domain.ChatMessage
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class MessageCollector(
    private val key: Ref.ObjectRef<SecretKeySpec?>,
    private val repository: ChatRepositoryImpl,
    private val contactId: Int,
    private val scope: ProducerScope<List<ChatMessage>>,
    private val userId: Int,
) : FlowCollector<List<ChatMessageEntity>> {
    override suspend fun emit(value: List<ChatMessageEntity>) {
        // The key is held in a shared Ref; it is looked up only while still null and then reused
        // for later batches.
        if (key.element == null) {
            key.element = repository.keyFor(contactId)
        }
        scope.trySend(value.map { entity -> repository.decrypt(entity.toDomain(userId), key.element) })
    }
}
