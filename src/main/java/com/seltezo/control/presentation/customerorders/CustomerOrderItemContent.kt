package com.seltezo.control.presentation.customerorders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seltezo.control.domain.CustomerOrder

internal class CustomerOrderItemContent(
    private val items: List<CustomerOrder>,
    private val onOpenOrder: (Int) -> Unit,
) {
    /**
     * Draws the order card at index; scope is accepted but not used here.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or this throws IndexOutOfBoundsException.
        val order = items[index]
        // The click action is recreated only when the callback or the order changes.
        val function = remember(onOpenOrder, order) { { onOpenOrder(order.id) } }
        CustomerOrderCard(order, function)
    }
}
