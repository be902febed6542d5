package com.seltezo.control.domain

/**
 * All four figures are Int, so totalValue holds no fractional part.
 */
data class Statistics(
    val totalProducts: Int,
    val totalItems: Int,
    val totalValue: Int,
    val operationsCount: Int
)
