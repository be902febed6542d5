package com.seltezo.control.domain

/**
 * All four figures are Int, so total_value holds no fractional part.
 */
data class Statistics(
    val total_products: Int,
    val total_items: Int,
    val total_value: Int,
    val operations_count: Int
)
