/*
 * Holds an organization's verification state, payment details and permitted actions, decoded from
 * JSON by kotlinx.serialization with snake_case keys mapped to Kotlin properties.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a response that omits any key still decodes, and missing
 * requisites or ticket id stay null.
 */
@Serializable
data class OrgVerificationInfoDto(
    val verified: Boolean = false,
    @SerialName("verification_status") val verificationStatus: String = "none",
    @SerialName("payment_purpose") val paymentPurpose: String = "",
    val amount: Int = 100,
    val requisites: OrgVerificationRequisitesDto? = null,
    @SerialName("can_request") val canRequest: Boolean = false,
    @SerialName("can_mark_paid") val canMarkPaid: Boolean = false,
    @SerialName("verification_ticket_id") val verificationTicketId: Int? = null
)
