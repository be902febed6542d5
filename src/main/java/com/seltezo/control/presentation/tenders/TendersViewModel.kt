/*
 * Holds the tenders screen state in one StateFlow and drives searches, favorites and saved filter
 * templates through the repository. Filter edits, template applies and tab switches all lead to
 * search, which cancels any earlier search job before starting a new one. Query and filter edits
 * wait 500 ms before querying, so rapid typing leads to one request, while template applies, tab
 * switches and the initial load query at once. Saving or deleting a template reloads the template
 * list on success.
 */
package com.seltezo.control.presentation.tenders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.SearchTemplate
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter
import com.seltezo.control.domain.TenderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TendersViewModel @Inject constructor(
    private val repository: TenderRepository
) : ViewModel() {

    private val _state = MutableStateFlow(TendersState())
    val state: StateFlow<TendersState> = _state.asStateFlow()

    /**
     * Each search call replaces this job, so a newer search can cancel one still waiting out its
     * debounce delay.
     */
    private var searchJob: Job? = null

    init {
        loadTemplates()
        search(debounce = false)
    }

    fun loadTemplates() {
        viewModelScope.launch {
            repository.getTemplates()
                .onSuccess { templates -> _state.update { it.copy(templates = templates) } }
        }
    }

    fun onQueryChange(q: String) {
        _state.update { s -> s.copy(filter = s.filter.copy(query = q)) }
        search(debounce = true)
    }

    fun updateFilter(update: (TenderFilter) -> TenderFilter) {
        _state.update { s -> s.copy(filter = update(s.filter)) }
        search(debounce = true)
    }

    fun applyTemplate(template: SearchTemplate) {
        _state.update { it.copy(filter = template.filter, isFilterPanelVisible = false) }
        search(debounce = false)
    }

    fun toggleFilterPanel() {
        _state.update { it.copy(isFilterPanelVisible = !it.isFilterPanelVisible) }
    }

    /**
     * Only tabs 0 and 1 touch the filter: 0 clears onlyFavorites and 1 sets it, each followed by
     * an immediate search. Any other index only records the selection.
     */
    fun selectTab(tab: Int) {
        _state.update { it.copy(selectedTab = tab) }
        if (tab == 0) {
            _state.update { s -> s.copy(filter = s.filter.copy(onlyFavorites = false)) }
            search(debounce = false)
        }
        if (tab == 1) {
            _state.update { s -> s.copy(filter = s.filter.copy(onlyFavorites = true)) }
            search(debounce = false)
        }
    }

    fun search(debounce: Boolean = true) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (debounce) delay(500)
            _state.update { it.copy(isLoading = true, error = null) }
            // The filter is read after the delay, so edits made during the wait are included in
            // this query.
            repository.search(_state.value.filter)
                .onSuccess { tenders -> _state.update { it.copy(items = tenders, isLoading = false) } }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.localizedMessage) } }
        }
    }

    fun toggleFavorite(tender: Tender) {
        viewModelScope.launch {
            // On success only the item with the matching id has isFavorite flipped in place,
            // without a new search. On failure the list stays unchanged.
            repository.toggleFavorite(tender.id).onSuccess { _ ->
                _state.update { s ->
                    val updated = s.items.map {
                        if (it.id == tender.id) it.copy(isFavorite = !it.isFavorite) else it
                    }
                    s.copy(items = updated)
                }
            }
        }
    }

    fun showSaveTemplateDialog() {
        // The name is cleared on each opening, so text from an earlier entry does not carry over.
        _state.update { it.copy(isSaveDialogVisible = true, newTemplateName = "") }
    }

    fun hideSaveTemplateDialog() {
        _state.update { it.copy(isSaveDialogVisible = false) }
    }

    fun updateTemplateName(name: String) {
        _state.update { it.copy(newTemplateName = name) }
    }

    fun saveTemplate() {
        val name = _state.value.newTemplateName
        // A blank or whitespace-only name returns without saving and leaves the dialog open.
        if (name.isBlank()) return
        viewModelScope.launch {
            val template = SearchTemplate(name = name, filter = _state.value.filter)
            repository.saveTemplate(template).onSuccess {
                loadTemplates()
                // The dialog closes only after a successful save. On failure it stays open with
                // the typed name.
                hideSaveTemplateDialog()
            }
        }
    }

    fun deleteTemplate(id: Int) {
        viewModelScope.launch {
            repository.deleteTemplate(id).onSuccess { loadTemplates() }
        }
    }
}
