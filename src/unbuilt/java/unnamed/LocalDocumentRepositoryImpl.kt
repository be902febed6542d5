/*
 * Keeps an organization's documents on the device. Folder and file metadata rows live in the data
 * source, and file contents are copied to paths that the file storage builds from folder,
 * organization and stored name. The observe methods turn database flows into domain lists. Each
 * mutating method returns a Result, so any failed check becomes a failure carrying its message.
 * Mutations check the organization id and then ownership of the target before touching rows, and
 * rows before disk; imports insert a row first so its generated id can name the stored copy.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.seltezo.control.data.db.LocalDocumentFileEntity
import com.seltezo.control.data.db.LocalDocumentFolderEntity
import com.seltezo.control.domain.LocalDocumentRepository
import com.seltezo.control.domain.LocalFile
import com.seltezo.control.domain.LocalFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File

class LocalDocumentRepositoryImpl(
    private val database: LocalDocumentDataSource,
    private val fileStorage: LocalFileStorage,
    private val context: Context,
) : LocalDocumentRepository {

    private companion object {
        fun requireOrganization(orgId: String) {
            // check throws IllegalStateException, which the callers' runCatching turns into a
            // failed Result with this message; a blank id is rejected before the validator runs.
            check(orgId.isNotBlank() && OrganizationNames.isValid(orgId)) { "Выберите организацию" }
        }
    }

    /**
     * A getter rather than a stored value, so the resolver is read from the context on each
     * access.
     */
    private val contentResolver: ContentResolver get() = context.contentResolver

    /**
     * An invalid organization gets a flow that emits one empty list and completes, not an error.
     */
    override fun observeFolders(orgId: String): Flow<List<LocalFolder>> =
        if (OrganizationNames.isValid(orgId)) {
            // combine re-emits whenever either the folder or the file flow emits. Counts come from
            // scanning both lists for every folder. Example: folder 3 with child folders 7 and 8
            // and two files in 7 shows 2 subfolders and 0 files, because nested files count only
            // toward folder 7.
            combine(database.observeFolders(orgId), database.observeFiles(orgId)) { folders, files ->
                // Each folder carries the number of its direct subfolders and files.
                folders.map { folder ->
                    LocalFolder(
                        folder.id,
                        folder.orgId,
                        folder.parentId,
                        folder.name,
                        folders.count { it.parentId == folder.id },
                        files.count { it.folderId == folder.id },
                        folder.createdAtMillis,
                    )
                }
            }
        } else {
            flowOf(emptyList())
        }

    override fun observeFiles(orgId: String): Flow<List<LocalFile>> =
        if (OrganizationNames.isValid(orgId)) {
            // localFile of each entry is resolved through the file storage; no disk check is made
            // here.
            database.observeFiles(orgId).map { files -> files.map { it.toDomain() } }
        } else {
            flowOf(emptyList())
        }

    /**
     * Checks run in order: organization, name, folder limit, parent ownership, depth, sibling
     * name. The first failing check decides the message.
     */
    override suspend fun createFolder(orgId: String, name: String, parentId: Long): Result<LocalFolder> = runCatching {
        requireOrganization(orgId)
        val clean = OrganizationNames.normalize(name) ?: error("Введите название папки")
        // The limit counts all folders of the organization, not those under one parent; with 50
        // existing, creation fails.
        check(database.countFolders(orgId) < 50) { "Можно создать не больше 50 папок" }
        // A parent id of 0 means the folder is created at the root level.
        if (parentId != 0L) {
            val parent = checkNotNull(database.folderById(parentId)) { "Папка не найдена" }
            // A parent from another organization gets the same message as a missing one.
            check(parent.orgId == orgId) { "Папка не найдена" }
        }
        val depth = FolderTree.depth(database.allFolders(orgId).map { it.toDomain() }, parentId)
        // The depth that FolderTree computes for the parent must be at most 6.
        check(depth <= 6) { "Не больше 6 уровней вложенности" }
        // Duplicate names are checked only among siblings under the same parent, using the
        // normalized name.
        check(database.folderByName(orgId, parentId, clean) == null) { "Папка с таким названием уже есть" }
        val entity = LocalDocumentFolderEntity(
            id = 0L,
            orgId = orgId,
            name = clean,
            createdAtMillis = System.currentTimeMillis(),
            parentId = parentId,
        )
        // The entity's id 0 is replaced by the id that insertFolder returns, which is used in the
        // result.
        val id = database.insertFolder(entity)
        LocalFolder(id, orgId, parentId, clean, 0, 0, System.currentTimeMillis())
    }

    override suspend fun renameFolder(orgId: String, folderId: Long, name: String): Result<Unit> = runCatching {
        requireOrganization(orgId)
        val clean = OrganizationNames.normalize(name) ?: error("Введите название папки")
        val folder = checkNotNull(database.folderById(folderId)) { "Папка не найдена" }
        check(folder.orgId == orgId) { "Папка не найдена" }
        // Passes when no sibling has the new name, or when the match is this folder itself, so
        // renaming to the current name succeeds.
        check(database.folderByName(orgId, folder.parentId, clean)?.id in listOf(null, folderId)) {
            "Папка с таким названием уже есть"
        }
        val updated = database.renameFolderRow(orgId, folderId, clean)
        // Zero updated rows also covers a row that vanished between the lookup and the update.
        check(updated != 0) { "Папка не найдена" }
    }

    override suspend fun deleteFolder(orgId: String, folderId: Long): Result<Unit> = runCatching {
        requireOrganization(orgId)
        val folder = checkNotNull(database.folderById(folderId)) { "Папка не найдена" }
        check(folder.orgId == orgId) { "Папка не найдена" }
        val orgFolders = database.allFolders(orgId).map { it.toDomain() }
        val ids = ArrayList<Long>()
        // ids is filled by FolderTree.collectSubtreeIds from the folders grouped by parent id,
        // starting at folderId.
        FolderTree.collectSubtreeIds(ids, orgFolders.groupBy { it.parentId }, folderId)
        // File rows are gathered before the folder rows are deleted, since their stored names are
        // needed afterwards to find the copies on disk.
        val files = ArrayList<LocalDocumentFileEntity>()
        for (id in ids) {
            files.addAll(database.filesInFolder(id))
        }
        database.deleteFolderRows(orgId, ids)
        for (file in files) {
            // Each file deletion is wrapped on its own, so one failure does not stop the rest or
            // fail the result.
            runCatching { fileStorage.fileFor(file.folderId, orgId, file.storedName).delete() }
        }
        for (id in ids) {
            fileStorage.deleteFolderDirectory(orgId, id)
        }
    }

    override suspend fun deleteFile(orgId: String, fileId: Long): Result<Unit> = runCatching {
        requireOrganization(orgId)
        val file = checkNotNull(database.fileById(fileId)) { "Файл не найден" }
        check(file.orgId == orgId) { "Файл не найден" }
        // The row goes first; the disk copy is removed on a best-effort basis afterwards.
        database.deleteFileRow(orgId, fileId)
        runCatching { fileStorage.fileFor(file.folderId, orgId, file.storedName).delete() }
        // Without this, the block would end in the inner runCatching's Result and not match
        // Result<Unit>.
        Unit
    }

    override suspend fun fileForOpen(orgId: String, fileId: Long): Result<Pair<File, String>> = runCatching {
        requireOrganization(orgId)
        val file = checkNotNull(database.fileById(fileId)) { "Файл не найден" }
        check(file.orgId == orgId) { "Файл не найден" }
        val storedFile = fileStorage.fileFor(file.folderId, orgId, file.storedName)
        // isFile is false both when the copy is missing and when the path is a directory.
        check(storedFile.isFile) { "Файл отсутствует на устройстве" }
        Pair(storedFile, file.mimeType.ifBlank { "application/octet-stream" })
    }

    override suspend fun importFile(orgId: String, folderId: Long, sourceUri: Uri): Result<LocalFile> =
        runCatching {
            // The whole import, including the database calls and the stream copy, runs on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                requireOrganization(orgId)
                if (folderId != 0L) {
                    val folder = checkNotNull(database.folderById(folderId)) { "Папка не найдена" }
                    check(folder.orgId == orgId) { "Папка не найдена" }
                }
                // The row is inserted with an empty stored name only to obtain an id. The declared
                // size is -1 when no descriptor opens, and may also be the descriptor's
                // unknown-length value.
                val id = database.insertFile(
                    LocalDocumentFileEntity(
                        orgId = orgId,
                        folderId = folderId,
                        displayName = sanitizeFileName(resolveDisplayName(sourceUri), folderId),
                        mimeType = contentResolver.getType(sourceUri).orEmpty().ifEmpty { "application/octet-stream" },
                        sizeBytes = contentResolver.openAssetFileDescriptor(sourceUri, "r")?.use { it.declaredLength } ?: -1L,
                        createdAtMillis = System.currentTimeMillis(),
                        storedName = "",
                    ),
                )
                val storedName = buildStoredFileName(id, sourceUri)
                val destination = fileStorage.fileFor(folderId, orgId, storedName)
                // Creates the folder directory, because the copy cannot be written into a
                // directory that does not exist yet.
                destination.parentFile?.mkdirs()
                // On any failure, including a null input stream, the row and any partial copy are
                // removed and the error is rethrown, so runCatching reports it.
                try {
                    contentResolver.openInputStream(sourceUri)?.use { input ->
                        destination.outputStream().use { output -> input.copyTo(output, bufferSize = 1024 * 256) }
                    } ?: error("Не удалось открыть выбранный файл")
                } catch (e: Throwable) {
                    database.deleteFileRow(orgId, id)
                    runCatching { destination.delete() }
                    throw e
                }
                // The size actually written replaces the declared size stored at insert time.
                database.markFileStored(orgId, id, storedName, destination.length())
                LocalFile(
                    id = id,
                    orgId = orgId,
                    folderId = folderId,
                    displayName = sanitizeFileName(resolveDisplayName(sourceUri), folderId),
                    mimeType = contentResolver.getType(sourceUri).orEmpty().ifEmpty { "application/octet-stream" },
                    sizeBytes = destination.length(),
                    createdAtMillis = System.currentTimeMillis(),
                    localFile = destination,
                )
            }
        }

    /**
     * Counts are 0 here; only observeFolders computes them.
     */
    private fun LocalDocumentFolderEntity.toDomain(): LocalFolder =
        LocalFolder(id, orgId, parentId, name, 0, 0, createdAtMillis)

    private fun LocalDocumentFileEntity.toDomain(): LocalFile = LocalFile(
        id = id,
        orgId = orgId,
        folderId = folderId,
        displayName = displayName,
        mimeType = mimeType,
        sizeBytes = sizeBytes,
        createdAtMillis = createdAtMillis,
        localFile = fileStorage.fileFor(folderId, orgId, storedName),
    )

    /**
     * Example: "report?v=2" becomes "report"; "?x" would strip to empty, so the raw name is kept
     * and becomes "_x". Keeping the last 200 characters preserves the extension.
     */
    private fun sanitizeFileName(raw: String, folderId: Long): String {
        val stripped = raw.substringBefore('?').ifEmpty { raw }
        val safe = stripped.replace(Regex("[/\\\\:*?\"<>|]"), "_")
        return if (safe.length > 200) safe.takeLast(200) else safe
    }

    private fun resolveDisplayName(uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A null display name in the first row becomes "". A null cursor, no rows or a
                // missing column fall through to the URI's last path segment.
                if (index >= 0) return cursor.getString(index).orEmpty()
            }
        }
        return uri.lastPathSegment.orEmpty()
    }

    private fun buildStoredFileName(fileId: Long, uri: Uri): String {
        val displayName = resolveDisplayName(uri)
        // Any failure while mapping the MIME type to an extension yields "".
        val extension = runCatching {
            contentResolver.getType(uri)?.let(MimeTypeMap.getSingleton()::getExtensionFromMimeType)?.ifBlank { null }
        }.getOrNull().orEmpty()
        val segment = uri.lastPathSegment.orEmpty()
        val extensionFromUri = runCatching {
            segment.substringAfterLast('.').substringBefore('-').ifBlank { null }
        }.getOrNull().orEmpty()
        // Path separators in the extension become "_", so the copy stays a file of its folder.
        val finalExtension = displayName.substringAfterLast('.', extensionFromUri)
            .ifBlank { extension }
            .ifBlank { extensionFromUri }
            .replace(Regex("[/\\\\]"), "_")
        // Without any extension the stored name is just "doc_" plus the id, so stored names never
        // collide across files.
        return if (finalExtension.isBlank()) "doc_$fileId" else "doc_$fileId.$finalExtension"
    }
}
