/*
 * Pairs an AccountingTask with an integer localId in one value that kotlinx.serialization can
 * encode and decode.
 */
package com.seltezo.control.data.sync

import com.seltezo.control.domain.AccountingTask
import kotlinx.serialization.Serializable

@Serializable
data class TaskSyncPayload(
    val localId: Int,
    val task: AccountingTask
)
