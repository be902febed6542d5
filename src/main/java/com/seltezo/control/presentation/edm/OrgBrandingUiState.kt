package com.seltezo.control.presentation.edm

import com.seltezo.control.domain.OrgBranding

/** Состояние экрана «Фирменный стиль» организации. */
data class OrgBrandingUiState(
    val orgId: Int = 0,
    val branding: OrgBranding = OrgBranding(),
    val stampPreview: ByteArray? = null,
    val signaturePreview: ByteArray? = null,
    val emblemPreview: ByteArray? = null,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val error: String? = null,
    val info: String? = null
)
