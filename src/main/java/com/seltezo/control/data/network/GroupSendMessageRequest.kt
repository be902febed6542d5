/*
 * Serializable request body carrying a single text string for sending a group message.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class GroupSendMessageRequest(val text: String)
