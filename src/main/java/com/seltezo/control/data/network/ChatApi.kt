/*
 * Wraps the chat server's REST endpoints for contacts, direct and group messages, files, devices,
 * identities, the end-to-end package queue and user safety actions on top of a shared Ktor
 * HttpClient. Every method takes the bearer token per call and builds its URL from baseUrl, so the
 * class keeps no state beyond the client and that base. Most calls pass the response through
 * requireSuccess, which turns any non-2xx status into an Exception carrying the message from
 * ErrorMessages.parseServerError, and only then decode the body. List endpoints return an empty
 * list when the server's success flag is false. syncContacts reads and decodes the body itself.
 */
package com.seltezo.control.data.network

import com.seltezo.control.utils.ErrorMessages
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.File

/**
 * API чата.
 */
class ChatApi(private val client: HttpClient, private val baseUrl: String) {

    // --- Contacts ---

    suspend fun syncContacts(token: String, phones: List<String>): List<ChatContactResponse> {
        // Trims each entry and drops blank ones, so whitespace-only input never reaches the digit
        // filter below.
        val cleaned = phones.map { raw ->
            raw.trim()
        }.filter { !it.isBlank() }
        // Keep only digits and '+', drop numbers shorter than 10 digits
        val finalRequested = cleaned.mapNotNull { raw ->
            val sb = StringBuilder()
            // Example: " +7 (912) 345-67-89 " becomes "+79123456789" and is kept with 11 digits,
            // while "123-45" becomes "12345" and is dropped. A '+' is kept wherever it appears,
            // not only at the start.
            for (ch in raw) {
                if (ch.isDigit() || ch == '+') sb.append(ch)
            }
            val clean = sb.toString()
            // Every '+' is removed before counting, so the 10-character minimum applies to digits
            // only.
            if (clean.replace("+", "").length >= 10) clean else null
        }

        // If no number survives the filter, the request is still sent with an empty list.
        val response = client.post("$baseUrl/api/chat/sync-contacts") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(SyncContactsRequest(finalRequested))
        }

        // The body is read before the status check so that it can feed both the error message and
        // the decoder.
        val body = response.bodyAsText()
        if (!response.status.isSuccess()) {
            throw Exception(ErrorMessages.parseServerError(body))
        }
        // A blank body on a 2xx status would otherwise fail inside the JSON decoder with a less
        // useful error.
        if (body.isBlank()) {
            throw Exception("Сервер вернул пустой ответ. Потяните вниз для обновления.")
        }

        // A fresh Json with ignoreUnknownKeys is built on each call, so extra fields from the
        // server do not break decoding. The other methods rely on whatever serialization the
        // client was configured with.
        return Json { ignoreUnknownKeys = true }
            .decodeFromString<ChatContactsWrapped>(body).let {
                // A response with success=false gives an empty contact list rather than an
                // exception.
                if (it.success) it.contacts else emptyList()
            }
    }

    // --- Messages ---

    suspend fun getMessages(token: String, chatId: Int, before: Long? = null): List<ChatMessageResponse> {
        val response = client.get("$baseUrl/api/chat/messages/$chatId") {
            header("Authorization", "Bearer $token")
            // before is added only when non-null and serves as the paging cursor for older
            // messages. The page size is fixed at 100.
            before?.let { parameter("before", it) }
            parameter("limit", 100)
        }
        // requireSuccess throws on a non-2xx status, so body() only ever decodes a successful
        // response.
        val result: ChatMessagesWrapped = requireSuccess(response).body()
        // A body with success=false is treated as "no messages" rather than as an error.
        return if (result.success) result.messages else emptyList()
    }

    suspend fun sendMessage(token: String, receiverId: Int, text: String, replyToId: Long? = null): ChatMessageResponse {
        val response = client.post("$baseUrl/api/chat/messages") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(SendMessageRequest(receiverId, text, replyToId))
        }
        val result: SendMessageResponse = requireSuccess(response).body()
        return result.message
    }

    suspend fun sendFile(
        token: String,
        receiverId: Int,
        text: String,
        file: File,
        fileType: String,
        replyToId: Long? = null
    ): ChatMessageResponse {
        // Sends the message as a multipart form, so text fields and the file bytes travel in one
        // request.
        val resp = client.submitFormWithBinaryData(
            url = "$baseUrl/api/chat/messages/file",
            formData = formData {
                append("receiverId", receiverId.toString())
                append("text", text)
                append("fileType", fileType)
                // The replyToId part is left out entirely when there is no reply target.
                replyToId?.let { append("replyToId", it.toString()) }
                // readBytes loads the whole file into memory before sending. It throws if the file
                // cannot be read, before any request is made.
                append("file", file.readBytes(), Headers.build {
                    // Only the exact value "image" is labelled image/jpeg. Any other fileType goes
                    // out as application/octet-stream.
                    val ct = when(fileType) {
                        "image" -> "image/jpeg"
                        else -> "application/octet-stream"
                    }
                    append(HttpHeaders.ContentType, ct)
                    // The file name sent to the server is the local file's name.
                    append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                })
            }
        ) {
            header("Authorization", "Bearer $token")
        }
        val result: SendMessageResponse = requireSuccess(resp).body()
        return result.message
    }

    suspend fun findByPhone(token: String, phone: String): ChatContactResponse? {
        val response = client.get("$baseUrl/api/chat/find-by-phone") {
            header("Authorization", "Bearer $token")
            parameter("phone", phone)
        }
        val result: FindContactResponse = requireSuccess(response).body()
        // The method returns null whenever the response's contact field is null.
        return result.contact
    }

    suspend fun markAsRead(token: String, senderId: Int) {
        // The path carries the sender's id, so the call targets that sender's messages rather than
        // a single message.
        val response = client.post("$baseUrl/api/chat/messages/$senderId/read") {
            header("Authorization", "Bearer $token")
        }
        requireSuccess(response)
    }

    suspend fun deleteMessage(token: String, messageId: Long, forEveryone: Boolean) {
        val response = client.delete("$baseUrl/api/chat/messages/$messageId") {
            header("Authorization", "Bearer $token")
            // The flag is sent as the query string "true" or "false".
            parameter("for_everyone", forEveryone)
        }
        requireSuccess(response)
    }

    suspend fun editMessage(token: String, messageId: Long, text: String): ChatMessageResponse {
        val response = client.patch("$baseUrl/api/chat/messages/$messageId") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(EditMessageRequest(text))
        }
        val result: SendMessageResponse = requireSuccess(response).body()
        return result.message
    }

    suspend fun getChatMedia(token: String, chatId: Int, type: String? = null): ChatMediaResponse {
        val response = client.get("$baseUrl/api/chat/messages/$chatId/media") {
            header("Authorization", "Bearer $token")
            // Without a type, no filter parameter is sent.
            type?.let { parameter("type", it) }
        }
        return requireSuccess(response).body()
    }

    suspend fun getContactProfile(token: String, contactId: Int): ChatProfileDto? {
        val response = client.get("$baseUrl/api/chat/contacts/$contactId/profile") {
            header("Authorization", "Bearer $token")
        }
        val result: ChatProfileResponse = requireSuccess(response).body()
        // profile may be null even on a successful response, and the method passes that null
        // through.
        return result.profile
    }

    suspend fun deleteConversation(token: String, otherUserId: Int) {
        val response = client.delete("$baseUrl/api/chat/conversations/$otherUserId") {
            header("Authorization", "Bearer $token")
        }
        requireSuccess(response)
    }

    suspend fun getEncryptionSalt(token: String, chatId: Int): ChatEncryptionResponse {
        val response = client.get("$baseUrl/api/chat/encryption/$chatId") {
            header("Authorization", "Bearer $token")
        }
        return requireSuccess(response).body()
    }

    // --- Groups ---

    suspend fun getGroups(token: String): List<ChatGroupDto> {
        val response = client.get("$baseUrl/api/chat/groups") {
            header("Authorization", "Bearer $token")
        }
        val result: ChatGroupsResponse = requireSuccess(response).body()
        // Follows the same rule as the message lists: success=false gives an empty list.
        return if (result.success) result.groups else emptyList()
    }

    suspend fun createGroup(token: String, request: CreateGroupRequest): ChatGroupDto {
        val response = client.post("$baseUrl/api/chat/groups") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val result: ChatGroupResponse = requireSuccess(response).body()
        return result.group
    }

    suspend fun getGroupMessages(token: String, groupId: Int, before: Long? = null): List<ChatMessageResponse> {
        val response = client.get("$baseUrl/api/chat/groups/$groupId/messages") {
            header("Authorization", "Bearer $token")
            // Uses the same before-cursor and fixed limit of 100 as getMessages.
            before?.let { parameter("before", it) }
            parameter("limit", 100)
        }
        val result: ChatMessagesWrapped = requireSuccess(response).body()
        return if (result.success) result.messages else emptyList()
    }

    suspend fun sendGroupMessage(token: String, groupId: Int, text: String): ChatMessageResponse {
        val response = client.post("$baseUrl/api/chat/groups/$groupId/messages") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            // Unlike sendMessage, the group request carries only the text, with no reply id.
            setBody(GroupSendMessageRequest(text))
        }
        val result: SendMessageResponse = requireSuccess(response).body()
        return result.message
    }

    // --- Devices, identity and the end-to-end queue ---

    suspend fun registerDevice(token: String, request: ChatDeviceRegisterRequest): ChatDevicesResponse {
        val response = client.post("$baseUrl/api/chat/devices") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // The server's full device list response is returned unchanged to the caller.
        return requireSuccess(response).body()
    }

    suspend fun getDevices(token: String, userId: Int): ChatDevicesResponse {
        val response = client.get("$baseUrl/api/chat/devices/$userId") {
            header("Authorization", "Bearer $token")
        }
        return requireSuccess(response).body()
    }

    suspend fun registerIdentity(token: String, request: ChatIdentityRegisterRequest): ChatIdentityDto {
        val response = client.post("$baseUrl/api/chat/identity") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val result: ChatIdentityResponse = requireSuccess(response).body()
        // Only the identity object is unwrapped from the response wrapper.
        return result.identity
    }

    suspend fun findByPublicId(token: String, publicId: String): ChatIdentityLookupDto {
        val response = client.get("$baseUrl/api/chat/identity/$publicId") {
            header("Authorization", "Bearer $token")
        }
        val result: ChatIdentityLookupResponse = requireSuccess(response).body()
        // A non-2xx status, such as an unknown public id reported as an error, surfaces here as an
        // Exception from requireSuccess.
        return result.contact
    }

    // Stores encrypted packages for the receivers' devices; they fetch them from the queue.
    suspend fun sendPackages(token: String, request: E2eeSendPackagesRequest): ChatQueueResponse {
        val response = client.post("$baseUrl/api/chat/e2ee/packages") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Returns the same response type as getQueue.
        return requireSuccess(response).body()
    }

    suspend fun getQueue(token: String, deviceId: String): ChatQueueResponse {
        val response = client.get("$baseUrl/api/chat/queue") {
            header("Authorization", "Bearer $token")
            // deviceId selects whose queue is returned, so each device reads its own pending
            // packages.
            parameter("deviceId", deviceId)
        }
        return requireSuccess(response).body()
    }

    suspend fun ackQueue(token: String, request: AckReceivedRequest): AckReceivedResponse {
        // The caller builds the acknowledgement request. The server-side effect of acknowledging
        // is not visible in this class.
        val response = client.post("$baseUrl/api/chat/queue/ack") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return requireSuccess(response).body()
    }

    // --- Safety ---

    suspend fun blockUser(token: String, userId: Int, request: ChatBlockRequest): ChatSafetyActionResponse {
        val response = client.post("$baseUrl/api/chat/users/$userId/block") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return requireSuccess(response).body()
    }

    suspend fun unblockUser(token: String, userId: Int): ChatSafetyActionResponse {
        // Uses the same path as blockUser, with DELETE instead of POST and no request body.
        val response = client.delete("$baseUrl/api/chat/users/$userId/block") {
            header("Authorization", "Bearer $token")
        }
        return requireSuccess(response).body()
    }

    suspend fun reportUser(token: String, userId: Int, request: ChatReportRequest): ChatSafetyActionResponse {
        val response = client.post("$baseUrl/api/chat/users/$userId/report") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return requireSuccess(response).body()
    }

    /**
     * Returns the same response on a 2xx status so that callers can chain body() on it. Otherwise
     * it never returns normally.
     */
    private suspend fun requireSuccess(response: HttpResponse): HttpResponse {
        if (response.status.isSuccess()) return response
        // The body is read only on failure, so on success it stays unread for the caller's body()
        // call.
        val body = response.bodyAsText()
        throw Exception(ErrorMessages.parseServerError(body))
    }
}
