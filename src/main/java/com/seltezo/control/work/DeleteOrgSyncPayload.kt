package com.seltezo.control.work

import kotlinx.serialization.Serializable

/**
 * Serializable payload holding just an id, usable only within this file.
 */
@Serializable
private data class DeleteOrgSyncPayload(val id: Int)
