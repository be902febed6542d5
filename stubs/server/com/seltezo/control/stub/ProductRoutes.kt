// Stand-in for the backend's warehouse routes: products (list, add, change, delete, image upload,
// documents with uploads and downloads) and stock (operations, receipts, shipments, inventory).
// Products belong to an organization; files are kept in memory.
package com.seltezo.control.stub

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.utils.io.toByteArray
import kotlinx.serialization.json.JsonObject

private val PRODUCT_FIELDS = listOf("name", "quantity", "price", "unit", "buy_price", "vat_percent", "supplier", "barcode")
const val MAX_UPLOAD_BYTES = 20 * 1024 * 1024

/** A multipart body: its text fields and its files (by part name). */
class Multipart(val fields: Map<String, String>, val files: Map<String, StoredFile>)

suspend fun ApplicationCall.multipart(): Multipart {
    val fields = mutableMapOf<String, String>()
    val files = mutableMapOf<String, StoredFile>()
    receiveMultipart(formFieldLimit = MAX_UPLOAD_BYTES + 1L).forEachPart { part ->
        when (part) {
            is PartData.FormItem -> fields[part.name.orEmpty()] = part.value
            is PartData.FileItem -> {
                val bytes = part.provider().toByteArray()
                if (bytes.size > MAX_UPLOAD_BYTES) throw ApiError(HttpStatusCode.PayloadTooLarge, "LIMIT_FILE_SIZE", "Файл слишком большой")
                files[part.name.orEmpty()] = StoredFile(bytes, part.contentType?.toString() ?: "application/octet-stream", part.originalFileName ?: "file")
            }
            else -> {}
        }
        part.dispose()
    }
    return Multipart(fields, files)
}

/** A file name safe to use in a URL path. */
fun safeName(name: String): String = name.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { "file" }

private fun Backend.requireProduct(id: Int?, user: User): JsonObject {
    val p = id?.let { products[it] } ?: throw notFound("Товар не найден")
    requireOrg(p.int("organization_id"), user)
    return p
}

private fun Backend.addOperation(orgId: Int, type: String, productName: String, quantity: Double, price: Double, customer: String?, remaining: Double?) =
    operations.insert { id ->
        obj("id" to id, "organization_id" to orgId, "type" to type, "product_name" to productName, "quantity" to quantity,
            "price" to price, "total" to quantity * price, "customer" to customer, "remaining_quantity" to remaining,
            "created_at" to nowIso(), "date" to nowIso().substring(0, 10))
    }

fun Route.productRoutes(backend: Backend) = route("/api/products") {
    get {
        val user = call.user(backend)
        val orgId = call.queryInt("organization_id")
        backend.requireOrg(orgId, user)
        call.json(backend.products.all().filter { it.int("organization_id") == orgId })
    }
    post {
        val user = call.user(backend)
        val b = call.body()
        val orgId = call.queryInt("organization_id") ?: b.int("organization_id")
        backend.requireOrg(orgId, user)
        b.require("name")
        if ((b.double("quantity") ?: 0.0) < 0) throw badRequest("Количество не может быть отрицательным")
        val p = backend.products.insert { id ->
            obj("id" to id, "organization_id" to orgId, "quantity" to 0, "price" to 0, "unit" to "шт", "buy_price" to 0).merge(b, PRODUCT_FIELDS)
        }
        call.json(p, HttpStatusCode.Created)
    }
    patch("/{productId}") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        val p = backend.requireProduct(id, user).merge(call.body(), PRODUCT_FIELDS)
        backend.products.put(id, p)
        call.json(p)
    }
    delete("/{productId}") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        backend.requireProduct(id, user)
        backend.products.remove(id)
        call.json(obj("success" to true))
    }
    post("/{productId}/image") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        val p = backend.requireProduct(id, user)
        val file = call.multipart().files["image"] ?: throw badRequest("Файл image не передан")
        val name = "product-$id-${System.currentTimeMillis()}.jpg"
        backend.productImages[name] = file
        val path = "/uploads/products/$name"
        backend.products.put(id, p.with("image" to path))
        call.json(obj("success" to true, "image" to path))
    }
    post("/shipment") {
        val user = call.user(backend)
        val b = call.body()
        val p = backend.requireProduct(b.int("product_id"), user)
        val qty = b.double("quantity") ?: throw badRequest("Поле quantity обязательно")
        val left = (p.double("quantity") ?: 0.0) - qty
        if (qty <= 0 || left < 0) throw badRequest("Недостаточно товара на складе")
        backend.products.put(p.int("id")!!, p.with("quantity" to left))
        backend.addOperation(p.int("organization_id")!!, "shipment", p.str("name")!!, qty, p.double("price") ?: 0.0, null, left)
        call.json(obj("success" to true, "message" to "Отгружено $qty"))
    }
    get("/{productId}/documents") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        backend.requireProduct(id, user)
        call.json(backend.productDocuments.all().filter { it.int("product_id") == id }.map { JsonObject(it - "product_id") })
    }
    post("/{productId}/documents") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        backend.requireProduct(id, user)
        val form = call.multipart()
        val file = form.files["file"] ?: throw badRequest("Файл не передан")
        val category = form.fields["category"] ?: "contract"
        if (category != "contract" && category != "upd") throw badRequest("Неизвестная категория документа")
        val doc = backend.productDocuments.insert { docId ->
            val stored = "$docId-${safeName(file.name)}"
            backend.documentFiles["$id/$stored"] = file
            obj("id" to docId, "product_id" to id, "name" to file.name, "url" to "/api/products/$id/documents/file/$stored",
                "category" to category, "type" to file.contentType, "size" to file.bytes.size, "uploaded_at" to nowIso())
        }
        call.json(obj("success" to true, "document" to JsonObject(doc - "product_id"), "message" to "Документ загружен"), HttpStatusCode.Created)
    }
    delete("/{productId}/documents/{docId}") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        backend.requireProduct(id, user)
        val doc = backend.productDocuments[call.intParam("docId")]?.takeIf { it.int("product_id") == id } ?: throw notFound("Документ не найден")
        backend.productDocuments.remove(doc.int("id")!!)
        backend.documentFiles.remove("$id/${doc.str("url")!!.substringAfterLast('/')}")
        call.json(obj("success" to true))
    }
    get("/{productId}/documents/file/{fileName}") {
        val user = call.user(backend)
        val id = call.intParam("productId")
        backend.requireProduct(id, user)
        val file = backend.documentFiles["$id/${call.parameters["fileName"]}"] ?: throw notFound("Файл не найден")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
}

fun Route.stockRoutes(backend: Backend) {
    // Product images are public files, like the real server's /uploads.
    get("/uploads/products/{name}") {
        val file = backend.productImages[call.parameters["name"]] ?: throw notFound("Файл не найден")
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }
    route("/api/stock") {
        get("/operations") {
            val user = call.user(backend)
            val orgId = call.queryInt("organization_id")
            backend.requireOrg(orgId, user)
            call.json(obj("success" to true, "operations" to backend.operations.all().filter { it.int("organization_id") == orgId }.reversed()))
        }
        post("/receipts") {
            // A receipt adds its items to the organization's products (matched by name) and records
            // a receipt operation per item.
            val user = call.user(backend)
            val b = call.body()
            val orgId = b.int("organization_id")
            backend.requireOrg(orgId, user)
            val items = (b["items"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
            if (items.isEmpty()) throw badRequest("В приходе нет товаров")
            val supplier = (b["counterparty"] as? JsonObject)?.str("name")
            items.forEach { item ->
                val name = item.require("name")
                val qty = item.double("quantity") ?: 0.0
                val price = item.double("price") ?: 0.0
                val existing = backend.products.all().firstOrNull { it.int("organization_id") == orgId && it.str("name").equals(name, ignoreCase = true) }
                val left = (existing?.double("quantity") ?: 0.0) + qty
                // Goods not yet in the catalogue are only recorded: products are created through /api/products.
                existing?.let { backend.products.put(it.int("id")!!, it.with("quantity" to left, "buy_price" to price.toLong())) }
                backend.addOperation(orgId!!, "receipt", name, qty, price, supplier, left)
            }
            call.json(obj("success" to true, "message" to "Приход проведён"), HttpStatusCode.Created)
        }
        post("/shipments") {
            val user = call.user(backend)
            val b = call.body()
            val p = backend.requireProduct(b.int("product_id"), user)
            val qty = b.double("quantity") ?: throw badRequest("Поле quantity обязательно")
            if (qty <= 0) throw badRequest("Количество должно быть больше нуля")
            val left = (p.double("quantity") ?: 0.0) - qty
            if (left < 0 && b.bool("allow_negative") != true) throw badRequest("Недостаточно товара на складе", "Недостаточно товара «${p.str("name")}»: осталось ${p.double("quantity")}")
            backend.products.put(p.int("id")!!, p.with("quantity" to left))
            backend.addOperation(p.int("organization_id")!!, "shipment", p.str("name")!!, qty, b.double("price") ?: p.double("price") ?: 0.0, b.str("customer"), left)
            call.json(obj("success" to true, "message" to "Отгрузка проведена"), HttpStatusCode.Created)
        }
        post("/inventory") {
            val user = call.user(backend)
            val b = call.body()
            val p = backend.requireProduct(b.int("product_id"), user)
            if (p.int("organization_id") != b.int("organization_id")) throw badRequest("Товар из другой организации")
            val actual = b.double("actual_quantity") ?: throw badRequest("Поле actual_quantity обязательно")
            if (actual < 0) throw badRequest("Количество не может быть отрицательным")
            backend.products.put(p.int("id")!!, p.with("quantity" to actual))
            call.json(obj("success" to true, "message" to "Остаток исправлен"))
        }
    }
}
