/*
 * Holds the payment requisites for organization verification as a kotlinx.serialization model that
 * maps snake_case JSON keys to camelCase properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All eight properties have defaults, so JSON with absent keys still decodes.
 */
@Serializable
data class OrgVerificationRequisitesDto(
    val amount: Int = 100,
    val currency: String = "RUB",
    @SerialName("bank_account") val bankAccount: String = "",
    @SerialName("bank_name") val bankName: String = "",
    val bik: String = "",
    @SerialName("corr_account") val corrAccount: String = "",
    @SerialName("recipient_name") val recipientName: String = "",
    val inn: String = "",
)
