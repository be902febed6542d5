/*
 * Request body that registers a push token; platform defaults to "android".
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushTokenRequest(val token: String, val platform: String = "android")
