/*
 * Holds everything the organizations screen shows in one immutable snapshot: organizations,
 * counterparties, warehouses, per-organization statistics keyed by Int, and subscription and user
 * details. It also carries the flags, nullable ids and form states for the organization and
 * counterparty forms, the share and delete dialogs, the INN/BIK lookups and verification. Because
 * it is a data class, a changed state is built with copy(), and any field not named keeps its
 * current value.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.data.network.SubscriptionStatusDto
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.OrgVerificationInfo
import com.seltezo.control.domain.OrgWarehouse
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Statistics

/**
 * Every field has a default, so OrganizationsState() is an idle screen: not loading, with empty
 * lists and map, tab 0, role "user", and every nullable id, dialog target and message set to null.
 */
data class OrganizationsState(
    val isLoading: Boolean = false,
    val items: List<Organization> = emptyList(),
    val counterparties: List<Counterparty> = emptyList(),
    val nameSuggestions: List<String> = emptyList(),
    val selectedOrganizationId: Int? = null,
    val currentUserId: Int? = null,
    val userEmail: String = "",
    val subscriptionIsActive: Boolean = false,
    val subscription: SubscriptionStatusDto? = null,
    val orgWarehouses: List<OrgWarehouse> = emptyList(),
    val newWarehouseName: String = "",
    val isAddingWarehouse: Boolean = false,
    val userRole: String = "user",
    val stats: Map<Int, Statistics> = emptyMap(),
    val error: String? = null,
    val showForm: Boolean = false,
    val editingId: Int? = null,
    val form: OrganizationFormState = OrganizationFormState(),
    val showShareDialog: Boolean = false,
    val shareEmail: String = "",
    val sharingOrgId: Int? = null,
    val deleteConfirmationOrg: Organization? = null,
    val selectedTab: Int = 0,
    val lookupLoadingInn: Boolean = false,
    val lookupLoadingBik: Boolean = false,
    val isSaving: Boolean = false,
    val formError: String? = null,
    val showCounterpartyForm: Boolean = false,
    val editingCounterpartyId: Int? = null,
    val counterpartyForm: CounterpartyFormState = CounterpartyFormState(),
    val isSavingCounterparty: Boolean = false,
    val counterpartyError: String? = null,
    val lookupLoadingCounterpartyInn: Boolean = false,
    val lookupLoadingCounterpartyBik: Boolean = false,
    val verificationOrg: Organization? = null,
    val verificationInfo: OrgVerificationInfo? = null,
    val verificationInfoLoading: Boolean = false,
    val verificationMessage: String? = null
)
