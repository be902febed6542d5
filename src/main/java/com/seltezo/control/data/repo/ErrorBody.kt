/*
 * Serializable holder for optional error and message strings, each null when missing from input.
 */
package com.seltezo.control.data.repo

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorBody(
    val error: String? = null,
    val message: String? = null
)
