/*
 * Serializable holder for one optional error string, null when missing from input.
 */
package com.seltezo.control.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class OrgErrorBody(
    val error: String? = null
)
