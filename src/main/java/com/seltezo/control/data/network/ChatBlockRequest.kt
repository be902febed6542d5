/*
 * Bundles optional request values into one kotlinx-serializable object; two properties use
 * snake_case serial names.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an input that lacks any of these keys still decodes.
 */
@Serializable
data class ChatBlockRequest(
    val reason: String? = null,
    val comment: String? = null,
    @SerialName("message_id") val messageId: Long? = null,
    @SerialName("also_report") val alsoReport: Boolean = false,
)
