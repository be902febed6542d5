/*
 * Holds counterparty details decoded from JSON, and any of them may be absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is missing.
 */
@Serializable
data class RecognizedCounterparty(
    val id: Int? = null,
    val name: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null
)
