/*
 * Serializable payload pairing an EdmGenerateRequest with the Long id of a local document.
 */
package com.seltezo.control.data.sync

import com.seltezo.control.domain.EdmGenerateRequest
import kotlinx.serialization.Serializable

@Serializable
data class EdmSyncPayload(
    val localDocumentId: Long,
    val request: EdmGenerateRequest
)
