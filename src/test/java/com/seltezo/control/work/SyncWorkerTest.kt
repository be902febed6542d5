/*
 * Fills the offline action queue behind syncActionDao with rows of many action types, runs
 * SyncWorker through SyncTestEnv's factory, and inspects both the StubServer's tables and the
 * local Room rows. The first test checks that every queued action reaches the server, that the
 * queue empties, and that rows created offline under negative temporary ids are replaced by rows
 * under the server's ids. The second checks that an order whose attached file is refused is
 * created only once across two runs. The third covers the queue's retention rules: permanent
 * failures are dropped at once, nothing is sent without a token, and a network failure raises
 * attemptCount until a row that fails for the fifth time is dropped. Payloads are JSON strings,
 * built either with the sync payload serializers or written by hand.
 */
package com.seltezo.control.work

import android.app.Application
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.seltezo.control.data.db.EdmDocumentEntity
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.CounterpartyApiRequest
import com.seltezo.control.data.network.CustomerOrderItemDto
import com.seltezo.control.data.network.CustomerOrderRequest
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.TaskRequest
import com.seltezo.control.data.sync.CustomerOrderCompleteSyncPayload
import com.seltezo.control.data.sync.CustomerOrderItemsSyncPayload
import com.seltezo.control.data.sync.CustomerOrderSyncPayload
import com.seltezo.control.data.sync.EdmSyncPayload
import com.seltezo.control.data.sync.SyncProductPayload
import com.seltezo.control.data.sync.TaskSyncPayload
import com.seltezo.control.data.sync.UploadProductDocumentPayload
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.CustomerOrder
import com.seltezo.control.domain.CustomerOrderItem
import com.seltezo.control.domain.EdmDocument
import com.seltezo.control.domain.EdmGenerateRequest
import com.seltezo.control.domain.EdmRenderedContent
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ReceiptItem
import com.seltezo.control.domain.StockReceipt
import com.seltezo.control.domain.StockShipment
import com.seltezo.control.stub.MAX_UPLOAD_BYTES
import com.seltezo.control.stub.StubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncWorkerTest {
    private val env = SyncTestEnv()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * queue reads env.db, so env must be initialized first, which the order of the properties
     * guarantees.
     */
    private val queue = env.db.syncActionDao()
    /**
     * A getter rather than a stored value, so every use reads StubServer.backend at that moment.
     */
    private val backend get() = StubServer.backend

    @After
    fun tearDown() = env.close()

    /**
     * Each call builds a new worker and returns its Result; tests that call it twice get two
     * independent runs over the same queue.
     */
    private fun runWorker(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<SyncWorker>(env.context).setWorkerFactory(env.workerFactory).build().doWork()
    }

    /**
     * Rows inserted here keep the entity's default attemptCount; the third test inserts directly
     * when it needs a different count.
     */
    private suspend fun enqueue(type: String, payload: String) = queue.insert(SyncActionEntity(type = type, payloadJson = payload))

    /**
     * Takes the id of the last row, assuming the server appends rows in creation order.
     */
    private fun lastId(rows: List<kotlinx.serialization.json.JsonObject>) = rows.last()["id"]!!.jsonPrimitive.int

    @Test
    fun everyQueuedActionTypeReachesTheServerAndLeavesTheQueue() = runBlocking {
        val t = env.token
        // What earlier online calls left on the server: two organizations, a product, a task, a
        // counterparty and an order to work on.
        env.orgApi.createOrganization(t, OrganizationRequest(name = "ООО Склад"))
        val orgId = lastId(backend.organizations.all())
        env.orgApi.createOrganization(t, OrganizationRequest(name = "ООО Удаляемая"))
        // This second organization exists only to be removed by the queued DELETE_ORG.
        val doomedOrgId = lastId(backend.organizations.all())
        val productId = env.productApi.addProduct(t, orgId, ProductRequest(organizationId = orgId, name = "Бумага", stock = 10f, sellPrice = 300)).id
        // "Ластик" exists only to be removed by the queued DELETE_PRODUCT.
        val doomedProductId = env.productApi.addProduct(t, orgId, ProductRequest(organizationId = orgId, name = "Ластик", stock = 1f, sellPrice = 20)).id
        val taskId = env.taskApi.createTask(t, TaskRequest(title = "Сдать отчёт", status = "pending", organizationId = orgId)).id
        val counterpartyId = env.orgApi.addCounterparty(t, CounterpartyApiRequest(organizationId = orgId, name = "ИП Старый")).id
        // The order holds one item, i1, with quantity 2; the queued item update later marks it
        // collected.
        val order = env.customerOrderApi.createOrder(t, CustomerOrderRequest(organizationId = orgId, clientName = "ООО Клиент", items = listOf(CustomerOrderItemDto(id = "i1", name = "Бумага", quantity = 2.0))))
        // The same file backs both the UPD upload and the attachment of the order created offline.
        val file = File(env.context.cacheDir, "upd.pdf").apply { writeBytes("%PDF-1.4 test".toByteArray()) }

        // Local rows under temporary ids, as the repositories write them offline.
        env.db.taskDao().upsert(TaskEntity(id = -5, title = "Инвентаризация", description = null, dueDate = null, status = "not_started", organizationId = orgId))
        // The draft EDM document uses temporary id -9, which the GENERATE_EDM action below refers
        // to.
        val draft = EdmDocument(id = -9, organizationId = orgId, documentType = "invoice", templateId = "local", templateVariant = "default",
            documentNumber = "1", title = "Счёт №1", status = "draft", content = EdmRenderedContent(title = "Счёт №1", fullText = "Счёт", sections = emptyList(), variables = emptyMap(), templateId = "local", templateVersion = "1"))
        // pendingSync is true so the row counts as unsent; after the worker runs it must come back
        // under the server id with pendingSync false.
        env.db.edmDocumentDao().upsert(EdmDocumentEntity(id = -9, organizationId = orgId, documentJson = json.encodeToString(EdmDocument.serializer(), draft), pendingSync = true, createdAt = 1L))

        val org = orgId.toString()
        // The id in this payload is a local one; the assertions only look for the name "ООО Новая"
        // on the server.
        enqueue("CREATE_ORG", json.encodeToString(Organization.serializer(), Organization(id = 1700000000, name = "ООО Новая")))
        enqueue("UPDATE_ORG", json.encodeToString(Organization.serializer(), Organization(id = orgId, name = "ООО Склад и Ко")))
        // Hand-written payload with a numeric id, pointing at the organization created to be
        // deleted.
        enqueue("DELETE_ORG", """{"id":$doomedOrgId}""")
        enqueue("ADD_PRODUCT", json.encodeToString(SyncProductPayload.serializer(), SyncProductPayload(org, Product(id = "local-1", name = "Скрепки", stock = 50f, sellPrice = 90))))
        // unit and vatPercent are sent as explicit JSON nulls next to the renamed name and new
        // price.
        enqueue("UPDATE_PRODUCT", buildJsonObject { put("orgId", org); put("id", productId.toString()); put("name", "Бумага А4"); put("sellPrice", 350); put("unit", JsonNull); put("vatPercent", JsonNull) }.toString())
        // Both ids are passed as strings.
        enqueue("DELETE_PRODUCT", """{"id":"$doomedProductId","orgId":"$org"}""")
        enqueue("UPLOAD_PRODUCT_DOCUMENT", json.encodeToString(UploadProductDocumentPayload.serializer(), UploadProductDocumentPayload(org, productId.toString(), "Бумага", "upd", file.path)))
        // The payload carries temporary id -5, the same id as the local TaskEntity inserted above,
        // so the worker can swap the local row for the server's.
        enqueue("CREATE_TASK", json.encodeToString(TaskSyncPayload.serializer(), TaskSyncPayload(-5, AccountingTask(id = -5, title = "Инвентаризация", organizationId = orgId))))
        // The queued status "done" must show up on the server as "completed", as the assertions
        // below check.
        enqueue("UPDATE_TASK_STATUS", """{"id":"$taskId","status":"done"}""")
        val counterparty = com.seltezo.control.domain.Counterparty(name = "ООО Поставщик", inn = "7700000000")
        // The line total is quantity times price: 5 × 200 = 1000, the same figure the receipt
        // below carries as its total.
        val receiptItem = ReceiptItem(productId = productId.toString(), name = "Бумага", quantity = 5f, unit = "шт", price = 200f, total = 1000f, vatRate = 20f)
        enqueue("ADD_RECEIPT", json.encodeToString(StockReceipt.serializer(), StockReceipt(orgId, counterparty, "П-1", "2026-12-01", 1000f, listOf(receiptItem))))
        // The shipment reuses the receipt line with quantity 2 and line total 400.
        enqueue("ADD_SHIPMENT", json.encodeToString(StockShipment.serializer(), StockShipment(orgId, counterparty, "О-1", "2026-12-02", 600f, listOf(receiptItem.copy(quantity = 2f, total = 400f)))))
        enqueue("ADD_COUNTERPARTY", json.encodeToString(Counterparty.serializer(), Counterparty(organizationId = orgId, name = "ИП Новый", inn = "500100732259")))
        enqueue("DELETE_COUNTERPARTY", """{"id":$counterpartyId}""")
        // actualCount is sent as a string, "7.0".
        enqueue("INVENTORY_ADJUST", """{"orgId":"$org","productId":"$productId","actualCount":"7.0"}""")
        val newOrder = CustomerOrder(id = -7, organizationId = orgId, clientName = "ИП Покупатель", items = listOf(CustomerOrderItem(id = "n1", name = "Скрепки", quantity = 3.0)))
        // The new order is queued under temporary id -7 with the file attached, which accounts for
        // the single order file checked later.
        enqueue("CREATE_CUSTOMER_ORDER", json.encodeToString(CustomerOrderSyncPayload.serializer(), CustomerOrderSyncPayload(-7, newOrder, file.path)))
        val collected = listOf(CustomerOrderItem(id = "i1", name = "Бумага", quantity = 2.0, collected = true))
        // The item list goes in as a JSON string nested inside the payload, not as a JSON array.
        enqueue("UPDATE_CUSTOMER_ORDER_ITEMS", json.encodeToString(CustomerOrderItemsSyncPayload.serializer(), CustomerOrderItemsSyncPayload(order.id, json.encodeToString(ListSerializer(CustomerOrderItem.serializer()), collected))))
        enqueue("COMPLETE_CUSTOMER_ORDER", json.encodeToString(CustomerOrderCompleteSyncPayload.serializer(), CustomerOrderCompleteSyncPayload(order.id)))
        // GENERATE_EDM names the local draft -9 as the row that the server's document replaces.
        enqueue("GENERATE_EDM", json.encodeToString(EdmSyncPayload.serializer(), EdmSyncPayload(-9, EdmGenerateRequest(organizationId = orgId, documentType = "invoice", prompt = "Счёт на бумагу", documentNumber = "1"))))

        // A single run must process the whole queue and report success.
        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(emptyList<String>(), queue.getAll().map { it.type })
        val orgNames = backend.organizations.all().map { it["name"]!!.jsonPrimitive.content }
        // The rename kept the first organization in place, the deleted one is gone, and the
        // organization created offline is appended last.
        assertEquals(listOf("ООО Склад и Ко", "ООО Новая"), orgNames)
        val products = backend.products.all().associateBy { it["name"]!!.jsonPrimitive.content }
        // Renamed, added, and the deleted one gone (a receipt may add its own product lines).
        assertTrue(products.keys.containsAll(listOf("Бумага А4", "Скрепки")))
        assertTrue("Ластик" !in products.keys)
        // The product added offline is kept locally under its server id.
        val clipsId = products.getValue("Скрепки")["id"]!!.jsonPrimitive.content
        assertNotNull(env.db.productDao().getById(org, clipsId))
        assertNull(env.db.productDao().getById(org, "local-1"))
        // The one product document is the UPD uploaded by the queued action.
        assertEquals(1, backend.productDocuments.all().size)
        val tasks = backend.tasks.all().associateBy { it["title"]!!.jsonPrimitive.content }
        assertEquals("completed", tasks.getValue("Сдать отчёт")["status"]!!.jsonPrimitive.content)
        // The server id of "Инвентаризация" must now key the local task row, and the temporary id
        // -5 must be gone.
        val newTaskId = tasks.getValue("Инвентаризация")["id"]!!.jsonPrimitive.int
        assertNull(env.db.taskDao().getById(-5))
        assertNotNull(env.db.taskDao().getById(newTaskId))
        // Only "ИП Новый" remains: "ИП Старый" was deleted, and the supplier named in the receipt
        // and shipment does not become a counterparty row.
        assertEquals(listOf("ИП Новый"), backend.counterparties.all().map { it["name"]!!.jsonPrimitive.content })
        // At least the receipt and the shipment must have been recorded as operations; other
        // actions may add more.
        assertTrue(backend.operations.all().size >= 2)
        val orders = backend.customerOrders.all().associateBy { it["client_name"]!!.jsonPrimitive.content }
        // "ООО Клиент" must be in status "collected" after the item update and
        // COMPLETE_CUSTOMER_ORDER.
        assertEquals("collected", orders.getValue("ООО Клиент")["status"]!!.jsonPrimitive.content)
        assertEquals(1, backend.orderFiles.size)
        // The order created offline is looked up by client name to get its server id, which must
        // replace -7 locally.
        val serverOrderId = orders.getValue("ИП Покупатель")["id"]!!.jsonPrimitive.int
        assertNull(env.db.customerOrderDao().getById(-7))
        assertNotNull(env.db.customerOrderDao().getById(serverOrderId))
        // The EDM document just generated is the last row on the server; its id, converted to
        // Long, keys the local row.
        val edmId = lastId(backend.edmDocuments.all()).toLong()
        assertNull(env.db.edmDocumentDao().getById(-9))
        assertEquals(false, env.db.edmDocumentDao().getById(edmId)!!.pendingSync)
    }

    @Test
    fun anOrderWhoseDocumentIsRefusedIsCreatedOnce() = runBlocking {
        env.orgApi.createOrganization(env.token, OrganizationRequest(name = "ООО Склад"))
        val orgId = lastId(backend.organizations.all())
        // A scan just over the server's upload limit: the order goes up, its document is refused.
        val scan = File(env.context.cacheDir, "scan.pdf").apply { writeBytes(ByteArray(MAX_UPLOAD_BYTES + 1)) }
        val order = CustomerOrder(id = -7, organizationId = orgId, clientName = "ИП Покупатель", items = listOf(CustomerOrderItem(id = "n1", name = "Скрепки", quantity = 3.0)))
        enqueue("CREATE_CUSTOMER_ORDER", json.encodeToString(CustomerOrderSyncPayload.serializer(), CustomerOrderSyncPayload(-7, order, scan.path)))

        // Two runs: if the refused document left the action queued, the second run would create
        // the order again and the count below would be 2.
        runWorker()
        runWorker()
        assertEquals(emptyList<String>(), queue.getAll().map { it.type })
        // Exactly one server order for this client, whichever run handled it.
        assertEquals(1, backend.customerOrders.all().count { it["client_name"]!!.jsonPrimitive.content == "ИП Покупатель" })
        // The temporary local row -7 must be gone even though its document was refused.
        assertNull(env.db.customerOrderDao().getById(-7))
    }

    @Test
    fun failedActionsStayQueuedAndAreDroppedOnlyAsTheRulesSay() = runBlocking {
        // A 404 and an unknown type are permanent: both leave the queue at once.
        enqueue("DELETE_ORG", """{"id":999}""")
        // An action type the worker does not know counts as a permanent failure, so it is removed,
        // not retried.
        enqueue("RENAME_WAREHOUSE", "{}")
        runWorker()
        assertEquals(emptyList<SyncActionEntity>(), queue.getAll())

        // Without a token nothing is sent and no attempt is counted.
        env.tokenStore.saveToken(null)
        // This row is queued while no token is saved; the check below confirms that the run did
        // not count an attempt.
        enqueue("UPDATE_TASK_STATUS", """{"id":"12","status":"done"}""")
        runWorker()
        assertEquals(listOf(0), queue.getAll().map { it.attemptCount })

        // With the server unreachable the action stays for a later pass with one more attempt;
        // one already at four attempts is dropped on its fifth failure.
        env.tokenStore.saveToken(env.token)
        // A row already at four attempts, which the next failure takes to five.
        queue.insert(SyncActionEntity(type = "UPDATE_TASK_STATUS", payloadJson = """{"id":"13","status":"done"}""", attemptCount = 4))
        // Stopping the server makes every request fail with a connection error.
        StubServer.stop()
        // The run still reports success: failed actions stay queued for a later pass instead of
        // failing the work.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val left = queue.getAll()
        // Trace: the row for id 12 had 0 attempts and fails once, giving 1, so it stays; the row
        // for id 13 had 4 attempts, fails a fifth time and is dropped.
        assertEquals(listOf("""{"id":"12","status":"done"}"""), left.map { it.payloadJson })
        assertEquals(1, left.single().attemptCount)
    }
}
