package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

// ── Org Branding Response ─────────────────────────────────────────────────

@Serializable
data class OrgBrandingResponse(
    val success: Boolean = true,
    val branding: OrgBrandingDto
)
