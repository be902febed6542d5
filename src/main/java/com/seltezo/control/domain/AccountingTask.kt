/*
 * Describes an accounting task as a serializable value, where only id and title are required.
 */
package com.seltezo.control.domain

import kotlinx.serialization.Serializable

/**
 * Status is not_started when omitted, and every other optional field falls back to null.
 */
@Serializable
data class AccountingTask(
    val id: Int,
    val title: String,
    val description: String? = null,
    val dueDate: String? = null,
    val status: String = "not_started",
    val organizationId: Int? = null,
    val assignedToUserId: Int? = null,
    val assignedToUserName: String? = null,
    val startedAt: String? = null,
)
