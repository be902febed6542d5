/*
 * Keeps an inventory count screen's state by combining the observed product list with per-product
 * typed counts, showing each product's stock until the user types a value. apply() parses those
 * typed strings and sends them for the active organization to the inventory repository, setting
 * the saving, message and error flows around the call. The combined state runs only while
 * collected and stays active for 5 seconds after the last collector leaves.
 */
package com.seltezo.control.presentation.inventory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.InventoryRepository
import com.seltezo.control.domain.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InventoryViewModel @Inject constructor(
    private val productRepo: ProductRepository,
    private val inventoryRepo: InventoryRepository,
    private val orgStore: ActiveOrgStore,
) : ViewModel() {

    /** productId -> ввод факта (строка). */
    private val counts = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _saving = MutableStateFlow(false)
    private val _message = MutableStateFlow<String?>(null)
    private val _error = MutableStateFlow<String?>(null)

    val state: StateFlow<InventoryState> = combine(
        productRepo.observeProducts(), counts, _saving, _message, _error,
    ) { products, cnt, saving, msg, err ->
        InventoryState(
            lines = products.map { InventoryLine(it, cnt[it.id] ?: it.stock.toString()) },
            isSaving = saving,
            message = msg,
            error = err,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InventoryState())

    fun onCountChange(productId: String, value: String) {
        // Пропускаем только цифры и точку.
        val filtered = value.filter { it.isDigit() || it == '.' }
        // Repeated dots survive the filter, so "1.2.3" is stored as typed and then skipped by
        // apply() because it does not parse.
        counts.update { it + (productId to filtered) }
    }

    fun apply() = viewModelScope.launch {
        val orgId = orgStore.orgId.value
        if (orgId.isBlank()) { _error.value = "Выберите организацию"; return@launch }
        _saving.value = true
        _error.value = null
        _message.value = null

        // Only entries the user edited are sent, so untouched products keep their shown stock and
        // are not corrected; unparsable strings such as "" or "." are dropped.
        val factMap = counts.value.mapNotNull { (pid, raw) ->
            raw.toFloatOrNull()?.let { pid to it }
        }.toMap()
        // Reached when nothing was edited or no entry parsed.
        if (factMap.isEmpty()) {
            _error.value = "Укажите фактические остатки"
            _saving.value = false
            return@launch
        }
        inventoryRepo.applyCounts(orgId, factMap)
            .onSuccess { _message.value = "Скорректировано позиций: $it" }
            .onFailure { _error.value = it.localizedMessage }
        // Runs after either success or failure, since neither handler returns early.
        _saving.value = false
    }

    fun refresh() = viewModelScope.launch { productRepo.refresh() }
}
