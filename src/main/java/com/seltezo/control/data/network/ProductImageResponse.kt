/*
 * Serializable reply with a success flag and an optional image string, which is null when omitted.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProductImageResponse(
    val success: Boolean,
    val image: String? = null
)
