/*
 * Runs one of three suspend actions picked by caseIndex, casting payload and input to the types
 * that case expects. Case 2 imports a Uri into the view model's open folder and returns a fixed
 * confirmation message.
 */
package unnamed

import android.net.Uri

class DocumentImportLambda(private val caseIndex: Int, private val payload: Any?, private val input: Any?) {
    suspend fun run(): Any? { return when (caseIndex) { 0 -> runCase0(); 1 -> runCase1(); else -> runCase2() } }

    private suspend fun runCase0() { val source = payload as WatchedState; StateWatcher.watch(WatchedStateReader(source, 0), WatchedStateHandler(input as StateCallback, source, null, 2)) }

    private suspend fun runCase1(): Any { val useCase = input as SyncUseCase; val result: SyncResult = try { useCase.load(true) } catch (e: Throwable) { MtResult(useCase.codeProvider().get(), e) }; return TopProduct(result, true) }

    private suspend fun runCase2(): String {
        val vm = payload as FolderBrowserViewModel
        val orgId = vm.requireOrgId()
        // With no open folder this throws IllegalStateException before any import starts.
        val folderId = vm.currentFolderId.value ?: throw IllegalStateException("Сначала откройте папку")
        vm.documentRepository.importFile(orgId, folderId, input as Uri).getOrThrow()
        return "Файл сохранён на телефоне"
    }
}
