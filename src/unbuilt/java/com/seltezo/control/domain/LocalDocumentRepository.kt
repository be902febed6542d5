/*
 * Declares local folder and file storage, scoped by a String orgId rather than the Int ids used in
 * OrganizationRepository. Lists arrive through Flows, and changes go through suspend calls
 * returning Result.
 */
package com.seltezo.control.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/** Local-only storage for the per-organization folder tree and its attached files. */
interface LocalDocumentRepository {
    fun observeFolders(
        orgId: String,
    ): Flow<List<LocalFolder>>

    fun observeFiles(
        orgId: String,
    ): Flow<List<LocalFile>>

    /**
     * parentId is 0 when omitted; success carries a Long id.
     */
    suspend fun createFolder(
        orgId: String,
        name: String,
        parentId: Long = 0,
    ): Result<Long>

    suspend fun renameFolder(
        orgId: String,
        folderId: Long,
        newName: String,
    ): Result<Unit>

    suspend fun deleteFolder(
        orgId: String,
        folderId: Long,
    ): Result<Unit>

    suspend fun importFile(
        orgId: String,
        folderId: Long,
        uri: Uri,
    ): Result<Long>

    suspend fun deleteFile(
        orgId: String,
        fileId: Long,
    ): Result<Unit>

    /**
     * A successful Result may still hold null, so callers must check the entity.
     */
    suspend fun fileForOpen(
        orgId: String,
        fileId: Long,
    ): Result<com.seltezo.control.data.local.entity.LocalFileEntity?>
}
