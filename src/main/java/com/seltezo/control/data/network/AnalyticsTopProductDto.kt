/*
 * Decodes a named product; absent numbers become zero and unit "шт".
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsTopProductDto(
    val name: String,
    val value: Float = 0f,
    val quantity: Float = 0f,
    val unit: String = "шт",
)
