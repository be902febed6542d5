// Stand-in for the backend's task and customer-order routes: tasks per organization (create,
// list, status, taking a task) and customer orders (list, get, create, items, complete, document
// upload kept in memory).
package com.seltezo.control.stub

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Every handler first resolves the caller with call.user and checks organization access through
 * requireOrg, either directly or through requireTask/requireOrder. Changes are then made by
 * building a new JSON object with with/merge, writing it back with put under the same id, and
 * stamping it with nowIso().
 */
private val TASK_STATUSES = setOf("not_started", "pending", "in_progress", "completed", "overdue", "cancelled")
private val ORDER_FIELDS = listOf("client_name", "client_inn", "client_kpp", "client_address", "items", "comment", "assigned_to_user_id", "assigned_to_user_name")

private fun Backend.requireTask(id: Int, user: User): JsonObject {
    val t = tasks[id] ?: throw notFound("Задача не найдена")
    requireOrg(t.int("organization_id"), user)
    return t
}

fun Route.taskRoutes(backend: Backend) = route("/api/tasks") {
    get {
        val user = call.user(backend)
        val orgId = call.queryInt("organization_id")
        backend.requireOrg(orgId, user)
        call.json(backend.tasks.all().filter { it.int("organization_id") == orgId })
    }
    post {
        val user = call.user(backend)
        val b = call.body()
        val orgId = b.int("organization_id")
        backend.requireOrg(orgId, user)
        val status = b.str("status") ?: "not_started"
        if (status !in TASK_STATUSES) throw badRequest("Неизвестный статус задачи")
        val assignee = b.int("assigned_to_user_id")?.let { backend.users[it] ?: throw notFound("Пользователь не найден") }
        val t = backend.tasks.insert { id ->
            obj("id" to id, "title" to b.require("title"), "description" to b.str("description"), "due_date" to b.str("due_date"),
                "status" to status, "organization_id" to orgId, "created_by" to user.id, "created_at" to nowIso(),
                "assigned_to_user_id" to assignee?.id, "assigned_to_user_name" to assignee?.name)
        }
        call.json(t, HttpStatusCode.Created)
    }
    patch("/{id}/status") {
        val user = call.user(backend)
        val id = call.intParam("id")
        val t = backend.requireTask(id, user)
        val status = call.body().require("status")
        if (status !in TASK_STATUSES) throw badRequest("Неизвестный статус задачи")
        val updated = t.with("status" to status, "updated_at" to nowIso())
        backend.tasks.put(id, updated)
        call.json(updated)
    }
    post("/{id}/take") {
        val user = call.user(backend)
        val id = call.intParam("id")
        val t = backend.requireTask(id, user)
        val taker = t.int("assigned_to_user_id")
        if (taker != null && taker != user.id) throw ApiError(HttpStatusCode.Conflict, "Задачу уже взял другой сотрудник")
        if (t.str("status") == "completed" || t.str("status") == "cancelled") throw badRequest("Задача уже закрыта")
        val updated = t.with("status" to "in_progress", "assigned_to_user_id" to user.id, "started_at" to nowIso())
        backend.tasks.put(id, updated)
        call.json(obj("success" to true, "pending_approval" to false, "message" to "Задача принята в работу", "task" to updated))
    }
}

private fun Backend.requireOrder(id: Int, user: User): JsonObject {
    val o = customerOrders[id] ?: throw notFound("Заказ не найден")
    requireOrg(o.int("organization_id"), user)
    return o
}

/** Items as sent by the app, with the defaults the app leaves out (quantity 1, unit "шт"). */
private fun items(value: Any?): JsonArray =
    JsonArray(((value as? JsonArray) ?: JsonArray(emptyList())).mapNotNull { it as? JsonObject }.map { item ->
        obj("quantity" to 1.0, "unit" to "шт", "collected" to false).merge(item, item.keys)
    })

fun Route.customerOrderRoutes(backend: Backend) = route("/api/customer-orders") {
    get {
        val user = call.user(backend)
        val orgId = call.queryInt("organization_id")
        backend.requireOrg(orgId, user)
        val mine = call.request.queryParameters["assigned_to_me"] == "1"
        call.json(backend.customerOrders.all().filter { it.int("organization_id") == orgId && (!mine || it.int("assigned_to_user_id") == user.id) })
    }
    get("/{id}") {
        val user = call.user(backend)
        call.json(backend.requireOrder(call.intParam("id"), user))
    }
    post {
        val user = call.user(backend)
        val b = call.body()
        val orgId = b.int("organization_id")
        backend.requireOrg(orgId, user)
        b.require("client_name")
        val o = backend.customerOrders.insert { id ->
            obj("id" to id, "organization_id" to orgId, "status" to "pending", "created_by" to user.id, "created_by_name" to user.name,
                "created_at" to nowIso(), "updated_at" to nowIso()).merge(b, ORDER_FIELDS).with("items" to items(b["items"]))
        }
        call.json(o, HttpStatusCode.Created)
    }
    patch("/{id}/items") {
        val user = call.user(backend)
        val id = call.intParam("id")
        val o = backend.requireOrder(id, user)
        if (o.str("status") == "collected") throw badRequest("Заказ уже собран")
        val updated = o.with("items" to items(call.body()["items"]), "updated_at" to nowIso())
        backend.customerOrders.put(id, updated)
        call.json(updated)
    }
    post("/{id}/complete") {
        val user = call.user(backend)
        val id = call.intParam("id")
        val o = backend.requireOrder(id, user)
        val updated = o.with("status" to "collected", "updated_at" to nowIso())
        backend.customerOrders.put(id, updated)
        call.json(updated)
    }
    post("/{id}/document") {
        val user = call.user(backend)
        val id = call.intParam("id")
        val o = backend.requireOrder(id, user)
        val file = call.multipart().files["document"] ?: throw badRequest("Файл document не передан")
        val name = "order-$id-${safeName(file.name)}"
        backend.orderFiles[name] = file
        val updated = o.with("document_file" to "/uploads/orders/$name", "updated_at" to nowIso())
        backend.customerOrders.put(id, updated)
        call.json(obj("success" to true, "document_file" to "/uploads/orders/$name", "order" to updated))
    }
}
