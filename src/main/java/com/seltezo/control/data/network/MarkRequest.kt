/*
 * Request body carrying a single mark string, which may be null.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class MarkRequest(val mark: String?)
