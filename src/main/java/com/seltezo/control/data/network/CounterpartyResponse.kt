/*
 * Serializable counterparty record; SerialName maps snake_case JSON keys onto camelCase
 * properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only id, organization_id and name; absent fields take their defaults, null or
 * false for verified.
 */
@Serializable
data class CounterpartyResponse(
    val id: Int,
    @SerialName("organization_id")
    val organizationId: Int,
    val name: String,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val bik: String? = null,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("corr_account") val corrAccount: String? = null,
    @SerialName("bank_account") val bankAccount: String? = null,
    val verified: Boolean = false
)
