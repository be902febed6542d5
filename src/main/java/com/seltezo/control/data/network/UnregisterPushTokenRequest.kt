/*
 * Serializable request body with a single token field for kotlinx.serialization.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterPushTokenRequest(val token: String)
