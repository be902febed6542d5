/*
 * Exposes an upstream flow of OrgUserEntity lists as a flow of User lists, and each collect call
 * goes through a new UsersMappingCollector.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.domain.User
import com.seltezo.control.data.db.OrgUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Поток сотрудников: каждый список сущностей мапится в [List] domain-моделей. */
internal class UsersMappingFlow(
    private val upstream: Flow<List<OrgUserEntity>>,
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        // This returns only when upstream completes or fails.
        upstream.collect(UsersMappingCollector(collector))
    }
}
