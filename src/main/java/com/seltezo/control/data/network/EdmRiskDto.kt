/*
 * One risk entry; decoding fails if level or message is missing.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EdmRiskDto(
    val level: String,
    val message: String,
)
