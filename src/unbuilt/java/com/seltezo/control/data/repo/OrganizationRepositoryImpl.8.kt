package com.seltezo.control.data.repo

import com.seltezo.control.data.db.CounterpartyDao
import com.seltezo.control.data.db.OrganizationDao
import com.seltezo.control.data.db.SyncActionDao
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.network.BikBankData
import com.seltezo.control.data.network.InnCompanyData
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.domain.OrganizationRepository
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val dao: OrganizationDao,
    private val counterpartyDao: CounterpartyDao,
    private val syncDao: SyncActionDao,
    private val json: Json,
) : OrganizationRepository {

    override suspend fun deleteCounterparty(id: Int): Result<Unit> {
        return try {
            val token = getToken()
            // A null token takes the offline branch: the delete is queued instead of sent, and the
            // call still reports success.
            if (token != null) {
                val resp = api.deleteCounterparty(token, id)
                if (!resp.status.isSuccess()) {
                    // Returns before the local delete, so the row stays in the local database when
                    // the server refuses.
                    return Result.failure(Exception(parseErrorMessage(resp.bodyAsText())))
                }
            } else {
                // Оффлайн: ставим удаление в локальную очередь синхронизации
                val payload = json.encodeToString(
                    kotlinx.serialization.serializer<Map<String, Int>>(),
                    mapOf("id" to id),
                )
                syncDao.insert(
                    SyncActionEntity(
                        type = "DELETE_COUNTERPARTY",
                        payload = payload,
                    ),
                )
                // Scheduled after the insert, so the sync run can already see the queued action.
                scheduleSync()
            }
            // Reached only after server success or after queueing, so the row disappears locally
            // in both cases.
            counterpartyDao.deleteById(id)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun lookupInn(inn: String): Result<InnCompanyData> = try {
        val token = getToken() ?: throw Exception("Offline")
        val resp = api.lookupInn(token, inn)
        if (resp.success && resp.data != null) Result.success(resp.data)
        else Result.failure(Exception("Организация не найдена"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun lookupBik(bik: String): Result<BikBankData> = try {
        val token = getToken() ?: throw Exception("Нет подключения к интернету")
        // Only digits are sent, e.g. "12 34-5" becomes "12345".
        val cleaned = bik.filter { it.isDigit() }
        val resp = api.lookupBik(token, cleaned)
        if (resp.success && resp.data != null) Result.success(resp.data)
        else Result.failure(Exception("Банк не найден"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getOrgVerification(orgId: Int): Result<OrgVerificationInfo> = try {
        val token = getToken() ?: throw Exception("Нет подключения к интернету")
        val resp = api.getOrgVerification(token, orgId)
        val dto = resp.verification ?: throw Exception("Нет данных подтверждения")
        val info = dto.toDomain(resp.ticketId) ?: throw Exception("Нет данных подтверждения")
        // Кэшируем организацию в БД, если пришла
        resp.organization?.toDomain()?.let { dao.insert(it.toEntity()) }
        Result.success(info)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
