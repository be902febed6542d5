/*
 * Exposes an upstream flow of entity lists as a flow of domain lists, and each call to collect
 * starts its own collection of upstream.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.domain.Counterparty
import com.seltezo.control.data.db.CounterpartyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Поток контрагентов: каждый список сущностей мапится в [List] domain-моделей. */
internal class CounterpartiesMappingFlow(
    private val upstream: Flow<List<CounterpartyEntity>>,
) : Flow<List<Counterparty>> {
    override suspend fun collect(collector: FlowCollector<List<Counterparty>>) {
        // This suspends until upstream completes, and exceptions from upstream or the downstream
        // collector reach the caller.
        upstream.collect(CounterpartiesMappingCollector(collector))
    }
}
