/*
 * Keeps the tax calendar state for the active organization and lets the user copy its events into
 * tasks. At creation, load() resolves the active organization's tax system and stores generated
 * events for the current year. importToTasks() converts whatever events are in state at that
 * moment and creates them one by one. It then reports how many creations succeeded. Both methods
 * return the launched Job.
 */
package com.seltezo.control.presentation.accounting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.TaskRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TaxCalendarViewModel @Inject constructor(
    private val orgRepo: OrganizationRepository,
    private val taskRepo: TaskRepository,
    private val orgStore: ActiveOrgStore
) : ViewModel() {

    private val _state = MutableStateFlow(TaxCalendarState())
    val state: StateFlow<TaxCalendarState> = _state.asStateFlow()

    init {
        load()
    }

    fun load(): Job = viewModelScope.launch {
        // An org id that doesn't parse as an integer ends the coroutine without touching state.
        val orgId = orgStore.orgId.value.toIntOrNull() ?: return@launch
        // A failed fetch also leaves state as it was. An unmatched id yields a null taxSystem, so
        // only the common events are generated.
        val orgs = orgRepo.getOrganizations().getOrNull() ?: return@launch
        val org = orgs.find { it.id == orgId }
        val taxSystem = org?.taxSystem
        val events = TaxCalendarGenerator.generateYearEvents(taxSystem, orgId)
        _state.update { it.copy(taxSystem = taxSystem, events = events) }
    }

    fun importToTasks(): Job = viewModelScope.launch {
        val orgId = orgStore.orgId.value.toIntOrNull() ?: return@launch
        // Clears any earlier count so it doesn't show during this run.
        _state.update { it.copy(isImporting = true, message = null) }

        // If load() hasn't finished yet, the list is empty and the message reports zero.
        val tasks = TaxCalendarGenerator.toAccountingTasks(_state.value.events, orgId)
        var imported = 0
        tasks.forEach { task ->
            val result = taskRepo.createTask(task)
            // A failure doesn't stop the loop; for example, 24 events with 2 failures report 22.
            if (result.isSuccess) imported++
        }
        _state.update { it.copy(isImporting = false, message = "Добавлено задач: $imported") }
    }
}
