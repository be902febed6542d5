/*
 * Holds optional error and message strings; kotlinx.serialization sets either one to null when the
 * input omits it.
 */
package com.seltezo.control.utils

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorBody(
    val error: String? = null,
    val message: String? = null
)
