/*
 * Imports a document picked by URI into an organization's local folder. It checks the folder's
 * owner and file count, reads the name and size through the content resolver, and cleans the name
 * before checking the type against allow and block lists. It then copies the bytes into storage
 * under a random id and inserts a database row. If the insert fails, the stored copy is deleted.
 */
package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import com.seltezo.control.data.db.LocalDocumentFileEntity
import com.seltezo.control.domain.LocalFile
import java.util.UUID

suspend fun LocalDocumentRepositoryImpl.importDocument(
    folderName: String,
    folderId: Long,
    uri: Uri,
): LocalFile? {
    requireOrganization(folderName)

    val folderEntity = database.getFolder(folderId)
    // The folder must exist and its orgId must equal folderName; otherwise the import ends with
    // null.
    if (null == folderEntity || folderEntity.orgId != folderName) {
        CoroutineErrors.illegalState("Папка не найдена")
        return null
    }

    val existingCount = (runOnDispatcher(
        DocumentQuery(2, folderId), database.dispatcher, true, false
    ) as Number).toInt()

    // A folder that already holds 200 or more files accepts no further imports.
    if (existingCount >= 200) {
        CoroutineErrors.illegalState("В папке уже 200 файлов")
        return null
    }

    val mimeType = context.contentResolver.getType(uri)
    var displayName = "document"
    var fileSize: Long? = null
    // Name and size come from the first row only; a missing column or null name keeps the
    // defaults, and a null size leaves fileSize null.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (cursor.moveToFirst()) {
            if (nameIndex >= 0)
                displayName = cursor.getString(nameIndex) ?: displayName
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex))
                fileSize = cursor.getLong(sizeIndex)
        }
    }
    // 50 MB limit
    if (fileSize != null && fileSize!! > 52428800L) {
        throw IllegalStateException("Файл больше 50 МБ")
    }

    // Stripped characters are removed and replaced ones become underscores; after trimming, an
    // empty, "." or ".." result is rejected, and longer names are cut to 120 characters.
    val fileName = OrganizationNames.strippedCharsRegex.replace(displayName, "")
        .let { OrganizationNames.replacedCharsRegex.replace(it, "_").trim() }
        .let { if (it.isEmpty() || it == "." || it == "..") null else it.take(120) }

    if (fileName == null) {
        CoroutineErrors.illegalState("Не удалось прочитать имя файла")
        return null
    }

    val resolvedMimeType = mimeType ?: "application/octet-stream"
    val extension = fileName.substringAfterLast('.', "").lowercase()
    // Blocked extensions always fail. Otherwise a present extension must be in the allowed list,
    // while a name with no dot passes only with an image, PDF or text MIME type, such as "notes"
    // with text/plain.
    val isAllowed = !(extension in OrganizationNames.blockedExtensions) && (
            if (extension.isNotEmpty()) {
                extension in OrganizationNames.allowedExtensions
            } else {
                val mimeLower = resolvedMimeType.lowercase()
                mimeLower.startsWith("image/") ||
                        mimeLower == "application/pdf" ||
                        mimeLower.startsWith("text/")
            })
    if (!isAllowed) {
        CoroutineErrors.illegalState("Этот тип файла нельзя сохранить")
        return null
    }

    val storedId = UUID.randomUUID().toString()
    val inputStream = context.contentResolver.openInputStream(uri)
    if (null == inputStream) {
        CoroutineErrors.illegalState("Не удалось открыть файл")
        return null
    }
    // The stream is closed after storing, and the result of store becomes the recorded size.
    val size = inputStream.use { stream ->
        fileStorage.store(folderName, folderId, storedId, stream)
    }
    try {
        val newId = (runOnDispatcher(
            DispatchLambda2(
                database, 16, LocalDocumentFileEntity(
                    0L, folderId, folderName, fileName, resolvedMimeType, storedId,
                    size, System.currentTimeMillis()
                )
            ), database.dispatcher, false, true
        ) as Number).toLong()
        return LocalFile(
            newId, folderId, folderName, fileName, resolvedMimeType,
            size, System.currentTimeMillis()
        )
    } catch (e: Exception) {
        // Errors during cleanup are ignored, so the insert's own exception is the one rethrown.
        try {
            fileStorage.fileFor(folderId, folderName, storedId).delete()
        } catch (_: Throwable) {
        }
        throw e
    }
}
