/*
 * Wraps the chat network calls in Results and encrypts outgoing text and decrypts incoming text
 * with a per-conversation AES key. deriveKey builds that key from the conversation's salt, which
 * getEncryptionSalt fetches under saltMutex and keeps in saltCache, and from the user id read from
 * the session. It hashes them with SHA-256 and keeps the result in keyCache. Every request first
 * gets a token through getAuthToken. Apart from parseNetworkMessage, each public method turns
 * exceptions into a failed Result. A freshly fetched salt or a deleted conversation drops that
 * conversation's cached key.
 */
package unnamed

import com.seltezo.control.data.network.ChatApi
import com.seltezo.control.data.network.ChatMessageResponse
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.ChatRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import javax.crypto.spec.SecretKeySpec

/**
 * 聊天仓库实现类。
 *
 * 负责处理应用内即时通讯相关的网络请求，并对消息内容执行加密与解密操作。
 * 密钥派生方案：由当前登录用户 ID、会话 ID 以及该会话的 SALT 经 SHA-256 派生出针对该会话的 AES-256 密钥。
 */
class ChatRepositoryImpl(
    private val api: ChatApi,
    private val dispatchers: AuthTokenStore  // 提供当前登录用户信息
) : ChatRepository {

    // ═══════════════════════════════════════════════════════
    // 并发保护与缓存容器
    // ═══════════════════════════════════════════════════════

    /** 保护 SALT 缓存的互斥锁，确保并发请求时仅执行一次网络请求 */
    private val saltMutex = kotlinx.coroutines.sync.Mutex()

    /** 会话 ID 到加密盐值 (Salt) 的映射缓存，减少网络交互次数 */
    private val saltCache: MutableMap<Int, String> = java.util.concurrent.ConcurrentHashMap()

    /** 会话 ID 到 AES 密钥 (SecretKeySpec) 的派生缓存，避免重复哈希计算 */
    private val keyCache: MutableMap<Int, SecretKeySpec> = java.util.concurrent.ConcurrentHashMap()

    // ═══════════════════════════════════════════════════════
    // 加密与密钥派生逻辑
    // ═══════════════════════════════════════════════════════

    /**
     * 针对特定会话 ID，派生其加密密钥。
     *
     * 算法流程：
     * 1. 尝试从内存缓存获取密钥。
     * 2. 如果缓存未命中，从 SALT 缓存读取，必要时从服务器拉取该会话的加密 SALT。
     * 3. 获取当前登录用户的 ID。
     * 4. 结合用户 ID、conversationId 与 SALT 计算 SHA-256 摘要作为最终 AES 密钥。
     */
    private suspend fun deriveKey(conversationId: Int): SecretKeySpec? {
        // A cached key is returned without re-reading the session, so it keeps the user id that
        // was current when it was derived.
        keyCache[conversationId]?.let { return it }

        // saltCache is read here without the mutex. On a miss getEncryptionSalt takes the lock and
        // checks again. A failed fetch gives null and nothing is cached, so the next call tries
        // again.
        val salt = saltCache[conversationId]
            ?: getEncryptionSalt(conversationId).getOrNull()
            ?: return null

        // This is the session user id, or 0 when it cannot be parsed as an Int.
        val offset = fetchServerOffset()

        // 两个 ID 中较小的排在前面，使会话双方得到相同的密钥
        val keyString = if (offset < conversationId) "$offset:$conversationId:$salt" else "$conversationId:$offset:$salt"

        // Example: offset 7, conversation 42 and salt "s" give "7:42:s", and offset 50 gives
        // "42:50:s". The fixed suffix is appended before UTF-8 encoding, so both inputs and the
        // suffix must match for two devices to derive the same key.
        val digest = java.security.MessageDigest.getInstance("SHA-256")
            .digest((keyString + ":GOC_CONTROL_CHAT_V1").toByteArray(Charsets.UTF_8))

        // A SHA-256 digest is 32 bytes, so the spec holds a 256-bit AES key.
        val key = SecretKeySpec(digest, "AES")
        // Two concurrent misses can both derive and store a key, and the later write wins.
        keyCache[conversationId] = key
        return key
    }

    /** 获取用户鉴权 Token，5 秒超时 */
    private suspend fun getAuthToken(): String =
        withTimeoutOrNull(5000) { dispatchers.getValidToken() } ?: throw Exception("Unauthorized")

    /**
     * 读取当前登录用户的 ID，无法解析时返回 0。
     */
    private suspend fun fetchServerOffset(): Int {
        // first() suspends until the session flow emits and uses only that first value.
        val session = dispatchers.sessionFlow.first()
        return session.userId.toIntOrNull() ?: 0
    }

    /**
     * 对单条聊天消息进行解密。
     * 如果提供的密钥不为空且消息包含文本内容（不含文件路径），则解密文本与回复预览。
     */
    private fun decryptMessage(message: ChatMessage, key: SecretKeySpec?): ChatMessage {
        // A null key or blank text leaves the message as received. A message with a filePath is
        // also returned unchanged, its text included.
        if (key != null && !message.text.isBlank() && message.filePath == null) {
            return message.copy(
                text = MessageCipher.decrypt(message.text, key),
                replyPreview = message.replyPreview?.let {
                    // The reply preview uses the same key, and a null preview stays null.
                    MessageCipher.decrypt(it, key)
                }
            )
        }
        return message
    }

    // ═══════════════════════════════════════════════════════
    // 消息操作 API 接口实现
    // ═══════════════════════════════════════════════════════

    /**
     * 同步设备联系人并获取即时通讯远程联系人列表。
     * 将服务端返回的数据转换为本地领域实体 [ChatContact]。
     */
    override suspend fun getContacts(deviceRawContacts: List<String>): Result<List<ChatContact>> = try {
        // A token timeout or missing token throws "Unauthorized", which the catch turns into a
        // failure.
        val token = getAuthToken()
        val dtos = api.syncContacts(token, deviceRawContacts)
        Result.success(dtos.map { ChatMapper.toContact(it) })
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 获取指定会话中的消息列表。
     * 支持通过 since 进行增量拉取，收到的数据自动进行解密。
     */
    override suspend fun getMessages(conversationId: Int, since: Long?): Result<List<ChatMessage>> = try {
        // offset is passed to the mapper for every message in this batch.
        val offset = fetchServerOffset()
        // A null key does not fail the call. Messages then come back undecrypted, because
        // decryptMessage passes them through.
        val key = deriveKey(conversationId)
        val token = getAuthToken()
        val dtos = api.getMessages(token, conversationId, since)
        // Each DTO is mapped and then decrypted, and an empty response gives an empty successful
        // list.
        Result.success(dtos.map { decryptMessage(ChatMapper.toMessage(it, offset), key) })
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 将底层原始 DTO 转换为内部 ChatMessage 模型。
     * 解析时会自动应用当前会话的密钥进行解密，保证 ViewModel 层看到的始终是明文。
     */
    override suspend fun parseNetworkMessage(conversationId: Int, dto: ChatMessageResponse): ChatMessage {
        // Unlike the other public methods this one has no try, so exceptions from the session read
        // or from decryption reach the caller.
        val key = deriveKey(conversationId)
        val offset = fetchServerOffset()
        val maskedMessage = ChatMapper.toMessage(dto, offset)
        return decryptMessage(maskedMessage, key)
    }

    /**
     * 向远程服务器发送文本消息。
     * 发送前自动对 UI 层传入的明文文本执行加密。
     */
    override suspend fun sendMessage(
        conversationId: Int,
        text: String?,
        replyToId: Long?
    ): Result<ChatMessage> = try {
        val offset = fetchServerOffset()
        val key = deriveKey(conversationId)

        // Three cases: with a key, non-blank text is encrypted. Non-blank text without a key
        // throws before any request, so the call fails and nothing is sent. Null or blank text is
        // sent as it is.
        val finalText = if (key != null && !text.isNullOrBlank()) {
            MessageCipher.encrypt(text, key)
        } else if (!text.isNullOrBlank()) {
            throw IllegalStateException("Encryption key unavailable")
        } else {
            text
        }

        val token = getAuthToken()
        val dto = api.sendMessage(token, conversationId, finalText, replyToId)
        // The server's echo is decrypted with the same key, so the caller gets plaintext back.
        Result.success(decryptMessage(ChatMapper.toMessage(dto, offset), key))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 向远程服务器发送文件消息，附带的文本在发送前加密。
     */
    override suspend fun sendFile(
        conversationId: Int,
        text: String?,
        file: java.io.File,
        fileType: String,
        replyToId: Long?
    ): Result<ChatMessage> = try {
        val offset = fetchServerOffset()
        val key = deriveKey(conversationId)

        // Same three-way rule as sendMessage, applied to the text that goes with the file.
        val finalText = if (key != null && !text.isNullOrBlank()) {
            MessageCipher.encrypt(text, key)
        } else if (!text.isNullOrBlank()) {
            throw IllegalStateException("Encryption key unavailable")
        } else {
            text
        }

        val token = getAuthToken()
        val dto = api.sendFile(token, conversationId, finalText, file, fileType, replyToId)
        // decryptMessage returns this message unchanged if the mapped result has a filePath.
        Result.success(decryptMessage(ChatMapper.toMessage(dto, offset), key))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 将远程服务器上的会话标记为已读。
     */
    override suspend fun markAsRead(conversationId: Int): Result<Unit> = try {
        // Needs no key or salt, only the token.
        val token = getAuthToken()
        api.markAsRead(token, conversationId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 按手机号码检索联系人。
     *
     * 根据输入的手机号码发起远程查询。
     * 找到的用户记录将被转换为内部的 [ChatContact] 实体并返回。
     *
     * @param phone 待搜索的目标手机号码字符串。
     * @return 成功返回包含目标联系人信息的 Result，失败时返回包含异常的 Result。
     */
    override suspend fun searchByPhone(phone: String): Result<ChatContact> = try {
        // The phone string is passed through as given, with no normalisation.
        val token = getAuthToken()
        val dto = api.findByPhone(token, phone)
        Result.success(ChatMapper.toContact(dto))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 拉取会话内容加密所用的盐值（Salt）。
     *
     * 使用互斥锁（Mutex）保证并发下仅会发出一次后端网络请求。
     * 若内存中已存在 Salt 缓存，则从本地直接返回。
     *
     * @param conversationId 目标会话 ID。
     * @return 成功返回该会话使用的加密 Salt 字符串。
     */
    override suspend fun getEncryptionSalt(conversationId: Int): Result<String> = try {
        // One mutex covers every conversation, so salt fetches are serialised across all of them.
        // A waiter for the same id then finds the cached salt on the next line.
        saltMutex.withLock {
            // return@withLock leaves only the lambda, and its Result becomes the value of the
            // whole expression.
            saltCache[conversationId]?.let { return@withLock Result.success(it) }
            val token = getAuthToken()
            val response = api.getEncryptionSalt(token, conversationId)
            // The new salt is stored before the key is removed, so the next deriveKey rebuilds the
            // key from this salt.
            saltCache[conversationId] = response.salt
            // 拉取到新 Salt 后丢弃旧的派生密钥
            keyCache.remove(conversationId)
            Result.success(response.salt)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 删除远程会话。
     */
    override suspend fun deleteConversation(conversationId: Int): Result<Unit> = try {
        // If the request throws, the catch skips the cleanup, so both caches keep their entries.
        val token = getAuthToken()
        api.deleteConversation(token, conversationId)
        // 删除后同步清理本地持有的密钥与盐值缓存
        keyCache.remove(conversationId)
        saltCache.remove(conversationId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 删除消息，forEveryone 决定是否对所有人删除。
     */
    override suspend fun deleteMessage(messageId: Long, forEveryone: Boolean): Result<Unit> = try {
        // Only messageId is sent, so no conversation key or cache is touched.
        val token = getAuthToken()
        api.deleteMessage(token, messageId, forEveryone)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 编辑指定的聊天消息。
     * 提交给服务端之前对新文本进行加密。
     */
    override suspend fun editMessage(
        messageId: Long,
        conversationId: Int,
        newText: String
    ): Result<ChatMessage> = try {
        val offset = fetchServerOffset()
        val key = deriveKey(conversationId)
        // Same rule as sendMessage. A blank newText is sent unchanged and no key is required for
        // it.
        val encryptedText = if (key != null && !newText.isBlank()) {
            MessageCipher.encrypt(newText, key)
        } else if (!newText.isBlank()) {
            throw IllegalStateException("Encryption key unavailable")
        } else {
            newText
        }
        val token = getAuthToken()
        val dto = api.editMessage(token, messageId, encryptedText)
        Result.success(decryptMessage(ChatMapper.toMessage(dto, offset), key))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 按类型拉取聊天会话中的媒体文件列表。
     */
    override suspend fun getChatMedia(
        conversationId: Int,
        type: String?
    ): Result<List<ChatMediaItem>> = try {
        // An item counts as sent when its senderId equals the session user id. With an unparseable
        // id this compares against 0.
        val offset = fetchServerOffset()
        val token = getAuthToken()
        val dto = api.getChatMedia(token, conversationId, type)
        Result.success(dto.media.map {
            ChatMediaItem(
                id = it.id,
                filePath = it.filePath,
                fileType = it.fileType,
                timestamp = it.timestamp,
                isSent = it.senderId == offset
            )
        })
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 获取联系人的详细资料。
     */
    override suspend fun getContactProfile(userId: Int): Result<ChatContactProfile> = try {
        // Fields are copied one to one, and nothing in the profile is decrypted.
        val token = getAuthToken()
        val dto = api.getContactProfile(token, userId)
        Result.success(
            ChatContactProfile(
                id = dto.id,
                name = dto.name,
                email = dto.email,
                phone = dto.phone,
                role = dto.role,
                organizationId = dto.organizationId,
                organizationName = dto.organizationName,
                isExternal = dto.isExternal,
                messagesCount = dto.messagesCount,
                mediaCount = dto.mediaCount,
                createdAt = dto.createdAt,
                encryptionEnabled = dto.encryptionEnabled
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
