/*
 * Exercises the stock documents without any UI: each test builds ViewModels from StockEnv's
 * repositories, sets their state directly and waits by polling the main looper with await or
 * awaitState. A write is checked in three places in turn: the local database right after posting,
 * the entries in the sync queue, and the server's records after stock.runSync has sent the queued
 * work. The document-list and inventory states are while-subscribed flows, so those tests keep a
 * collector alive through collectWhileShown and cancel it in finally. PickedDocuments and the
 * shadow content resolver hand over the files to be recognized.
 */
package com.seltezo.control.presentation.receipt

import android.app.Application
import android.os.Looper
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.store.BarcodeCatalogStore
import com.seltezo.control.data.store.HistoryStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.presentation.accounting.TaxCalendarViewModel_Factory
import com.seltezo.control.presentation.documents.DocumentsViewModel_Factory
import com.seltezo.control.presentation.inventory.InventoryViewModel_Factory
import com.seltezo.control.presentation.shipment.ShipmentViewModel
import com.seltezo.control.presentation.shipment.ShipmentViewModel_Factory
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncTestEnv
import com.seltezo.control.work.SyncWorker
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stock documents (receipt, shipment, inventory, the document list, the tax calendar import)
 * driven through their ViewModels, with the repositories built by di/AppModule against the
 * stand-in server; writes go through the sync queue and SyncWorker, as in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StockDocumentsTest {
    private val stock = StockEnv()
    /**
     * The fields below are shortcuts into stock, so every repository here shares one database,
     * sync queue and active-organization store.
     */
    private val env = stock.env
    /**
     * A getter, so each use reads StubServer.backend at that moment rather than a value captured
     * at construction.
     */
    private val backend get() = StubServer.backend
    private val queue = stock.queue
    private val orgStore = stock.orgStore
    private val productRepo = stock.productRepo
    private val orgRepo = stock.orgRepo
    private val stockRepo = stock.stockRepo
    private val documentRepo = stock.documentRepo
    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        // Clearing the store first ends every kept ViewModel before the environment is closed.
        viewModels.clear()
        env.close()
    }

    /** Keeps the model in a store that clears it after the test, as an activity would. */
    private fun <VM : ViewModel> keep(vm: VM): VM = vm.also { viewModels.put("vm${viewModels.keys().size}", it) }

    private fun receiptVm() = keep(stock.receiptVm())

    private fun shipmentVm() = keep(stock.shipmentVm())

    /** The ViewModels' coroutines resume on the main thread: run it until [done] holds. */
    private fun await(what: String, state: () -> Any? = { null }, done: () -> Boolean) {
        // The deadline is 10 s from now; on timeout check fails with state() in its message, which
        // is null unless a state supplier is given.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            // Idling runs the coroutine resumptions queued on the main looper; the 10 ms sleep
            // gives work on other threads time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the value that passed, so the caller reads the same snapshot that satisfied done.
     */
    private fun <T> StateFlow<T>.awaitState(what: String, done: (T) -> Boolean): T {
        await(what, { value }) { done(value) }
        return value
    }

    @Test
    fun aGoodsReceiptRaisesTheStockAndReachesTheServerThroughTheQueue() {
        val orgId = stock.organizationWithPaper()
        val vm = receiptVm()
        // All three loads must land before typing, or the product suggestions could still be
        // empty.
        vm.state.awaitState("organization, warehouse and products") { it.organizations.isNotEmpty() && it.selectedWarehouseId != null && it.products.isNotEmpty() }

        // The partial name matches only the paper, so single() holds; picking it fills the name
        // and the price 200.
        vm.onItemNameChange("бум")
        val paper = vm.state.value.productSuggestions.single()
        vm.onSuggestionClick(paper)
        assertEquals("Бумага" to "200", vm.state.value.itemName to vm.state.value.itemPrice)
        vm.update { it.copy(itemQuantity = "5", counterpartyName = "ООО Поставщик", documentNumber = "П-7") }
        vm.addItem()
        // 5 × 200 = 1000, with no VAT.
        assertEquals(1000f, vm.state.value.items.single().total)

        var completed = false
        vm.submitReceipt { completed = true }
        await("the receipt to be posted") { completed }
        assertTrue(vm.state.value.success)
        // 10 + 5 = 15 locally while the server still has 10 and only ADD_RECEIPT waits in the
        // queue.
        assertEquals(15f, stock.localStock(orgId))
        assertEquals(listOf("ADD_RECEIPT"), runBlocking { queue.getAll().map { it.type } })

        // Sending the queued receipt raises the server's stock to 15 and records a receipt
        // operation for this organization.
        stock.runSync()
        assertEquals(15.0, stock.serverStock(orgId), 0.0)
        assertTrue(backend.operations.all().any { it["type"]!!.jsonPrimitive.content == "receipt" && it["organization_id"]!!.jsonPrimitive.content.toInt() == orgId })
    }

    @Test
    fun aReceiptIsRefusedUntilItsFormIsComplete() {
        // No warehouse is created, so the last form check is the one about the warehouse.
        stock.organizationWithPaper(warehouse = false)
        val vm = receiptVm()
        vm.state.awaitState("the organization") { it.selectedOrganizationId != null }

        // With no lines at all, submitting is refused first.
        vm.submitReceipt { }
        vm.state.awaitState("the empty list error") { it.error == "Список товаров пуст" }

        // A quantity of 0 counts as missing, so the line is refused with the message asking for
        // name, quantity and unit price.
        vm.update { it.copy(itemName = "Скрепки", itemQuantity = "0", itemPrice = "10") }
        vm.addItem()
        assertEquals("Введите название, количество и цену за ед.", vm.state.value.error)

        // A decimal comma is accepted: 2,5 reads as 2.5, so 2.5 × 10 = 25 plus 20 % gives 30.
        vm.update { it.copy(itemQuantity = "2,5", itemVat = "20") }
        vm.addItem()
        // 2.5 × 10 with 20 % VAT on top.
        assertEquals(30f, vm.state.value.items.single().total, 0.001f)

        // Five digits break the INN rule of 10 or 12 digits.
        vm.update { it.copy(counterpartyInn = "12345") }
        vm.submitReceipt { }
        vm.state.awaitState("the INN error") { it.error == "ИНН должен содержать 10 или 12 цифр" }

        // A ten-digit INN passes, so the next check, the warehouse, is reached.
        vm.update { it.copy(counterpartyInn = "7707083893") }
        vm.submitReceipt { }
        vm.state.awaitState("the warehouse error") { it.error == "Выберите склад приёмки" }
        // Each refusal happens before submitting starts, so the flag stays false.
        assertFalse(vm.state.value.isSubmitting)

        // A dash makes the scanned value invalid, and the error quotes the value.
        vm.onBarcodeScanned("12-34")
        vm.state.awaitState("the barcode error") { it.error == "Некорректный штрих-код: 12-34" }
        // After every refusal above, nothing was queued.
        assertTrue(runBlocking { queue.getAll().isEmpty() })
    }

    @Test
    fun aRecognizedTextDocumentFillsTheReceiptAndAnImageIsRefused() {
        val orgId = stock.organizationWithPaper(vatRegistered = true)
        val vm = receiptVm()
        vm.state.awaitState("the organizations") { s -> s.organizations.any { it.id == orgId } }
        // The organization is selected explicitly so the VAT-registered one is used for the
        // recognized lines.
        vm.setSelectedOrganization(orgId)
        vm.state.awaitState("the organization") { it.selectedOrganizationId == orgId }
        // What a document picker hands over: a content uri with its type.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.picked")
        // Each uri gets its text through the shadow resolver; the provider only supplies the type
        // by extension.
        fun uriOf(name: String, text: String) = Uri.parse("content://test.picked/$name").also { uri ->
            shadowOf(env.context.contentResolver).registerInputStreamSupplier(uri) { text.byteInputStream() }
        }

        // Two lines in the form name;quantity;unit;price, the second with a decimal comma in 3,5.
        vm.processDocument(env.context, uriOf("upd.txt", "Бумага;4;пач;250\nСкрепки;10;шт;3,5"))
        val s = vm.state.awaitState("recognized items") { !it.isProcessingAi && it.items.isNotEmpty() }
        // The totals here are quantity × price, 4 × 250 = 1000 and 10 × 3.5 = 35, even with the 20
        // % rate set on the lines.
        assertEquals(listOf("Бумага" to 1000f, "Скрепки" to 35f), s.items.map { it.name to it.total })
        // Lines without their own rate take the VAT-registered organization's rate.
        assertEquals(listOf(20f, 20f), s.items.map { it.vatRate })
        assertTrue("the scan is kept as the receipt's document", File(s.sourceDocumentPath!!).exists())

        // The second document's result replaces the first: after the refusal the earlier
        // recognized lines are gone.
        vm.processDocument(env.context, uriOf("photo.jpg", "not a document"))
        val refused = vm.state.awaitState("the refusal") { !it.isProcessingAi && it.error != null }
        assertEquals("Распознаются только текстовые документы со строками «название;количество;единица;цена»", refused.error)
        assertTrue(refused.items.isEmpty())
    }

    @Test
    fun aReceiptForAVatRegisteredOrganizationStartsWithItsVatRate() {
        stock.organizationWithPaper(vatRegistered = true)
        val vm = receiptVm()
        vm.state.awaitState("organization and warehouse") { it.organizations.isNotEmpty() && it.selectedWarehouseId != null }
        // A VAT-registered organization presets the VAT field to 20.
        assertEquals("20", vm.state.value.itemVat)
        vm.update { it.copy(itemName = "Скрепки", itemQuantity = "2", itemPrice = "10") }
        vm.addItem()
        // 2 × 10 with the organization's 20 % VAT on top.
        assertEquals(24f, vm.state.value.items.single().total, 0.001f)
    }

    @Test
    fun aShipmentAsksBeforeGoingBelowZeroThenLowersTheStockEverywhere() {
        val orgId = stock.organizationWithPaper()
        val vm: ShipmentViewModel = shipmentVm()
        val paper = vm.state.awaitState("products") { it.selectedOrganizationId != null && it.products.isNotEmpty() }.products.single()
        vm.onSuggestionClick(paper)
        // Picking a product for a shipment presets the quantity to its whole stock, 10.
        assertEquals("10", vm.state.value.itemQuantity)
        // 12 is above the 10 in stock.
        vm.update { it.copy(itemQuantity = "12", counterpartyName = "ООО Покупатель") }
        vm.addItem()

        var completed = false
        // The confirmation is shown as soon as submitShipment returns, so it is asserted without
        // waiting.
        vm.submitShipment { completed = true }
        assertTrue(vm.state.value.showNegativeConfirmation)
        assertEquals(listOf("Бумага"), vm.state.value.itemsToShipInNegative)
        vm.cancelNegativeShipment()
        assertFalse(vm.state.value.showNegativeConfirmation)
        assertTrue("nothing is sent until confirmed", runBlocking { queue.getAll().isEmpty() } && !completed)

        // Submitting again raises the dialog again; confirming carries the callback that marks
        // completion.
        vm.submitShipment { completed = true }
        vm.confirmNegativeShipment { completed = true }
        await("the confirmed shipment") { completed }
        assertTrue(vm.state.value.items.isEmpty() && vm.state.value.success)
        val queued = runBlocking { queue.getAll() }.single()
        assertEquals("ADD_SHIPMENT", queued.type)
        // The confirmed choice travels in the queued payload as allowNegative.
        assertTrue(queued.payloadJson.contains("\"allowNegative\":true"))
        // Locally one shipment operation of 12 is recorded.
        assertEquals(12f, runBlocking { env.db.operationDao().getAll(orgId) }.single { it.type == "shipment" }.quantity)

        stock.runSync()
        // 10 − 12 = −2 on the server after the queued shipment is sent.
        assertEquals(-2.0, stock.serverStock(orgId), 0.0)
        // The screen's own refresh may have read the server before the sync: read it again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        runBlocking { productRepo.refresh() }
        assertEquals(-2f, stock.localStock(orgId))
    }

    @Test
    fun aShipmentBeyondTheStockIsRefusedUnlessNegativeStockIsAllowed() {
        val orgId = stock.organizationWithPaper()
        // Built directly, past the ViewModel and its dialog: 12 × 300 = 3600.
        val shipment = com.seltezo.control.domain.StockShipment(
            organizationId = orgId,
            counterparty = com.seltezo.control.domain.Counterparty(name = "ООО Покупатель"),
            documentNumber = "",
            documentDate = "",
            totalAmount = 3600f,
            items = listOf(com.seltezo.control.domain.ReceiptItem(name = "Бумага", quantity = 12f, unit = "шт", price = 300f, total = 3600f, vatRate = 0f))
        )

        // With allowNegative false the repository returns a failed Result naming the 10.0 left,
        // instead of throwing.
        val refused = runBlocking { stockRepo.submitShipment(shipment, allowNegative = false) }
        assertEquals("Недостаточно товара «Бумага»: осталось 10.0", refused.exceptionOrNull()?.message)
        assertEquals(10f, stock.localStock(orgId))
        // The refusal leaves neither a local operation nor a queued entry.
        assertTrue("nothing is recorded or queued", runBlocking { env.db.operationDao().getAll(orgId).isEmpty() && queue.getAll().isEmpty() })
    }

    @Test
    fun aReceiptOfANewProductCountsItOnceHereAndOnTheServer() {
        val orgId = stock.organizationWithPaper()
        val vm = receiptVm()
        vm.state.awaitState("organization and warehouse") { it.organizations.isNotEmpty() && it.selectedWarehouseId != null }
        // A name no product has yet, so the receipt has to create the product.
        vm.update { it.copy(itemName = "Маркер чёрный", itemQuantity = "3", itemPrice = "40") }
        vm.addItem()
        var completed = false
        vm.submitReceipt { completed = true }
        await("the receipt to be posted") { completed }
        // The new product is stored locally with stock 3, looked up by the organization id as a
        // string.
        assertEquals(3f, runBlocking { env.db.productDao().getByName(orgId.toString(), "Маркер чёрный") }!!.stock)

        stock.runSync()
        // After sync the server holds 3 of the new product, one count of the received quantity.
        assertEquals(3.0, stock.serverStock(orgId, "Маркер чёрный"), 0.0)
    }

    @Test
    fun aPostedShipmentIsNoLongerADraft() {
        stock.organizationWithPaper()
        val docs = keep(DocumentsViewModel_Factory.newInstance(documentRepo, orgStore))
        // The list state only updates while it has a collector.
        val collector = collectWhileShown(docs.state)
        try {
            val vm = shipmentVm()
            vm.onSuggestionClick(vm.state.awaitState("products") { it.selectedOrganizationId != null && it.products.isNotEmpty() }.products.single())
            vm.update { it.copy(itemQuantity = "2") }
            vm.addItem()
            // saveDraft returns a coroutine handle; its completion means the draft is stored.
            val saving = vm.saveDraft()
            await("the draft to be saved") { saving.isCompleted }
            val draft = docs.state.awaitState("the draft") { it.documents.isNotEmpty() }.documents.single()

            var posted = false
            vm.submitShipment { posted = true }
            await("the posting") { posted }
            docs.setFilter("posted")
            // Under the posted filter the only document has the draft's id: posting turned the
            // draft into the posted document rather than adding another.
            docs.state.awaitState("the posted shipment") { it.filter == "posted" && it.documents.singleOrNull()?.id == draft.id }
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun aShipmentStartedAfterPostingADraftIsSavedAsANewDraft() {
        stock.organizationWithPaper()
        val docs = keep(DocumentsViewModel_Factory.newInstance(documentRepo, orgStore))
        val collector = collectWhileShown(docs.state)
        try {
            val vm = shipmentVm()
            val paper = vm.state.awaitState("products") { it.selectedOrganizationId != null && it.products.isNotEmpty() }.products.single()
            vm.onSuggestionClick(paper)
            vm.update { it.copy(itemQuantity = "2") }
            vm.addItem()
            val saving = vm.saveDraft()
            await("the draft to be saved") { saving.isCompleted }
            docs.state.awaitState("the draft") { it.documents.isNotEmpty() }
            var posted = false
            vm.submitShipment { posted = true }
            await("the posting") { posted }

            // Posting emptied the form, so the next line starts a new document.
            vm.onSuggestionClick(paper)
            vm.update { it.copy(itemQuantity = "1") }
            vm.addItem()
            val next = vm.saveDraft()
            await("the next draft to be saved") { next.isCompleted }
            // Sorted statuses must be exactly draft and posted: the new draft neither overwrote
            // the posted document nor reused its id.
            docs.state.awaitState("the posted shipment and the new draft") { s -> s.documents.map { it.status }.sorted() == listOf("draft", "posted") }
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun namesFromEarlierDocumentsAreSuggestedInTheNextOne() {
        stock.organizationWithPaper()
        val receipt = receiptVm()
        receipt.state.awaitState("the organization") { it.selectedOrganizationId != null }
        receipt.update { it.copy(itemName = "Скрепки", itemQuantity = "1", itemPrice = "5") }
        // Adding the line is enough to record its name in the history; nothing is saved or posted.
        receipt.addItem()
        // A new shipment ViewModel, a different document type, already offers the name.
        shipmentVm().state.awaitState("the saved name") { "Скрепки" in it.productHistorySuggestions }
    }

    @Test
    fun anInventoryCountSetsTheStockEverywhere() {
        val orgId = stock.organizationWithPaper()
        // InventoryRepositoryImpl is built over the same DAOs, queue and database and passed
        // through AppModule as the app does.
        val vm = keep(InventoryViewModel_Factory.newInstance(productRepo, AppModule.provideInventoryRepository(
            com.seltezo.control.data.repo.InventoryRepositoryImpl(env.db.productDao(), env.db.operationDao(), queue, env.db, env.context)
        ), orgStore))
        val collector = collectWhileShown(vm.state)
        try {
            vm.state.awaitState("the lines") { it.lines.isNotEmpty() }
            // Applying with no counts entered is refused.
            vm.apply()
            vm.state.awaitState("the nothing-counted error") { it.error == "Укажите фактические остатки" }

            val paper = vm.state.value.lines.single().product
            // The letter is dropped from the typed count, leaving 7.
            vm.onCountChange(paper.id, "7a")
            assertEquals("7", vm.state.awaitState("the typed count") { it.lines.single().actualCount == "7" }.lines.single().actualCount)
            vm.apply()
            val done = vm.state.awaitState("the correction") { it.message != null && !it.isSaving }
            // One product is adjusted, and no error is left.
            assertEquals("Скорректировано позиций: 1", done.message)
            assertNull(done.error)
            // The stock is set to the counted 7, not shifted by the difference, locally and after
            // sync on the server.
            assertEquals(7f, stock.localStock(orgId))
            assertEquals(listOf("INVENTORY_ADJUST"), runBlocking { queue.getAll().map { it.type } })
            stock.runSync()
            assertEquals(7.0, stock.serverStock(orgId), 0.0)
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun theDocumentListShowsDraftsAndPostedDocuments() {
        // Starts from an empty active-organization id.
        orgStore.setOrg("")
        stock.organizationWithPaper()
        val docs = keep(DocumentsViewModel_Factory.newInstance(documentRepo, orgStore))
        val collector = collectWhileShown(docs.state)
        try {
            val receipt = receiptVm()
            receipt.state.awaitState("the warehouse") { it.organizations.isNotEmpty() && it.selectedWarehouseId != null }
            receipt.update { it.copy(itemName = "Скрепки", itemQuantity = "3", itemPrice = "5", counterpartyName = "ООО Поставщик") }
            receipt.addItem()
            val saving = receipt.saveDraft()
            await("the draft to be saved") { saving.isCompleted }
            val draft = docs.state.awaitState("the draft") { it.documents.isNotEmpty() }.documents.single()
            // The list entry reports the document's type and status.
            assertEquals(listOf("receipt", "draft"), listOf(draft.docType, draft.status))

            docs.setFilter("posted")
            // The posted filter hides the draft.
            docs.state.awaitState("the posted filter") { it.filter == "posted" && it.documents.isEmpty() }

            // The draft reopened in a new form is posted from there.
            val reopened = receiptVm()
            reopened.state.awaitState("the warehouse") { it.organizations.isNotEmpty() && it.selectedWarehouseId != null }
            // The draft is loaded into a second form while the first still exists.
            reopened.loadDraft(draft.id)
            reopened.state.awaitState("the draft's items") { it.items.map { i -> i.name } == listOf("Скрепки") && it.counterpartyName == "ООО Поставщик" }
            var posted = false
            reopened.submitReceipt { posted = true }
            await("the posting", { reopened.state.value }) { posted }
            // After posting from the other form the document keeps the draft's id.
            docs.state.awaitState("the posted document") { it.documents.singleOrNull()?.id == draft.id }

            // Deleting it leaves nothing under the all filter.
            docs.delete(draft.id)
            docs.setFilter("all")
            docs.state.awaitState("the empty list") { it.filter == "all" && it.documents.isEmpty() }
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun theTaxCalendarIsImportedAsTasksThatReachTheServer() {
        val orgId = stock.organizationWithPaper(taxSystem = "УСН")
        // The task repository is built through AppModule with the env's task API and DAO, the
        // shared queue, token store and active-organization store.
        val taskRepo = AppModule.provideTaskRepository(env.taskApi, env.db.taskDao(), queue, env.tokenStore, orgStore, env.context)
        val vm = keep(TaxCalendarViewModel_Factory.newInstance(orgRepo, taskRepo, orgStore))
        val loaded = vm.state.awaitState("the events") { it.events.isNotEmpty() }
        assertEquals("УСН", loaded.taxSystem)
        // This tax system's calendar gives 29 events; the import adds one task per event, and
        // after sync the server holds the same 29.
        assertEquals(29, loaded.events.size)

        vm.importToTasks()
        vm.state.awaitState("the import") { it.message != null && !it.isImporting }
        assertEquals("Добавлено задач: 29", vm.state.value.message)
        stock.runSync()
        val serverTasks = backend.tasks.all().filter { it["organization_id"]?.jsonPrimitive?.content?.toIntOrNull() == orgId }
        assertEquals(29, serverTasks.size)
        assertTrue(serverTasks.any { it["title"]!!.jsonPrimitive.content == "Декларация УСН (ООО)" })
    }
}

/** A picker's provider: .txt files are plain text, anything else a JPEG photo. */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the path's extension decides the type; the contents come from the streams registered
     * with the shadow resolver.
     */
    override fun getType(uri: Uri) = if (uri.path!!.endsWith(".txt")) "text/plain" else "image/jpeg"
    /**
     * The remaining operations are not used by the tests and return null or 0.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** Subscribes to a WhileSubscribed state, as the screen does while it is shown. */
@OptIn(DelicateCoroutinesApi::class)
private fun <T> collectWhileShown(flow: StateFlow<T>) = GlobalScope.launch(Dispatchers.Main) { flow.collect { } }
