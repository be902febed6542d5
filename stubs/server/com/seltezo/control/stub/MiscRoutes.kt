// Stand-in for the backend's remaining routes: tenders and saved searches, the analytics
// dashboard, support tickets, subscription (free tier only: no payments are configured), push
// token registration, the shared barcode catalogue (also answering Open Products Facts lookups), document recognition (reads text files of
// "name;quantity;unit;price" lines; no OCR), the published app build and its APK download.
package com.seltezo.control.stub

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDate
import java.time.ZoneOffset

/** ISO start of a dashboard period (week, month, quarter, year). */
fun Backend.periodStart(period: String): String {
    val today = LocalDate.now(ZoneOffset.UTC)
    val start = when (period) { "week" -> today.minusWeeks(1); "quarter" -> today.minusMonths(3); "year" -> today.minusYears(1); else -> today.minusMonths(1) }
    return start.toString()
}

fun Backend.createTicket(user: User, subject: String, message: String, type: String?, org: JsonObject?): JsonObject =
    tickets.insert { id ->
        obj("id" to id, "user_id" to user.id, "user_email" to user.email, "user_name" to user.name,
            "organization_name" to org?.str("name"), "organization_id" to org?.int("id"), "organization_inn" to org?.str("inn"),
            "type" to type, "subject" to subject, "message" to message, "status" to "open", "created_at" to nowIso(), "updated_at" to nowIso())
    }

/** The app build published on this server; none until a test publishes one. */
class PublishedApp(val versionCode: Int, val versionName: String, val apk: ByteArray)

private fun ticketsReply(list: List<JsonObject>) = obj("success" to true, "tickets" to list, "total" to list.size, "open_count" to list.count { it.str("status") == "open" })

/** The sample tender registry this stand-in searches (the real server queries public procurement data). */
private fun Backend.seedTenders() {
    if (tenders.rows.isNotEmpty()) return
    listOf(
        obj("law_type" to "44-FZ", "name" to "Поставка офисной бумаги", "price" to 150000.0, "region" to "Москва", "stage" to "submission", "organization" to "ГБУ «Школа № 1»", "has_advance" to false),
        obj("law_type" to "223-FZ", "name" to "Ремонт складского помещения", "price" to 2400000.0, "region" to "Санкт-Петербург", "stage" to "submission", "organization" to "АО «Логистика»", "has_advance" to true),
        obj("law_type" to "44-FZ", "name" to "Поставка канцелярских товаров", "price" to 48000.0, "region" to "Казань", "stage" to "finished", "organization" to "МКУ «Центр»", "has_advance" to false),
    ).forEach { t -> tenders.insert { id -> t.with("id" to id.toString(), "currency" to "₽", "date" to LocalDate.now().plusDays(10L * id).toString(),
        "published_date" to LocalDate.now().minusDays(id.toLong()).toString(), "description" to t.str("name"), "has_bid_security" to (id != 1), "has_contract_security" to true) } }
}

fun Route.miscRoutes(backend: Backend) {
    backend.seedTenders()
    // ---- tenders ----
    route("/api/tenders") {
        get {
            val user = call.user(backend)
            val q = call.request.queryParameters
            val favs = backend.tenderMarks(user)
            val list = backend.tenders.all().map { t -> t.with("is_favorite" to (favs[t.str("id")]?.bool("favorite") == true), "mark" to favs[t.str("id")]?.str("mark")) }.filter { t ->
                (q["q"].isNullOrBlank() || "${t.str("name")} ${t.str("description")} ${t.str("organization")}".contains(q["q"]!!, ignoreCase = true)) &&
                    (q.getAll("laws").isNullOrEmpty() || t.str("law_type") in q.getAll("laws")!!) &&
                    (q.getAll("stages").isNullOrEmpty() || t.str("stage") in q.getAll("stages")!!) &&
                    (q.getAll("regions").isNullOrEmpty() || t.str("region") in q.getAll("regions")!!) &&
                    (q["min_price"]?.toDoubleOrNull()?.let { (t.double("price") ?: 0.0) >= it } ?: true) &&
                    (q["max_price"]?.toDoubleOrNull()?.let { (t.double("price") ?: 0.0) <= it } ?: true) &&
                    (q["advance_type"].let { it == null || it == "any" || (it == "with") == (t.bool("has_advance") == true) }) &&
                    (q["no_bid_security"] != "true" || t.bool("has_bid_security") != true) &&
                    (q["no_contract_security"] != "true" || t.bool("has_contract_security") != true) &&
                    (q["favorites"] != "true" || t.bool("is_favorite") == true) &&
                    (q["date_from"]?.let { (t.str("date") ?: "") >= it } ?: true) && (q["date_to"]?.let { (t.str("date") ?: "") <= it } ?: true)
            }
            call.json(list)
        }
        post("/{tenderId}/favorite") {
            val user = call.user(backend)
            val id = call.parameters["tenderId"]!!
            if (backend.tenders.all().none { it.str("id") == id }) throw notFound("Тендер не найден")
            val marks = backend.tenderMarks(user)
            val cur = marks[id] ?: obj()
            marks[id] = cur.with("favorite" to (cur.bool("favorite") != true))
            call.json(obj("success" to true, "is_favorite" to (marks[id]!!.bool("favorite") == true)))
        }
        post("/{tenderId}/mark") {
            val user = call.user(backend)
            val id = call.parameters["tenderId"]!!
            if (backend.tenders.all().none { it.str("id") == id }) throw notFound("Тендер не найден")
            val marks = backend.tenderMarks(user)
            marks[id] = (marks[id] ?: obj()).with("mark" to call.body().str("mark"))
            call.json(obj("success" to true))
        }
        get("/templates") {
            val user = call.user(backend)
            call.json(backend.tenderTemplates.all().filter { it.int("user_id") == user.id }.map { JsonObject(it - "user_id") })
        }
        post("/templates") {
            val user = call.user(backend)
            val b = call.body()
            b.require("name")
            val keys = listOf("name", "query", "laws", "stages", "regions", "min_price", "max_price", "advance_type", "restrictions", "no_bid_security", "no_contract_security", "date_from", "date_to")
            val existing = b.int("id")?.let { backend.tenderTemplates[it] }?.takeIf { it.int("user_id") == user.id }
            val t = if (existing != null) existing.merge(b, keys).also { backend.tenderTemplates.put(existing.int("id")!!, it) }
                else backend.tenderTemplates.insert { id -> obj("id" to id, "user_id" to user.id).merge(b, keys) }
            call.json(JsonObject(t - "user_id"), if (existing != null) HttpStatusCode.OK else HttpStatusCode.Created)
        }
        delete("/templates/{templateId}") {
            val user = call.user(backend)
            val id = call.intParam("templateId")
            backend.tenderTemplates[id]?.takeIf { it.int("user_id") == user.id } ?: throw notFound("Шаблон не найден")
            backend.tenderTemplates.remove(id)
            call.json(obj("success" to true))
        }
    }

    // ---- analytics dashboard: computed from the organization's products, operations and tasks ----
    get("/api/analytics/organization/{orgId}/dashboard") {
        val user = call.user(backend)
        val orgId = call.intParam("orgId")
        val org = backend.requireOrg(orgId, user)
        val period = call.request.queryParameters["period"] ?: "month"
        val since = backend.periodStart(period)
        val products = backend.products.all().filter { it.int("organization_id") == orgId }
        val ops = backend.operations.all().filter { it.int("organization_id") == orgId && (it.str("created_at") ?: "") >= since }
        val tasks = backend.tasks.all().filter { it.int("organization_id") == orgId }
        fun JsonObject.d(key: String) = double(key) ?: 0.0
        val receipts = ops.filter { it.str("type") == "receipt" }
        val shipments = ops.filter { it.str("type") == "shipment" }
        val sales = shipments.sumOf { it.d("total") }
        val purchases = receipts.sumOf { it.d("total") }
        val inStock = products.filter { it.d("quantity") > 0 }
        val stockUnits = inStock.sumOf { it.d("quantity") }
        val stockValue = inStock.sumOf { it.d("quantity") * it.d("buy_price") }
        // Cost of what was sold at the catalogue's buy price (70 % of the sale price for goods not in it).
        val marginLines = shipments.map { op ->
            val buy = products.firstOrNull { it.str("name") == op.str("product_name") }?.d("buy_price") ?: (op.d("price") * 0.7)
            val cost = op.d("quantity") * buy
            obj("product_name" to op.str("product_name"), "quantity" to op.d("quantity"), "buy_price" to buy, "sell_price" to op.d("price"),
                "revenue" to op.d("total"), "cost" to cost, "margin" to op.d("total") - cost, "date" to op.str("date"))
        }
        val cost = marginLines.sumOf { it.d("cost") }
        val margin = sales - cost
        val marginPercent = when { cost > 0 -> margin / cost * 100; purchases > 0 -> (sales - purchases) / purchases * 100; sales > 0 -> 100.0; else -> 0.0 }
        val vatRegistered = org.bool("vat_registered") == true
        val vatRate = if (vatRegistered) org.int("vat_rate") ?: 20 else 0
        // Operation sums include VAT: the tax is extracted from them.
        fun vat(list: List<JsonObject>) = if (vatRegistered) list.sumOf { it.d("total") * vatRate / (100 + vatRate) } else 0.0
        val taxProfile = obj("vat_registered" to vatRegistered, "vat_rate" to vatRate, "tax_system" to org.str("tax_system"))
        val opLine = { op: JsonObject -> obj("product_name" to op.str("product_name"), "quantity" to op.d("quantity"), "unit_price" to op.d("price"), "total" to op.d("total"),
            "date" to op.str("date"), "counterparty" to op.str("customer")) }
        val taskLabels = mapOf("not_started" to "Ожидает", "pending" to "Ожидает", "in_progress" to "В работе", "completed" to "Готово", "done" to "Готово")
        call.json(obj(
            "success" to true, "organization_id" to orgId, "period" to period, "tax_profile" to taxProfile,
            "kpi" to obj("stock_count" to stockUnits, "stock_value" to stockValue, "goods_count" to products.size,
                "sales_total" to sales, "purchase_total" to purchases, "margin_total" to margin, "margin_percent" to marginPercent,
                "vat_on_sales" to vat(shipments), "vat_on_purchases" to vat(receipts), "vat_payable" to vat(shipments) - vat(receipts),
                "shipments_count" to shipments.size, "receipts_count" to receipts.size, "operations_count" to ops.size,
                "tasks_completed" to tasks.count { it.str("status") == "completed" }),
            "financial_details" to taxProfile.with("revenue_gross" to sales, "purchases_gross" to purchases, "margin_amount" to margin, "margin_percent" to marginPercent,
                "stock_units" to stockUnits, "stock_value" to stockValue, "goods_count" to products.size, "receipts_count" to receipts.size,
                "shipments_count" to shipments.size, "operations_count" to ops.size, "vat_on_sales" to vat(shipments), "vat_on_purchases" to vat(receipts),
                "vat_payable" to vat(shipments) - vat(receipts),
                "vat_note" to if (vatRegistered) "Расчёт НДС $vatRate% из сумм операций (цены с НДС)." else "Организация не является плательщиком НДС — начисление не применяется."),
            "tasks_by_status" to tasks.groupBy { taskLabels[it.str("status")] ?: it.str("status") ?: "Ожидает" }.map { obj("label" to it.key, "count" to it.value.size) },
            "dynamics" to ops.groupBy { it.str("created_at")!!.substring(0, 10) }.map { (d, l) ->
                obj("date" to d, "receipts" to l.filter { it.str("type") == "receipt" }.sumOf { it.d("total") }, "shipments" to l.filter { it.str("type") == "shipment" }.sumOf { it.d("total") }) },
            "top_products" to shipments.groupBy { it.str("product_name")!! }.entries.sortedByDescending { e -> e.value.sumOf { it.d("total") } }.take(5)
                .map { (n, l) -> obj("name" to n, "quantity" to l.sumOf { it.d("quantity") }, "value" to l.sumOf { it.d("total") },
                    "unit" to (products.firstOrNull { it.str("name") == n }?.str("unit") ?: "шт")) },
            "recent_operations" to ops.takeLast(10).reversed(),
            "breakdowns" to obj(
                "stock" to obj("lines" to inStock.map { p -> obj("name" to p.str("name"), "product_id" to p.int("id"), "quantity" to p.d("quantity"), "buy_price" to p.d("buy_price"),
                    "sell_price" to p.d("price"), "cost_value" to p.d("quantity") * p.d("buy_price"), "retail_value" to p.d("quantity") * p.d("price"), "unit" to (p.str("unit") ?: "шт")) },
                    "total_units" to stockUnits, "total_cost_value" to stockValue, "total_retail_value" to inStock.sumOf { it.d("quantity") * it.d("price") }),
                "purchases" to obj("title" to "Закупки (приёмки)", "lines" to receipts.map(opLine), "total" to purchases, "count" to receipts.size),
                "sales" to obj("title" to "Продажи (отгрузки)", "lines" to shipments.map(opLine), "total" to sales, "count" to shipments.size),
                "margin" to obj("lines" to marginLines, "revenue_total" to sales, "cost_total" to cost, "margin_total" to margin, "margin_percent" to marginPercent),
            ),
        ))
    }

    // ---- support ----
    route("/api/support") {
        post("/tickets") {
            val user = call.user(backend)
            val b = call.body()
            val t = backend.createTicket(user, b.require("subject"), b.require("message"), null, backend.orgsOf(user).firstOrNull())
            call.json(obj("success" to true, "ticket" to t), HttpStatusCode.Created)
        }
        get("/tickets") {
            val user = call.user(backend)
            call.json(ticketsReply(backend.tickets.all().filter { it.int("user_id") == user.id }.reversed()))
        }
        get("/admin/tickets") {
            val user = call.user(backend)
            if (user.role != "admin") throw forbidden("Нет доступа")
            val status = call.request.queryParameters["status"]
            val q = call.request.queryParameters["q"]
            call.json(ticketsReply(backend.tickets.all().filter { t ->
                (status == null || t.str("status") == status) && (q == null || "${t.str("subject")} ${t.str("message")} ${t.str("user_email")}".contains(q, ignoreCase = true))
            }.reversed()))
        }
        patch("/admin/tickets/{id}") {
            val user = call.user(backend)
            if (user.role != "admin") throw forbidden("Нет доступа")
            val id = call.intParam("id")
            val t = backend.tickets[id] ?: throw notFound("Обращение не найдено")
            val b = call.body()
            val updated = t.merge(b, listOf("status", "admin_reply")).with("updated_at" to nowIso())
            backend.tickets.put(id, updated)
            call.json(obj("success" to true, "ticket" to updated))
        }
    }

    // ---- subscription: the free tier; payments are not configured on this server ----
    route("/api/subscription") {
        val plans = listOf(obj("id" to "pro_monthly", "title" to "PRO на месяц", "description" to "Все функции без ограничений", "priceRub" to "990", "currency" to "RUB", "periodDays" to 30,
            "features" to listOf("Безлимитные организации", "ИИ-документы", "Аналитика")))
        get("/status") {
            call.user(backend)
            call.json(obj("success" to true, "subscription" to obj("tier" to "free", "isActive" to false, "currency" to "RUB", "periodDays" to 30, "features" to emptyList<String>(), "paymentsConfigured" to false)))
        }
        get("/plans") {
            call.json(obj("success" to true, "plans" to plans, "paymentsConfigured" to false))
        }
        post("/checkout") {
            call.user(backend)
            val planId = call.body().str("planId") ?: "pro_monthly"
            if (plans.none { it.str("id") == planId }) throw badRequest("Тариф не найден")
            throw ApiError(HttpStatusCode.ServiceUnavailable, "Платежи не настроены", "Оплата подписки временно недоступна")
        }
        get("/payment/{paymentId}") {
            call.user(backend)
            throw notFound("Платёж не найден")
        }
    }

    // ---- push tokens ----
    route("/api/push/register") {
        post {
            val user = call.user(backend)
            val b = call.body()
            val token = b.require("token")
            val platform = b.str("platform") ?: "android"
            if (platform != "android" && platform != "ios") throw badRequest("Неизвестная платформа")
            backend.pushTokens[token] = user.id
            call.json(obj("success" to true))
        }
        delete {
            val user = call.user(backend)
            val token = call.body().require("token")
            if (backend.pushTokens[token] == user.id) backend.pushTokens.remove(token)
            call.json(obj("success" to true))
        }
    }

    // ---- shared barcode catalogue ----
    route("/api/barcode-catalog") {
        fun valid(code: String) = code.length in 8..14 && code.all { it.isDigit() }
        get("/{barcode}") {
            call.user(backend)
            val code = call.parameters["barcode"]!!
            val e = backend.barcodeCatalog[code]
            if (e == null) call.json(obj("success" to false, "error" to "Штрихкод не найден в каталоге"), HttpStatusCode.NotFound)
            else call.json(obj("success" to true, "entry" to e))
        }
        post {
            call.user(backend)
            val b = call.body()
            val code = b.require("barcode")
            if (!valid(code)) throw badRequest("Некорректный штрихкод")
            val e = obj("barcode" to code, "name" to b.require("name"), "brand" to b.str("brand"), "category" to b.str("category"))
            backend.barcodeCatalog[code] = e
            call.json(obj("success" to true, "entry" to e))
        }
        get {
            call.user(backend)
            val list = backend.barcodeCatalog.values.sortedBy { it.str("barcode") }
            call.json(obj("success" to true, "entries" to list, "count" to list.size))
        }
        post("/import") {
            call.user(backend)
            val entries = (call.body()["entries"] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
            var imported = 0; var updated = 0; var skipped = 0
            entries.forEach { e ->
                val code = e.str("barcode").orEmpty(); val name = e.str("name").orEmpty()
                if (!valid(code) || name.isBlank()) { skipped++; return@forEach }
                if (backend.barcodeCatalog.put(code, obj("barcode" to code, "name" to name, "brand" to e.str("brand"), "category" to e.str("category"))) == null) imported++ else updated++
            }
            call.json(obj("success" to true, "imported" to imported, "updated" to updated, "skipped" to skipped, "total" to entries.size))
        }
    }

    // Open Products Facts' product lookup (no token), answered from the shared catalogue.
    get("/api/v2/product/{file}") {
        val code = call.parameters["file"]!!.removeSuffix(".json")
        val e = backend.barcodeCatalog[code]
        // Only barcodes saved in this server's shared catalogue are ever found here. A hit returns
        // a product with just four fields: code, product_name, brands and categories. Brand and
        // category can be null. This is unlike the public Open Products Facts service, whose
        // product records carry many more fields.
        if (e == null) call.json(obj("status" to 0, "status_verbose" to "product not found"), HttpStatusCode.NotFound)
        else call.json(obj("status" to 1, "code" to code, "product" to obj("code" to code, "product_name" to e.str("name"), "brands" to e.str("brand"), "categories" to e.str("category"))))
    }

    // ---- document recognition: text files only, one "name;quantity;unit;price" line per item ----
    post("/api/scan-document") {
        val user = call.user(backend)
        val form = call.multipart()
        form.fields["organization_id"]?.toIntOrNull()?.let { backend.requireOrg(it, user) }
        val file = form.files["file"] ?: throw badRequest("Файл не передан")
        val text = if (file.contentType.startsWith("text/") || file.name.endsWith(".txt") || file.name.endsWith(".csv")) file.bytes.toString(Charsets.UTF_8) else null
        val items = text?.lines()?.mapNotNull { line ->
            val p = line.split(';').map { it.trim() }
            val qty = p.getOrNull(1)?.replace(',', '.')?.toDoubleOrNull()
            val price = p.getOrNull(3)?.replace(',', '.')?.toDoubleOrNull()
            if (p.size >= 4 && p[0].isNotBlank() && qty != null && price != null) obj("name" to p[0], "quantity" to qty, "unit" to p[2].ifBlank { "шт" }, "price" to price, "total" to qty * price) else null
        }.orEmpty()
        if (items.isEmpty()) {
            call.json(obj("success" to false, "error" to "Не удалось распознать документ", "message" to "Распознаются только текстовые документы со строками «название;количество;единица;цена»"))
        } else {
            call.json(obj("success" to true, "items" to items, "total_amount" to items.sumOf { it.double("total")!! }))
        }
    }

    // ---- app update: the published build and its APK ----
    get("/api/app/info") {
        val app = backend.publishedApp ?: throw notFound("Сборка не опубликована")
        val base = "http://${call.request.host()}:${call.request.port()}"
        call.json(obj("versionCode" to app.versionCode, "versionName" to app.versionName, "downloadUrl" to "$base/download/app.apk"))
    }
    get("/download/app.apk") {
        val app = backend.publishedApp ?: throw notFound("Сборка не опубликована")
        call.respondBytes(app.apk, ContentType.parse("application/vnd.android.package-archive"))
    }
    get("/uploads/orders/{name}") {
        call.user(backend)
        val file = backend.orderFiles[call.parameters["name"]] ?: throw notFound("Файл не найден")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
}

private val tenderMarkStore = java.util.concurrent.ConcurrentHashMap<Pair<Backend, Int>, MutableMap<String, JsonObject>>()
private fun Backend.tenderMarks(user: User) = tenderMarkStore.getOrPut(this to user.id) { java.util.concurrent.ConcurrentHashMap() }
