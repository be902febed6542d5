/*
 * Implements ChatRepository by pairing ChatApi calls with the Room tables behind ChatDao: server
 * results are written to the cache first and then decrypted for the caller, and the two list reads
 * fall back to the cache when a request fails. Message text can carry two layers: the end-to-end
 * layer from keyFor, memoised in keyCache, and the device layer from ChatLocalStorageCrypto, which
 * only cache and the outbox add and decrypt removes. A one-to-one send that fails with an
 * IOException goes to the outbox with a negative-id placeholder message, and flushOutbox later
 * sends it and removes both rows. The current user id from myId() keys the salts, the keys and the
 * isFromMe flag.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.data.db.ChatContactEntity
import com.seltezo.control.data.db.ChatMessageEntity
import com.seltezo.control.data.db.ChatOutboxEntity
import com.seltezo.control.data.network.AckReceivedRequest
import com.seltezo.control.data.network.ChatContactResponse
import com.seltezo.control.data.network.ChatGroupDto
import com.seltezo.control.data.network.ChatMediaDto
import com.seltezo.control.data.network.ChatMessageResponse
import com.seltezo.control.data.network.ChatBlockRequest
import com.seltezo.control.data.network.ChatProfileDto
import com.seltezo.control.data.network.ChatIdentityRegisterRequest
import com.seltezo.control.data.network.ChatReportRequest
import com.seltezo.control.data.network.CreateGroupRequest
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.domain.ChatIds
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.ChatRepository
import android.content.Context
import com.seltezo.control.data.db.ChatDao
import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.ChatDeviceStore
import com.seltezo.control.data.store.ChatEncryptionSaltStore
import com.seltezo.control.data.store.ChatPublicIdentityStore
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.push.ChatSyncScheduler
import com.seltezo.control.push.PushTokenManager
import com.seltezo.control.security.ChatDeviceKeyManager
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatEncryption
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Chat over the backend: one-to-one texts are end-to-end encrypted with a key derived from both
 * user ids and the conversation's salt (ChatEncryption); groups go through the group endpoints
 * unencrypted. Messages are cached in Room (see cache), so a conversation can be read offline and
 * the background sync can fill the tables.
 */
class ChatRepositoryImpl(
    private val api: ChatApi,
    private val chatDao: ChatDao,
    internal val tokenStore: AuthTokenStore,
    private val deviceStore: ChatDeviceStore,
    private val saltStore: ChatEncryptionSaltStore,
    private val localCrypto: ChatLocalStorageCrypto,
    private val deviceKeyManager: ChatDeviceKeyManager,
    private val orgStore: ActiveOrgStore,
    private val pushTokenManager: PushTokenManager,
    private val identityStore: ChatPublicIdentityStore,
    private val context: Context,
) : ChatRepository {

    /**
     * Keys are memoised per (my id, contact id) pair, so a key derived under one signed-in user is
     * never looked up for another; deleteConversation is the only place an entry is dropped.
     */
    private val keyCache = mutableMapOf<Pair<Int, Int>, SecretKeySpec>()

    /**
     * Waits at most 5000 ms for the first value that FilteredTokenFlow emits from the token flow;
     * if none comes, the plain Exception "Unauthorized" is thrown, which sendMessage treats as a
     * failure rather than as a reason to queue.
     */
    private suspend fun token(): String = withTimeoutOrNull(5000) {
        FilteredTokenFlow(tokenStore.tokenFlow).first()
    } ?: throw Exception("Unauthorized")

    /**
     * A user id that is missing or not a number becomes 0, and that 0 then keys salts and keys and
     * decides isFromMe.
     */
    private fun myId(): Int = tokenStore.readUserId().toIntOrNull() ?: 0

    /** Null for groups and when no salt can be had; sending one-to-one then goes through sendKey. */
    internal suspend fun keyFor(contactId: Int): SecretKeySpec? {
        // Group contact ids never get a key, so group text is neither encrypted nor end-to-end
        // decrypted.
        if (ChatIds.isGroupContactId(contactId)) return null
        // Only a cache miss reaches the salt lookup, which may read the salt store or call the
        // server.
        keyCache[myId() to contactId]?.let { return it }
        // getEncryptionSalt wraps its errors in a Result, so a failed salt request yields null
        // here instead of throwing.
        val salt = getEncryptionSalt(contactId).getOrNull() ?: return null
        return ChatEncryption.deriveKey(myId(), contactId, salt).also { keyCache[myId() to contactId] = it }
    }

    /**
     * The key a send needs: null only for groups, whose text travels as it is. Without a salt a
     * one-to-one send fails with the salt request's error (offline, sendMessage queues the text).
     */
    private suspend fun sendKey(contactId: Int): SecretKeySpec? =
        keyFor(contactId) ?: if (ChatIds.isGroupContactId(contactId)) null
        else throw getEncryptionSalt(contactId).exceptionOrNull() ?: Exception("Не удалось получить ключ шифрования")

    /**
     * Blank text, such as a file sent without a caption, goes as is, and the isEncrypted check
     * keeps text that is already ciphertext, such as an outbox entry queued with a key, from being
     * wrapped a second time.
     */
    private fun encrypt(text: String, key: SecretKeySpec?): String =
        if (key != null && text.isNotBlank() && !ChatEncryption.isEncrypted(text)) ChatEncryption.encrypt(text, key) else text

    /** The local layer (cached rows) is opened first, then the end-to-end layer. */
    internal fun decrypt(message: ChatMessage, key: SecretKeySpec?): ChatMessage {
        // The local layer is always removed, even when no key is given.
        val text = localCrypto.decrypt(message.text)
        val preview = message.replyPreview?.let { localCrypto.decrypt(it) }
        // With a null key (a group, or no salt), only the device layer is removed and the text is
        // returned as stored.
        if (key == null) return message.copy(text = text, replyPreview = preview)
        return message.copy(
            text = ChatEncryption.decrypt(text, key),
            replyPreview = preview?.let { ChatEncryption.decrypt(it, key) },
        )
    }

    /** Texts are kept in Room as they travel, wrapped once more with this device's local key. */
    private suspend fun cache(contactId: Int, messages: List<ChatMessage>) {
        // An empty list returns before any DAO call.
        if (messages.isEmpty()) return
        // Rows are upserted, so a message that comes back with an id already stored, such as an
        // edited one, replaces the stored row.
        chatDao.upsertMessages(messages.map { m ->
            m.copy(text = localCrypto.encrypt(m.text), replyPreview = m.replyPreview?.let { localCrypto.encrypt(it) })
                .toEntity(contactId, myId())
        })
    }

    override suspend fun getMessages(userId: Int, page: Long?): Result<List<ChatMessage>> {
        // Read once so that the remote path and the cached fallback judge isFromMe against the
        // same id.
        val me = myId()
        return try {
            val token = token()
            val remote = if (ChatIds.isGroupContactId(userId)) {
                api.getGroupMessages(token, ChatIds.toGroupId(userId), page)
            } else {
                api.getMessages(token, userId, page)
            }.map { it.toDomain(me) }
            // The rows are stored as they arrived and only the returned copies are decrypted, so
            // the cache never holds end-to-end plain text for an encrypted conversation.
            cache(userId, remote)
            val key = keyFor(userId)
            Result.success(remote.map { decrypt(it, key) })
        } catch (e: Exception) {
            // Offline, the cached conversation is shown; with nothing cached the error stands.
            val cached = chatDao.getMessages(userId).map { it.toDomain(me) }
            // Any failure, including a missing token, falls back; the fallback key is derived
            // straight from the stored salt, without keyCache or a server call.
            if (cached.isEmpty()) Result.failure(e)
            else Result.success(cached.map { decrypt(it, saltStore.get(me, userId)?.let { s -> ChatEncryption.deriveKey(me, userId, s) }) })
        }
    }

    override suspend fun sendMessage(userId: Int, text: String, replyToId: Long?): Result<ChatMessage> = try {
        // The token is fetched before the key, so a signed-out send fails without asking for a
        // salt.
        val token = token()
        val key = sendKey(userId)
        val sent = if (ChatIds.isGroupContactId(userId)) {
            api.sendGroupMessage(token, ChatIds.toGroupId(userId), text)
        } else {
            // A group send goes without the reply id; only one-to-one sends pass replyToId.
            api.sendMessage(token, userId, encrypt(text, key), replyToId)
        }.toDomain(myId())
        cache(userId, listOf(sent))
        Result.success(decrypt(sent, key))
    } catch (e: IOException) {
        // The server can't be reached: a one-to-one text waits in the outbox for ChatOutboxWorker.
        if (ChatIds.isGroupContactId(userId)) Result.failure(e) else Result.success(queueOffline(userId, text, replyToId))
    } catch (e: Exception) {
        // The IOException branch must stay above this one, because IOException is also an
        // Exception.
        Result.failure(e)
    }

    /**
     * Kept encrypted as the cached messages are, and shown in the conversation as a pending message
     * (id minus the outbox id) until the flush sends it.
     */
    private suspend fun queueOffline(userId: Int, text: String, replyToId: Long?): ChatMessage {
        // Offline there may be no salt, so key can be null; the text is then queued with only the
        // device layer, and flushOutbox encrypts it when it sends.
        val key = keyFor(userId)
        val outboxId = chatDao.upsertOutbox(ChatOutboxEntity(
            clientMessageId = UUID.randomUUID().toString(), contactId = userId, receiverId = userId,
            text = localCrypto.encrypt(encrypt(text, key)), replyToId = replyToId, isOfficial = false,
            status = "pending", createdAt = System.currentTimeMillis(),
        ))
        // The timestamp is UTC in ISO form with milliseconds and a literal Z, so the placeholder
        // can be sorted with server messages if they use the same form.
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // With outbox id 7, the placeholder message gets id -7, and flushOutbox later deletes
        // message -7 once the text is sent.
        val pending = ChatMessage(-outboxId, myId(), userId, encrypt(text, key), timestamp, "pending", isFromMe = true, replyToId = replyToId)
        cache(userId, listOf(pending))
        // ChatSyncScheduler is asked to start here so that the queued text can be flushed later.
        ChatSyncScheduler.start(context)
        return decrypt(pending, key)
    }

    override suspend fun sendFile(
        userId: Int,
        text: String,
        file: File,
        fileType: String,
        replyToId: Long?,
    ): Result<ChatMessage> = try {
        // Unlike sendMessage, this method has no offline queue: any failure, an IOException
        // included, is returned as a failure.
        val token = token()
        val key = sendKey(userId)
        val sent = api.sendFile(token, userId, encrypt(text, key), file, fileType, replyToId).toDomain(myId())
        cache(userId, listOf(sent))
        Result.success(decrypt(sent, key))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun markAsRead(userId: Int): Result<Unit> = try {
        // The server call comes first, so if it throws, the local read flags and unread count stay
        // as they were.
        api.markAsRead(token(), userId)
        chatDao.markIncomingMessagesRead(userId)
        chatDao.clearUnread(userId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteMessage(messageId: Long, forAll: Boolean): Result<Unit> = try {
        // The cached row is removed only after the server accepts the delete, whether or not
        // forAll is set.
        api.deleteMessage(token(), messageId, forAll)
        chatDao.deleteMessage(messageId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun editMessage(messageId: Long, userId: Int, newText: String): Result<ChatMessage> = try {
        // The key is resolved before the token, so an edit in a one-to-one conversation with no
        // obtainable salt fails before any request is made.
        val key = sendKey(userId)
        val edited = api.editMessage(token(), messageId, encrypt(newText, key)).toDomain(myId())
        cache(userId, listOf(edited))
        Result.success(decrypt(edited, key))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteConversation(userId: Int): Result<Unit> = try {
        // The cached messages, the memoised key and the stored salt are dropped only after the
        // server delete succeeds; the next keyFor for this contact then asks for a fresh salt.
        api.deleteConversation(token(), userId)
        chatDao.deleteMessagesForContact(userId)
        keyCache.remove(myId() to userId)
        saltStore.remove(myId(), userId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getEncryptionSalt(userId: Int): Result<String> = try {
        // The stored salt wins; only when none is stored for this (me, userId) pair is the server
        // asked, and the salt it returns is saved for later.
        val salt = saltStore.get(myId(), userId) ?: api.getEncryptionSalt(token(), userId).salt.also {
            saltStore.put(myId(), userId, it)
        }
        Result.success(salt)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getContacts(phoneNumbers: List<String>): Result<List<ChatContact>> = try {
        val token = token()
        // Contacts from the phone-number sync come first and groups follow; their encrypted last
        // messages are decrypted before the upsert, so the cached contacts hold the readable
        // preview.
        val contacts = api.syncContacts(token, phoneNumbers).map { it.toDomain().withReadableLastMessage() } +
            api.getGroups(token).map { it.toContact() }
        chatDao.upsertContacts(contacts.map { it.toEntity() })
        Result.success(contacts)
    } catch (e: Exception) {
        // Offline, the cached contacts are shown; with nothing cached the error stands.
        val cached = chatDao.getContacts().map { it.toDomain() }
        // Any failure, including a missing token, falls back to the cached contacts.
        if (cached.isEmpty()) Result.failure(e) else Result.success(cached)
    }

    /** The last message as the list shows it: an end-to-end encrypted one decrypted, as the push preview does. */
    private suspend fun ChatContact.withReadableLastMessage(): ChatContact {
        // A last message that is missing or not encrypted returns the contact unchanged.
        val raw = lastMessage?.takeIf { ChatEncryption.isEncrypted(it) } ?: return this
        // With no key, or when decryption yields blank text, the preview becomes "Новое
        // сообщение".
        val text = keyFor(id)?.let { ChatEncryption.decrypt(raw, it) }.orEmpty()
        return copy(lastMessage = text.ifBlank { "Новое сообщение" })
    }

    override suspend fun searchByPhone(phone: String): Result<ChatContact?> = try {
        // When the API returns null, this is a success holding null, not a failure.
        Result.success(api.findByPhone(token(), phone)?.toDomain())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** contactId is the conversation the message belongs to; it picks the key. */
    override suspend fun parseNetworkMessage(contactId: Int, serverMsg: ChatMessageResponse): ChatMessage {
        // The message is cached as it arrived, with its end-to-end layer intact, and only the
        // returned copy is decrypted.
        val message = serverMsg.toDomain(myId())
        cache(contactId, listOf(message))
        return decrypt(message, keyFor(contactId))
    }

    override suspend fun getChatMedia(userId: Int, fileType: String?): Result<List<ChatMediaItem>> = try {
        val me = myId()
        // Media items are neither cached nor decrypted; isFromMe is set by comparing the sender
        // with the current user.
        Result.success(api.getChatMedia(token(), userId, fileType).media.map { it.toDomain(me) })
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getContactProfile(userId: Int): Result<ChatContactProfile?> = try {
        Result.success(api.getContactProfile(token(), userId)?.toDomain())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun flushOutbox() {
        val pending = chatDao.getPendingOutbox()
        // Returning before token() means an empty outbox never waits on the token flow.
        if (pending.isEmpty()) return
        val token = token()
        var failure: Exception? = null
        // Items are independent: with three pending and the second failing, the first and third
        // are sent and removed, the second is marked failed with its attempt count raised by one,
        // and the second's error is thrown after the loop.
        for (item in pending) {
            try {
                val key = sendKey(item.contactId)
                // The device layer is removed first; the text may already carry the end-to-end
                // layer, which encrypt then leaves as it is.
                val text = localCrypto.decrypt(item.text)
                val sent = if (ChatIds.isGroupContactId(item.contactId)) {
                    api.sendGroupMessage(token, ChatIds.toGroupId(item.contactId), text)
                } else {
                    api.sendMessage(token, item.receiverId, encrypt(text, key), item.replyToId)
                }.toDomain(myId())
                cache(item.contactId, listOf(sent))
                // This removes the negative-id placeholder that queueOffline cached, now that the
                // sent copy is cached under its server id.
                chatDao.deleteMessage(-item.id)
                chatDao.deleteOutbox(item.id)
            } catch (e: Exception) {
                chatDao.updateOutboxStatus(item.id, item.attemptCount + 1, "failed", e.message)
                failure = failure ?: e
            }
        }
        // Only the first failure is rethrown, once every item has been tried.
        failure?.let { throw it }
    }

    /**
     * Messages stored this way get the device layer like every other cached message.
     */
    override suspend fun cacheMessage(contactId: Int, message: ChatMessage) = cache(contactId, listOf(message))

    override suspend fun removeCachedMessage(messageId: Long) = chatDao.deleteMessage(messageId)

    override suspend fun markOutgoingDelivered(contactId: Int) = chatDao.markOutgoingMessagesDelivered(contactId)

    override suspend fun markOutgoingRead(contactId: Int) = chatDao.markOutgoingMessagesRead(contactId)

    override suspend fun syncGroups() {
        val groups = api.getGroups(token()).map { it.toContact() }
        // Groups are only upserted; a group no longer returned by the server stays in the cache.
        if (groups.isNotEmpty()) chatDao.upsertContacts(groups.map { it.toEntity() })
    }

    override suspend fun createGroup(name: String, memberIds: List<Int>, organizationId: Int?): Result<ChatContact> = try {
        // The new group is cached under its mapped contact id, so it appears in observeContacts
        // without another sync.
        val group = api.createGroup(token(), CreateGroupRequest(name, memberIds, organizationId)).toContact()
        chatDao.upsertContacts(listOf(group.toEntity()))
        Result.success(group)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun blockUser(userId: Int, comment: String?): Result<Unit> = try {
        // Only the server is told; no cached contact or message is changed.
        api.blockUser(token(), userId, ChatBlockRequest(comment = comment))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun reportUser(userId: Int, reason: String, comment: String?): Result<Unit> = try {
        // Only the server is told; the cache is left as it is.
        api.reportUser(token(), userId, ChatReportRequest(reason = reason, comment = comment))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun registerChatIdentity(): Result<Pair<String, String>> = try {
        // The public id and public key both come from the identity store, and getOrCreatePublicId
        // is called first.
        val request = ChatIdentityRegisterRequest(identityStore.getOrCreatePublicId(), identityStore.publicKeyBase64())
        val identity = api.registerIdentity(token(), request)
        // The pair is the public id the server confirmed and the QR payload built by the identity
        // store.
        Result.success(identity.publicId to identityStore.qrPayload())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** A code that holds no public id fails here; an id the server doesn't know fails with its answer. */
    override suspend fun findContactByQr(raw: String): Result<ChatContact> = try {
        // The public id is parsed locally, so a code that holds no id fails before any request is
        // made.
        val publicId = ChatPublicIdentityStore.parsePublicId(raw) ?: throw Exception("Это не QR-код контакта")
        val found = api.findByPublicId(token(), publicId)
        // The peer's identity is saved before the contact is built; the name falls back to the
        // email, then to an empty string.
        identityStore.savePeer(found.id, found.publicId, found.identityPub)
        Result.success(ChatContact(
            id = found.id, name = found.name ?: found.email.orEmpty(), email = found.email.orEmpty(), avatar = "",
            lastMessage = null, phone = found.phone, organizationName = found.organizationName,
            isExternal = found.isExternal, hasConversation = found.hasConversation,
        ))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * This device's queue on the server (ChatDeviceStore's id): the conversations its items come
     * from are pulled again into the local tables, then the items are acknowledged.
     */
    override suspend fun syncQueue() {
        val token = token()
        val deviceId = deviceStore.getOrCreateDeviceId()
        val items = api.getQueue(token, deviceId).items
        // An empty queue returns before the acknowledgement call.
        if (items.isEmpty()) return
        val me = myId()
        // Each sender's conversation is fetched once: items from senders 4, 4 and 9 make two
        // requests, and the messages are cached under the sender's id.
        for (senderId in items.map { it.senderUserId }.distinct()) {
            cache(senderId, api.getMessages(token, senderId).map { it.toDomain(me) })
        }
        // The acknowledgement comes only after every fetch succeeds; if one throws, nothing is
        // acknowledged and the items stay queued on the server.
        api.ackQueue(token, AckReceivedRequest(deviceId, items.map { it.serverMessageId }))
    }

    override fun observeContacts(): Flow<List<ChatContact>> = ContactsMappingFlow(chatDao.observeContacts(), this)

    override fun observeMessages(contactId: Int): Flow<List<ChatMessage>> = channelFlow {
        // myId() is read once when collection starts, and every cached list the DAO emits for this
        // contact goes to MessageCollector.
        chatDao.observeMessages(contactId).collect(MessageCollector(Ref.ObjectRef(), this@ChatRepositoryImpl, contactId, this, myId()))
    }

    override suspend fun syncRemoteInBackground() {
        // The token is taken first, so a signed-out sync fails before it touches any table.
        val token = token()
        // Groups are synced first so that newly returned groups are among the contact ids read
        // below.
        syncGroups()
        val me = myId()
        // Contacts with cached messages but no contact row are included, and distinct keeps each
        // conversation to one request.
        val contactIds = (chatDao.getContacts().map { it.id } + chatDao.getContactIdsWithMessages()).distinct()
        for (contactId in contactIds) {
            val remote = if (ChatIds.isGroupContactId(contactId)) {
                api.getGroupMessages(token, ChatIds.toGroupId(contactId))
            } else {
                api.getMessages(token, contactId)
            }.map { it.toDomain(me) }
            cache(contactId, remote)
            // The unread badge is recomputed from the cached rows after each conversation is
            // stored; any failure aborts the remaining conversations.
            chatDao.setUnread(contactId, chatDao.countUnreadIncoming(contactId))
        }
    }
}

    /**
     * The contact entity has no official-account field, so cached contacts always map with
     * isOfficialAccount set to false.
     */
    internal fun ChatContactEntity.toDomain() = ChatContact(
        id = id,
        name = name,
        email = email,
        avatar = avatar,
        lastMessage = lastMessage,
        phone = phone,
        organizationId = organizationId,
        organizationName = organizationName,
        isExternal = isExternal,
        inPhoneBook = inPhoneBook,
        hasConversation = hasConversation,
        isOfficialAccount = false,
        unreadCount = unreadCount,
        lastMessageTime = lastMessageTime,
        isGroup = isGroup,
        memberCount = memberCount
    )

    internal fun ChatContact.toEntity() = ChatContactEntity(
        id = id,
        name = name,
        email = email,
        avatar = avatar,
        lastMessage = lastMessage,
        phone = phone,
        organizationId = organizationId,
        organizationName = organizationName,
        isExternal = isExternal,
        inPhoneBook = inPhoneBook,
        hasConversation = hasConversation,
        unreadCount = unreadCount,
        lastMessageTime = lastMessageTime,
        isGroup = isGroup,
        memberCount = memberCount
    )

    /**
     * isFromMe is recomputed from the given myId rather than read from the stored flag.
     */
    internal fun ChatMessageEntity.toDomain(myId: Int) = ChatMessage(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = senderId == myId,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

    /**
     * Keeps the stored isFromMe flag, for use where no current user id is passed.
     */
    private fun ChatMessageEntity.toDomainCached() = ChatMessage(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = isFromMe,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

    /**
     * The conversation key comes from the caller's contactId, not from the message. The stored
     * isFromMe is derived from senderId.
     */
    internal fun ChatMessage.toEntity(contactId: Int, myId: Int) = ChatMessageEntity(
        id = id,
        contactId = contactId,
        senderId = senderId,
        receiverId = receiverId,
        text = text,
        timestamp = timestamp,
        status = status,
        isFromMe = senderId == myId,
        filePath = filePath,
        fileType = fileType,
        replyToId = replyToId,
        replyPreview = replyPreview,
        editedAt = editedAt,
        isOfficial = isOfficial
    )

/**
 * Contact responses always map as single contacts, with isGroup false and memberCount 0.
 */
private fun ChatContactResponse.toDomain() = ChatContact(
    id = id,
    name = name,
    email = email,
    avatar = avatar,
    lastMessage = lastMessage,
    phone = phone,
    organizationId = organizationId,
    organizationName = organizationName,
    isExternal = isExternal,
    inPhoneBook = inPhoneBook,
    hasConversation = hasConversation,
    isOfficialAccount = isOfficialAccount,
    unreadCount = unreadCount,
    lastMessageTime = lastMessageTime,
    isGroup = false,
    memberCount = 0
)

    /**
     * The group id goes through ChatIds.toContactId before being used as the contact id. With
     * memberCount 5, organizationName becomes "Группа · 5 уч.". Unread count always starts at 0.
     */
    internal fun ChatGroupDto.toContact() = ChatContact(
        id = ChatIds.toContactId(this.id),
        name = name,
        email = "",
        avatar = "",
        lastMessage = lastMessage,
        phone = null,
        organizationId = organizationId,
        organizationName = "Группа · $memberCount уч.",
        isExternal = false,
        inPhoneBook = false,
        hasConversation = true,
        isOfficialAccount = false,
        unreadCount = 0,
        lastMessageTime = lastMessageTime,
        isGroup = true,
        memberCount = memberCount
    )

/**
 * A profile counts as official when the flag is set or the role equals "admin" in any case, so the
 * role "Admin" with the flag false still gives true.
 */
private fun ChatProfileDto.toDomain() = ChatContactProfile(
    id = id,
    name = name,
    email = email,
    phone = phone,
    role = role,
    organizationId = organizationId,
    organizationName = organizationName,
    isExternal = isExternal,
    isOfficialAccount = isOfficialAccount || role.equals("admin", ignoreCase = true),
    messagesCount = messagesCount,
    mediaCount = mediaCount,
    createdAt = createdAt,
    encryptionEnabled = encryptionEnabled
)

/**
 * isFromMe compares the sender with the passed user id; with myId 0, no item whose sender id is
 * nonzero is marked as its own.
 */
private fun ChatMediaDto.toDomain(myId: Int) = ChatMediaItem(
    id = id,
    filePath = filePath,
    fileType = fileType,
    timestamp = timestamp,
    isFromMe = senderId == myId
)

/**
 * The official flag comes from the response's isOfficialMessage field.
 */
private fun ChatMessageResponse.toDomain(myId: Int) = ChatMessage(
    id = id,
    senderId = senderId,
    receiverId = receiverId,
    text = text,
    timestamp = timestamp,
    status = status,
    isFromMe = senderId == myId,
    filePath = filePath,
    fileType = fileType,
    replyToId = replyToId,
    replyPreview = replyPreview,
    editedAt = editedAt,
    isOfficial = isOfficialMessage
)
