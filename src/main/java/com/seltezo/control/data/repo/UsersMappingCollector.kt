package com.seltezo.control.data.repo

import com.seltezo.control.domain.User
import com.seltezo.control.data.db.OrgUserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Маппит List<OrgUserEntity> → List<User>.
 */
internal class UsersMappingCollector(
    private val downstream: FlowCollector<List<User>>,
) : FlowCollector<List<OrgUserEntity>> {
    override suspend fun emit(value: List<OrgUserEntity>) {
        // Element order and list size are kept by map.
        downstream.emit(value.map { it.toDomain() })
    }
}
