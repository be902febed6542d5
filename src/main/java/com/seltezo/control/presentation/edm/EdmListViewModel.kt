/*
 * Holds the document list screen's state for the active organization, exposing a read-only
 * StateFlow backed by a private MutableStateFlow that every action changes through atomic update
 * calls. On creation it fetches organizations and metadata, then follows the organization store,
 * and each numeric id triggers a document load. Filter, clear and refresh actions write their
 * fields into state before calling load, which reads them back from a state snapshot, so that
 * order matters. Single and bulk deletes edit the held list locally instead of reloading.
 */
package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.utils.NetworkErrorParser
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class EdmListViewModel @Inject constructor(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository,
    private val orgStore: ActiveOrgStore
) : ViewModel() {

    private val _state = MutableStateFlow(EdmListState())
    val state: StateFlow<EdmListState> = _state.asStateFlow()

    /**
     * Tracks the latest document load so that load can cancel it before starting another, which
     * keeps an older response from overwriting results for newer filters.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            orgRepository.getOrganizations().onSuccess { orgs ->
                _state.update { it.copy(organizations = orgs) }
            }
        }
        // Runs alongside the organizations fetch above, so either may finish first.
        loadMeta()
        // Follow the active organization and reload its documents when it is numeric.
        viewModelScope.launch {
            orgStore.orgId.collect { selected ->
                _state.update { it.copy(selectedOrganizationId = selected) }
                // A non-numeric id is still stored as selected but keeps the previous
                // organizationId and documents; for example "12" loads organization 12, while
                // "all" stops after the first update.
                val orgId = selected.toIntOrNull() ?: return@collect
                _state.update { it.copy(organizationId = orgId) }
                load(orgId)
            }
        }
    }

    fun loadMeta() {
        viewModelScope.launch {
            _state.update { it.copy(isMetaLoading = true) }
            // On success, an empty list from the server falls back to EdmDefaults for that list
            // alone; on failure both defaults are used and any existing error is left as it was.
            repository.getMeta()
                .onSuccess { (docTypes, variants) ->
                    _state.update {
                        it.copy(
                            documentTypes = docTypes.ifEmpty { EdmDefaults.documentTypes },
                            templateVariants = variants.ifEmpty { EdmDefaults.templateVariants },
                            isMetaLoading = false,
                            error = null
                        )
                    }
                }
                .onFailure {
                    _state.update {
                        it.copy(
                            documentTypes = EdmDefaults.documentTypes,
                            templateVariants = EdmDefaults.templateVariants,
                            isMetaLoading = false
                        )
                    }
                }
        }
    }

    fun onSelectOrganization(id: String) {
        // State changes and loading happen later, through the orgStore collector in init.
        orgStore.setOrg(id)
    }

    fun setStatusFilter(status: String?) {
        _state.update { it.copy(statusFilter = status) }
        // If organizationId is still 0, load returns at once and the filter is only stored.
        load(_state.value.organizationId)
    }

    fun applyFilters(
        searchQuery: String,
        status: String?,
        documentType: String?
    ) {
        _state.update {
            it.copy(
                statusFilter = status,
                searchQuery = searchQuery.trim(),
                documentTypeFilter = documentType
            )
        }
        load(_state.value.organizationId)
    }

    fun clearFilters() {
        _state.update {
            it.copy(
                statusFilter = null,
                searchQuery = "",
                documentTypeFilter = null
            )
        }
        load(_state.value.organizationId)
    }

    fun refresh() {
        load(_state.value.organizationId)
    }

    fun deleteDocument(id: Long, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repository.deleteDocument(id)
                .onSuccess {
                    _state.update { s ->
                        s.copy(
                            documents = s.documents.filter { it.id != id },
                            isLoading = false,
                            selectedIds = s.selectedIds - id
                        )
                    }
                    onSuccess()
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }

    /**
     * Only failures touch state; the bytes go straight to onReady and no loading flag is set.
     */
    fun downloadExport(documentId: Long, format: String = "pdf", onReady: (ByteArray) -> Unit) {
        viewModelScope.launch {
            repository.downloadExport(documentId, format)
                .onSuccess(onReady)
                .onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    fun enterSelectionMode(id: Long) {
        _state.update { it.copy(selectionMode = true, selectedIds = setOf(id)) }
    }

    fun toggleSelection(id: Long) {
        _state.update {
            val next = it.selectedIds.toMutableSet()
            if (id in next) next.remove(id) else next.add(id)
            // Deselecting the last id leaves selection mode, so {5} toggled on 5 becomes empty
            // with selectionMode false.
            if (next.isEmpty()) it.copy(selectionMode = false, selectedIds = emptySet())
            else it.copy(selectionMode = true, selectedIds = next)
        }
    }

    fun selectAll() {
        // Only documents currently held in state are selected, not everything on the server.
        _state.update { it.copy(selectionMode = true, selectedIds = it.documents.map { d -> d.id }.toSet()) }
    }

    fun exitSelectionMode() {
        _state.update { it.copy(selectionMode = false, selectedIds = emptySet()) }
    }

    fun deleteSelected(onSuccess: () -> Unit = {}) {
        // The ids are copied before launching, so selection changes made during the deletes do not
        // affect which ids are processed.
        val ids = _state.value.selectedIds.toList()
        if (ids.isEmpty()) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            var failures = 0
            val deleted = mutableSetOf<Long>()
            // Deletes run one after another, each waiting for the previous one, and a failure does
            // not stop the rest.
            ids.forEach { id ->
                repository.deleteDocument(id).onSuccess { deleted += id }.onFailure { failures++ }
            }
            // Only ids whose delete succeeded leave the list.
            _state.update { s ->
                s.copy(
                    documents = s.documents.filter { it.id !in deleted },
                    isLoading = false,
                    selectionMode = false,
                    selectedIds = emptySet()
                )
            }
            if (failures > 0) {
                // With 3 selected and 1 failing, this reports 1 of 3; the failed document stays in
                // the list.
                _state.update { it.copy(error = "Не удалось удалить $failures из ${ids.size} документов") }
            }
            // Called even when some deletes failed.
            onSuccess()
        }
    }

    private fun load(orgId: Int) {
        if (orgId == 0) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Filters are read from this snapshot, which is why callers update state before
            // calling load.
            val currentState = _state.value
            _state.update { it.copy(isLoading = true, error = null) }

            val query = currentState.searchQuery.ifBlank { null }
            repository.getDocuments(orgId, query, currentState.statusFilter)
                .onSuccess { docs ->
                    ensureActive()
                    // The document type filter is applied locally after the server responds; a
                    // null filter keeps every document.
                    val filtered = currentState.documentTypeFilter?.let { type ->
                        docs.filter { it.documentType == type }
                    } ?: docs
                    _state.update { it.copy(documents = filtered, isLoading = false) }
                }
                .onFailure { e ->
                    ensureActive()
                    _state.update { it.copy(isLoading = false, error = NetworkErrorParser.fromThrowable(e)) }
                }
        }
    }
}
