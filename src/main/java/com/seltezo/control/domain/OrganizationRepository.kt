package com.seltezo.control.domain

/**
 * Every call returns Result<Any?>, so callers cast the payload themselves, and a success may still
 * hold null.
 */
interface OrganizationRepository {
    // Organizations
    suspend fun getOrganizations(): Result<List<Organization>>
    suspend fun createOrganization(org: Organization): Result<Any?>
    /**
     * Organization ids are Int here but String in LocalDocumentRepository, so callers must convert
     * between them.
     */
    suspend fun getOrganization(orgId: Int): Result<Any?>
    suspend fun updateOrganization(orgId: Int, org: Organization): Result<Any?>
    suspend fun deleteOrganization(orgId: Int): Result<Any?>
    suspend fun lookupInn(inn: String): Result<Any?>
    suspend fun regenerateInviteCode(orgId: Int): Result<Any?>
    suspend fun shareOrganization(orgId: Int, email: String): Result<Any?>
    suspend fun getOrganizationStats(orgId: Int): Result<Any?>
    // Members
    suspend fun getUsers(orgId: Int): Result<Any?>
    suspend fun removeUser(orgId: Int, userId: Int): Result<Any?>
    /**
     * role is "user" unless another role is given.
     */
    suspend fun addUserToOrganization(orgId: Int, userId: Int, role: String = "user"): Result<Any?>
    suspend fun updateUserRole(orgId: Int, userId: Int, role: String): Result<Any?>
    // Counterparties
    suspend fun getCounterparties(orgId: Int): Result<Any?>
    suspend fun addCounterparty(cp: Counterparty): Result<Any?>
    suspend fun upsertCounterparty(cp: Counterparty): Result<Any?>
    suspend fun updateCounterparty(cp: Counterparty): Result<Any?>
    suspend fun deleteCounterparty(cpId: Int): Result<Any?>
    // Other
    suspend fun exportAnalytics(orgId: Int): Result<Any?>
}
