/*
 * Checks the Room DAOs on a real database built by AppModule.provideDb, one test per area:
 * warehouse, organizations and contacts, sync queue and notifications, tasks and orders, chat.
 * Each test writes rows through a DAO, then reads them back through its queries and flows, taking
 * a single snapshot of each flow with first(). The assertions pin down each query's sort order,
 * its org filter, how it treats case, how it prunes rows and what defaults it fills in.
 */
package com.seltezo.control.data.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.seltezo.control.di.AppModule

/** Each DAO a job uses, on a fresh v30 database opened as AppModule.provideDb opens it. */
// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test opens its own database and the
     * After method closes it.
     */
    private val db = AppModule.provideDb(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    /**
     * Fixes every other constructor argument, so a test varies only the id, org, name, stock,
     * minimum and barcode.
     */
    private fun product(id: String, org: String, name: String, stock: Float, minStock: Float = 0f, barcode: String? = null) =
        ProductEntity(id, org, name, stock, 100, 150, 20, null, false, null, barcode, minStock)

    @Test
    fun warehouseProductsOperationsDocumentsBarcodes() = runBlocking {
        val products = db.productDao()
        // p3 belongs to org "2", so every org-"1" query below must leave it out.
        products.upsertAll(listOf(product("p1", "1", "Бумага", 5f, minStock = 5f, barcode = "460"), product("p2", "1", "Арбуз", 9f), product("p3", "2", "Чужой", 1f)))
        // Upserting an existing id replaces the row, so p2 gains its receipt fields without being
        // duplicated.
        products.upsert(product("p2", "1", "Арбуз", 9f).copy(receiptBatchId = "b1", receiptDocumentOwnerId = "doc7"))
        // Names come back sorted, not in insertion order: "Арбуз" before "Бумага".
        assertEquals(listOf("Арбуз", "Бумага"), products.observeAll("1").first().map { it.name })
        assertEquals("doc7", products.getById("1", "p2")!!.receiptDocumentOwnerId)
        // The name lookup ignores case, because "БУМАГА" still finds "Бумага".
        assertEquals("p1", products.getByName("1", "бумага".uppercase())!!.id)
        assertEquals("p1", products.getByBarcode("1", "460")!!.id)
        // An id from another org is not found.
        assertNull(products.getById("2", "p1"))
        // updateStock adds a delta, so 5 + (-2) = 3, as the next checks read.
        products.updateStock("1", "p1", -2f)
        products.updateLock("1", "p1", true)
        products.updateVatForOrg("1", 10)
        products.getById("1", "p1")!!.let { assertEquals(3f, it.stock); assertTrue(it.isLocked); assertEquals(10, it.vatPercent) }
        // After the change p1 has stock 3 against a minimum of 5, so it is low. p2 has 9 against
        // 0, so it is not.
        assertEquals(listOf("p1"), products.observeLowStock("1").first().map { it.id })
        // The prune keeps only the remote ids of this org; an empty remote list prunes nothing.
        products.replaceAllForOrg("1", listOf(product("p4", "1", "Новый", 1f)), listOf("p4", "p2"))
        // p1 is dropped because its id is missing from the remote list. p2 survives because it is
        // listed, and p4 is inserted.
        assertEquals(listOf("p2", "p4"), products.observeAll("1").first().map { it.id }.sorted())
        products.replaceAllForOrg("1", emptyList(), emptyList())
        // Org "1" still has two rows after the empty call.
        assertEquals(2, products.observeAll("1").first().size)
        // The org-"2" row is untouched throughout.
        assertEquals(1, products.observeAll("2").first().size)

        val operations = db.operationDao()
        operations.insertAll(listOf(
            OperationEntity(1, 1, "Бумага", 2f, "receipt", "2026-01-01", 10f, 20f, null),
            OperationEntity(2, 1, "Бумага", 1f, "shipment", "2026-02-01", 15f, 15f, "ООО Ромашка", 1f, true),
            OperationEntity(3, 2, "Чужой", 1f, "receipt", "2026-03-01", 1f, 1f, null),
        ))
        // Only org 1's operations come back, with the later one (id 2) first.
        assertEquals(listOf(2L, 1L), operations.getAll(1).map { it.id })
        // deleteAll is scoped to the org, so the org-2 operation remains.
        operations.deleteAll(1)
        assertEquals(listOf(3L), operations.observeAll(2).first().map { it.id })

        val documents = db.warehouseDocumentDao()
        // The document id is generated by the database, and upsert returns it.
        val id = documents.upsert(WarehouseDocumentEntity(orgId = "1", docType = "receipt", status = "draft", documentNumber = "1",
            documentDate = "2026-01-01", counterpartyJson = "{}", itemsJson = "[]", totalAmount = 5f, createdAt = 1, updatedAt = 1))
        assertTrue(id > 0)
        // updateStatus sets the status, the operation reference and updatedAt together.
        documents.updateStatus(id, "posted", "op-1", 2)
        documents.getById(id)!!.let { assertEquals("posted", it.status); assertEquals("op-1", it.operationRef); assertEquals(2L, it.updatedAt) }
        assertEquals(listOf(id), documents.observeByOrg("1").first().map { it.id })
        documents.delete(id)
        assertNull(documents.getById(id))

        val catalog = db.barcodeCatalogDao()
        catalog.upsertAll(listOf(BarcodeCatalogEntity("460", "Бумага", null, null, "import"), BarcodeCatalogEntity("461", "Ручка", "Erich", null, "import")))
        // Barcode "460" is upserted again, so its row is overwritten, not added.
        catalog.upsertAll(listOf(BarcodeCatalogEntity("460", "Бумага A4", "Svetocopy", "Офис", "server")))
        // The count stays 2, and the "460" row now holds the later name and source.
        assertEquals(2, catalog.observeCount().first())
        catalog.getByBarcode("460")!!.let { assertEquals("Бумага A4", it.name); assertEquals("server", it.source) }
        // clearAll empties the whole catalog, which has no org column.
        catalog.clearAll()
        assertEquals(0, catalog.observeCount().first())
    }

    @Test
    fun organizationsCounterpartiesUsers() = runBlocking {
        val orgs = db.organizationDao()
        orgs.insertAll(listOf(
            OrganizationEntity(2, 5, "Яблоко", "ООО", "7700", null, null, "usn", null, null, null, 1, false, 0, 3, null, null, "4070", "Банк", "0445", "3010", null, null, null, verified = true, verificationStatus = "approved"),
            OrganizationEntity(1, 5, "Альфа", null, null, null, null, null, null, null, null, null, true, 20, 0, null, null, null, null, null, null, null, null, null),
        ))
        // observeAll sorts by name, so "Альфа" comes before "Яблоко".
        assertEquals(listOf("Альфа", "Яблоко"), orgs.observeAll().first().map { it.name })
        orgs.getAll().last().let { assertEquals("3010", it.corrAccount); assertTrue(it.verified); assertEquals("approved", it.verificationStatus) }
        // Альфа was built without a verification status and reads back "none", the default.
        assertEquals("none", orgs.getAll().first().verificationStatus)
        // Deleting id 1 leaves only id 2.
        orgs.deleteById(1)
        assertEquals(listOf(2), orgs.getAll().map { it.id })

        val counterparties = db.counterpartyDao()
        counterparties.insertAll(listOf(
            CounterpartyEntity(1, 2, "ООО Ромашка", "7701", null, null, null, null, bik = "0445", bankAccount = "4070", isSynced = true, verified = true),
            CounterpartyEntity(-5, 2, "Local Shop", "7702", null, null, null, null, isSynced = false),
        ))
        // Counterparties are found by org and INN.
        assertEquals("ООО Ромашка", counterparties.findByInn(2, "7701")!!.name)
        // Name lookup ignores case: "LOCAL shop" matches "Local Shop".
        assertEquals(-5, counterparties.findByName(2, "LOCAL shop")!!.id)
        // Only the row built with isSynced = false, the local negative id, is returned as
        // unsynced.
        assertEquals(listOf(-5), counterparties.getUnsynced().map { it.id })
        // observeAll sorts by name: the Latin name precedes the Cyrillic one.
        assertEquals(listOf("Local Shop", "ООО Ромашка"), counterparties.observeAll(2).first().map { it.name })
        counterparties.getAll(2).first { it.id == 1 }.let { assertEquals("0445", it.bik); assertTrue(it.verified) }
        // deleteAll(2) clears org 2's counterparties.
        counterparties.deleteAll(2)
        assertTrue(counterparties.getAll(2).isEmpty())

        val users = db.orgUserDao()
        // User 7 appears in orgs 2 and 3 and is stored once per org, so the key covers both
        // values.
        users.upsertAll(listOf(OrgUserEntity(7, 2, "a@x", "boris"), OrgUserEntity(8, 2, "b@x", "Anna"), OrgUserEntity(7, 3, "a@x", "Boris")))
        assertEquals(listOf("Anna", "boris"), users.getByOrg(2).map { it.name })
        // deleteMissing keeps only the listed ids within org 2. User 7's org-3 row stays, as the
        // size check shows.
        users.deleteMissing(2, listOf(8))
        assertEquals(listOf(8), users.observeByOrg(2).first().map { it.id })
        assertEquals(1, users.getByOrg(3).size)
    }

    @Test
    fun syncQueueAndNotifications() = runBlocking {
        val queue = db.syncActionDao()
        // ADD_PRODUCT is inserted first but has the later createdAt (2).
        queue.insert(SyncActionEntity(type = "ADD_PRODUCT", payloadJson = "{}", createdAt = 2))
        queue.insert(SyncActionEntity(type = "CREATE_TASK", payloadJson = "{}", createdAt = 1))
        assertEquals(2, queue.observePendingCount().first())
        // getAll orders by createdAt ascending, so CREATE_TASK (createdAt 1) comes first.
        val first = queue.getAll().first()
        assertEquals("CREATE_TASK", first.type)
        // The attempt count starts at 0 and goes up by one per call.
        queue.incrementAttempt(first.id)
        assertEquals(1, queue.getAll().first().attemptCount)
        queue.delete(first)
        assertEquals(listOf("ADD_PRODUCT"), queue.getAll().map { it.type })

        val notifications = db.notificationDao()
        notifications.insert(NotificationEntity(title = "Срок", message = "Налог", type = "deadline", timestamp = 1))
        notifications.insert(NotificationEntity(title = "Задача", message = "Новая", type = "task", timestamp = 2))
        // Notifications come back newest first by timestamp: 2 before 1.
        assertEquals(listOf("Задача", "Срок"), notifications.getAll().first().map { it.title })
        assertEquals(2, notifications.getUnreadCount().first())
        // markAllAsRead brings the unread count from 2 to 0.
        notifications.markAllAsRead()
        assertEquals(0, notifications.getUnreadCount().first())
        notifications.clearAll()
        assertTrue(notifications.getAll().first().isEmpty())
    }

    @Test
    fun tasksTendersEdmAndCustomerOrders() = runBlocking {
        val tasks = db.taskDao()
        tasks.upsertAll(listOf(TaskEntity(1, "Отчёт", null, "2026-03-01", "pending", 2, assignedToUserId = 7, assignedToUserName = "Анна"),
            TaskEntity(2, "Склад", null, null, "pending", 2), TaskEntity(-1, "Локальная", null, null, "pending", 2)))
        tasks.updateStatus(1, "in_progress")
        tasks.getById(1)!!.let { assertEquals("in_progress", it.status); assertEquals("Анна", it.assignedToUserName) }
        // The remote list holds only task 1. Task 2 is removed, but the local task with a negative
        // id, -1, survives.
        tasks.deleteMissing(2, listOf(1))
        // After the prune the order is 1 then -1.
        assertEquals(listOf(1, -1), tasks.getTasks(2).first().map { it.id })

        val tenders = db.tenderDao()
        tenders.upsertAll(listOf(TenderEntity("t1", "44-ФЗ", "Бумага", "100", "2026-05-01", "", null, false, null, null, null, false, false, false, "2026-01-02"),
            TenderEntity("t2", "223-ФЗ", "Ручки", "50", "2026-06-01", "", null, false, null, null, null, true, false, false, "2026-01-01")))
        // t2 is marked favorite, and t1 is not.
        tenders.updateFavorite("t2", true)
        tenders.updateMark("t2", "важно")
        // clearCache removes t1, the only non-favorite, and keeps t2.
        tenders.clearCache()
        assertEquals(listOf("t2"), tenders.getAll().first().map { it.id })
        // t2 keeps its mark through the cache clear.
        assertEquals("важно", tenders.getFavorites().first().single().mark)

        val edm = db.edmDocumentDao()
        edm.upsert(EdmDocumentEntity(-100, 2, """{"n":1}""", true, 1))
        // replaceId drops the row with the temporary id -100 and stores the row under server id
        // 55.
        edm.replaceId(-100, EdmDocumentEntity(55, 2, """{"n":1}""", false, 1))
        assertNull(edm.getById(-100))
        assertEquals(listOf(55L), edm.getByOrg(2).map { it.id })

        val orders = db.customerOrderDao()
        orders.upsertAll(listOf(CustomerOrderEntity(1, 2, "Ромашка", itemsJson = "[]", updatedAt = "2026-01-01"),
            CustomerOrderEntity(2, 2, "Лютик", itemsJson = "[]", updatedAt = "2026-02-01")))
        // Orders are listed by updatedAt, latest first: order 2 before order 1.
        assertEquals(listOf(2, 1), orders.observeOrders(2).first().map { it.id })
        orders.deleteMissing(2, listOf(1))
        assertEquals(listOf(1), orders.getOrders(2).map { it.id })
        // Built without a status, the order reads back "pending".
        assertEquals("pending", orders.getById(1)!!.status)
    }

    @Test
    fun chatCacheAndOutbox() = runBlocking {
        val chat = db.chatDao()
        chat.upsertContacts(listOf(ChatContactEntity(5, "Анна", "a@x", "", null, null, 2, null, false, true, true, 2, "2026-01-02", isGroup = true, memberCount = 3)))
        chat.upsertMessages(listOf(
            ChatMessageEntity(1, 5, 5, 1, "привет", "2026-01-01T10:00", "sent", false, null, null, null, null, null),
            ChatMessageEntity(2, 5, 1, 5, "ответ", "2026-01-01T10:01", "sent", true, null, null, 1, "привет", null, isOfficial = true),
        ))
        // Of the two messages, one is counted as an unread incoming message for contact 5.
        assertEquals(1, chat.countUnreadIncoming(5))
        // Message 1, sent by contact 5, is the incoming one and becomes "read". Message 2, sent to
        // 5, is outgoing and becomes "delivered".
        chat.markIncomingMessagesRead(5)
        chat.markOutgoingMessagesDelivered(5)
        assertEquals(listOf("read", "delivered"), chat.observeMessages(5).first().map { it.status })
        // Search matches part of the text: "отв" finds only "ответ".
        assertEquals(listOf(2L), chat.searchMessages(5, "отв").map { it.id })
        assertEquals(3, chat.getContact(5)!!.memberCount)

        // upsertOutbox returns the row id that the later status updates use.
        val id = chat.upsertOutbox(ChatOutboxEntity(clientMessageId = "c-1", contactId = 5, receiverId = 5, text = "ещё", replyToId = null, isOfficial = false, status = "pending", createdAt = 1))
        // The arguments are the row id, the new attempt count, the status and the last error.
        chat.updateOutboxStatus(id, 1, "failed", "timeout")
        // A "failed" row is still returned as pending, so it can be sent again, and it keeps its
        // attempt count and error.
        chat.getPendingOutbox().single().let { assertEquals(1, it.attemptCount); assertEquals("timeout", it.lastError) }
        chat.updateOutboxStatus(id, 2, "sent", null)
        // Once marked "sent", the row no longer counts as pending.
        assertEquals(0, chat.countPendingOutbox())
    }
}
