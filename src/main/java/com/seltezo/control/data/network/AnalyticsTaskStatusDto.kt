/*
 * Holds one labelled count, decoding a missing count as zero.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsTaskStatusDto(
    val label: String,
    val count: Int = 0,
)
