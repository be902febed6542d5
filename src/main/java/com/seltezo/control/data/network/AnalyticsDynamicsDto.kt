/*
 * Serializable record of receipts and shipments for one date.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Missing receipts or shipments fields decode as zero.
 */
@Serializable
data class AnalyticsDynamicsDto(
    val date: String,
    val receipts: Float = 0f,
    val shipments: Float = 0f
)
