package com.seltezo.control.data.repo

import kotlinx.serialization.Serializable

/**
 * File-private: only code in this file can build it; id is required.
 */
@Serializable
private data class DeleteOrgPayload(
    val id: Int
)
