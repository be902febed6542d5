/*
 * Serializable request body that holds the replacement text for an edited message.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class EditMessageRequest(val text: String)
