package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmDocumentType
import com.seltezo.control.domain.Organization

/**
 * State of the EDM list screen.
 */
data class EdmListState(
    val documents: List<EdmDocument> = emptyList(),
    val documentTypes: Map<String, EdmDocumentType> = emptyMap(),
    val templateVariants: Map<String, String> = emptyMap(),
    val organizations: List<Organization> = emptyList(),
    val isLoading: Boolean = false,
    /** Первичная подгрузка справочников/организаций (`isLoading` — список документов). */
    val isMetaLoading: Boolean = false,
    val statusFilter: String? = null,
    val searchQuery: String = "",
    val documentTypeFilter: String? = null,
    val error: String? = null,
    val organizationId: Int = 0,
    val selectedOrganizationId: String = "",
    val selectionMode: Boolean = false,
    val selectedIds: Set<Long> = emptySet(),
) {
    /** true когда активен хоть один фильтр (поиск, статус или тип). */
    val hasActiveFilters: Boolean
        get() = searchQuery.isNotBlank() || statusFilter != null || documentTypeFilter != null
}
