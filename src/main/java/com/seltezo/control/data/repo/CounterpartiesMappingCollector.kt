/*
 * Wraps a downstream collector so that each counterparty entity list it receives is converted with
 * toLocalDomain and forwarded.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.data.db.CounterpartyEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Маппит List<CounterpartyEntity> → List<Counterparty>.
 */
internal class CounterpartiesMappingCollector(
    private val downstream: FlowCollector<List<Counterparty>>,
) : FlowCollector<List<CounterpartyEntity>> {
    override suspend fun emit(value: List<CounterpartyEntity>) {
        // An empty list is forwarded as an empty list, and element order is kept.
        downstream.emit(value.map { it.toLocalDomain() })
    }
}
