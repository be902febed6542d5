/*
 * Declares the calls the app uses to manage organizations and what hangs off them: members,
 * warehouses, counterparties and verification, all keyed by Int ids. Every suspend call hands back
 * a Result, so callers branch on success or failure. observeUsers and observeCounterparties are
 * plain functions returning Flows for ongoing updates. The three verification-changing calls
 * return the organization, and two of them pair it with fresh verification info.
 */
package com.seltezo.control.domain

import com.seltezo.control.data.network.BikBankData
import com.seltezo.control.data.network.InnCompanyData
import kotlinx.coroutines.flow.Flow

/**
 * Organizations, their members, warehouses, counterparties and verification.
 */
interface OrganizationRepository {
    // Organizations
    suspend fun getOrganizations(): Result<List<Organization>>
    suspend fun createOrganization(org: Organization): Result<Organization>
    suspend fun getOrganization(id: Int): Result<Organization>
    suspend fun updateOrganization(id: Int, org: Organization): Result<Organization>
    /**
     * id 0 creates the organization, any other id updates it.
     */
    suspend fun upsertOrganization(org: Organization): Result<Organization>
    suspend fun deleteOrganization(id: Int): Result<Unit>
    suspend fun lookupInn(inn: String): Result<InnCompanyData>
    suspend fun lookupBik(bik: String): Result<BikBankData>
    /**
     * Success carries the new code as a String.
     */
    suspend fun regenerateInviteCode(orgId: Int): Result<String>
    suspend fun shareOrganization(id: Int, email: String): Result<Unit>
    suspend fun getOrganizationStats(id: Int): Result<Statistics>
    // Members
    suspend fun getUsers(orgId: Int): Result<List<User>>
    /**
     * Not suspending; returns a Flow of user lists, unlike getUsers, which yields a single Result.
     */
    fun observeUsers(orgId: Int): Flow<List<User>>
    suspend fun refreshUsers(orgId: Int): Result<List<User>>
    suspend fun removeUser(orgId: Int, userId: Int): Result<Unit>
    /**
     * role is "user" when the caller omits it.
     */
    suspend fun addUserToOrganization(orgId: Int, userId: Int, role: String = "user"): Result<Unit>
    suspend fun updateUserRole(orgId: Int, userId: Int, role: String): Result<Unit>
    // Warehouses
    suspend fun getWarehouses(orgId: Int): Result<List<OrgWarehouse>>
    /**
     * Success carries a list of warehouses rather than only the created one.
     */
    suspend fun createWarehouse(orgId: Int, name: String): Result<List<OrgWarehouse>>
    // Counterparties
    suspend fun getCounterparties(orgId: Int): Result<List<Counterparty>>
    fun observeCounterparties(orgId: Int): Flow<List<Counterparty>>
    suspend fun addCounterparty(cp: Counterparty): Result<Counterparty>
    suspend fun upsertCounterparty(cp: Counterparty): Result<Counterparty>
    suspend fun updateCounterparty(cp: Counterparty): Result<Counterparty>
    suspend fun deleteCounterparty(id: Int): Result<Unit>
    // Verification
    suspend fun getOrgVerification(orgId: Int): Result<OrgVerificationInfo>
    /**
     * Success pairs the organization with its verification info, so both can be refreshed from one
     * call.
     */
    suspend fun requestOrgVerification(orgId: Int): Result<Pair<Organization, OrgVerificationInfo>>
    suspend fun markOrgVerificationPaid(orgId: Int): Result<Pair<Organization, OrgVerificationInfo>>
    suspend fun adminConfirmOrgVerification(orgId: Int): Result<Organization>
    // Other
    suspend fun exportAnalytics(orgId: Int, period: String): Result<String>
}
