package com.seltezo.control.presentation.customerorders

import com.seltezo.control.domain.CustomerOrder

/**
 * Starts loading with no order; message carries a one-off success text.
 */
data class CustomerOrderDetailState(
    val isLoading: Boolean = true,
    val order: CustomerOrder? = null,
    val isSaving: Boolean = false,
    val error: String? = null,
    val message: String? = null
)
