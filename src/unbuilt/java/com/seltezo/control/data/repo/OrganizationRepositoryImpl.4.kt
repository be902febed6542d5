package com.seltezo.control.data.repo

import com.seltezo.control.data.db.OrgUserDao
import com.seltezo.control.data.network.OrganizationApi
import com.seltezo.control.data.network.OrganizationUsersResponse
import com.seltezo.control.data.network.UserResponse
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.User
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val orgUserDao: OrgUserDao,
    private val json: Json
) : OrganizationRepository {

    override suspend fun getUsers(orgId: Int): Result<List<User>> {
        // This snapshot is taken before the refresh, so the fallback below reflects the cache as
        // it was then.
        val cached = orgUserDao.getByOrg(orgId)
        val cachedUsers = cached.map { it.toDomain() }
        val refreshed = refreshUsers(orgId)
        if (refreshed.isSuccess) return refreshed
        return when {
            cachedUsers.isNotEmpty() -> Result.success(cachedUsers)
            else -> refreshed
        }
    }

    override fun observeUsers(orgId: Int): Flow<List<User>> {
        return orgUserDao.observeByOrg(orgId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override suspend fun refreshUsers(orgId: Int): Result<List<User>> {
        return try {
            // Without a token no request is made, and the result comes from the cache alone.
            val token = getToken() ?: return run {
                val cached = orgUserDao.getByOrg(orgId)
                if (cached.isEmpty()) {
                    Result.failure(Exception("Нет сети для загрузки сотрудников"))
                } else {
                    Result.success(orgUserDao.getByOrg(orgId).map { it.toDomain() })
                }
            }
            val response = api.getOrganizationUsers(token, orgId)
            if (response.status.isSuccess()) {
                val responseText = response.bodyAsText()
                val parsed = parseOrganizationUsers(responseText)
                // One timestamp is shared by every row from this refresh.
                val now = System.currentTimeMillis()
                val entities = parsed.map { it.toEntity(orgId, now) }
                // Rows are written before stale ones are pruned, so the kept ids are already
                // present when the delete runs.
                orgUserDao.upsertAll(entities)
                val ids = entities.map { it.id }
                // An empty server list yields no ids to keep, so the whole organization's cache is
                // cleared instead.
                if (ids.isNotEmpty()) {
                    orgUserDao.deleteMissing(orgId, ids)
                } else {
                    orgUserDao.deleteByOrg(orgId)
                }
                Result.success(parsed)
            } else {
                // On an error status the cache wins; the error body is only read when nothing is
                // cached.
                val cached = orgUserDao.getByOrg(orgId)
                if (cached.isNotEmpty()) {
                    Result.success(cached.map { it.toDomain() })
                } else {
                    val errorBody = response.bodyAsText()
                    Result.failure(Exception(parseErrorMessage(errorBody)))
                }
            }
        } catch (e: Exception) {
            val cached = orgUserDao.getByOrg(orgId)
            val cachedUsers = cached.map { it.toDomain() }
            if (cachedUsers.isNotEmpty()) Result.success(cachedUsers) else Result.failure(e)
        }
    }

    // Accepts either a bare array of users or an object wrapping them in a users field.
    private fun parseOrganizationUsers(responseText: String): List<User> {
        return runCatching {
            json.decodeFromString<List<UserResponse>>(responseText).map { it.toDomain() }
        }.recoverCatching {
            json.decodeFromString<OrganizationUsersResponse>(responseText).users.map { it.toDomain() }
        }.getOrElse {
            // This throw lands in the catch of refreshUsers, so unparseable responses fall back to
            // cached users.
            throw Exception("Не удалось разобрать список сотрудников")
        }
    }

}
