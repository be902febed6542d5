/*
 * Metadata for one stored file, tied to a folder and an organization.
 */
package com.seltezo.control.domain

data class LocalFile(
    val id: Long,
    val folderId: Long,
    val orgId: String,
    val displayName: String,
    val mimeType: String,
    val sizeBytes: Long,
    val createdAt: Long,
)
