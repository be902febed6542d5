/*
 * Holds the decoded result of a task action; each field has a default, so missing JSON keys still
 * decode.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key pending_approval maps to pendingApproval, and success is true when its key is
 * absent.
 */
@Serializable
data class TaskActionResponse(
    val success: Boolean = true,
    @SerialName("pending_approval")
    val pendingApproval: Boolean = false,
    val message: String? = null,
    val task: TaskResponse? = null
)
