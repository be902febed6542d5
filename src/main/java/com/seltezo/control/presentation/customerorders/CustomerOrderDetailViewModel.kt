/*
 * Loads one customer order, using the id from the navigation arguments, into a single observable
 * state, and lets the screen toggle items as collected and complete the order through the
 * repository. The constructor calls load once. Toggling and completing do nothing until an order
 * is loaded. A toggle shows its change at once, then takes the repository's saved order, or falls
 * back to the order as it was before the toggle if the save fails.
 */
package com.seltezo.control.presentation.customerorders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.CustomerOrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerOrderDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: CustomerOrderRepository,
) : ViewModel() {

    /**
     * The argument may arrive as a string or as a number, so it is turned into a string and
     * parsed; a missing or non-numeric value becomes 0, which load reports as an invalid order.
     */
    private val orderId: Int =
        savedStateHandle.get<Any>("orderId")?.toString()?.toIntOrNull() ?: 0

    private val _state = MutableStateFlow(CustomerOrderDetailState())
    val state: StateFlow<CustomerOrderDetailState> = _state.asStateFlow()

    init { load() }

    fun load() {
        // A zero id sets the error and never calls the repository.
        if (orderId == 0) {
            _state.update { it.copy(isLoading = false, error = "Некорректный заказ") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            orderRepository.getOrder(orderId)
                .onSuccess { order ->
                    _state.update { it.copy(isLoading = false, order = order, error = null) }
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.localizedMessage ?: "Не удалось загрузить") }
                }
        }
    }

    fun toggleItemCollected(itemId: String) {
        val order = _state.value.order ?: return
        // Orders that are collected or cancelled cannot be edited.
        if (order.status == "collected" || order.status == "cancelled") return

        // Only the item with a matching id is flipped; an unknown id leaves the items as they are,
        // but the status is still recomputed and the items are still saved.
        val updatedItems = order.items.map { item ->
            if (item.id == itemId) item.copy(collected = !item.collected) else item
        }
        // Collection is in progress as soon as at least one item is collected
        val newStatus = if (updatedItems.any { it.collected }) "collecting" else "pending"
        // For example, unchecking the only collected item sets the status back to "pending".
        val updatedOrder = order.copy(items = updatedItems, status = newStatus)
        // The change shows at once, before the save finishes.
        _state.update { it.copy(order = updatedOrder, error = null, isSaving = true) }
        viewModelScope.launch {
            // The order captured before the toggle is what gets restored on failure.
            orderRepository.updateItems(order.id, updatedItems)
                .onSuccess { saved ->
                    _state.update { it.copy(order = saved, isSaving = false) }
                }
                .onFailure { e ->
                    _state.update { it.copy(order = order, error = e.localizedMessage, isSaving = false) }
                }
        }
    }

    fun completeOrder() {
        val order = _state.value.order ?: return
        // The check runs locally, so an incomplete order never reaches the repository.
        if (!order.allCollected) {
            _state.update { it.copy(error = "Отметьте все позиции как собранные") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(error = null, isSaving = true) }
            orderRepository.completeOrder(order.id)
                .onSuccess { completed ->
                    _state.update {
                        // The success message is set only after completion succeeds.
                        it.copy(
                            order = completed,
                            isSaving = false,
                            error = null,
                            message = "Заказ собран",
                        )
                    }
                }
                .onFailure { e ->
                    _state.update { it.copy(error = e.localizedMessage ?: "Ошибка", isSaving = false) }
                }
        }
    }
}
