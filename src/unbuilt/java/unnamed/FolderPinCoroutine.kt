/*
 * Runs one of two folder-browser actions, chosen by variant, and returns a status message. Variant
 * 0 creates a folder under the selected folder, or under parent 0 when none is selected. Any other
 * variant treats folderName as a PIN, checks and clears it on the IO dispatcher, and switches the
 * view model to offline.
 */
package unnamed

import com.seltezo.control.domain.LocalDocumentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Folder/Pin operations coroutine
 */
class FolderPinCoroutine(
    private val viewModel: FolderBrowserViewModel,
    private val folderName: String,
    private val variant: Int
) {
    suspend fun run(): String? {
        return when (variant) {
            0 -> {
                // The !! throws if no org id is available. getOrThrow rethrows a failed creation,
                // so the message is returned only on success.
                val orgId = FolderBrowserViewModel.requireOrgId(viewModel)!!
                val parentId = viewModel.selectedFolderId.value ?: 0L
                val repository: LocalDocumentRepository = viewModel.documentRepository
                repository.createFolder(orgId, folderName, parentId).getOrThrow()
                "Папка создана"
            }
            else -> {
                val settings = viewModel.networkSettings
                val isValid = withContext(Dispatchers.IO) { settings.checkPin(folderName) }
                // A wrong PIN throws IllegalStateException through error, leaving the PIN and the
                // connection flags unchanged.
                if (!isValid) {
                    error("Неверный PIN")
                }
                withContext(Dispatchers.IO) { settings.clearPin() }
                viewModel.isConnected.value = false
                viewModel.isOffline.value = true
                viewModel.pendingSyncId.value = null
                "PIN снят"
            }
        }
    }
}
