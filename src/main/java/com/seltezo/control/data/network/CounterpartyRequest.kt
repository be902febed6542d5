/*
 * Serializable counterparty payload: a required name, plus optional tax identifiers and address.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CounterpartyRequest(
    val name: String,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null
)
