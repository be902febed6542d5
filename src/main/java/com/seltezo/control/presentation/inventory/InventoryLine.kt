package com.seltezo.control.presentation.inventory

import com.seltezo.control.domain.Product

/** Одна товарная позиция инвентаризации: товар + введённый фактический остаток. */
data class InventoryLine(
    val product: Product,
    /** Фактическое количество (строка ввода) */
    val actualCount: String = ""
)
