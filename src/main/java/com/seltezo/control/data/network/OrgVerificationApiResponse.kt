package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Org Verification API Response ─────────────────────────────────────────

@Serializable
data class OrgVerificationApiResponse(
    val success: Boolean = true,
    val organization: OrganizationResponse? = null,
    val verification: OrgVerificationInfoDto? = null,
    @SerialName("ticket_id") val ticketId: Int? = null,
    val error: String? = null
)
