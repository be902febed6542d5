/*
 * Exposes the active organisation's warehouse documents, narrowed by status, as one state stream.
 * Changing the org or the filter recomputes it, and cancel or delete only write to the repository.
 */
package com.seltezo.control.presentation.documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.WarehouseDocumentRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocumentsViewModel @Inject constructor(
    private val repo: WarehouseDocumentRepository,
    private val orgStore: ActiveOrgStore,
) : ViewModel() {

    /**
     * Filter key; any value other than "draft" or "posted" falls through to showing every
     * document.
     */
    private val _filter = MutableStateFlow("all")

    /**
     * A blank org id yields an empty list, and flatMapLatest drops the previous org's stream
     * whenever the id changes.
     */
    val state: StateFlow<DocumentsState> = combine(
        orgStore.orgId.flatMapLatest { orgId ->
            if (orgId.isBlank()) flowOf(emptyList()) else repo.observeDocuments(orgId)
        },
        _filter,
    ) { docs, filter ->
        val filtered = when (filter) {
            "draft" -> docs.filter { it.status == "draft" }
            "posted" -> docs.filter { it.status == "posted" }
            else -> docs
        }
        DocumentsState(documents = filtered, filter = filter)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DocumentsState())

    /**
     * No check is made: for example, "archived" sets state.filter to "archived" but still shows
     * all documents.
     */
    fun setFilter(f: String) { _filter.value = f }

    fun cancel(id: Long) = viewModelScope.launch { repo.markCancelled(id) }

    fun delete(id: Long) = viewModelScope.launch { repo.delete(id) }
}
