/*
 * Describes an organization's warehouse; createdAt is optional and becomes null when absent from
 * serialized input.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

@Serializable
data class OrgWarehouse(
    val id: Int,
    val name: String,
    val createdAt: String? = null
)
