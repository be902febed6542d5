/*
 * Turns each emitted list of contact entities into domain contacts and forwards it downstream. For
 * each emission it reads the current token once from the repository's token store. When that token
 * equals the demo value, a built support contact with id 9999 is put at the front.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatContactEntity
import com.seltezo.control.domain.ChatContact
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ContactsMappingCollector(
    private val downstream: FlowCollector<List<ChatContact>>,
    private val repository: ChatRepositoryImpl,
) : FlowCollector<List<ChatContactEntity>> {
    override suspend fun emit(value: List<ChatContactEntity>) {
        var domains = value.map { it.toDomain() }
        // runCatching turns any failure of this read into null, including first() on a flow that
        // ends without a value, so the list is still forwarded, just without the extra contact.
        val tokenResult = runCatching { repository.tokenStore.tokenFlow.first() }
        // В демо-режиме в начало списка добавляется контакт администратора.
        if (tokenResult.getOrNull() == "demo-token-12345") {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            val admin =
                ChatContact(
                    9999,
                    "Администратор GOC",
                    "admin@support.example",
                    "",
                    "Добро пожаловать в GOC Control! Чем я могу помочь?",
                    "+7 (000) 000-00-00",
                    1,
                    "GOC Control Support",
                    false,
                    true,
                    true,
                    isOfficialAccount = true,
                    unreadCount = 1,
                    lastMessageTime = format.format(Date()),
                )
            // If upstream already holds id 9999, that entry stays and no second copy is added.
            if (domains.none { it.id == 9999 }) {
                domains = listOf(admin) + domains
            }
        }
        downstream.emit(domains)
    }
}
