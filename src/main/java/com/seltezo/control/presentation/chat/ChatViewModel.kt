package com.seltezo.control.presentation.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.data.network.ChatMessageResponse
import com.seltezo.control.data.network.ChatSocketClient
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.ChatLastOpenStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatIds
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.domain.OrganizationRepository
import com.seltezo.control.domain.PhoneInviteContact
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import com.seltezo.control.push.ChatSeenStore
import com.seltezo.control.push.ChatUnreadStore
import com.seltezo.control.push.PushNavigationStore
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatEncryption
import com.seltezo.control.utils.ChatFileCrypto
import com.seltezo.control.utils.ChatSearchMatcher
import com.seltezo.control.utils.NetworkErrorParser
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The chat tab: the roster (server contacts merged with the phone book), one open conversation
 * fed from the local tables, and the websocket's events. All UI state lives in one ChatState.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val repository: ChatRepository,
    private val productRepository: ProductRepository,
    private val orgRepository: OrganizationRepository,
    private val orgStore: ActiveOrgStore,
    internal val chatSeenStore: ChatSeenStore,
    internal val chatUnreadStore: ChatUnreadStore,
    private val pushNavigationStore: PushNavigationStore,
    private val chatSocket: ChatSocketClient,
    private val tokenStore: AuthTokenStore,
    private val lastOpenStore: ChatLastOpenStore,
    val localCrypto: ChatLocalStorageCrypto,
) : ViewModel() {

    internal val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    /** The user's token, for attachment downloads. */
    val authToken: StateFlow<String?> = tokenStore.tokenFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The phone book, read once permission is granted; its numbers go to the server's contact sync. */
    internal var cachedPhoneBook: List<PhoneInviteContact> = emptyList()
    internal var cachedPhoneNumbers: List<String> = emptyList()

    private var messagesJob: Job? = null

    init {
        viewModelScope.launch { repository.observeContacts().collect(ObserveLocalContactsCollector(this@ChatViewModel)) }
        viewModelScope.launch { chatSocket.events.collect { SocketEventCollector(this@ChatViewModel).emit(it) } }
        viewModelScope.launch { tokenStore.userInfoFlow.collect(ObserveCurrentUserCollector(this@ChatViewModel)) }
        // Every change of the active organization (the first value included) reloads the roster.
        viewModelScope.launch { orgStore.orgId.collect(ObserveActiveOrganizationCollector(this@ChatViewModel)) }
    }

    internal fun digits10(phone: String): String = phone.filter { it.isDigit() }.takeLast(10)

    // ── roster ─────────────────────────────────────────────────────────────

    fun loadContacts(silent: Boolean = false) {
        viewModelScope.launch { LoadContactsLambda(silent, this@ChatViewModel)(this) }
    }

    /**
     * Publishes the server's roster and builds the invite list: phone contacts whose number
     * matches no chat contact, one per number. A silent sync keeps the previous error.
     */
    internal suspend fun onContactsSynced(contacts: List<ChatContact>, silent: Boolean) {
        ObserveLocalContactsCollector(this).emit(contacts)
        _state.update { it.copy(error = if (silent) it.error else null) }
    }

    /**
     * Without READ_CONTACTS the phone book stays empty and the screen is told so; with it, the
     * phone book is read and the roster synced against its numbers.
     */
    fun loadPhoneContacts(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            _state.update {
                it.copy(contactsPermissionDenied = true, error = "Разрешите доступ к контактам в настройках")
            }
            loadContacts()
            return
        }
        viewModelScope.launch {
            val book = withContext(Dispatchers.IO) { readPhoneContacts(context) }
            cachedPhoneBook = book
            cachedPhoneNumbers = book.map { it.phone }
            _state.update { it.copy(contactsPermissionDenied = false) }
            loadContacts()
        }
    }

    fun showPhoneContactsSheet(visible: Boolean) {
        _state.update { it.copy(phoneContactsSheetVisible = visible) }
    }

    fun onContactFilterChange(query: String) {
        _state.update { it.copy(contactFilter = query, remoteSearchResults = emptyList()) }
        // A full phone number is also looked up on the server, for users outside the roster.
        if (query.filter { it.isDigit() }.length >= 10) searchRemote(query)
    }

    private fun searchRemote(query: String) {
        viewModelScope.launch {
            _state.update { it.copy(isRemoteSearching = true) }
            val found = repository.searchByPhone(query).getOrNull()
            _state.update {
                if (it.contactFilter != query) it.copy(isRemoteSearching = false)
                else it.copy(isRemoteSearching = false, remoteSearchResults = listOfNotNull(found))
            }
        }
    }

    /** Opens the conversation with the user who has this phone (a push or a deep link). */
    fun openByPhone(phone: String) {
        val digits = digits10(phone)
        _state.value.contacts.firstOrNull { c -> c.phone?.let { digits10(it) } == digits }?.let {
            selectContact(it)
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isSearching = true, searchPhone = phone, notFoundPhone = null) }
            val result = repository.searchByPhone(phone)
            _state.update { it.copy(isSearching = false) }
            result.onSuccess { found ->
                if (found != null) selectContact(found) else _state.update { it.copy(notFoundPhone = phone) }
            }.onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    /** Opens the conversation with this contact id, once the roster holds it. */
    fun openContactById(contactId: Int) {
        pushNavigationStore.consumeChatContactId()
        val known = _state.value.contacts.firstOrNull { it.id == contactId }
        if (known != null) {
            selectContact(known)
            return
        }
        viewModelScope.launch {
            val contacts = repository.getContacts(cachedPhoneNumbers).getOrNull().orEmpty()
            contacts.firstOrNull { it.id == contactId }?.let { selectContact(it) }
        }
    }

    fun clearNotFoundPhone() {
        _state.update { it.copy(notFoundPhone = null) }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    // ── groups ─────────────────────────────────────────────────────────────

    fun showCreateGroup(visible: Boolean) {
        _state.update { it.copy(createGroupVisible = visible, createGroupName = "", createGroupSelectedIds = emptySet()) }
    }

    fun onCreateGroupNameChange(name: String) {
        _state.update { it.copy(createGroupName = name) }
    }

    fun toggleGroupMember(contactId: Int) {
        _state.update { s ->
            val ids = s.createGroupSelectedIds
            s.copy(createGroupSelectedIds = if (contactId in ids) ids - contactId else ids + contactId)
        }
    }

    /** Creates the group in the active organization and opens its conversation. */
    fun createGroup() {
        val current = _state.value
        val name = current.createGroupName.trim()
        if (name.isEmpty() || current.createGroupSelectedIds.isEmpty() || current.isCreatingGroup) return
        viewModelScope.launch {
            _state.update { it.copy(isCreatingGroup = true) }
            val result = repository.createGroup(name, current.createGroupSelectedIds.toList(), orgStore.orgId.value.toIntOrNull())
            _state.update { it.copy(isCreatingGroup = false) }
            result.onSuccess { group ->
                showCreateGroup(false)
                selectContact(group)
            }.onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    // ── conversation ───────────────────────────────────────────────────────

    /**
     * The state is replaced first so the launched jobs see the new contact and cleared lists;
     * the old conversation's local observer is cancelled before the new one starts.
     */
    fun selectContact(contact: ChatContact) {
        _state.update {
            it.copy(
                selectedContact = contact, detailRoute = ChatDetailRoute.Messages, messages = emptyList(), isMessagesLoading = true,
                messageText = "", replyingTo = null, editingMessage = null, hasMoreMessages = true,
                messageSearchQuery = "", messageSearchResults = emptyList(), phoneContactsSheetVisible = false, error = null,
            )
        }
        ChatForegroundState.activeContactId = contact.id
        ChatForegroundState.setInConversation(true)
        messagesJob?.cancel()
        messagesJob = viewModelScope.launch {
            LocalMessagesMapFlow(repository.observeMessages(contact.id))
                .distinctUntilChangedBy { it.first }
                .collect(LocalMessagesCollector(this@ChatViewModel, contact.id))
        }
        viewModelScope.launch {
            lastOpenStore.saveContactId(contact.id)
            val result = repository.getMessages(contact.id)
            _state.update { current ->
                if (current.selectedContact?.id != contact.id) return@update current.copy(isMessagesLoading = false)
                result.fold(
                    onSuccess = { list -> current.copy(isMessagesLoading = false, messages = mergeMessages(current.messages, list)) },
                    onFailure = { e -> current.copy(isMessagesLoading = false, error = NetworkErrorParser.fromThrowable(e)) }
                )
            }
            repository.markAsRead(contact.id)
        }
    }

    /** Leaves the conversation for the list. */
    fun closeConversation() {
        messagesJob?.cancel()
        messagesJob = null
        ChatForegroundState.activeContactId = null
        ChatForegroundState.setInConversation(false)
        _state.update {
            it.copy(
                selectedContact = null, detailRoute = ChatDetailRoute.Messages, messages = emptyList(),
                messageText = "", replyingTo = null, editingMessage = null, contactProfile = null, chatMedia = emptyList(), error = null,
            )
        }
        viewModelScope.launch { lastOpenStore.clear() }
        loadContacts(silent = true)
    }

    /** Pages back from the oldest message held. */
    fun loadOlderMessages() {
        val current = _state.value
        val contact = current.selectedContact ?: return
        if (current.isLoadingOlderMessages || !current.hasMoreMessages) return
        val oldest = current.messages.firstOrNull()?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingOlderMessages = true) }
            val result = repository.getMessages(contact.id, oldest)
            _state.update { s ->
                val older = result.getOrNull().orEmpty()
                s.copy(
                    isLoadingOlderMessages = false,
                    hasMoreMessages = if (result.isSuccess) older.isNotEmpty() else s.hasMoreMessages,
                    messages = if (s.selectedContact?.id == contact.id) mergeMessages(s.messages, older) else s.messages,
                    error = result.exceptionOrNull()?.let { e -> NetworkErrorParser.fromThrowable(e) } ?: s.error,
                )
            }
        }
    }

    private fun mergeMessages(held: List<ChatMessage>, incoming: List<ChatMessage>): List<ChatMessage> =
        (held.associateBy { it.id } + incoming.associateBy { it.id }).values.sortedWith(compareBy({ it.timestamp }, { it.id }))

    fun onMessageTextChange(text: String) {
        _state.update { it.copy(messageText = text) }
    }

    fun startReply(message: ChatMessage) {
        _state.update { it.copy(replyingTo = message, editingMessage = null) }
    }

    fun cancelReply() {
        _state.update { it.copy(replyingTo = null) }
    }

    fun startEdit(message: ChatMessage) {
        _state.update { it.copy(editingMessage = message, replyingTo = null, messageText = message.text) }
    }

    fun cancelEdit() {
        _state.update { it.copy(editingMessage = null, messageText = "") }
    }

    /** Sends the composed text, or saves it into the message being edited. Blank text sends nothing. */
    fun sendMessage() {
        val current = _state.value
        val contact = current.selectedContact ?: return
        val text = current.messageText.trim()
        if (text.isEmpty()) return
        val editing = current.editingMessage
        val replyTo = current.replyingTo
        _state.update { it.copy(messageText = "", replyingTo = null, editingMessage = null) }
        viewModelScope.launch {
            val result = if (editing != null) {
                repository.editMessage(editing.id, contact.id, text)
            } else {
                repository.sendMessage(contact.id, text, replyTo?.id)
            }
            result.onSuccess { sent ->
                _state.update { s ->
                    if (s.selectedContact?.id == contact.id) s.copy(messages = mergeMessages(s.messages, listOf(sent))) else s
                }
            }.onFailure { e ->
                // The text is given back so nothing typed is lost.
                _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e), messageText = text, replyingTo = replyTo, editingMessage = editing) }
            }
        }
    }

    /**
     * Uploads a picked file (camera, gallery or file) into the open conversation. One-to-one
     * files are encrypted with the conversation key first.
     */
    fun sendFile(context: Context, uri: Uri, fileType: String) {
        val contact = _state.value.selectedContact ?: return
        val caption = _state.value.messageText.trim()
        viewModelScope.launch {
            _state.update { it.copy(isSendingFile = true) }
            val result = runCatching {
                val source = withContext(Dispatchers.IO) { copyUriToCache(context, uri) }
                var upload = source
                try {
                    val key = chatKey(contact.id)
                    if (key == null && !ChatIds.isGroupContactId(contact.id)) throw Exception("Не удалось получить ключ шифрования")
                    upload = withContext(Dispatchers.IO) { ChatFileCrypto.encryptForUpload(source, key) }
                    val type = if (key != null) ChatFileCrypto.encryptedFileType(fileType) else fileType
                    repository.sendFile(contact.id, caption, upload, type, _state.value.replyingTo?.id).getOrThrow()
                } finally {
                    source.delete()
                    upload.delete()
                }
            }
            _state.update { s ->
                result.fold(
                    onSuccess = { sent ->
                        s.copy(
                            isSendingFile = false, messageText = "", replyingTo = null,
                            messages = if (s.selectedContact?.id == contact.id) mergeMessages(s.messages, listOf(sent)) else s.messages,
                        )
                    },
                    onFailure = { e -> s.copy(isSendingFile = false, error = NetworkErrorParser.fromThrowable(e)) }
                )
            }
        }
    }

    /** The warehouse picker: the active organization's products as the local table holds them. */
    fun showProductPicker(visible: Boolean) {
        _state.update { it.copy(isProductPickerVisible = visible) }
        if (!visible) return
        viewModelScope.launch {
            _state.update { it.copy(isProductsLoading = true) }
            val products = productRepository.observeProducts().first()
            _state.update { it.copy(isProductsLoading = false, products = products) }
        }
    }

    /**
     * A product card message: the product as JSON is the text, and travels as a file of type
     * "product" too (the file upload is the one call that carries a type), encrypted like any file.
     */
    fun sendProduct(context: Context, product: Product) {
        val contact = _state.value.selectedContact ?: return
        _state.update { it.copy(isProductPickerVisible = false) }
        viewModelScope.launch {
            _state.update { it.copy(isSendingFile = true) }
            val result = runCatching {
                val json = productJson.encodeToString(Product.serializer(), product)
                val source = withContext(Dispatchers.IO) {
                    File(context.cacheDir, "product_${product.id}.json").apply { writeText(json) }
                }
                val key = chatKey(contact.id)
                if (key == null && !ChatIds.isGroupContactId(contact.id)) throw Exception("Не удалось получить ключ шифрования")
                val upload = withContext(Dispatchers.IO) { ChatFileCrypto.encryptForUpload(source, key) }
                val type = if (key != null) ChatFileCrypto.encryptedFileType("product") else "product"
                repository.sendFile(contact.id, json, upload, type, _state.value.replyingTo?.id).getOrThrow()
            }
            _state.update { s ->
                result.fold(
                    onSuccess = { sent ->
                        s.copy(
                            isSendingFile = false, replyingTo = null,
                            messages = if (s.selectedContact?.id == contact.id) mergeMessages(s.messages, listOf(sent)) else s.messages,
                        )
                    },
                    onFailure = { e -> s.copy(isSendingFile = false, error = NetworkErrorParser.fromThrowable(e)) }
                )
            }
        }
    }

    fun deleteMessage(message: ChatMessage, forAll: Boolean) {
        viewModelScope.launch {
            repository.deleteMessage(message.id, forAll)
                .onSuccess { _state.update { s -> s.copy(messages = s.messages.filter { it.id != message.id }) } }
                .onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    /** Deletes the whole conversation (for me only) and returns to the list. */
    fun deleteConversation() {
        val contact = _state.value.selectedContact ?: return
        viewModelScope.launch {
            repository.deleteConversation(contact.id)
                .onSuccess { closeConversation() }
                .onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    fun onMessageSearchQueryChange(query: String) {
        _state.update { s ->
            s.copy(
                messageSearchQuery = query,
                messageSearchResults = if (query.isBlank()) emptyList() else s.messages.filter { ChatSearchMatcher.matches(it.text, query) },
            )
        }
    }

    /** The one-to-one conversation key (null for groups, or while the salt cannot be had). */
    suspend fun chatKey(contactId: Int): SecretKeySpec? {
        if (ChatIds.isGroupContactId(contactId)) return null
        val salt = repository.getEncryptionSalt(contactId).getOrNull() ?: return null
        val me = tokenStore.readUserId().toIntOrNull() ?: return null
        return ChatEncryption.deriveKey(me, contactId, salt)
    }

    /** Blocks the open contact; onDone runs once the server has it. */
    fun blockContact(comment: String, onDone: () -> Unit) {
        val contactId = _state.value.selectedContact?.id ?: return
        viewModelScope.launch {
            repository.blockUser(contactId, comment.trim().ifBlank { null })
                .onSuccess { onDone() }
                .onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    /** Reports the open contact to the moderators; the dialog has only a comment, so the reason is "other". */
    fun reportContact(comment: String, onDone: () -> Unit) {
        val contactId = _state.value.selectedContact?.id ?: return
        viewModelScope.launch {
            repository.reportUser(contactId, "other", comment.trim().ifBlank { null })
                .onSuccess { onDone() }
                .onFailure { e -> _state.update { it.copy(error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    // ── QR contacts ────────────────────────────────────────────────────────

    /** "Мой QR": the identity is registered with the server first, then the dialog shows its id and payload. */
    fun showMyQr(visible: Boolean) {
        if (!visible) {
            _state.update { it.copy(myQrVisible = false) }
            return
        }
        _state.update { it.copy(isQrBusy = true) }
        viewModelScope.launch {
            repository.registerChatIdentity()
                .onSuccess { (id, payload) -> _state.update { it.copy(isQrBusy = false, myQrVisible = true, myChatPublicId = id, myChatQrPayload = payload) } }
                .onFailure { e -> _state.update { it.copy(isQrBusy = false, error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    fun showQrScanner(visible: Boolean) {
        _state.update { it.copy(qrScannerVisible = visible, myQrVisible = false, error = null) }
    }

    /**
     * A scanned or picked code: the contact behind it is looked up and its conversation opens.
     * Any other code shows the scanner's error; each new scan clears it first. A camera result that
     * lands after the scanner closed is dropped.
     */
    fun onQrScanned(raw: String) {
        if (_state.value.isQrBusy || !_state.value.qrScannerVisible) return
        _state.update { it.copy(isQrBusy = true, error = null) }
        viewModelScope.launch {
            repository.findContactByQr(raw)
                .onSuccess { contact ->
                    _state.update { it.copy(isQrBusy = false, qrScannerVisible = false) }
                    selectContact(contact)
                }
                .onFailure { e -> _state.update { it.copy(isQrBusy = false, error = NetworkErrorParser.fromThrowable(e)) } }
        }
    }

    // ── profile and media ──────────────────────────────────────────────────

    fun openProfile() {
        val contactId = _state.value.selectedContact?.id ?: return
        _state.update {
            it.copy(detailRoute = ChatDetailRoute.Profile, detailBackRoute = ChatDetailRoute.Messages, isProfileLoading = true)
        }
        viewModelScope.launch {
            val profile = repository.getContactProfile(contactId)
            val organizations = orgRepository.getOrganizations().getOrNull().orEmpty()
            _state.update {
                it.copy(
                    isProfileLoading = false,
                    contactProfile = profile.getOrNull(),
                    organizations = organizations,
                    error = profile.exceptionOrNull()?.let { e -> NetworkErrorParser.fromThrowable(e) } ?: it.error,
                )
            }
        }
    }

    /** The back route is Profile when opened from the profile and Messages otherwise. */
    fun openMedia(fromProfile: Boolean) {
        val contactId = _state.value.selectedContact?.id ?: return
        _state.update {
            it.copy(
                detailRoute = ChatDetailRoute.Media,
                detailBackRoute = if (fromProfile) ChatDetailRoute.Profile else ChatDetailRoute.Messages,
                isMediaLoading = true,
            )
        }
        viewModelScope.launch {
            val media = repository.getChatMedia(contactId)
            _state.update {
                it.copy(
                    isMediaLoading = false,
                    chatMedia = media.getOrNull().orEmpty(),
                    error = media.exceptionOrNull()?.let { e -> NetworkErrorParser.fromThrowable(e) } ?: it.error,
                )
            }
        }
    }

    /** Back from profile or media, to the route they were opened from. */
    fun closeDetail() {
        _state.update { it.copy(detailRoute = it.detailBackRoute, detailBackRoute = ChatDetailRoute.Messages) }
    }

    /** Adds the open contact to one of my organizations as an employee. */
    fun addContactAsEmployee(orgId: Int) {
        val contactId = _state.value.selectedContact?.id ?: return
        viewModelScope.launch {
            _state.update { it.copy(isAddingEmployee = true) }
            val result = orgRepository.addUserToOrganization(orgId, contactId)
            _state.update {
                it.copy(isAddingEmployee = false, error = result.exceptionOrNull()?.let { e -> NetworkErrorParser.fromThrowable(e) } ?: it.error)
            }
            if (result.isSuccess) {
                // The reloaded roster has the contact as a colleague now; the open copy follows it.
                LoadContactsLambda(true, this@ChatViewModel)(this)
                _state.value.contacts.find { it.id == contactId }?.let { c -> _state.update { it.copy(selectedContact = c) } }
                openProfile()
            }
        }
    }

    // ── websocket events ───────────────────────────────────────────────────

    /**
     * A new or edited one-to-one message: cached into the conversation it belongs to (the local
     * observer then shows it); in the open chat it is marked read, elsewhere it counts as unread.
     */
    internal fun handleSocketMessage(raw: ChatMessageResponse, isEdited: Boolean = false) {
        viewModelScope.launch {
            val me = tokenStore.readUserId().toIntOrNull()
            val contactId = if (raw.senderId == me) raw.receiverId else raw.senderId
            val message = repository.parseNetworkMessage(contactId, raw)
            val open = _state.value.selectedContact?.id == contactId
            if (open) {
                _state.update { it.copy(messages = mergeMessages(it.messages, listOf(message))) }
                if (!message.isFromMe && !isEdited) repository.markAsRead(contactId)
            } else if (!message.isFromMe && !isEdited) {
                chatUnreadStore.notifyIncomingMessage(contactId)
                loadContacts(silent = true)
            }
        }
    }

    internal fun handleSocketDelete(messageId: Long?, forEveryone: Boolean) {
        if (messageId == null) return
        viewModelScope.launch {
            repository.removeCachedMessage(messageId)
            _state.update { s -> s.copy(messages = s.messages.filter { it.id != messageId }) }
        }
    }

    internal fun handleQueueUpdated(senderId: Int?, messageId: Long?, reason: String?) {
        viewModelScope.launch { HandleQueueUpdatedLambda(reason.orEmpty(), messageId, this@ChatViewModel, senderId)(this) }
    }

    internal fun handleGroupSocketMessage(raw: ChatMessageResponse, groupId: Int?) {
        viewModelScope.launch { HandleGroupSocketMessageLambda(groupId, raw, this@ChatViewModel)(this) }
    }

    override fun onCleared() {
        ChatForegroundState.activeContactId = null
        ChatForegroundState.setInConversation(false)
    }

    companion object {
        private val productJson = Json { encodeDefaults = true }

        /**
         * Copies the content at uri into a new cache file named "upload_" plus the current time;
         * a null stream from the resolver is an error.
         */
        fun copyUriToCache(context: Context, uri: Uri): File {
            val input = context.contentResolver.openInputStream(uri) ?: throw Exception("Не удалось открыть файл")
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.contains('.') }
            val output = File(context.cacheDir, name?.let { "upload_${System.currentTimeMillis()}_$it" } ?: "upload_${System.currentTimeMillis()}")
            input.use { i -> output.outputStream().use { i.copyTo(it) } }
            return output
        }

        /**
         * Device phone numbers ordered by display name, one per normalized number (the first
         * kept); numbers with fewer than 10 digits are skipped, blank names show the number.
         */
        fun readPhoneContacts(context: Context): List<PhoneInviteContact> {
            val result = LinkedHashMap<String, PhoneInviteContact>()
            runCatching {
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                    null, null, ContactsContract.Contacts.DISPLAY_NAME
                )?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    while (cursor.moveToNext()) {
                        val phone = cursor.getString(phoneIndex)?.trim().orEmpty()
                        val digits = phone.filter { it.isDigit() }
                        if (digits.length < 10) continue
                        val name = cursor.getString(nameIndex)?.trim().orEmpty().ifBlank { phone }
                        if (!result.containsKey(digits)) result[digits] = PhoneInviteContact(name, phone)
                    }
                }
            }
            return result.values.toList()
        }
    }
}
