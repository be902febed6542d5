package com.seltezo.control.data.repo

import kotlinx.serialization.Serializable

/**
 * The queued DELETE_ORG payload; id is required.
 */
@Serializable
internal data class DeleteOrgPayload(
    val id: Int
)
