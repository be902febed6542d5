/*
 * Room row for a user within an organization; the composite key lets one user id appear under
 * several organizations.
 */
package com.seltezo.control.data.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "org_users",
    primaryKeys = ["organizationId", "id"],
    indices = [Index(value = ["organizationId"])]
)
/**
 * updatedAt defaults to the time the object is built, in epoch milliseconds, unless a value is
 * passed.
 */
data class OrgUserEntity(
    val id: Int,
    val organizationId: Int,
    val email: String,
    val name: String,
    val phone: String? = null,
    val role: String = "editor",
    val createdAt: String? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
