package com.seltezo.control.data.repo

import com.seltezo.control.data.db.CounterpartyDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrganizationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val counterpartyDao: CounterpartyDao,
    private val syncDao: SyncActionDao,
    private val json: Json
) : OrganizationRepository {

    override fun observeCounterparties(orgId: Int): Flow<List<Counterparty>> {
        return counterpartyDao.observeAll(orgId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override suspend fun addCounterparty(cp: Counterparty): Result<Counterparty> {
        return upsertCounterparty(cp)
    }

    override suspend fun upsertCounterparty(cp: Counterparty): Result<Counterparty> {
        return try {
            // 1) Подбираем id существующей записи (если обновляем)
            val innDigits = cp.inn?.filter(Char::isDigit)?.takeIf { it.length == 10 || it.length == 12 }
            val nameNorm = cp.name.trim().takeIf { it.isNotBlank() }
            // A lookup runs only for records without a positive id. INN is preferred over name,
            // and an INN counts only with 10 or 12 digits after stripping the rest, so "77-07
            // 083893" becomes "7707083893".
            val resolvedId: Int? = if (cp.id <= 0) {
                when {
                    !innDigits.isNullOrBlank() -> counterpartyDao.findByInn(cp.organizationId, innDigits)?.id
                    !nameNorm.isNullOrBlank() -> counterpartyDao.findByName(cp.organizationId, nameNorm)?.id
                    else -> null
                }
            } else null

            val normalized = if (resolvedId != null && resolvedId > 0) cp.copy(id = resolvedId) else cp
            val token = getToken()
            if (token == null) {
                // With no token the record is kept locally under an id built from epoch seconds;
                // 1_700_000_000_123 ms gives 1_700_000_000, which fits in Int. Two offline adds in
                // the same second get the same id.
                val localId = if (normalized.id > 0) normalized.id else (System.currentTimeMillis() / 1000).toInt()
                val offlineEntity = normalized.copy(id = localId)
                counterpartyDao.insert(offlineEntity.toLocalEntity(isSynced = false))
                val payload = json.encodeToString(offlineEntity)
                // The action type is "ADD_COUNTERPARTY" even when an existing id was found, and
                // the payload carries the local id.
                val action = SyncActionEntity(actionType = "ADD_COUNTERPARTY", payloadJson = payload)
                syncDao.insert(action)
                scheduleSync()
                Result.success(offlineEntity)
            } else {
                val req = normalized.toApiRequest()
                // A positive id calls update; otherwise the server creates the record.
                val response = if (normalized.id > 0) {
                    api.updateCounterparty(token, normalized.id, req)
                } else {
                    api.addCounterparty(token, req)
                }
                val saved = response.toDomain(normalized.organizationId)
                // The server's copy replaces the local row and is marked synced.
                counterpartyDao.insert(saved.toLocalEntity(isSynced = true))
                Result.success(saved)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateCounterparty(cp: Counterparty): Result<Counterparty> {
        return upsertCounterparty(cp)
    }
}
