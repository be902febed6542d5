// Stand-in for the GOC Control backend's storage: everything the real server keeps in its database
// (users, tokens, codes, organizations, products, tasks, chat ...) is kept here in memory, for tests
// and local runs only. Also holds the small HTTP helpers every route family uses.
package com.seltezo.control.stub

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** An error answered as `{"error": ..., "message": ...}` with its status. */
class ApiError(val status: HttpStatusCode, val error: String, val msg: String? = null) : Exception(error)

fun badRequest(error: String, msg: String? = null) = ApiError(HttpStatusCode.BadRequest, error, msg)
fun notFound(error: String, msg: String? = null) = ApiError(HttpStatusCode.NotFound, error, msg)
fun forbidden(error: String, msg: String? = null) = ApiError(HttpStatusCode.Forbidden, error, msg)

val stubJson = Json { ignoreUnknownKeys = true; explicitNulls = false }

private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
fun nowIso(): String = isoFormat.format(Instant.now())

class User(
    val id: Int,
    var email: String,
    var password: String,
    var name: String,
    var phone: String?,
    var role: String = "user",
    val createdAt: String = nowIso(),
)

/** A code sent by e-mail; the stand-in sends no mail, it logs the code and keeps it here. */
class Code(val code: String, val purpose: String, val expiresAt: Long, var verified: Boolean = false)

class Session(val userId: Int, val expiresAt: Long, val refresh: Boolean)

/** A stored file (upload): bytes, type and name. */
class StoredFile(val bytes: ByteArray, val contentType: String, val name: String)

/** A table of JSON rows with integer ids, such as products or tasks. */
class Table(private val start: Int = 1) {
    private val ids = AtomicInteger(start)
    val rows = ConcurrentHashMap<Int, JsonObject>()
    fun nextId(): Int = ids.getAndIncrement()
    fun insert(row: (Int) -> JsonObject): JsonObject { val id = nextId(); val r = row(id); rows[id] = r; return r }
    operator fun get(id: Int): JsonObject? = rows[id]
    fun put(id: Int, row: JsonObject) { rows[id] = row }
    fun remove(id: Int): JsonObject? = rows.remove(id)
    fun all(): List<JsonObject> = rows.entries.sortedBy { it.key }.map { it.value }
}

class Backend {
    private val random = SecureRandom()
    val log: (String) -> Unit = { println("[stub-server] $it") }

    val users = ConcurrentHashMap<Int, User>()
    private val userIds = AtomicInteger(1)
    val codes = ConcurrentHashMap<String, Code>()          // key: purpose + ":" + email
    val sessions = ConcurrentHashMap<String, Session>()    // key: token

    // Families' data
    val organizations = Table()
    val members = ConcurrentHashMap<Int, MutableMap<Int, String>>()   // orgId -> (userId -> role)
    val counterparties = Table()
    val warehouses = Table()
    val verifications = ConcurrentHashMap<Int, JsonObject>()           // orgId -> verification state
    val products = Table()
    val productImages = ConcurrentHashMap<String, StoredFile>()
    val productDocuments = Table()
    val documentFiles = ConcurrentHashMap<String, StoredFile>()
    val operations = Table()
    val tasks = Table()
    val customerOrders = Table()
    val orderFiles = ConcurrentHashMap<String, StoredFile>()
    val edmDocuments = Table()
    val branding = ConcurrentHashMap<Int, JsonObject>()
    val brandingImages = ConcurrentHashMap<String, ByteArray>()        // "$orgId:$kind"
    val tenders = Table()
    val tenderTemplates = Table()
    val tickets = Table()
    val pushTokens = ConcurrentHashMap<String, Int>()                  // token -> userId
    val barcodeCatalog = ConcurrentHashMap<String, JsonObject>()
    val messages = Table()
    val messageIds = AtomicLong(1)
    val chatFiles = ConcurrentHashMap<String, StoredFile>()
    val groups = Table()
    val chatSalts = ConcurrentHashMap<String, String>()
    val chatDevices = ConcurrentHashMap<Int, MutableMap<String, JsonObject>>()   // userId -> deviceId -> device
    val chatIdentities = ConcurrentHashMap<Int, JsonObject>()
    val chatQueue = ConcurrentHashMap<String, MutableList<JsonObject>>()         // deviceId -> items
    val blocks = ConcurrentHashMap<Int, MutableSet<Int>>()
    val reports = Table()
    @Volatile var publishedApp: PublishedApp? = null

    fun newCode(): String = (100000 + random.nextInt(900000)).toString()
    fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun newInviteCode(): String = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")

    fun createUser(email: String, password: String, name: String, phone: String?): User {
        val user = User(userIds.getAndIncrement(), email, password, name, phone)
        users[user.id] = user
        return user
    }

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /** Keeps a fresh code for an e-mail and shows it in the log, where a tester reads it. */
    fun issueCode(purpose: String, email: String): Code {
        val code = Code(newCode(), purpose, System.currentTimeMillis() + CODE_TTL_MS)
        codes["$purpose:${email.trim().lowercase()}"] = code
        log("code for $email ($purpose): ${code.code}")
        return code
    }

    fun code(purpose: String, email: String): Code? =
        codes["$purpose:${email.trim().lowercase()}"]?.takeIf { it.expiresAt > System.currentTimeMillis() }

    /** Issues an access token (and a refresh token) for a user. */
    fun issueTokens(user: User): Pair<String, String> {
        val access = newToken()
        val refresh = newToken()
        val now = System.currentTimeMillis()
        sessions[access] = Session(user.id, now + ACCESS_TTL_MS, refresh = false)
        sessions[refresh] = Session(user.id, now + REFRESH_TTL_MS, refresh = true)
        return access to refresh
    }

    fun userForToken(token: String?, allowRefresh: Boolean = false): User? {
        val s = token?.let { sessions[it] } ?: return null
        if (s.expiresAt < System.currentTimeMillis()) { sessions.remove(token); return null }
        if (s.refresh && !allowRefresh) return null
        return users[s.userId]
    }

    /** Organizations the user owns or belongs to. */
    fun orgsOf(user: User): List<JsonObject> =
        organizations.all().filter { members[it.int("id")]?.containsKey(user.id) == true }

    fun roleIn(orgId: Int, user: User): String? = members[orgId]?.get(user.id)

    /** The organization if the user is a member, else 404 (unknown) or 403 (not a member). */
    fun requireOrg(orgId: Int?, user: User): JsonObject {
        if (orgId == null) throw badRequest("organization_id обязателен")
        val org = organizations[orgId] ?: throw notFound("Организация не найдена")
        if (roleIn(orgId, user) == null) throw forbidden("Нет доступа к организации")
        return org
    }

    fun authUserJson(user: User): JsonObject {
        val org = orgsOf(user).firstOrNull()
        return obj(
            "id" to user.id, "email" to user.email, "name" to user.name, "username" to user.email.substringBefore('@'),
            "phone" to user.phone, "role" to user.role,
            "organization_id" to org?.int("id"), "organization_name" to org?.str("name"),
            "invite_code" to org?.str("invite_code"),
            "subscription_tier" to "free", "subscription_is_active" to false,
        )
    }

    companion object {
        const val CODE_TTL_MS = 15 * 60 * 1000L
        const val ACCESS_TTL_MS = 24 * 60 * 60 * 1000L
        const val REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000L
    }
}

// ---- JSON helpers ----

fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJson() })
    is Iterable<*> -> JsonArray(map { it.toJson() })
    else -> JsonPrimitive(toString())
}

/** A JSON object; null values are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to it.second.toJson() })

fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(this + pairs.associate { it.first to it.second.toJson() }.filterValues { it !is JsonNull })

fun JsonObject.prim(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }
fun JsonObject.str(key: String): String? = prim(key)?.contentOrNull
fun JsonObject.int(key: String): Int? = prim(key)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() ?: it.doubleOrNull?.toInt() }
fun JsonObject.long(key: String): Long? = prim(key)?.let { it.longOrNull ?: it.contentOrNull?.toLongOrNull() ?: it.doubleOrNull?.toLong() }
fun JsonObject.double(key: String): Double? = prim(key)?.let { it.doubleOrNull ?: it.contentOrNull?.toDoubleOrNull() }
fun JsonObject.bool(key: String): Boolean? = prim(key)?.let { it.booleanOrNull ?: it.contentOrNull?.toBooleanStrictOrNull() }

/** Copies the given keys that are present in [src] onto this object. */
fun JsonObject.merge(src: JsonObject, keys: Collection<String>): JsonObject =
    JsonObject(this + src.filterKeys { it in keys })

// ---- HTTP helpers ----

suspend fun ApplicationCall.body(): JsonObject {
    val text = receiveText()
    if (text.isBlank()) return JsonObject(emptyMap())
    return try {
        stubJson.parseToJsonElement(text) as? JsonObject ?: throw badRequest("Ожидался JSON-объект")
    } catch (e: ApiError) { throw e } catch (e: Exception) { throw badRequest("Некорректный JSON", e.message) }
}

suspend fun ApplicationCall.json(value: Any?, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(stubJson.encodeToString(JsonElement.serializer(), value.toJson()), ContentType.Application.Json, status)

suspend fun ApplicationCall.error(status: HttpStatusCode, error: String, message: String? = null, extra: Map<String, Any?> = emptyMap()) =
    json(mapOf("error" to error, "message" to (message ?: error)) + extra, status)

fun ApplicationCall.bearer(): String? =
    request.headers["Authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

/** The signed-in user; a missing, unknown or expired token answers 401 (which logs the app out). */
fun ApplicationCall.user(backend: Backend): User =
    backend.userForToken(bearer()) ?: throw ApiError(HttpStatusCode.Unauthorized, "Недействительный токен", "Invalid or expired token")

fun ApplicationCall.intParam(name: String): Int =
    parameters[name]?.toIntOrNull() ?: throw badRequest("Некорректный параметр $name")

fun ApplicationCall.queryInt(name: String): Int? = request.queryParameters[name]?.toIntOrNull()

fun JsonObject.require(key: String): String =
    str(key)?.takeIf { it.isNotBlank() } ?: throw badRequest("Поле $key обязательно")
