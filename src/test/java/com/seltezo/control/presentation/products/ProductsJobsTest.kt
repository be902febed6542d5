package com.seltezo.control.presentation.products

import android.app.Application
import com.seltezo.control.domain.Product
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.obj
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsJobsTest {
    private val env = WareTestEnv()
    private val collectors = CoroutineScope(Dispatchers.Default)

    @After
    fun tearDown() {
        collectors.cancel()
        env.close()
    }

    private fun productsViewModel(): ProductsViewModel =
        ProductsViewModel_Factory.newInstance(env.productRepo, env.orgRepo, env.orgStore, env.context).also { vm ->
            // The state is shared lazily: it runs while the screen collects it.
            collectors.launch { vm.state.collect {} }
        }

    /** Puts a product on the server the way another device would have added it. */
    private fun serverProduct(orgId: Int, name: String, quantity: Double, price: Long) {
        StubServer.backend.products.insert { id ->
            obj("id" to id, "organization_id" to orgId, "name" to name, "quantity" to quantity, "price" to price, "unit" to "шт", "buy_price" to 0)
        }
    }

    @Test
    fun listRefreshesFromTheServerSearchesAndSumsWithVat() {
        val org = env.activeOrganization("ООО Склад", vatRegistered = true, vatRate = 20)
        serverProduct(org.id, "Молоко", 10.0, 80)
        serverProduct(org.id, "Хлеб", 4.0, 50)
        val vm = productsViewModel()

        vm.refresh()
        env.waitFor { vm.state.value.items.size == 2 && vm.state.value.activeOrganization != null }
        val all = vm.state.value
        assertEquals(listOf("Молоко", "Хлеб"), all.listItems.map { (it as WarehouseListItem.Single).product.name })
        // 10 × 80 + 4 × 50 = 1000 without VAT, 200 VAT at the organization's 20 %.
        assertEquals(WarehouseSummary(2, 1000.0, 200.0, 1200.0, vatRegistered = true, vatRate = 20), all.summary)

        vm.onQuery("мол")
        env.waitFor { vm.state.value.query == "мол" }
        assertEquals(listOf("Молоко"), vm.state.value.items.map { it.name })
        assertEquals(800.0, vm.state.value.summary.subtotal, 0.001)
    }

    @Test
    fun lockedProductsAreNotDeletedAndAnUnlockedOneIsQueuedForDeletion() {
        val org = env.activeOrganization("ООО Замок")
        serverProduct(org.id, "Гвозди", 100.0, 2)
        serverProduct(org.id, "Шурупы", 50.0, 3)
        val vm = productsViewModel()
        vm.refresh()
        env.waitFor { vm.state.value.items.size == 2 }
        val (nails, screws) = vm.state.value.items

        vm.toggleLockBatch(listOf(nails, screws), true)
        env.waitFor { vm.state.value.items.all { it.isLocked } }
        vm.requestDelete(vm.state.value.items.first())
        assertNull(vm.state.value.productToDelete)
        vm.requestDeleteBatch(vm.state.value.items)
        env.waitFor { vm.state.value.error == "Все позиции приёмки заблокированы" }
        assertNull(vm.state.value.batchToDelete)

        vm.toggleLock(nails.id, false)
        env.waitFor { vm.state.value.items.first { it.id == nails.id }.isLocked.not() }
        vm.requestDelete(vm.state.value.items.first { it.id == nails.id })
        vm.confirmDelete()
        // The deletion reaches the server only through the sync queue (the refresh that follows
        // still sees the product on the server until the sync worker has run).
        env.waitFor { runBlocking { env.db.syncActionDao().getAll() }.isNotEmpty() }
        val queued = runBlocking { env.db.syncActionDao().getAll() }
        assertEquals(listOf("DELETE_PRODUCT"), queued.map { it.type })
        assertTrue(queued.single().payloadJson.contains("\"${nails.id}\""))
        assertNull(vm.state.value.productToDelete)
    }

    @Test
    fun addProductSavesToTheServerOrQueuesItWhenOffline() {
        val org = env.activeOrganization("ООО Приход", vatRegistered = true, vatRate = 10)
        val vm = AddProductViewModel_Factory.newInstance(env.productRepo, env.orgStore, env.orgRepo)
        // A VAT-registered organization's rate replaces the default 20.
        env.waitFor { vm.state.value.vat == "10" }

        // A blank name stops the save before anything is written.
        vm.save(UUID.randomUUID().toString())
        env.waitFor { vm.state.value.error == "Введите название" }
        assertEquals(false, vm.state.value.saved)

        vm.setName("  Сахар ")
        vm.setStock("5")
        vm.setBuyPrice("90 ₽")
        vm.setSellPrice("120")
        vm.save(UUID.randomUUID().toString())
        env.waitFor { vm.state.value.saved }
        val onServer = StubServer.backend.products.all().single { it["organization_id"].toString() == org.id.toString() }
        assertEquals("\"Сахар\"", onServer["name"].toString())
        assertEquals(5.0, onServer["quantity"].toString().toDouble(), 0.0)
        assertEquals(120.0, onServer["price"].toString().toDouble(), 0.0)
        assertEquals(90.0, onServer["buy_price"].toString().toDouble(), 0.0)
        // The local row now carries the server's id.
        val serverId = onServer["id"].toString()
        env.waitFor { runBlocking { env.productRepo.getProduct(serverId) } != null }

        // Without the server the product is kept locally and queued for the sync worker.
        StubServer.stop()
        val offline = AddProductViewModel_Factory.newInstance(env.productRepo, env.orgStore, env.orgRepo)
        offline.setName("Соль")
        val localId = UUID.randomUUID().toString()
        offline.save(localId)
        env.waitFor(30) { offline.state.value.saved }
        assertEquals("Соль", runBlocking { env.productRepo.getProduct(localId) }?.name)
        assertEquals(listOf("ADD_PRODUCT"), runBlocking { env.db.syncActionDao().getAll() }.map { it.type })
    }
    @Test
    fun productCardEditsReachTheServerAndMissingDocumentsAreNamed() {
        val org = env.activeOrganization("ООО Карточка")
        val id = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Кефир", stock = 6f, sellPrice = 70)) }
        val vm = ProductDetailViewModel_Factory.newInstance(env.productRepo, env.context)
        vm.open(runBlocking { env.productRepo.getProduct(id) }!!, vatRegistered = false)
        env.waitFor { !vm.state.value.isLoadingDocuments }
        // Nothing is attached yet, so both document kinds are reported missing.
        assertEquals(listOf("Договор", "УПД"), vm.missingDocumentLabels())

        vm.setDraftName("Кефир 1%")
        // A comma counts as the decimal mark and the fraction is dropped.
        vm.setDraftSellPrice("75,9")
        vm.saveChanges()
        env.waitFor { vm.state.value.product?.name == "Кефир 1%" }
        assertNull(vm.state.value.error)
        val onServer = StubServer.backend.products.all().single { it["organization_id"].toString() == org.id.toString() }
        assertEquals("\"Кефир 1%\"", onServer["name"].toString())
        assertEquals(75.0, onServer["price"].toString().toDouble(), 0.0)
        assertEquals(emptyList<Any>(), runBlocking { env.db.syncActionDao().getAll() })
    }

    @Test
    fun aProductEditWithoutASessionIsQueuedForTheServer() {
        env.activeOrganization("ООО Сессия")
        val id = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Кефир", stock = 6f, sellPrice = 70)) }
        // The session has ended (no token), so the edit cannot be sent now and waits in the sync queue.
        runBlocking { env.tokenStore.saveToken(null) }

        val updated = runBlocking { env.productRepo.updateProduct(id, "Кефир 1%", null, null, null) }.getOrThrow()
        assertEquals("Кефир 1%", updated.name)
        val queued = runBlocking { env.db.syncActionDao().getAll() }
        assertEquals(listOf("UPDATE_PRODUCT"), queued.map { it.type })
        assertTrue(queued.single().payloadJson.contains("\"Кефир 1%\""))
    }
}
