/*
 * Serializable reply carrying a success flag and a list of chat devices.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

/**
 * Defaults let payloads missing either field still decode, as success with no devices.
 */
@Serializable
data class ChatDevicesResponse(
    val success: Boolean = true,
    val devices: List<ChatDeviceDto> = emptyList()
)
