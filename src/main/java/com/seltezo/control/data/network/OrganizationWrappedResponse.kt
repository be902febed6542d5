/*
 * Decodes a success flag with an optional organization or error, each null when absent.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class OrganizationWrappedResponse(
    val success: Boolean,
    val organization: OrganizationResponse? = null,
    val error: String? = null
)
