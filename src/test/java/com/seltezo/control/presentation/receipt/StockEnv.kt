/*
 * Builds the stock-document side of the app over one SyncTestEnv. The DataStore, active
 * organization, product, organization, stock, document and barcode repositories are each built
 * once through AppModule's providers, in field order. receiptVm and shipmentVm pass these same
 * instances to the generated ViewModel factories, so both screens share one database, sync queue
 * and active organization. A test seeds data with organizationWithPaper and drives a ViewModel. It
 * then calls runSync to replay the queue through SyncWorker and compares serverStock with
 * localStock; close releases the underlying environment.
 */
package com.seltezo.control.presentation.receipt

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.repo.WarehouseDocumentRepositoryImpl
import com.seltezo.control.data.store.BarcodeCatalogStore
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.presentation.shipment.ShipmentViewModel_Factory
import com.seltezo.control.stub.StubServer
import com.seltezo.control.utils.NetworkMonitor
import com.seltezo.control.work.SyncTestEnv
import com.seltezo.control.work.SyncWorker
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The stock documents' repositories built by di/AppModule on SyncTestEnv (the stand-in server,
 * the v30 database, a signed-in user), and the receipt and shipment ViewModels made by their
 * generated factories.
 */
class StockEnv {
    /**
     * Created first, because every later field reads its database, APIs, token store or context.
     */
    val env = SyncTestEnv()
    /**
     * A getter, so each use reads StubServer.backend at that moment rather than a value captured
     * when this object is built.
     */
    private val backend get() = StubServer.backend
    /**
     * The sync action table that repositories enqueue into and SyncWorker drains; runSync fails
     * unless it is empty after a replay.
     */
    val queue = env.db.syncActionDao()
    /**
     * The test WorkManager is initialised in the same block that makes the DataStore, so it exists
     * before any provider below runs.
     */
    private val dataStore = run {
        WorkManagerTestInitHelper.initializeTestWorkManager(env.context)
        AppModule.provideDataStore(env.context)
    }
    /**
     * One ActiveOrgStore over the shared DataStore. organizationWithPaper writes the active id
     * through it, and every repository and ViewModel given orgStore reads that same instance.
     */
    val orgStore = ActiveOrgStore(dataStore)
    private val historyStore = AppModule.provideHistoryStore(dataStore)
    val productRepo = AppModule.provideProductRepo(env.productApi, env.db.productDao(), queue, orgStore, env.tokenStore, env.context)
    val orgRepo = AppModule.provideOrganizationRepository(
        env.orgApi, env.db.organizationDao(), env.db.counterpartyDao(), env.db.orgUserDao(), queue, env.tokenStore, env.context
    )
    val stockRepo = AppModule.provideStockRepository(
        env.stockApi, queue, env.db.productDao(), env.db.operationDao(), env.db, productRepo, env.tokenStore, env.context
    )
    /**
     * The implementation is built directly on its DAO and then handed through AppModule's
     * provider, as the app does.
     */
    val documentRepo = AppModule.provideWarehouseDocumentRepository(WarehouseDocumentRepositoryImpl(env.db.warehouseDocumentDao()))
    private val barcodeRepo = AppModule.provideBarcodeCatalogRepository(
        env.db.barcodeCatalogDao(), BarcodeCatalogStore(dataStore), AppModule.provideBarcodeLookupApi(),
        AppModule.provideBarcodeCatalogApi(env.client), env.tokenStore, NetworkMonitor(env.context), env.context
    )
    private val documentApi = AppModule.provideDocumentApi(env.client)

    /**
     * Each call makes a new ViewModel, but all of them share the repositories and stores held by
     * this object.
     */
    fun receiptVm() = ReceiptViewModel_Factory.newInstance(
        stockRepo, documentRepo, productRepo, barcodeRepo, orgRepo, documentApi, orgStore, env.tokenStore, historyStore
    )

    fun shipmentVm() = ShipmentViewModel_Factory.newInstance(
        stockRepo, documentRepo, productRepo, barcodeRepo, orgRepo, documentApi, orgStore, env.tokenStore, historyStore
    )

    /**
     * Runs SyncWorker once, synchronously through doWork, with the env's worker factory. It fails
     * unless the result is success and no sync action is left, so any action still queued means
     * its replay did not complete.
     */
    fun runSync() = runBlocking {
        assertEquals(ListenableWorker.Result.success(),
            TestListenableWorkerBuilder<SyncWorker>(env.context).setWorkerFactory(env.workerFactory).build().doWork())
        assertTrue("the queue is empty after the sync", queue.getAll().isEmpty())
    }

    /** An organization (with a warehouse unless told otherwise) holding 10 packs of paper, made active. */
    fun organizationWithPaper(name: String = "ООО Склад", warehouse: Boolean = true, taxSystem: String? = null, vatRegistered: Boolean = false): Int = runBlocking {
        // The created id is not taken from the response. It is read back as the last organization
        // held by the backend.
        env.orgApi.createOrganization(env.token, OrganizationRequest(name = name, taxSystem = taxSystem, vatRegistered = vatRegistered))
        val orgId = backend.organizations.all().last()["id"]!!.jsonPrimitive.content.toInt()
        if (warehouse) env.orgApi.createWarehouse(env.token, orgId, "Основной склад")
        // Seeds 10 units on the server under the new organization; the local row only appears
        // after productRepo.refresh below.
        env.productApi.addProduct(env.token, orgId, ProductRequest(organizationId = orgId, name = "Бумага", stock = 10f, sellPrice = 300, buyPrice = 200))
        // Made active before the refresh, so the refresh runs with this organization selected.
        orgStore.setOrg(orgId.toString())
        productRepo.refresh()
        orgId
    }

    /**
     * Filters the backend products on organization_id and name, then reads the quantity. single
     * throws if no row matches or if more than one does, for example when the same name is added
     * twice for one organization.
     */
    fun serverStock(orgId: Int, name: String = "Бумага") =
        backend.products.all().single { it["organization_id"]!!.jsonPrimitive.content.toInt() == orgId && it["name"]!!.jsonPrimitive.content == name }["quantity"]!!.jsonPrimitive.double

    /**
     * The local stock of the paper product, looked up by the organization id as a string; !! fails
     * the test if the row was never pulled in.
     */
    fun localStock(orgId: Int) = runBlocking { env.db.productDao().getByName(orgId.toString(), "Бумага")!!.stock }

    fun close() = env.close()
}
