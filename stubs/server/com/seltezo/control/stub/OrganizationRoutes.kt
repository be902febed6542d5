// Stand-in for the backend's organization routes: organizations (CRUD, share, statistics, invite
// codes, members and roles, warehouses, verification), counterparties, the INN/BIK lookups and
// the analytics export. Data is per organization and kept in memory (Backend).
package com.seltezo.control.stub

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import kotlinx.serialization.json.JsonObject

private val ORG_FIELDS = listOf(
    "name", "inn", "address", "legal_form", "kpp", "ogrn", "tax_system", "phone", "email", "vat_registered",
    "vat_rate", "employees_count", "legal_address", "actual_address", "bank_account", "bank_name", "bik", "corr_account",
    "contact", "director_position", "registration_date",
)
private val COUNTERPARTY_FIELDS = listOf("name", "inn", "kpp", "address", "phone", "email", "bik", "bank_name", "corr_account", "bank_account")

/** The organization as sent to the app, with its current member count. */
fun Backend.orgJson(org: JsonObject): JsonObject =
    org.with("users_count" to (members[org.int("id")]?.size ?: 0))

/** Only the organization's creator or its editors/admins change it. */
private fun Backend.requireManager(orgId: Int, user: User): JsonObject {
    val org = requireOrg(orgId, user)
    val role = roleIn(orgId, user)
    if (org.int("user_id") != user.id && role != "editor" && role != "admin") throw forbidden("Недостаточно прав")
    return org
}

private fun Backend.verificationJson(orgId: Int): JsonObject {
    val v = verifications[orgId] ?: obj("verification_status" to "none")
    val status = v.str("verification_status") ?: "none"
    return obj(
        "verified" to (status == "verified"),
        "verification_status" to status,
        "payment_purpose" to "Подтверждение организации №$orgId",
        "amount" to 100,
        "requisites" to obj("recipient_name" to "ООО «Сельтезо»", "inn" to "7700000000", "bank_name" to "Тестовый банк", "bik" to "044525000",
            "bank_account" to "40702810000000000000", "corr_account" to "30101810000000000000", "amount" to 100, "currency" to "RUB"),
        "can_request" to (status == "none" || status == "rejected"),
        "can_mark_paid" to (status == "requested"),
        "verification_ticket_id" to v.int("ticket_id"),
    )
}

private fun Backend.verificationReply(orgId: Int) = obj(
    "success" to true,
    "organization" to orgJson(organizations[orgId]!!),
    "verification" to verificationJson(orgId),
    "ticket_id" to verifications[orgId]?.int("ticket_id"),
)

fun Route.organizationRoutes(backend: Backend) {
    route("/api/organizations") {
        get {
            val user = call.user(backend)
            call.json(backend.orgsOf(user).map { backend.orgJson(it) })
        }
        post {
            val user = call.user(backend)
            val b = call.body()
            b.require("name")
            val org = backend.organizations.insert { id ->
                obj("id" to id, "user_id" to user.id, "created_at" to nowIso(), "invite_code" to backend.newInviteCode(),
                    "vat_registered" to false, "vat_rate" to 20, "employees_count" to 0).merge(b, ORG_FIELDS)
            }
            val id = org.int("id")!!
            backend.members[id] = java.util.concurrent.ConcurrentHashMap(mapOf(user.id to "editor"))
            call.json(backend.orgJson(org), HttpStatusCode.Created)
        }
        get("/{orgId}") {
            val user = call.user(backend)
            call.json(backend.orgJson(backend.requireOrg(call.intParam("orgId"), user)))
        }
        put("/{orgId}") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            val org = backend.requireManager(id, user).merge(call.body(), ORG_FIELDS)
            backend.organizations.put(id, org)
            call.json(backend.orgJson(org))
        }
        delete("/{orgId}") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            val org = backend.requireOrg(id, user)
            if (org.int("user_id") != user.id) throw forbidden("Удалить организацию может только её владелец")
            backend.organizations.remove(id)
            backend.members.remove(id)
            call.json(obj("success" to true))
        }
        post("/{orgId}/share") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireManager(id, user)
            val other = backend.userByEmail(call.body().require("email")) ?: throw notFound("Пользователь не найден")
            backend.members[id]!!.putIfAbsent(other.id, "user")
            call.json(obj("success" to true))
        }
        get("/{orgId}/statistics") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireOrg(id, user)
            val products = backend.products.all().filter { it.int("organization_id") == id }
            call.json(obj(
                "total_products" to products.size,
                "total_items" to products.sumOf { it.double("quantity") ?: 0.0 }.toInt(),
                "total_value" to products.sumOf { (it.double("quantity") ?: 0.0) * (it.double("price") ?: 0.0) }.toInt(),
                "operations_count" to backend.operations.all().count { it.int("organization_id") == id },
            ))
        }
        get("/{orgId}/users") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireOrg(id, user)
            val users = backend.members[id]!!.mapNotNull { (uid, role) ->
                backend.users[uid]?.let { u ->
                    obj("id" to u.id, "email" to u.email, "name" to u.name, "phone" to u.phone, "role" to role,
                        "organization_id" to id, "created_at" to u.createdAt)
                }
            }
            call.json(obj("success" to true, "users" to users))
        }
        post("/{orgId}/users") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireManager(id, user)
            val b = call.body()
            val uid = b.int("userId") ?: throw badRequest("userId обязателен")
            backend.users[uid] ?: throw notFound("Пользователь не найден")
            backend.members[id]!![uid] = b.str("role") ?: "user"
            call.json(obj("success" to true), HttpStatusCode.Created)
        }
        patch("/{orgId}/users/{userId}/role") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireManager(id, user)
            val uid = call.intParam("userId")
            val m = backend.members[id]!!
            if (!m.containsKey(uid)) throw notFound("Сотрудник не найден")
            m[uid] = call.body().require("role")
            call.json(obj("success" to true))
        }
        delete("/{orgId}/users/{userId}") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            val org = backend.requireManager(id, user)
            val uid = call.intParam("userId")
            if (uid == org.int("user_id")) throw badRequest("Нельзя удалить владельца организации")
            backend.members[id]!!.remove(uid) ?: throw notFound("Сотрудник не найден")
            call.json(obj("success" to true))
        }
        post("/{orgId}/regenerate-invite") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            val org = backend.requireManager(id, user).with("invite_code" to backend.newInviteCode())
            backend.organizations.put(id, org)
            call.json(obj("success" to true, "invite_code" to org.str("invite_code")))
        }
        get("/{orgId}/warehouses") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireOrg(id, user)
            call.json(obj("success" to true, "warehouses" to backend.warehouses.all().filter { it.int("organization_id") == id }))
        }
        post("/{orgId}/warehouses") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireOrg(id, user)
            val name = call.body().require("name").trim()
            val list = backend.warehouses.all().filter { it.int("organization_id") == id }
            if (list.any { it.str("name").equals(name, ignoreCase = true) }) throw ApiError(HttpStatusCode.Conflict, "Склад с таким названием уже есть")
            val w = backend.warehouses.insert { wid -> obj("id" to wid, "name" to name, "organization_id" to id, "created_at" to nowIso()) }
            call.json(obj("success" to true, "warehouse" to w, "warehouses" to list + w), HttpStatusCode.Created)
        }
        get("/{orgId}/verification") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireOrg(id, user)
            call.json(backend.verificationReply(id))
        }
        post("/{orgId}/verification/request") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            val org = backend.requireManager(id, user)
            val status = backend.verifications[id]?.str("verification_status") ?: "none"
            if (status != "none" && status != "rejected") throw badRequest("Подтверждение уже запрошено")
            // The request opens a support ticket that an admin answers.
            val ticket = backend.createTicket(user, "Подтверждение организации ${org.str("name")}", "Прошу подтвердить организацию", "org_verification", org)
            backend.verifications[id] = obj("verification_status" to "requested", "ticket_id" to ticket.int("id"))
            call.json(backend.verificationReply(id))
        }
        post("/{orgId}/verification/paid") {
            val user = call.user(backend)
            val id = call.intParam("orgId")
            backend.requireManager(id, user)
            val v = backend.verifications[id]
            if (v?.str("verification_status") != "requested") throw badRequest("Сначала запросите подтверждение")
            backend.verifications[id] = v.with("verification_status" to "paid")
            call.json(backend.verificationReply(id))
        }
    }

    post("/api/admin/organizations/{orgId}/verification/confirm") {
        val user = call.user(backend)
        if (user.role != "admin") throw forbidden("Нет доступа")
        val id = call.intParam("orgId")
        backend.organizations[id] ?: throw notFound("Организация не найдена")
        val v = backend.verifications[id] ?: obj()
        backend.verifications[id] = v.with("verification_status" to "verified")
        v.int("ticket_id")?.let { tid -> backend.tickets[tid]?.let { backend.tickets.put(tid, it.with("status" to "resolved", "updated_at" to nowIso())) } }
        call.json(backend.verificationReply(id))
    }

    route("/api/counterparties") {
        get {
            val user = call.user(backend)
            val orgId = call.queryInt("organization_id")
            backend.requireOrg(orgId, user)
            call.json(backend.counterparties.all().filter { it.int("organization_id") == orgId })
        }
        post {
            val user = call.user(backend)
            val b = call.body()
            val orgId = b.int("organization_id")
            backend.requireOrg(orgId, user)
            b.require("name")
            val c = backend.counterparties.insert { id -> obj("id" to id, "organization_id" to orgId).merge(b, COUNTERPARTY_FIELDS) }
            call.json(c, HttpStatusCode.Created)
        }
        put("/{id}") {
            val user = call.user(backend)
            val id = call.intParam("id")
            val c = backend.counterparties[id] ?: throw notFound("Контрагент не найден")
            backend.requireOrg(c.int("organization_id"), user)
            val updated = c.merge(call.body(), COUNTERPARTY_FIELDS)
            backend.counterparties.put(id, updated)
            call.json(updated)
        }
        delete("/{id}") {
            val user = call.user(backend)
            val id = call.intParam("id")
            val c = backend.counterparties[id] ?: throw notFound("Контрагент не найден")
            backend.requireOrg(c.int("organization_id"), user)
            backend.counterparties.remove(id)
            call.json(obj("success" to true))
        }
    }

    // The INN lookup searches the organizations and counterparties known to this server.
    get("/api/lookup/inn/{inn}") {
        call.user(backend)
        val inn = call.parameters["inn"].orEmpty()
        if (inn.length != 10 && inn.length != 12 || !inn.all { it.isDigit() }) throw badRequest("ИНН должен содержать 10 или 12 цифр")
        val found = (backend.organizations.all() + backend.counterparties.all()).firstOrNull { it.str("inn") == inn }
        if (found == null) {
            call.json(obj("success" to false))
        } else {
            call.json(obj("success" to true, "data" to obj(
                "name" to found.str("name"), "inn" to inn, "kpp" to found.str("kpp"), "ogrn" to found.str("ogrn"),
                "address" to found.str("address"), "legal_address" to found.str("legal_address"),
                "legal_form" to found.str("legal_form"), "phone" to found.str("phone"), "email" to found.str("email"),
                "registration_date" to found.str("registration_date"),
                "manager" to found.str("contact"), "manager_position" to found.str("director_position"),
            )))
        }
    }

    // The BIK lookup searches the bank details entered in organizations and counterparties.
    get("/api/lookup/bik/{bik}") {
        call.user(backend)
        val bik = call.parameters["bik"].orEmpty()
        if (bik.length != 9 || !bik.all { it.isDigit() }) throw badRequest("БИК должен содержать 9 цифр")
        val found = (backend.organizations.all() + backend.counterparties.all())
            .firstOrNull { it.str("bik") == bik && !it.str("bank_name").isNullOrBlank() }
        if (found == null) call.json(obj("success" to false))
        else call.json(obj("success" to true, "data" to obj("bik" to bik, "bank_name" to found.str("bank_name"),
            "corr_account" to (found.str("corr_account") ?: "301018100000000${bik.takeLast(5)}"))))
    }

    // Analytics export: a CSV of the organization's products and operations for the period.
    get("/api/analytics/organization/{orgId}/export") {
        val user = call.user(backend)
        val id = call.intParam("orgId")
        val org = backend.requireOrg(id, user)
        val period = call.request.queryParameters["period"] ?: "month"
        val since = backend.periodStart(period)
        val sb = StringBuilder("Организация;${org.str("name")}\nПериод;$period\n\nТовар;Количество;Цена\n")
        backend.products.all().filter { it.int("organization_id") == id }.forEach {
            sb.append("${it.str("name")};${it.str("quantity")};${it.str("price")}\n")
        }
        sb.append("\nДата;Операция;Товар;Количество;Сумма\n")
        backend.operations.all().filter { it.int("organization_id") == id && (it.str("created_at") ?: "") >= since }.forEach {
            sb.append("${it.str("created_at")};${it.str("type")};${it.str("product_name")};${it.str("quantity")};${it.str("total")}\n")
        }
        call.respondText(sb.toString(), ContentType.Text.CSV.withParameter("charset", "utf-8"))
    }
}
