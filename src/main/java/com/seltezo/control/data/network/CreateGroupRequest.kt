/*
 * Serializable group-creation body; organizationId is written under the JSON key organization_id.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupRequest(
    val name: String,
    val memberIds: List<Int>,
    @SerialName("organization_id") val organizationId: Int? = null
)
