/*
 * Wraps decoded operations; an absent success field defaults to true, and absent operations to an
 * empty list.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class OperationsWrappedResponse(val success: Boolean = true, val operations: List<OperationResponse> = emptyList())
