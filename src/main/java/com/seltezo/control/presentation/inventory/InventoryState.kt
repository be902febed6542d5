package com.seltezo.control.presentation.inventory

/** Состояние экрана инвентаризации. */
data class InventoryState(
    val lines: List<InventoryLine> = emptyList(),
    val isSaving: Boolean = false,
    val message: String? = null,
    val error: String? = null
)
