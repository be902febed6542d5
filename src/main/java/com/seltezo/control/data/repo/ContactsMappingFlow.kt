/*
 * Each collect call subscribes to the upstream entity lists again and sends them through
 * ContactsMappingCollector, so the token check runs for every emission and for every collector.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatContactEntity
import com.seltezo.control.domain.ChatContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Маппинг сущностей контактов в домен.
 */
class ContactsMappingFlow(
    private val upstream: Flow<List<ChatContactEntity>>,
    private val repository: ChatRepositoryImpl,
) : Flow<List<ChatContact>> {
    override suspend fun collect(collector: FlowCollector<List<ChatContact>>) {
        upstream.collect(ContactsMappingCollector(collector, repository))
    }
}
