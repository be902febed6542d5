/*
 * Shows the folders and documents of the active organization. The org id, the folder and document
 * flows that flatMapLatest derives from it, the selected folder and the search text are combined
 * into content. Error and loading are combined into status, and the three connection holders into
 * connection state. These three results are merged into uiState, which is shared in the view-model
 * scope with a 5000 ms subscription timeout. The public methods only change the input holders and
 * never change uiState directly, so each change reaches the UI through this chain.
 */
package unnamed

import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.LocalDocumentRepository
import com.seltezo.control.domain.LocalFolder

class FolderBrowserViewModel(
    val documentRepository: LocalDocumentRepository,
    val orgStore: ActiveOrgStore,
    val networkSettings: NetworkSettings
) : BaseViewModel() {
    val selectedFolderId = StateFlowFactory.create<Long?>(null)
    val searchText = StateFlowFactory.create("")
    val errorMessage = StateFlowFactory.create<String?>(null)
    val isLoading = StateFlowFactory.create(false)
    val isConnected = StateFlowFactory.create(networkSettings.isConnected())
    val isOffline = StateFlowFactory.create(!networkSettings.isConnected())
    val pendingSyncId = StateFlowFactory.create<Long?>(null)
    var pageIndex = 0
    var lastLoadedId = 0L
    val uiState: yt3

    init {
        // The folder and document flows are built the same way and differ only in the last
        // OrgFlowLambda argument (0 or 1).
        val folderFlow = ContextWrapper2.flatMapLatest(orgStore.orgId, OrgFlowLambda(null, this, 0))
        val documentFlow = ContextWrapper2.flatMapLatest(orgStore.orgId, OrgFlowLambda(null, this, 1))
        val orgId = orgStore.orgId
        val contentCombiner = ContentCombineLambda(null)
        val contentSources = arrayOf<ul1>(orgId, folderFlow, documentFlow, selectedFolderId, searchText)
        val contentFlow = MappedFlow(contentSources, 6, contentCombiner)
        val statusCombiner = StatusCombineLambda(3, null)
        val statusFlow = TupleFlow(errorMessage, isLoading, statusCombiner)
        val connectionCombiner = ConnectionCombineLambda.INSTANCE
        val connectionSources = arrayOf<ul1>(isConnected, isOffline, pendingSyncId)
        val connectionFlow = MappedFlow(connectionSources, 5, connectionCombiner)
        val uiStateCombiner = UiStateCombineLambda(4, null)
        val stateSources = arrayOf<ul1>(contentFlow, statusFlow, connectionFlow)
        val combinedFlow = MappedFlow(stateSources, 5, uiStateCombiner)
        val scope = ViewModelScope.scopeOf(this)
        val sharingTimeout = SubscriptionTimeout(5000L, Long.MAX_VALUE)
        val connected = networkSettings.isConnected()
        val offline = !networkSettings.isConnected()
        val empty = Collections2.EMPTY
        // Until the first combined value arrives, subscribers see empty lists, loading false and
        // the connectivity read at construction.
        this.uiState = ContextWrapper2.stateIn(combinedFlow, scope, sharingTimeout, UiState2("", empty, empty, empty, null, "", "", empty, false, null, false, connected, offline, null))
        Launcher.launch(ViewModelScope.scopeOf(this), null, null, DelayedLoadLambda(this, null, 16), 3)
    }

    /**
     * Needs a selected org, because a null org id fails the String cast. On failure, the exception
     * message goes to errorMessage and the result is null. On success, the fetched value is
     * returned.
     */
    suspend fun fetchFileForOpen(id: Long): Any? {
        val value = orgStore.orgId.value as String
        val result = documentRepository.fileForOpen(value, id)
        val error = result.exceptionOrNull()
        if (error != null) {
            errorMessage.j(error.message)
        }
        if (result.isFailure) {
            return null
        }
        return result.getOrNull()
    }

    /**
     * Has no effect while disconnected, so the offline notice and the pending sync id are kept
     * until connectivity returns.
     */
    fun dismissOfflineNotice() {
        if (!(isConnected.value as Boolean)) {
            return
        }
        isOffline.k(null, false)
        pendingSyncId.j(null)
    }

    /**
     * Calls made while isLoading is true are dropped.
     */
    fun requestAction(action: ValueCallback) {
        if (isLoading.value as Boolean) {
            return
        }
        Launcher.launch(ViewModelScope.scopeOf(this), null, null, UserRequest(this, action, null, 27, false), 3)
    }

    /**
     * Moves the selection one level up using the folders of the current UiState2. For example, if
     * folder 42 has parentId 7, the selection becomes 7. A parentId of 0 or less, or a folder
     * missing from the list, clears the selection to the root. The search text is also cleared.
     */
    fun updateParentFolder() {
        val value = selectedFolderId.value ?: return
        val iterator = (uiState.K.value as UiState2).folders.iterator()
        var match: LocalFolder? = null
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (candidate.id == value) {
                match = candidate
                break
            }
        }
        val folder = match
        val parentId: Long = if (folder != null) folder.parentId else 0L
        selectedFolderId.j(if (parentId <= 0L) null else parentId)
        searchText.k(null, "")
    }

    companion object {
        /**
         * Returns the org id when it is not blank. A null or blank id goes to Check.illegalState,
         * and null is returned only if that call comes back.
         */
        fun requireOrgId(viewModel: FolderBrowserViewModel): String? {
            val value = viewModel.orgStore.orgId.value as String?
            if (!StringUtils.isBlank(value)) {
                return value
            }
            Check.illegalState("Выберите организацию")
            return null
        }
    }
}
