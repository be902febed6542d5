package com.seltezo.control.work

import kotlinx.serialization.Serializable

/**
 * Serializable payload holding just an id: the DELETE_ORG action that SyncWorker decodes.
 */
@Serializable
internal data class DeleteOrgSyncPayload(val id: Int)
