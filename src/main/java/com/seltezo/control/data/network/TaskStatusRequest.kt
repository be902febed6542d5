/*
 * Holds only a task's new status, sent as a one-key JSON body.
 */
package com.seltezo.control.data.network

import kotlinx.serialization.Serializable

@Serializable
data class TaskStatusRequest(
    val status: String
)
