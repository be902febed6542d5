// Stand-in for the backend's chat: REST under /api/chat (contacts, messages with files, read
// marks, edits and deletes, media, profiles, per-conversation salts, groups, devices, identities,
// the end-to-end package queue, block and report; a user found by the public id of a scanned
// QR code becomes a contact of the finder and the finder of them) and the websocket
// /ws/chat?token=…, which pushes message.new / message.edited / message.deleted /
// messages.delivered / messages.read / queue.updated / group.created / group.message.new events. Message texts arrive encrypted by
// the app; the server stores them as given. Everything is kept in memory.
package com.seltezo.control.stub

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/** Open websocket sessions per user. */
class ChatHub {
    private val sessions = ConcurrentHashMap<Int, CopyOnWriteArraySet<DefaultWebSocketServerSession>>()
    fun add(userId: Int, s: DefaultWebSocketServerSession) { sessions.getOrPut(userId) { CopyOnWriteArraySet() }.add(s) }
    /** Whether the user has an open socket (the session registers just after the 101 reply). */
    fun isOnline(userId: Int): Boolean = sessions[userId]?.isNotEmpty() == true
    fun remove(userId: Int, s: DefaultWebSocketServerSession) { sessions[userId]?.remove(s) }
    suspend fun send(userId: Int, event: JsonObject) {
        val text = stubJson.encodeToString(JsonElement.serializer(), event)
        sessions[userId]?.forEach { runCatching { it.send(Frame.Text(text)) } }
    }
}

private val hubs = ConcurrentHashMap<Backend, ChatHub>()
val Backend.hub: ChatHub get() = hubs.getOrPut(this) { ChatHub() }

private fun digits(phone: String?): String = phone.orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && (it[0] == '8' || it[0] == '7')) it.substring(1) else it }

/** Pairs of users joined by a QR scan, per backend. */
private val qrLinks = ConcurrentHashMap<Backend, MutableSet<Set<Int>>>()
private fun Backend.qrLinked(a: Int, b: Int) = qrLinks[this]?.contains(setOf(a, b)) == true

private fun Backend.sharesOrg(a: User, b: User): Boolean = members.values.any { it.containsKey(a.id) && it.containsKey(b.id) }

private fun Backend.visible(m: JsonObject, me: Int): Boolean =
    (m.int("senderId") == me || m.int("receiverId") == me) && m.int("groupId") == null &&
        (m["hiddenFor"] as? JsonArray)?.any { (it as JsonPrimitive).content == me.toString() } != true

/** The message as sent to the app, without the server's own bookkeeping. */
private fun wire(m: JsonObject) = JsonObject(m - "hiddenFor")

private fun Backend.conversation(me: Int, peer: Int) =
    messages.all().filter { visible(it, me) && (it.int("senderId") == peer || it.int("receiverId") == peer) }

private fun Backend.contactJson(me: User, u: User, inPhoneBook: Boolean = false): JsonObject {
    val conv = conversation(me.id, u.id)
    val last = conv.lastOrNull()
    val org = orgsOf(u).firstOrNull()
    return obj(
        "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "avatar" to "",
        "lastMessage" to last?.str("text"), "organization_id" to org?.int("id"), "organization_name" to org?.str("name"),
        "is_external" to !sharesOrg(me, u), "in_phone_book" to inPhoneBook, "has_conversation" to conv.isNotEmpty(),
        "unread_count" to conv.count { it.int("senderId") == u.id && it.str("status") != "read" },
        "last_message_time" to last?.str("timestamp"),
    )
}

private fun Backend.requirePeer(id: Int): User = users[id] ?: throw notFound("Пользователь не найден")

private fun Backend.isBlocked(sender: Int, receiver: Int) = blocks[receiver]?.contains(sender) == true || blocks[sender]?.contains(receiver) == true

private suspend fun Backend.deliver(m: JsonObject) {
    val event = obj("type" to "message.new", "message" to wire(m), "senderId" to m.int("senderId"), "receiverId" to m.int("receiverId"))
    hub.send(m.int("receiverId")!!, event)
    hub.send(m.int("senderId")!!, event)
}

private fun Backend.newMessage(sender: User, receiver: Int, text: String, replyTo: Long?, file: Pair<String, String>? = null, groupId: Int? = null): JsonObject {
    val id = messageIds.getAndIncrement()
    val reply = replyTo?.let { r -> messages.rows.values.firstOrNull { it.long("id") == r } }
    val m = obj("id" to id, "senderId" to sender.id, "receiverId" to receiver, "text" to text, "timestamp" to nowIso(), "status" to "sent",
        "filePath" to file?.first, "fileType" to file?.second, "replyToId" to replyTo, "replyPreview" to reply?.str("text")?.take(100),
        "groupId" to groupId, "senderName" to sender.name)
    messages.put(id.toInt(), m)
    return m
}

fun Route.chatRoutes(backend: Backend) {
    webSocket("/ws/chat") {
        val user = backend.userForToken(call.request.queryParameters["token"])
        if (user == null) {
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Invalid or expired token"))
            return@webSocket
        }
        backend.hub.add(user.id, this)
        try {
            for (frame in incoming) { /* the app sends nothing; pings are answered by the session */ }
        } finally {
            backend.hub.remove(user.id, this)
        }
    }

    get("/api/chat/files/{name}") {
        val user = call.user(backend)
        val name = call.parameters["name"]!!
        val path = "/api/chat/files/$name"
        val m = backend.messages.all().firstOrNull { it.str("filePath") == path } ?: throw notFound("Endpoint not found", "Файл не найден")
        val allowed = m.int("senderId") == user.id || m.int("receiverId") == user.id ||
            m.int("groupId")?.let { g -> backend.groups[g]?.let { (it["memberIds"] as JsonArray).any { e -> (e as JsonPrimitive).content == user.id.toString() } } } == true
        if (!allowed) throw forbidden("Нет доступа к файлу")
        val file = backend.chatFiles[name] ?: throw notFound("Файл не найден")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }

    route("/api/chat") {
        post("/sync-contacts") {
            val me = call.user(backend)
            val phones = (call.body()["phones"] as? JsonArray)?.map { digits((it as JsonPrimitive).content) }?.filter { it.length >= 10 }?.toSet().orEmpty()
            val contacts = backend.users.values.filter { it.id != me.id }.mapNotNull { u ->
                val inBook = digits(u.phone).let { it.isNotEmpty() && it in phones }
                if (inBook || backend.sharesOrg(me, u) || backend.qrLinked(me.id, u.id) || backend.conversation(me.id, u.id).isNotEmpty()) backend.contactJson(me, u, inBook) else null
            }
            call.json(obj("success" to true, "contacts" to contacts))
        }
        get("/find-by-phone") {
            val me = call.user(backend)
            val phone = digits(call.request.queryParameters["phone"])
            if (phone.length < 10) throw badRequest("Некорректный номер телефона")
            val u = backend.users.values.firstOrNull { it.id != me.id && digits(it.phone) == phone } ?: throw notFound("Пользователь с таким номером не найден")
            call.json(obj("success" to true, "contact" to backend.contactJson(me, u)))
        }
        get("/messages/{chatId}") {
            val me = call.user(backend)
            val peer = call.intParam("chatId")
            backend.requirePeer(peer)
            val before = call.request.queryParameters["before"]?.toLongOrNull()
            val limit = call.request.queryParameters["limit"]?.toIntOrNull() ?: 100
            // Fetching marks the peer's sent messages delivered and tells the peer.
            var delivered = false
            backend.conversation(me.id, peer).filter { it.int("senderId") == peer && it.str("status") == "sent" }.forEach {
                backend.messages.put(it.long("id")!!.toInt(), it.with("status" to "delivered")); delivered = true
            }
            if (delivered) backend.hub.send(peer, obj("type" to "messages.delivered", "contactId" to me.id, "senderId" to peer))
            val list = backend.conversation(me.id, peer).filter { before == null || it.long("id")!! < before }.takeLast(limit)
            call.json(obj("success" to true, "messages" to list.map { wire(it) }))
        }
        post("/messages") {
            val me = call.user(backend)
            val b = call.body()
            val to = b.int("receiverId") ?: throw badRequest("receiverId обязателен")
            backend.requirePeer(to)
            if (backend.isBlocked(me.id, to)) throw forbidden("Пользователь недоступен для сообщений")
            val m = backend.newMessage(me, to, b.str("text") ?: throw badRequest("Поле text обязательно"), b.long("replyToId"))
            backend.deliver(m)
            call.json(obj("success" to true, "message" to wire(m)), HttpStatusCode.Created)
        }
        post("/messages/file") {
            val me = call.user(backend)
            val form = call.multipart()
            val to = form.fields["receiverId"]?.toIntOrNull() ?: throw badRequest("receiverId обязателен")
            backend.requirePeer(to)
            if (backend.isBlocked(me.id, to)) throw forbidden("Пользователь недоступен для сообщений")
            val file = form.files["file"] ?: throw badRequest("Файл не передан")
            val name = "${System.nanoTime()}-${safeName(file.name)}"
            backend.chatFiles[name] = file
            val m = backend.newMessage(me, to, form.fields["text"].orEmpty(), form.fields["replyToId"]?.toLongOrNull(),
                "/api/chat/files/$name" to (form.fields["fileType"] ?: "file"))
            backend.deliver(m)
            call.json(obj("success" to true, "message" to wire(m)), HttpStatusCode.Created)
        }
        post("/messages/{senderId}/read") {
            val me = call.user(backend)
            val peer = call.intParam("senderId")
            var changed = false
            backend.conversation(me.id, peer).filter { it.int("senderId") == peer && it.str("status") != "read" }.forEach {
                backend.messages.put(it.long("id")!!.toInt(), it.with("status" to "read")); changed = true
            }
            if (changed) backend.hub.send(peer, obj("type" to "messages.read", "readerId" to me.id, "contactId" to me.id))
            call.json(obj("success" to true))
        }
        delete("/messages/{messageId}") {
            val me = call.user(backend)
            val id = call.parameters["messageId"]?.toLongOrNull() ?: throw badRequest("Некорректный id")
            val m = backend.messages[id.toInt()]?.takeIf { backend.visible(it, me.id) } ?: throw notFound("Сообщение не найдено")
            val forEveryone = call.request.queryParameters["for_everyone"] == "true"
            if (forEveryone) {
                if (m.int("senderId") != me.id) throw forbidden("Удалить у всех можно только своё сообщение")
                backend.messages.remove(id.toInt())
                val event = obj("type" to "message.deleted", "messageId" to id, "forEveryone" to true, "senderId" to me.id, "receiverId" to m.int("receiverId"))
                backend.hub.send(m.int("receiverId")!!, event)
                backend.hub.send(me.id, event)
            } else {
                val hidden = ((m["hiddenFor"] as? JsonArray)?.toList() ?: emptyList()) + JsonPrimitive(me.id)
                backend.messages.put(id.toInt(), m.with("hiddenFor" to JsonArray(hidden)))
                backend.hub.send(me.id, obj("type" to "message.deleted", "messageId" to id, "forEveryone" to false))
            }
            call.json(obj("success" to true))
        }
        patch("/messages/{messageId}") {
            val me = call.user(backend)
            val id = call.parameters["messageId"]?.toLongOrNull() ?: throw badRequest("Некорректный id")
            val m = backend.messages[id.toInt()]?.takeIf { backend.visible(it, me.id) } ?: throw notFound("Сообщение не найдено")
            if (m.int("senderId") != me.id) throw forbidden("Изменить можно только своё сообщение")
            val updated = m.with("text" to call.body().require("text"), "editedAt" to nowIso())
            backend.messages.put(id.toInt(), updated)
            val event = obj("type" to "message.edited", "message" to wire(updated))
            backend.hub.send(m.int("receiverId")!!, event)
            backend.hub.send(me.id, event)
            call.json(obj("success" to true, "message" to wire(updated)))
        }
        get("/messages/{chatId}/media") {
            val me = call.user(backend)
            val peer = call.intParam("chatId")
            val type = call.request.queryParameters["type"]
            val media = backend.conversation(me.id, peer).filter { it.str("filePath") != null && (type == null || it.str("fileType").orEmpty().contains(type)) }
                .map { obj("id" to it.long("id"), "filePath" to it.str("filePath"), "fileType" to (it.str("fileType") ?: "file"), "timestamp" to it.str("timestamp"), "senderId" to it.int("senderId")) }
            call.json(obj("success" to true, "media" to media))
        }
        get("/contacts/{contactId}/profile") {
            val me = call.user(backend)
            val u = backend.requirePeer(call.intParam("contactId"))
            val conv = backend.conversation(me.id, u.id)
            val org = backend.orgsOf(u).firstOrNull()
            call.json(obj("success" to true, "profile" to obj(
                "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "role" to u.role,
                "organization_id" to org?.int("id"), "organization_name" to org?.str("name"), "is_external" to !backend.sharesOrg(me, u),
                "messages_count" to conv.size, "media_count" to conv.count { it.str("filePath") != null }, "created_at" to u.createdAt,
                "encryption_enabled" to true,
            )))
        }
        delete("/conversations/{otherUserId}") {
            val me = call.user(backend)
            val peer = call.intParam("otherUserId")
            val conv = backend.conversation(me.id, peer)
            conv.forEach { m ->
                val hidden = ((m["hiddenFor"] as? JsonArray)?.toList() ?: emptyList()) + JsonPrimitive(me.id)
                backend.messages.put(m.long("id")!!.toInt(), m.with("hiddenFor" to JsonArray(hidden)))
            }
            call.json(obj("success" to true, "deleted" to conv.isNotEmpty()))
        }
        get("/encryption/{chatId}") {
            val me = call.user(backend)
            val peer = call.intParam("chatId")
            val key = "${minOf(me.id, peer)}:${maxOf(me.id, peer)}"
            val salt = backend.chatSalts.getOrPut(key) { Base64.getEncoder().encodeToString(backend.newToken().toByteArray()).take(32) }
            call.json(obj("success" to true, "salt" to salt, "enabled" to true))
        }

        // --- groups ---
        get("/groups") {
            val me = call.user(backend)
            call.json(obj("success" to true, "groups" to backend.groups.all().filter { g -> g.members().contains(me.id) }.map { backend.groupJson(it) }))
        }
        post("/groups") {
            val me = call.user(backend)
            val b = call.body()
            val name = b.require("name")
            val ids = ((b["memberIds"] as? JsonArray)?.mapNotNull { (it as JsonPrimitive).content.toIntOrNull() }.orEmpty() + me.id).distinct()
            ids.forEach { backend.requirePeer(it) }
            b.int("organization_id")?.let { backend.requireOrg(it, me) }
            val g = backend.groups.insert { id -> obj("id" to id, "name" to name, "organizationId" to b.int("organization_id"), "createdBy" to me.id, "memberIds" to ids) }
            ids.forEach { backend.hub.send(it, obj("type" to "group.created", "groupId" to g.int("id"))) }
            call.json(obj("success" to true, "group" to backend.groupJson(g)), HttpStatusCode.Created)
        }
        get("/groups/{groupId}/messages") {
            val me = call.user(backend)
            val g = backend.requireGroup(call.intParam("groupId"), me)
            val before = call.request.queryParameters["before"]?.toLongOrNull()
            val list = backend.messages.all().filter { it.int("groupId") == g.int("id") && (before == null || it.long("id")!! < before) }
            call.json(obj("success" to true, "messages" to list.takeLast(call.request.queryParameters["limit"]?.toIntOrNull() ?: 100).map { wire(it) }))
        }
        post("/groups/{groupId}/messages") {
            val me = call.user(backend)
            val g = backend.requireGroup(call.intParam("groupId"), me)
            val m = backend.newMessage(me, 0, call.body().require("text"), null, groupId = g.int("id"))
            g.members().forEach { backend.hub.send(it, obj("type" to "group.message.new", "message" to wire(m), "groupId" to g.int("id"), "senderId" to me.id)) }
            call.json(obj("success" to true, "message" to wire(m)), HttpStatusCode.Created)
        }

        // --- devices, identities, end-to-end queue ---
        post("/devices") {
            val me = call.user(backend)
            val b = call.body()
            val deviceId = b.require("deviceId")
            val device = obj("userId" to me.id, "platform" to (b.str("platform") ?: "android"), "deviceName" to "", "createdAt" to nowIso())
                .merge(b, listOf("deviceId", "deviceName", "pushToken", "identityKeyPub", "signedPreKeyId", "signedPreKeyPub", "signedPreKeySig"))
                .with("lastSeenAt" to nowIso())
            backend.chatDevices.getOrPut(me.id) { ConcurrentHashMap() }[deviceId] = device
            call.json(obj("success" to true, "devices" to backend.chatDevices[me.id]!!.values.toList()))
        }
        get("/devices/{userId}") {
            call.user(backend)
            val uid = call.intParam("userId")
            backend.requirePeer(uid)
            call.json(obj("success" to true, "devices" to backend.chatDevices[uid]?.values?.toList().orEmpty()))
        }
        post("/identity") {
            val me = call.user(backend)
            val b = call.body()
            val publicId = b.require("public_id")
            if (backend.chatIdentities.any { it.key != me.id && it.value.str("public_id") == publicId }) throw ApiError(HttpStatusCode.Conflict, "Идентификатор уже занят")
            val identity = obj("public_id" to publicId, "identity_pub" to b.str("identity_pub"))
            backend.chatIdentities[me.id] = identity
            call.json(obj("success" to true, "identity" to identity))
        }
        get("/identity/{publicId}") {
            val me = call.user(backend)
            val (uid, identity) = backend.chatIdentities.entries.firstOrNull { it.value.str("public_id") == call.parameters["publicId"] }?.toPair()
                ?: throw notFound("Пользователь не найден")
            val u = backend.requirePeer(uid)
            if (uid != me.id) qrLinks.getOrPut(backend) { ConcurrentHashMap.newKeySet() }.add(setOf(me.id, uid))
            call.json(obj("success" to true, "contact" to obj("id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone,
                "public_id" to identity.str("public_id"), "identity_pub" to identity.str("identity_pub"),
                "organization_name" to backend.orgsOf(u).firstOrNull()?.str("name"), "is_external" to !backend.sharesOrg(me, u),
                "has_conversation" to backend.conversation(me.id, u.id).isNotEmpty())))
        }
        post("/e2ee/packages") {
            val me = call.user(backend)
            val packages = (call.body()["packages"] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
            if (packages.isEmpty()) throw badRequest("Нет пакетов")
            val stored = packages.map { p ->
                val to = p.int("receiverUserId") ?: throw badRequest("receiverUserId обязателен")
                if (backend.isBlocked(me.id, to)) throw forbidden("Пользователь недоступен для сообщений")
                val item = obj("senderUserId" to me.id, "receiverUserId" to to, "createdAt" to nowIso())
                    .merge(p, listOf("serverMessageId", "clientMessageId", "conversationId", "senderDeviceId", "receiverDeviceId", "headerJson", "ciphertext", "expiresAt"))
                backend.chatQueue.getOrPut(item.require("receiverDeviceId")) { java.util.Collections.synchronizedList(mutableListOf()) }.add(item)
                item
            }
            stored.map { it.int("receiverUserId")!! }.distinct().forEach { backend.hub.send(it, obj("type" to "queue.updated", "senderId" to me.id)) }
            call.json(obj("success" to true, "items" to stored), HttpStatusCode.Created)
        }
        get("/queue") {
            val me = call.user(backend)
            val deviceId = call.request.queryParameters["deviceId"] ?: throw badRequest("deviceId обязателен")
            if (backend.chatDevices[me.id]?.containsKey(deviceId) != true) throw forbidden("Устройство не зарегистрировано")
            call.json(obj("success" to true, "items" to backend.chatQueue[deviceId]?.toList().orEmpty()))
        }
        post("/queue/ack") {
            val me = call.user(backend)
            val b = call.body()
            val deviceId = b.require("deviceId")
            if (backend.chatDevices[me.id]?.containsKey(deviceId) != true) throw forbidden("Устройство не зарегистрировано")
            val ids = (b["serverMessageIds"] as? JsonArray)?.map { (it as JsonPrimitive).content }?.toSet().orEmpty()
            val queue = backend.chatQueue[deviceId]
            val before = queue?.size ?: 0
            queue?.removeIf { it.str("serverMessageId") in ids }
            call.json(obj("success" to true, "acked" to before - (queue?.size ?: 0)))
        }

        // --- safety ---
        post("/users/{userId}/block") {
            val me = call.user(backend)
            val uid = call.intParam("userId")
            backend.requirePeer(uid)
            if (uid == me.id) throw badRequest("Нельзя заблокировать себя")
            val b = call.body()
            backend.blocks.getOrPut(me.id) { ConcurrentHashMap.newKeySet() }.add(uid)
            val reportId = if (b.bool("also_report") == true) backend.reports.insert { id ->
                obj("id" to id, "reporterId" to me.id, "userId" to uid, "reason" to (b.str("reason") ?: "block"), "comment" to b.str("comment"), "message_id" to b.long("message_id"))
            }.int("id") else null
            call.json(obj("success" to true, "blocked" to true, "reportId" to reportId))
        }
        delete("/users/{userId}/block") {
            val me = call.user(backend)
            backend.blocks[me.id]?.remove(call.intParam("userId"))
            call.json(obj("success" to true, "blocked" to false))
        }
        post("/users/{userId}/report") {
            val me = call.user(backend)
            val uid = call.intParam("userId")
            backend.requirePeer(uid)
            val b = call.body()
            val r = backend.reports.insert { id -> obj("id" to id, "reporterId" to me.id, "userId" to uid, "reason" to b.require("reason"), "comment" to b.str("comment"), "message_id" to b.long("message_id")) }
            call.json(obj("success" to true, "blocked" to (backend.blocks[me.id]?.contains(uid) == true), "reportId" to r.int("id")))
        }
    }
}

private fun JsonObject.members(): List<Int> = (this["memberIds"] as JsonArray).map { (it as JsonPrimitive).content.toInt() }

private fun Backend.requireGroup(id: Int, me: User): JsonObject {
    val g = groups[id] ?: throw notFound("Группа не найдена")
    if (me.id !in g.members()) throw forbidden("Вы не участник группы")
    return g
}

private fun Backend.groupJson(g: JsonObject): JsonObject {
    val last = messages.all().lastOrNull { it.int("groupId") == g.int("id") }
    return obj("id" to g.int("id"), "name" to g.str("name"), "organizationId" to g.int("organizationId"), "createdBy" to g.int("createdBy"),
        "memberCount" to g.members().size, "lastMessage" to last?.str("text"), "lastMessageTime" to last?.str("timestamp"), "isGroup" to true)
}
