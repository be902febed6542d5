/*
 * Serializable counterparty record with contact and bank details. Only name is required, and the
 * SerialName annotations map the snake_case keys.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields left at their null default are left out of the encoded JSON unless the Json instance sets
 * encodeDefaults.
 */
@Serializable
data class CounterpartyApiRequest(
    val id: Int? = null,
    @SerialName("organization_id") val organizationId: Int? = null,
    val name: String,
    val inn: String? = null,
    val kpp: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val bik: String? = null,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("corr_account") val corrAccount: String? = null,
    @SerialName("bank_account") val bankAccount: String? = null
)
